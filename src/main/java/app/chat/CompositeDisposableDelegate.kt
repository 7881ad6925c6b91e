package app.chat

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Holds the Rx subscriptions of the view models that share it, so they are disposed together. */
interface CompositeDisposableDelegate {
    val compositeDisposable: CompositeDisposable
}

class CompositeDisposableDelegateImpl : CompositeDisposableDelegate {
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
}

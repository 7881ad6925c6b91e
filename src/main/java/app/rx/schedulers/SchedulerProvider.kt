/*
 * Exposes RxJava's Android main-thread scheduler for UI work and its shared io scheduler for
 * blocking work as one ProviderPair singleton.
 */
package app.rx.schedulers

import app.collections.ProviderPair
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerProvider : ProviderPair {
    override fun getUiScheduler(): Scheduler = AndroidSchedulers.mainThread()
    override fun getIoScheduler(): Scheduler = Schedulers.io()
}

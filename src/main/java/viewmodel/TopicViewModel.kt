package viewmodel

import androidx.lifecycle.ViewModel
import app.collections.ProviderPair
import app.domain.ServiceLocator
import app.repository.TopicRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The topic screen's view model: opening a topic tells the server it has been read. The page itself
 * is the web page; a failure here is only logged.
 */
class TopicViewModel(
    private val topicRepository: TopicRepository,
    private val schedulerProvider: ProviderPair,
) : ViewModel() {
    private val disposables = CompositeDisposable()

    fun loadTopic(topicId: String) {
        topicRepository.loadTopicDetail(topicId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onError = { ServiceLocator.logcat.e(it, "loadTopic failed.") })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}

/*
 * Starts loading a topic's details by id on the IO scheduler and tracks that load in the shared
 * composite disposable, so it can be cancelled along with the rest.
 */
package app.chat

import app.collections.ProviderPair
import app.errors.errorHandler
import app.repository.TopicRepository
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy as subscribeWithHandler

class TopicSubscriber(
  private val topicRepository: TopicRepository,
  private val compositeDisposableDelegate: CompositeDisposableDelegate,
  private val schedulerProvider: ProviderPair
) : TopicSubscriberContract, CompositeDisposableDelegate by compositeDisposableDelegate {

  /**
   * Nothing is returned and no result is used. Without observeOn, callbacks run on the IO
   * scheduler, and errors go to `errorHandler`.
   */
  override fun subscribeTopic(topicId: String) {
    topicRepository
      .loadTopicDetail(topicId)
      .subscribeOn(schedulerProvider.ioScheduler)
      .subscribeWithHandler(errorHandler)
      .addTo(compositeDisposable = compositeDisposable)
  }
}

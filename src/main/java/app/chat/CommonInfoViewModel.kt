/*
 * Loads the batch status from the repository and publishes each step of that load as a Loading,
 * error or success result on one shared LiveData. `refresh` starts a load without waiting for it,
 * and `fetchBatchDate` suspends until the load ends, so both paths update the same LiveData. Every
 * subscription joins the delegated composite disposable, so clearing that composite ends any load
 * still running.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import app.batch.BatchDate
import app.collections.ProviderPair
import app.collections.Result2
import app.collections.setValueOrPost
import app.coroutines.resumeSafely
import app.repository.CommonRepository
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy as subscribeWithCallbacks
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class CommonInfoViewModel(
  private val commonRepository: CommonRepository,
  private val compositeDisposableDelegate: CompositeDisposableDelegate,
  private val schedulerProvider: ProviderPair
) : BatchDateDelegate, CompositeDisposableDelegate by compositeDisposableDelegate {

  /**
   * Both load paths write here, so an observer sees the results of `refresh` and `fetchBatchDate`
   * mixed together.
   */
  private val resultData = MutableLiveData<Result2<BatchDate>>()

  override fun getResultData(): MutableLiveData<Result2<BatchDate>> = resultData

  /**
   * Writes `value` directly, which LiveData allows only on the main thread; the
   * observeOn(uiScheduler) below is what keeps those writes on the UI scheduler.
   */
  override fun refresh() {
    commonRepository
      .fetchBatchStatus()
      .subscribeOn(schedulerProvider.ioScheduler)
      .observeOn(schedulerProvider.uiScheduler)
      .doOnSubscribe { resultData.value = Result2.Loading() }
      .subscribeWithCallbacks(
        { error -> resultData.value = Result2.error(error) },
        { result -> resultData.value = Result2.success(result) }
      )
      .addTo(compositeDisposable)
  }

  /**
   * The caller suspends until the load succeeds (returns the date) or fails (throws the error).
   */
  override suspend fun fetchBatchDate() = suspendCancellableCoroutine<BatchDate> { continuation ->
    val disposable =
      commonRepository
        .fetchBatchStatus()
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.uiScheduler)
        .doOnSubscribe { resultData.setValueOrPost(Result2.Loading()) }
        .subscribeWithCallbacks(
          { error ->
            resultData.setValueOrPost(Result2.error(error))
            // Skips resuming once the coroutine has been cancelled, so a late callback cannot
            // complete a continuation that is already finished.
            if (continuation.isActive) continuation.resumeWithException(error)
          },
          { result ->
            resultData.setValueOrPost(Result2.success(result))
            if (continuation.isActive) continuation.resumeSafely(result)
          }
        )

    compositeDisposable.add(disposable)

    // Cancelling the caller's coroutine disposes the request, so neither the LiveData nor the
    // continuation receives a late result.
    continuation.invokeOnCancellation { disposable.dispose() }
  }
}

/*
 * Loads a transfer's payment detail and the store named by its akrCode in parallel, and exposes
 * the combined outcome as a StateFlow. load sets Empty, then runs both fetches as async children,
 * so neither waits for the other. A Success holds the pair (detail, store), while a failure of
 * either fetch becomes a single Failure. The flow is typed Result2<*>, so readers must cast the
 * pair back themselves.
 */
package transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.ProviderPair
import app.collections.Result2
import app.domain.crashRecorder
import app.domain.logcat
import app.repository.PaymentRepository
import app.repository.StoreRepository
import jp.valnoria.domain.model.payment.TransferParcel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import rx.await

/**
 * [振込] 詳細画面 (single transfer): loads the transfer's payment detail and its store.
 * A success carries Pair(PaymentSummary2, Store), as TransferDetailController reads it.
 */
class TransferDetailViewModel(
    private val paymentRepository: PaymentRepository,
    private val storeRepository: StoreRepository,
    private val schedulerProvider: ProviderPair,
    private val transferInfo: TransferParcel,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    private val mutableResult = MutableStateFlow<Result2<*>?>(null)

    /** null before the first load, Empty while loading, then Success or Failure. */
    val result: StateFlow<Result2<*>?> = mutableResult.asStateFlow()

    fun load() {
        viewModelScope.launch(ioDispatcher) {
            try {
                mutableResult.value = Result2.empty<Any>()
                // coroutineScope makes both fetches its children: if either throws, the other is
                // cancelled and the exception is rethrown here, where the generic catch below
                // turns it into Failure.
                coroutineScope {
                    val detail = async(ioDispatcher) { paymentRepository.fetchPaymentDetail(transferInfo) }
                    val store = async(ioDispatcher) {
                        storeRepository.getStore(transferInfo.akrCode).await(schedulerProvider)
                    }
                    mutableResult.value = Result2.success(detail.await() to store.await())
                }
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets the launch end when viewModelScope is cleared,
                // instead of publishing a Failure.
                throw e
            } catch (e: Throwable) {
                logcat.e(e)
                crashRecorder.report(e)
                mutableResult.value = Result2.failure<Any>(e)
            }
        }
    }
}

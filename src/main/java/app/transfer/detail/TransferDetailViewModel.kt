/*
 * Shows the details of a transfer for one date and a set of store codes. readArguments must run
 * first: it reads the date and codes from saved state or the launching intent and starts the first
 * load. loadTransferDetail fetches payment details and assigned stores in parallel and formats the
 * summary texts. It publishes Empty while loading, then Success or Failure, through uiState.
 */
package app.transfer.detail

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.parseDashedDate
import app.collections.ColorResourceIds
import app.collections.ProviderPair
import app.collections.Result2
import app.domain.ServiceLocator
import app.repository.PaymentRepository
import app.repository.StoreRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

class TransferDetailViewModel(
    private val paymentRepository: PaymentRepository,
    private val storeRepository: StoreRepository,
    private val schedulerProvider: ProviderPair,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Null means no load has started yet; readArguments checks this so it starts only one load.
     */
    private val mutableUiState: MutableStateFlow<Result2<TransferDetailMultiProductDto>?> =
        MutableStateFlow(null)
    val uiState: StateFlow<Result2<TransferDetailMultiProductDto>?> =
        mutableUiState.asStateFlow()

    /**
     * These stay EPOCH and empty until readArguments replaces them, so a load started earlier
     * would ask for those values.
     */
    private var requestDate: LocalDate = LocalDate.EPOCH
    private var requestAkrCodes: List<String> = emptyList()

    fun loadTransferDetail() = viewModelScope.launch(ioDispatcher) {
        try {
            // These are copied into locals so the whole run uses one consistent request, even if
            // readArguments runs again meanwhile.
            val date = requestDate
            val akrCodes = requestAkrCodes
            val negativeColor =
                ContextCompat.getColor(ServiceLocator.application, ColorResourceIds.primaryColor)

            // Empty marks a load in progress and also clears a previous Failure on retry.
            mutableUiState.value = Result2.Empty()

            // Inside coroutineScope, if either fetch fails, the other is cancelled and the error
            // reaches the catch below.
            coroutineScope {
                val paymentDetailsAsync =
                    async(ioDispatcher) { paymentRepository.fetchPaymentDetails(date, akrCodes) }
                val storesAsync =
                    async(ioDispatcher) { storeRepository.loadAssignedStores(schedulerProvider, true) }

                // Details are awaited first, so the summary texts are formatted while the store
                // request may still be running.
                val details = paymentDetailsAsync.await()

                val summaryTransferPriceText =
                    details.formatTransferPriceText(negativeColor)
                val summaryTransferPriceStatus = details.toTransferStatus()
                val summaryTotalSalesText =
                    details.formatSalesText(negativeColor)
                val summaryTotalCommissionText =
                    details.formatCommissionText(negativeColor)
                val summaryTotalAdjustmentText =
                    details.formatAdjustmentText(negativeColor)

                val stores = storesAsync.await()

                // If two stores share an akrCode, the later one in the list wins.
                val storeMap = stores.associateBy { it.akrCode }

                mutableUiState.value = Result2.success(
                    TransferDetailMultiProductDto(
                        requestDate = date,
                        requestAkrCodes = akrCodes,
                        storeMap = storeMap,
                        paymentDetailMultiProducts = details,
                        summaryTransferPriceText = summaryTransferPriceText,
                        summaryTransferPriceStatus = summaryTransferPriceStatus,
                        summaryTotalSalesText = summaryTotalSalesText,
                        summaryTotalCommissionText = summaryTotalCommissionText,
                        summaryTotalAdjustmentText = summaryTotalAdjustmentText,
                    ),
                )
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown, so clearing the ViewModel stops the work without logging
            // it or setting Failure.
            throw cancellation
        } catch (error: Throwable) {
            ServiceLocator.logcat.e(error)
            ServiceLocator.crashRecorder.report(error)
            mutableUiState.value = Result2.Failure(error)
        }
    }

    fun readArguments(savedInstanceState: Bundle?, intent: Intent?) {
        // Saved state wins over the intent; if the key is in neither, error throws
        // IllegalStateException.
        val dateString = savedInstanceState?.getString(LOCAL_DATE)
            ?: intent?.getStringExtra(LOCAL_DATE)
            ?: error("missing $LOCAL_DATE in state/intent")
        requestDate = dateString.parseDashedDate()

        val akrCodesArray = savedInstanceState?.getStringArray(AKR_CODES)
            ?: intent?.getStringArrayExtra(AKR_CODES)
            ?: error("missing $AKR_CODES in state/intent")
        // distinct keeps the first occurrence in order, so [A, B, A] becomes [A, B].
        requestAkrCodes = akrCodesArray.distinct()

        // When the ViewModel survives recreation with state already set, no second fetch is
        // started.
        if (uiState.value == null) {
            loadTransferDetail()
        }
    }

    companion object {
        const val AKR_CODES: String = "akrCodes"
        const val LOCAL_DATE: String = "date"

        /**
         * This writes the same keys readArguments reads; the date is stored as
         * LocalDate.toString().
         */
        fun putArguments(intent: Intent, akrCodes: Collection<String>, date: LocalDate) {
            intent.putExtra(AKR_CODES, akrCodes.toTypedArray())
            intent.putExtra(LOCAL_DATE, date.toString())
        }
    }
}

/*
 * Holds the transfer list data that a Moshi-generated adapter serializes, and derives display
 * state from it. Payment masters are narrowed to those whose akrCode is a key of selectableStores.
 * That subset drives both hasTransfer and getPayCrossUseInfo, which reach their early answers on
 * the same condition. storeChoices turns the selectable stores into a sorted list for selection.
 */
package jp.valnoria.viewmodel.transferList

import config.RemoteConfig
import androidx.annotation.Keep
import app.android.ext.Clock
import app.picker.date.MonthRange
import app.domain.ServiceLocator
import com.squareup.moshi.JsonClass
import jp.valnoria.domain.interActivity.StoreChoice
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.payment.PaymentMasterStore
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellUrl
import jp.valnoria.infrastructure.remoteConfig.crossSell.loadCrossSellConfig
import java.time.YearMonth

@JsonClass(generateAdapter = true)
@Keep
data class TransferMasterDto(
    val paymentMasters: List<PaymentMasterStore>,
    val selectableStores: Map<String, Store>,
    val akrCodesSpec: Set<String>,
    val selectedStores: Map<String, Store>,
    val monthRange: MonthRange,
    val batchMonth: YearMonth,
    val batchAlertDate: String?,
    val createdAt: Long = Clock.now(),
) {
    /**
     * The default argument looks up RemoteConfig through Koin on each call that omits it, and any
     * missing link in the config chain yields null. For example, two target masters with no
     * minimum months and no RenreRen store return the configured value, while a minimum month on
     * either master returns null.
     */
    fun getPayCrossUseInfo(
        configTransferListApy : CrossSellUrl? = ServiceLocator.getKoin().get<RemoteConfig>().loadCrossSellConfig()?.transferList?.apy
    ) : CrossSellUrl? {
        // minTransferMonth または minPaymentMonth に値がある店舗が一つでもあれば apy を非表示にする
        val targetPaymentMasters = paymentMasters.filter { selectableStores.containsKey(it.akrCode) }
        if (targetPaymentMasters.isNotEmpty()) {
            val hasEnableAutoPaymentCondition = targetPaymentMasters.any { paymentMasterStore ->
                paymentMasterStore.minTransferMonth != null || paymentMasterStore.minPaymentMonth != null
            }
            if (hasEnableAutoPaymentCondition) return null
        }

        // This point is reached only if no target master has a minimum month. The config value is
        // returned only if some target exists and no selectable store uses RenreRen; otherwise the
        // result is null.
        if (targetPaymentMasters.isNotEmpty()) {
            if (selectableStores.values.none { it.isRenreRenUse }) {
                return configTransferListApy
            }
        }
        return null
    }

    /**
     * Recomputed on every read: stores are sorted by StoreOrderComparator, and each is converted
     * with a flag from TransferListViewModel.isAkrCodeAllowed checked against akrCodesSpec.
     */
    val storeChoices: List<StoreChoice> get() {
        return selectableStores.values.sortedWith(StoreOrderComparator())
            .map { store ->
                with(StoreChoice) { store.fromStore(TransferListViewModel.isAkrCodeAllowed(akrCodesSpec, store.akrCode)) }
            }
    }

    fun hasTransfer() : Boolean {
        // Example: with masters for A and B, only B selectable and B having minPaymentMonth set,
        // the result is true; if B has neither month, it is false.
        val targetPaymentMasters = paymentMasters.filter { selectableStores.containsKey(it.akrCode) }
        if(targetPaymentMasters.isNotEmpty()) {
            targetPaymentMasters.forEach { paymentMasterStore ->
                if(paymentMasterStore.minTransferMonth != null || paymentMasterStore.minPaymentMonth != null) {
                    return true
                }
            }
        }
        return false
    }
}

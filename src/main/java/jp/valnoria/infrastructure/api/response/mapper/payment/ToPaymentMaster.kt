/*
 * Turns a WrapStores response of TransferMasterStore entries into domain PaymentMasterStore
 * values, copying each store's akrCode and minimum transfer and payment months.
 */
package jp.valnoria.infrastructure.api.response.mapper.payment

import jp.valnoria.domain.model.payment.PaymentMasterStore
import jp.valnoria.infrastructure.api.response.payment.TransferMasterStore
import jp.valnoria.infrastructure.api.response.payment.WrapStores

/**
 * Keeps store order and count, so an empty stores list gives an empty result.
 */
fun WrapStores<List<TransferMasterStore>>.toPaymentMasterStores(): List<PaymentMasterStore> = stores.map {
    it.toPaymentMasterStore()
}

// from TransferMasterStore to PaymentMasterStore
private fun TransferMasterStore.toPaymentMasterStore() = PaymentMasterStore(
    akrCode = akrCode,
    minTransferMonth = minTransferMonth,
    minPaymentMonth = minPaymentMonth
)

/*
 * Summary view data for a transfer page, nested by transfer date, then product code, then store.
 * toggleProductExpand finds one product by date and code. It returns a copy of the page in which
 * that product and all its store rows carry the flipped expand state, and leaves this instance's
 * fields unassigned.
 */
package app.payment.calendar

import android.net.Uri
import jp.valnoria.domain.model.payment.PaymentSummary
import jp.valnoria.domain.model.payment.TransferInfo
import jp.valnoria.domain.model.payment.TransferParcel
import jp.valnoria.domain.model.payment.TransferProductCode
import java.time.LocalDate
import java.time.YearMonth

/**
 * 集計の画面表示用データ
 *
 * @param requestAkrCodes 店舗リクエスト
 * @param requestMonth 月リクエスト
 */
data class TransferPageDtoSummary(
    override val airCashBannerUri: Uri?,
    val requestAkrCodes: Set<String>,
    val requestMonth: YearMonth,
    val paymentSummary: PaymentSummary,
    val trDailies: List<TrDaily>,
    val selectableStoreCount: Int
) : TransferPage {

    /**
     * Counts as empty only when no transfer dates are listed.
     */
    override val isEmpty: Boolean get() = trDailies.isEmpty()

    // 日付ごと
    data class TrDaily(
        // キー
        val transferDate: LocalDate,
        // 商品コードごと
        val trProducts: ArrayList<TrProduct> = ArrayList()
    )

    // 商品コードごと
    data class TrProduct(
        val transferDailySales: TransferInfo,
        // キー
        val productCode: TransferProductCode,
        // 店舗コードごと
        val trStores: ArrayList<TrStore> = ArrayList(),
        // 商品明細展開
        var isExpand: Boolean = false,
        var canExpand: Boolean = false
    )

    // 店舗コードごと
    data class TrStore(
        val transferInfo: TransferParcel,
        val akrCode: String,
        val storeName: String,
        val storeNameEllipsized: String,
        val isExpand: Boolean,
    )

    /**
     * 展開状態編集
     */
    fun toggleProductExpand(
        transferDate: LocalDate, productCode: TransferProductCode
    ): Pair<Boolean, TransferPageDtoSummary>? {
        val dailyIndex = trDailies.indexOfFirst { it.transferDate == transferDate }
        // An unknown date gives index -1, which getOrNull turns into null, so the call returns
        // null; the product lookup below follows the same rule.
        val daily = trDailies.getOrNull(dailyIndex) ?: return null
        val productIndex = daily.trProducts.indexOfFirst { it.productCode == productCode }
        val product = daily.trProducts.getOrNull(productIndex) ?: return null
        val expand = !product.isExpand
        // Every store row takes the product's new state, so expanding a product also expands each
        // of its stores.
        val newProduct = product.copy(
            trStores = ArrayList(product.trStores.map { it.copy(isExpand = expand) }),
            isExpand = expand
        )
        val newDaily = daily.copy(
            trProducts = daily.trProducts.replaceAt(productIndex, newProduct)
        )
        // The Boolean is the new state: toggling a collapsed product returns true with a page
        // where it and its stores are expanded.
        return expand to copy(
            trDailies = trDailies.replaceAt(dailyIndex, newDaily)
        )
    }
}

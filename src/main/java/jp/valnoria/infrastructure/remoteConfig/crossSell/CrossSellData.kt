/*
 * Holds one cross-sell entry's fields as read from JSON; transitionType and catalogId are optional
 * and default to null.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import crosssell.CrossSellData2
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossSellData(
    val akrCode: String,
    val title: String,
    val serviceType: List<String>,
    val from: String,
    val viewName: String,
    val transitionType: String? = null,
    val catalogId: String? = null
) {
    /**
     * Passes all seven fields positionally, in declaration order.
     */
    fun toCrossSellParams(): CrossSellData2 = CrossSellData2(
        akrCode,
        title,
        serviceType,
        from,
        viewName,
        transitionType,
        catalogId
    )
}

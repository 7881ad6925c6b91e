/*
 * Response config for one akrCode: a validity flag, an optional menu group name, a Long order-rate
 * budget, and menus whose category id and display number may be null.
 */
package jp.valnoria.infrastructure.api.response.focusmenureport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalraDorReportConfig(
        val akrCode: String,
        val isValid: Boolean,
        val menuGroupName: String?,
        val orderRateBudget: Long,
        val menuList: List<TalraDorReportMenu>,
) {

    data class TalraDorReportMenu(
            val menuName: String,
            val menuId: String,
            val menuDispNo: Long,
            val categoryId: String?,
            val categoryDispNo: Long?,
            val isTempStop: Boolean,
    )
}

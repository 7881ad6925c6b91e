/*
 * Response shape of one akrCode with its categories, each carrying a name, optional id and display
 * number, and a stop flag.
 */
package jp.valnoria.infrastructure.api.response.focusmenureport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalraDorReportCategoryListWrapper(
        val akrCode: String,
        val categoryList: List<TalraDorReportCategory>,
) {

    data class TalraDorReportCategory(
            val categoryName: String,
            val categoryId: String?,
            val categoryDispNo: Long?,
            val isTempStop: Boolean,
    )
}

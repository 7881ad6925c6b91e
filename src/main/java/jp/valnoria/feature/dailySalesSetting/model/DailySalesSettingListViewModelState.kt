/*
 * Holds the list screen's rows, which may be null, together with the initialError flag, with a
 * Moshi-generated JSON adapter.
 */
package jp.valnoria.feature.dailySalesSetting.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailySalesSettingListViewModelState(
    val dailySalesList: List<DailySalesSettingListItem>?,
    val initialError: Boolean
)

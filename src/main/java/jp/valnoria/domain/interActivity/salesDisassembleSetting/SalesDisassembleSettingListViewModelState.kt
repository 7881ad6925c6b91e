package jp.valnoria.domain.interActivity.salesDisassembleSetting

import com.squareup.moshi.JsonClass

/**
 * SalesDisassembleSettingListViewModelのステータス(要素一覧画面)
 */

@JsonClass(generateAdapter = true)
class SalesDisassembleSettingListViewModelState(
        val storeThresholds: List<StoreThreshold>? = null
)

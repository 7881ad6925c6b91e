package jp.valnoria.domain.interActivity.salesDisassembleSetting

import com.squareup.moshi.JsonClass
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.storesConfig.BasicSettings

/**
 * SalesDisassembleSettingListViewModelState.storeThresholds の要素
 */
@JsonClass(generateAdapter = true)
data class StoreThreshold(
        val store: Store,
        val threshold: BasicSettings.Thresholds
)

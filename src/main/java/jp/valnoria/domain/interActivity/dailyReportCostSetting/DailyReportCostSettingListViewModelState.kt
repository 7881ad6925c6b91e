package jp.valnoria.domain.interActivity.dailyReportCostSetting

import com.squareup.moshi.JsonClass
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.storesConfig.DailyReportCostItem

/****
 * 日報入力で登録する費用項目の一覧画面の状態を保持
 */

@JsonClass(generateAdapter = true)
class DailyReportCostSettingListViewModelState(
        val costItems: List<DailyReportCostItem>? = null,

        // 割り当てられている店舗一覧
        val assignedStores: List<Store> = emptyList(),

        // 利用できるカードが１種類でもあるかどうか
        val isAnyAllowedCard: Boolean = false
)

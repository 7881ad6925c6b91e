/*
 * Lists the selectable analysis periods. Each carries the string passed to log submission and a
 * string resource id for its label, and Custom stands for a chosen range.
 */
package jp.valnoria.viewmodel.itemAnalysis

import androidx.annotation.Keep
import resources.R

@Keep
enum class PeriodType(
    /** ログ送信の機能に渡す文字列. */
    val logSubmitFeature: String,
    val labelId: Int
) {
    /** 昨日. */
    PrevDay("select_yesterday", R.string.period_prev_day),

    /** 過去7日間. */
    Prev7Days("select_last_7days", R.string.period_prev_7_days),

    /** 今週. */
    ThisWeek("select_this_week", R.string.period_this_week),

    /** 先週. */
    PrevWeek("select_last_week", R.string.period_prev_week),

    /** 期間を選ぶ. */
    Custom("footer", R.string.period_custom)
}

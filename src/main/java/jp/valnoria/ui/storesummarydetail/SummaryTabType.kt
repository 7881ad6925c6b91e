/*
 * Enumerates the calendar's three display tabs, each carrying a string resource id for its label,
 * and is parcelable to be passed between components.
 */
package jp.valnoria.ui.storesummarydetail

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * タブの種類（表示する項目）を表す列挙型
 * - SALES: 売上
 * - SALES_GOAL_DIFF: 売上差
 * - LABOR_COST_RATE: 人件費率
 */
@Parcelize
enum class SummaryTabType(@StringRes private val labelResId: Int) : Parcelable {
    SALES(2131952130), SALES_GOAL_DIFF(2131952886), LABOR_COST_RATE(2131952485);
}

/*
 * Supplies the month pager with one calendar page per month group from the summary, and labels
 * each tab with that group's month number. The page count and the titles both call
 * groupDailyByMonth again on every call, so a position always means the same month in both.
 */
package jp.valnoria.ui.storesummarydetail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.valnoria.R
import app.model.MonthlySummary

class CalendarPagerAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val summary: MonthlySummary.Summary,
    private val segmentedTabType: SummaryTabType
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return StoreSummaryCalendarFragment.create(
                tabType = segmentedTabType,
                monthIndex = position,
                summary = summary
        )
    }

    override fun getCount(): Int {
        return summary.groupDailyByMonth().size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The position indexes the same grouped list that getCount sizes, so it is always inside
        // the list while the adapter is in use.
        val month = summary.groupDailyByMonth()[position].month.toString()

        return context.getString(R.string.store_summary_month_label, month)
    }
}

/*
 * Feeds a ViewPager2 with one RecordDetailFragment per entry of dates, and all of them share the
 * akrCode given at construction.
 */
package jp.valnoria.ui.recorddetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * RecordDetailFragment専用のパーアダパタ
 */
class RecordDetailPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val akrCode: String,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var dates: List<String> = emptyList()
        set(dates) {
            field = dates
            // Every assignment rebinds all pages, even when only one date changed.
            notifyDataSetChanged()
        }

    override fun createFragment(position: Int): Fragment {
        // The position must index into the current dates list.
        return RecordDetailFragment.newInstance(dates[position], akrCode)
    }

    override fun getItemCount() = dates.size
}

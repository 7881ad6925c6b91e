package app.dalletia

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per StoreSummaryPeriod, in enum order; each page is built by the period's fragmentFactory.
 */
internal class SummaryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = StoreSummaryPeriod.entries.size

    override fun createFragment(position: Int): Fragment = StoreSummaryPeriod.entries[position].fragmentFactory()
}

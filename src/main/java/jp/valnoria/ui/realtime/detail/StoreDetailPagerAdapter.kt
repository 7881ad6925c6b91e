/*
 * A ViewPager2 adapter that creates one RealtimeDetailFragment2 page per store, in list order.
 */
package jp.valnoria.ui.realtime.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import jp.valnoria.domain.model.Store
import androidx.viewpager2.adapter.FragmentStateAdapter

class StoreDetailPagerAdapter(
    fm: FragmentManager, lifecycle: Lifecycle, val stores: List<Store>
) : FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Positions come from getItemCount, so they stay within stores as long as the list is not
        // changed after the adapter is created.
        return RealtimeDetailFragment2.Companion.make(this.stores[position])
    }

    override fun getItemCount() = this.stores.size
}

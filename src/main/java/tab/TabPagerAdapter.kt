package tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.valnoria.ui.realtime.RealtimeScreen

/**
 * Pages of the realtime tab: one page per screen in [currentTab]'s `all` list, each built by the
 * screen's `kind` factory.
 */
class TabPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val currentTab: RealtimeScreen
) : FragmentStateAdapter(fm, lifecycle) {

    private val screens = currentTab.all

    override fun getItemCount(): Int = screens.size

    override fun createFragment(position: Int): Fragment = screens[position].kind() as Fragment
}

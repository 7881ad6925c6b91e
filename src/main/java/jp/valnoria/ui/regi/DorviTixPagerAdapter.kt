package jp.valnoria.ui.regi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DorviTixPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val akrCode: String?
) : FragmentStateAdapter(fm, lifecycle) {

    // ViewPagerのタブの数
    override fun getItemCount(): Int = DorviTixTab2.entries.size

    /**
     * The position indexes DorviTixTab.entries directly, so tab order follows the enum order.
     * Every fragment receives the same akrCode; no store (null) is passed on as an empty code.
     */
    override fun createFragment(position: Int): Fragment =
        DorviTixTab2.entries[position].fragmentFactory.invoke(akrCode.orEmpty())
}

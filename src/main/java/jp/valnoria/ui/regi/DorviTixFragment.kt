/*
 * Shows a tabbed pager for one store, whose code is read from the fragment arguments and passed to
 * every pager adapter. Tapping either header opens a store list activity. A successful result
 * replaces the code, clears the child fragments, builds a new adapter and tab mediator on the same
 * tab, and sets the new store name as the title. binding is assigned in onCreateView, and every
 * later callback relies on that. selectedTab is shared between the page callbacks and the rebuild
 * path.
 */
package jp.valnoria.ui.regi

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.bundle.nullableArgument
import app.databinding.TabbedHomeBinding
import app.deeplink2.Navigator
import app.ui.BaseFragment
import app.ui.ReloadableFragmentOwner
import app.ui.util.applyArguments
import app.ui.util.findPageFragment
import app.ui.util.putStringProp
import app.ui.util.removeAllFragments
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class DorviTixFragment : BaseFragment(), ReloadableFragmentOwner {

    companion object Factory {

        /**
         * Both values go into the arguments Bundle under keys taken from the properties, and the
         * nullableArgument delegates read them back.
         */
        fun newInstance(
            akrCode: String,
            storeName: String,
        ): DorviTixFragment {
            return DorviTixFragment().applyArguments {
                putStringProp(DorviTixFragment::selectedAkrCode, akrCode)
                putStringProp(DorviTixFragment::selectedStoreName, storeName)
            }
        }
    }

    @Inject lateinit var eventSender: Navigator

    private lateinit var binding: TabbedHomeBinding

    /**
     * Its ordinal is used as the pager position, so DorviTixTab2 order must match the page order.
     * It is kept when the store changes, so the rebuilt pager reopens the same tab.
     */
    private var selectedTab: DorviTixTab2 = DorviTixTab2.DAILY_REGI_CHECK

    /**
     * A var because a store list result overwrites it, and that result may hold an empty string
     * instead of a code.
     */
    private var selectedAkrCode: String? by nullableArgument()

    private val selectedStoreName: String? by nullableArgument()

    /**
     * Kept so the store-change path can detach the old mediator before attaching a new one,
     * leaving one mediator linked to the tab layout.
     */
    private var tabMediator: TabLayoutMediator? = null

    @Parcelize
    enum class NavigationType : Parcelable {
        DEPOSIT,
        WITHDRAWAL
    }

    /**
     * Only RESULT_OK is handled, so a cancelled store list leaves the code, pager and title
     * unchanged.
     */
    private val storeListLauncher = registerForResult { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes "", and that empty code is what the new adapter receives.
            val selectedAkrCode = result.data?.getStringExtra("EXTRA_SELECTED_AKR_CODE") ?: ""
            this.selectedAkrCode = selectedAkrCode
            // Drops the pages built for the previous code before the new adapter creates its own.
            childFragmentManager.removeAllFragments()
            binding.tabPager.adapter =
                DorviTixPagerAdapter(childFragmentManager, lifecycle, this.selectedAkrCode)
            binding.tabPager.currentItem = selectedTab.ordinal
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.tabPager, ::bindTabTitle).also { it.attach() }

            val storeName = result.data?.getStringExtra("EXTRA_SELECTED_STORE_NAME") ?: ""
            // Only the header is updated; the selectedStoreName argument keeps its old value.
            binding.setTitle(storeName)
            binding.appBar.setExpanded(true)
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // Position indexes DorviTixTab2.entries. While detached, context is null and the title is
        // set to null.
        tab.text = context?.getString(DorviTixTab2.entries[position].titleRes)
    }

    /**
     * Reads the same titles as bindTabTitle, and is used for the first attach in onViewCreated.
     */
    private fun bindTabTitleOnInit(tab: TabLayout.Tab, position: Int) {
        tab.text = context?.getString(DorviTixTab2.entries[position].titleRes)
    }

    /**
     * requireContext throws if the fragment is not attached, so this must be called only while it
     * is.
     */
    fun openStoreList() {
        storeListLauncher.launch(DorviTixStoreListActivity.createIntent(requireContext(), selectedAkrCode))
    }

    /**
     * Both header handlers open the same list and differ only in the event they log; the view
     * argument is not used.
     */
    private fun onHeaderClick(view: View): Unit {
        logOpenStoreListFromHeader()
        openStoreList()
    }

    private fun onStickyHeaderClick(view: View): Unit {
        logOpenStoreListFromStickyHeader()
        openStoreList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        return TabbedHomeBinding.inflate(inflater, container, false)
            .also {
                it.lifecycleOwner = viewLifecycleOwner
                binding = it
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter, which is tied to the fragment lifecycle, so it stops holding the
        // destroyed view's pager.
        binding.tabPager.adapter = null
    }

    /**
     * Pages that implement this are refreshed by refreshCurrentPage; other pages are left as they
     * are.
     */
    interface Refreshable {
        fun refresh()
    }

    override fun refreshCurrentPage() {
        // A null adapter, as after onDestroyView, means there is no page to refresh.
        if (binding.tabPager.adapter == null) return
        val currentFragment =
            (binding.tabPager.adapter as? FragmentStateAdapter)?.let {
                findPageFragment(it, binding.tabPager.currentItem)
            }
        // The app bar is expanded only when the page can actually refresh.
        if (currentFragment is Refreshable) {
            binding.appBar.setExpanded(true)
            currentFragment.refresh()
        }
    }

    /**
     * Runs on every resume, including the return from the store list.
     */
    override fun onResume() {
        super.onResume()

        logPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)

        binding.tabPager.adapter = DorviTixPagerAdapter(childFragmentManager, lifecycle, selectedAkrCode)
        binding.tabPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // selectedTab is only updated here once the pager rests on a page, so onPageSelected
                // still sees the previous tab.
                if (positionOffset == 0f) {
                    selectedTab = DorviTixTab2.entries[position]
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // A swipe from tab 0 to tab 1 calls onPageSelected(1) while selectedTab is still
                // 0, so the switch is logged. Setting currentItem to the tab already stored does
                // not log.
                if (selectedTab != DorviTixTab2.entries[position]) {
                    logTabSelected(DorviTixTab2.entries[position])
                }

                selectedTab = DorviTixTab2.entries[position]
            }
        })
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.tabPager, ::bindTabTitleOnInit).also { it.attach() }

        // The name may be null if newInstance was not used to build the fragment.
        binding.setTitle(selectedStoreName)
        binding.setOnRootClickListener(View.OnClickListener(::onHeaderClick))
        binding.setOnActionClickListener(View.OnClickListener(::onStickyHeaderClick))
    }
}

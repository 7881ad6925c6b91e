/*
 * Hosts the store summary screen as a tab strip of periods over a ViewPager2 whose pages are child
 * fragments, one per StoreSummaryPeriod. The selected period is kept in selectedPeriod and pushed
 * into the activity-scoped PeriodFilterViewModel. Batch dates and results from the shared view
 * models rewrite the tab labels. Reload, alert and settings-result callbacks fan out to every page
 * found through findPageFragment. Modal checks run only when the host is MainNavigationActivity on
 * its STORE_SUMMARY_LIST tab. The binding exists only between onCreateView and onDestroyView, so
 * any method that touches it must not run outside that window.
 */
package app.dalletia

import app.renreren.linked.PeldeMexBanner
import app.analytics.NavigationTrigger
import app.batch.BatchDate
import app.batch.BatchInterval
import app.chat.BatchDateViewModel
import app.chat.SnackbarMessage
import app.collections.Result2
import app.collections.collectInFragment
import app.databinding.StoreSegmentedBinding
import app.databinding.StoreSummarySettingMenuBinding
import app.datefilter.BatchSummaryViewModel
import app.datefilter.PeriodFilterViewModel
import app.datefilter.PeriodFilterViewModel.PeriodType as PeriodType2
import app.deeplink2.SnackbarPresenter
import app.dialog.setOnItemClick
import app.dialog.showSettingsBottomSheet
import app.format.formatDate
import app.domain.ServiceLocator
import app.log.Logger
import app.ui.BaseFragment
import app.ui.BulkRefreshable
import app.ui.Reloadable
import app.ui.SelectionListener
import app.alert.ReloadAlertable
import app.store.delegate.TabItem
import app.ui.util.applyDateRange
import app.ui.util.findPageFragment
import app.ui.util.showIf
import jp.valnoria.R
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import jp.valnoria.ui.mebview.PeldeMexActivity
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailListener
import jp.valnoria.ui.dalletia.itemcustomize.StoreSummaryItemCustomizeActivity
import jp.valnoria.ui.dalletia.transposedtablesetting.DalleTiaTransposedTableSettingActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import javax.inject.Inject

class DalleTiaFragment : BaseFragment(), SelectionListener, ReloadAlertable, Reloadable,
    StoreSummaryDetailListener, BulkRefreshable {

    companion object

    @Inject
    lateinit var snackbarController: SnackbarPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: StoreSegmentedBinding

    /**
     * Defaults to THIS_MONTH until onViewCreated reads the period already held by
     * summaryViewModel, which lives in the activity and so outlives this fragment's view.
     */
    private var selectedPeriod = StoreSummaryPeriod.THIS_MONTH

    /**
     * Fragment-level and lazy, so one adapter is reused when the view is recreated; onDestroyView
     * detaches it from the old pager.
     */
    private val pagerAdapter by lazy {
        SummaryPagerAdapter(childFragmentManager, lifecycle)
    }

    /**
     * The three view models are scoped to the activity, so their state is shared with anything
     * else using the same activity and factory; lazy, because requireActivity and the injected
     * viewModelFactory are only usable after attachment.
     */
    private val mebViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get<BatchSummaryViewModel>()
    }

    private val summaryViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get<PeriodFilterViewModel>()
    }

    private val batchDateViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get<BatchDateViewModel>()
    }

    private val renreRenBanner by lazy {
        PeldeMexBanner(
            helper = mebViewModel.useCase,
            activity = requireActivity(),
            logViewName = "stores_coo_summary",
            logFeature = NavigationTrigger.STORES_COO_SUMMARY_LINKING_TO_AIR_PAY.value,
            place = PeldeMexActivity.RenreRenLinkPlace.DalleTia,
            buttonText = null
        )
    }

    /**
     * Replaced wholesale by updateTabItems whenever batch dates arrive; entries are matched to
     * periods by comparing periodId with StoreSummaryPeriod.titleRes, never by list position.
     */
    private var tabItems = listOf(
        TabItem(
            periodId = R.string.dialog_layered_menu_this_month,
        ),
        TabItem(
            periodId = R.string.dialog_layered_menu_yesterday,
        ),
        TabItem(
            periodId = R.string.dialog_layered_menu_last_month,
        ),
        TabItem(
            periodId = R.string.dialog_app_menu_paneltype_store_summary_periodselect,
        )
    )

    /**
     * Only result code 12000 triggers the page reloads and snackbar; any other code is ignored.
     */
    private val itemCustomizeLauncher = registerForResult { result ->
        // 項目カスタマイズ画面から戻った場合、各期間のページをリロードする
        if (result.resultCode == 12000) {
            StoreSummaryPeriod.entries.forEach { period ->
                val fragment = findPageFragment(pagerAdapter, period.ordinal)
                (fragment as? Reloadable)?.reload()
            }
            // The snackbar is shown only if the activity has a content_view; otherwise the reload
            // still happens silently.
            requireActivity().findViewById<ViewGroup>(R.id.content_view)?.let {
                snackbarController.showSnackbar(
                    view = it,
                    message = SnackbarMessage(R.string.updated_item_customize),
                )
            }
        }
    }

    /**
     * On result code 12100, onAction forwards to every page that implements
     * StoreSummaryDetailListener.
     */
    private val transposeLauncher = registerForResult { result ->
        if (result.resultCode == 12100) {
            onAction()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoreSegmentedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the long-lived adapter lets the destroyed ViewPager2 be released instead of
        // staying referenced through it.
        binding.pager.adapter = null
    }

    /**
     * Redraws the tab selection and labels, reloads each page that implements Reloadable, then
     * forces a modal check, bypassing any cache.
     */
    override fun reload() {
        binding.segmentedGroup.render(selectedPeriod)
        binding.segmentedGroup.bindItems(tabItems)
        StoreSummaryPeriod.entries.forEach { period ->
            val fragment = findPageFragment(pagerAdapter, period.ordinal)
            (fragment as? Reloadable)?.reload()
        }
        checkModals("onReload", allowCache = false)
    }

    override fun onSelect() {
        checkModals("onSelect", allowCache = true)
    }

    override fun onResume() {
        super.onResume()
        checkModals("onResume", allowCache = true)
    }

    /**
     * Like reload but leaves the tab strip alone and also calls loadPeldeMex with false, where
     * onViewCreated passes true.
     */
    override fun showReloadAlert() {
        StoreSummaryPeriod.entries.forEach { period ->
            val fragment = findPageFragment(pagerAdapter, period.ordinal)
            (fragment as? Reloadable)?.reload()
        }
        mebViewModel.useCase.loadPeldeMex(null, false)
        checkModals("onReloadAlertableMebview", allowCache = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        mebViewModel.controller.startLoadDelays()
        mebViewModel.useCase.loadPeldeMex(null, true)

        renreRenBanner.bind(
            views = binding.peldeMexBanner,
            lifecycleOwner = viewLifecycleOwner
        )

        // Restores the period across view recreation; if the LiveData has no value yet, the
        // THIS_MONTH default is kept.
        summaryViewModel.getPeriodTypeLiveData().value?.let { selectedPeriod = toSelectedPeriod(it) }
        binding.segmentedGroup.render(selectedPeriod)
        binding.segmentedGroup.switchTabListener = ::onPeriodSwitched
        // Both observers feed updateTabItems, so whichever delivers last decides the labels;
        // failed or non-success results are skipped.
        mebViewModel.getResultData().observe(viewLifecycleOwner) { result ->
            if (result is Result2.Success) {
                updateTabItems(result.data)
            }
        }
        batchDateViewModel.batchDates.observe(viewLifecycleOwner) { batchDate ->
            batchDate?.let { updateTabItems(it) }
        }
        // With swiping disabled, the page changes only through setCurrentItem in onPeriodSwitched.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = pagerAdapter
        // One less than the page count keeps every page attached; with four pages the limit is 3,
        // so no page is destroyed when it is off screen.
        binding.pager.offscreenPageLimit = (pagerAdapter.itemCount - 1)
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // onPageScrolled fires repeatedly during movement; position is the leftmost
                    // visible page, so selectedPeriod follows it and a custom-period page is
                    // refreshed as it comes into view.
                    selectedPeriod = StoreSummaryPeriod.entries[position]
                    refreshCurrentTab()
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedPeriod = StoreSummaryPeriod.entries[position]
                    // Keeps the shared view model's period in step with the settled page, which is
                    // what onViewCreated reads back later.
                    summaryViewModel.setPeriodType(toPeriodKind(selectedPeriod))
                }
            })

        // Tied to viewLifecycleOwner at RESUMED, so the provider is removed with the view and only
        // answers while the fragment is resumed; onCreateMenu adds no items of its own.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_store_summary_daily_list -> {
                            openSettingsScreen()
                            true
                        }

                        else -> {
                            // Returning false lets other menu providers handle items not matched
                            // here.
                            false
                        }
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        collectInFragment(mebViewModel.controller.getUiState()) { notice ->
            val noticeDate = notice.batchDelayDate
            val updateDate = notice.oesDelayDate
            // At most one banner is visible: when both dates are set, only the notice banner
            // shows, though the update banner's text is still written.
            binding.noticeDateBanner.root.showIf(noticeDate != null)
            binding.updateDateBanner.root.showIf(noticeDate == null && updateDate != null)
            if (noticeDate != null) {
                binding.noticeDateBanner.root.text =
                    getString(R.string.notice_date_format, formatDate(noticeDate))
            }
            if (updateDate != null) {
                // Month and day are passed as numbers to the format string, e.g. a date with
                // monthValue 3 and dayOfMonth 7 supplies 3 and 7.
                binding.updateDateBanner.root.text =
                    getString(R.string.update_date_format, updateDate.monthValue, updateDate.dayOfMonth)
            }
        }
    }

    override fun onAction() {
        StoreSummaryPeriod.entries.forEach { period ->
            val fragment = findPageFragment(pagerAdapter, period.ordinal)
            (fragment as? StoreSummaryDetailListener)?.onAction()
        }
    }

    /**
     * allowCache is inverted into isForcibly, so reload and showReloadAlert force a check while
     * onSelect and onResume allow a cached one.
     */
    private fun checkModals(caller: String, allowCache: Boolean) {
        val activity = this.activity
        // Also returns when the fragment is detached, since activity is then null and fails the
        // type check.
        if (activity !is MainNavigationActivity) {
            Logger.log("checkModals: activity is not MainNavigationActivity. caller=$caller")
            return
        }

        if (activity.currentTab != NavigationItem.STORE_SUMMARY_LIST) {
            Logger.log("checkModals: currentTab is not STORE_SUMMARY_LIST. caller=$caller")
            return
        }

        activity.mainViewModel.checkModals(
            activity = activity,
            caller = "DalleTiaFragment/$caller",
            isForcibly = !allowCache,
        )
    }

    /**
     * The when has no else branch, so adding a StoreSummaryPeriod entry without mapping it here
     * fails compilation; the two mappings are exact inverses.
     */
    private fun toPeriodKind(selectedPeriod: StoreSummaryPeriod): PeriodType2 {
        return when (selectedPeriod) {
            StoreSummaryPeriod.YESTERDAY -> PeriodType2.YESTERDAY
            StoreSummaryPeriod.THIS_MONTH -> PeriodType2.THIS_MONTH
            StoreSummaryPeriod.LAST_MONTH -> PeriodType2.LAST_MONTH
            StoreSummaryPeriod.CUSTOM_PERIOD -> PeriodType2.CUSTOM_PERIOD
        }
    }

    private fun toSelectedPeriod(periodKind: PeriodType2): StoreSummaryPeriod {
        return when (periodKind) {
            PeriodType2.THIS_MONTH -> StoreSummaryPeriod.THIS_MONTH
            PeriodType2.LAST_MONTH -> StoreSummaryPeriod.LAST_MONTH
            PeriodType2.CUSTOM_PERIOD -> StoreSummaryPeriod.CUSTOM_PERIOD
            PeriodType2.YESTERDAY -> StoreSummaryPeriod.YESTERDAY
        }
    }

    /**
     * Called by the tab strip; the search text is updated only if the matching tab already has an
     * endLabel.
     */
    private fun onPeriodSwitched(position: StoreSummaryPeriod) {
        sendPeriodSwitchLog(position)
        // The pager index comes from StoreSummaryPeriod.indexOf on the period's title resource,
        // not from its ordinal.
        binding.pager.setCurrentItem(StoreSummaryPeriod.indexOf(position.titleRes))
        val tabItem = tabItems.find { it.periodId == position.titleRes }
        tabItem?.endLabel?.let { summaryViewModel.setSearchText(it) }
        refreshCurrentTab()
    }

    /**
     * カスタム期間が選択されている場合のみ、そのページの表示を更新する。
     */
    private fun refreshCurrentTab() {
        if (selectedPeriod != StoreSummaryPeriod.CUSTOM_PERIOD) {
            return
        }

        // Finds the page through its fragment tag, "f" followed by the page index; if no fragment
        // has that tag or it is not a StoreSummaryPeriodFragment, nothing happens.
        val fragmentTag = "f" + StoreSummaryPeriod.indexOf(selectedPeriod.titleRes)
        (childFragmentManager.findFragmentByTag(fragmentTag) as? StoreSummaryPeriodFragment)?.showCustomPeriodContent()
    }

    private fun updateTabItems(batchDate: BatchDate) {
        // Each tab recomputes its date range from batchDate.latestDate; requireContext throws if
        // this runs while the fragment is detached.
        tabItems = tabItems.map { it.applyDateRange(requireContext(), batchDate.latestDate) }
        binding.segmentedGroup.bindItems(tabItems)
        // Pushes the selected tab's new endLabel into the search text so the filter matches the
        // refreshed label.
        tabItems.find { it.periodId == selectedPeriod.titleRes }?.endLabel?.let { summaryViewModel.setSearchText(it) }
    }

    private fun openSettingsScreen() {
        val activity = requireActivity()
        // Runs in the activity's lifecycleScope, so the sheet is tied to the activity rather than
        // to this fragment's view.
        activity.lifecycleScope.launch {
            try {
                sendSettingOpenLog()
                val onSelected = activity.showSettingsBottomSheet { menu ->
                    val menuBinding = StoreSummarySettingMenuBinding.inflate(activity.layoutInflater)
                    menu.setOnItemClick(menuBinding.transposeTable) {
                        openTransposeSettings()
                    }
                    menu.setOnItemClick(menuBinding.itemCustomize) {
                        openItemCustomizeSettings()
                    }
                    menuBinding.root
                }
                // The value returned by showSettingsBottomSheet is invoked only after that call
                // returns normally.
                onSelected.invoke()
            } catch (throwable: Throwable) {
                // kotlinx CancellationException is the same java.util.concurrent type on the JVM,
                // so coroutine cancellation goes to the cancel log and is not rethrown; every
                // other error is logged and reported.
                if (throwable is CancellationException) {
                    sendSettingCancelLog()
                } else {
                    ServiceLocator.logcat.e(throwable, "openSetting failed.")
                    ServiceLocator.crashRecorder.report(throwable)
                }
            }
        }
    }

    private fun openTransposeSettings() {
        sendTransposeTableTapLog()
        transposeLauncher.launch(DalleTiaTransposedTableSettingActivity.createIntent(requireContext()))
    }

    private fun openItemCustomizeSettings() {
        sendItemCustomizeTapLog()
        // The item customize screen is always opened with BatchInterval.MONTHLY; its result is
        // handled by itemCustomizeLauncher above.
        itemCustomizeLauncher.launch(StoreSummaryItemCustomizeActivity.createIntent(requireContext(), BatchInterval.MONTHLY))
    }
}

/*
 * Lists per-store threshold settings as a header card, one row per store and a footer, and opens a
 * detail screen when a row is tapped. The result that screen returns comes back through
 * settingLauncher and goes to viewModel.updateThreshold. In onCreate, the merged loading and list
 * flows are collected, and each emission sets which views are visible and rebuilds the adapter
 * through updateList. Column widths come from scaleToPixels and are applied the same way to the
 * header and to every row, so the columns line up. View model state is restored in onCreate and
 * written in onSaveInstanceState.
 */
package jp.valnoria.ui.salesDisassembleSetting

import adapter.RowAdapter
import analytics.ScreenEvents
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.setOnDebouncedClickListener as bindClick
import app.collections.ProviderPair
import app.collections.collectInActivity
import app.databinding.ActionRowBinding4 as ActionRowBinding
import app.databinding.FooterBinding
import app.databinding.ListLayoutBinding
import app.databinding.StatCardBinding
import error.dialog.showConnectionError
import app.ui.common.setContentViewWithInsets
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.domain.interActivity.salesDisassembleSetting.StoreThreshold
import jp.valnoria.infrastructure.api.ValnoRiaApi
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import logging.Logger
import app.deeplink2.Navigator
import app.repository.StoreRepository
import ui.salesdisassemble.SalesDisassembleSettingViewModel
import scroll.ScrollUtils
import app.ui.BaseActivity
import app.ui.showTooltipRes as showTooltip
import app.boxing.viewModelFactory
import app.ui.util.expandTouchArea
import app.ui.util.showIf

class SalesDisassembleSettingListActivity : BaseActivity() {
    @Inject
    lateinit var valnoRiaApi: ValnoRiaApi
    @Inject
    lateinit var schedulerProvider: ProviderPair
    @Inject
    lateinit var storeRepository: StoreRepository
    @Inject
    lateinit var navigationController: Navigator

    companion object {
        /**
         * The companion's single ActivityAnimation plays the open transition here, and
         * navigateBack uses the same instance for the close transition.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, SalesDisassembleSettingListActivity::class.java)
            activity.startActivity(intent)
            animation.applyOpenTransition(activity)
        }

        private val animation = ActivityAnimation.createForward()
    }

    private val binding by lazy {
        ListLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The factory reads lateinit injected fields, so the first access must come after injection or
     * it throws; the CreationExtras argument is ignored.
     */
    private val viewModel by lazy {
        fun createViewModel(extras: CreationExtras) : SalesDisassembleSettingViewModel {
            return SalesDisassembleSettingViewModel(valnoRiaApi, schedulerProvider, storeRepository)
        }
        ViewModelProvider(
            this,
            viewModelFactory(SalesDisassembleSettingViewModel::class.java) { extras -> createViewModel(extras) }
        ).get(SalesDisassembleSettingViewModel::class.java)
    }

    /**
     * One adapter instance for the activity's lifetime; updateList replaces its contents on every
     * list emission.
     */
    private val rowAdapter = RowAdapter()

    /**
     * A null parsed result leaves the screen unchanged; otherwise the scroll is queued on
     * lifecycleScope while updateThreshold runs right away.
     */
    private val settingLauncher = registerForResult { r ->
        val threshold = SalesDisassembleSettingDetailActivity.parseResult(r)
        if (threshold != null) {
            lifecycleScope.launch {
                with(binding) {
                    ScrollUtils.scrollIntoView(this@SalesDisassembleSettingListActivity, root)
                }
            }
            this@SalesDisassembleSettingListActivity.viewModel.updateThreshold(threshold)
        }
    }

    /**
     * The caller string only goes into the log line; finish comes before the close transition so
     * the animation applies to this exit.
     */
    private fun navigateBack(caller: String) {
        Logger.write("backScreen called=$caller")
        ScreenEvents.trackBack(this)
        finish()
        animation.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyActivityTransition(this)

        // System back and toolbar up both go through navigateBack, so both log, track and animate
        // the same way.
        addBackCallback {
            navigateBack("BackPressedCallback")
        }
        // Restored before any collector starts, so the first emissions already reflect the saved
        // state.
        viewModel.restoreState(savedInstanceState)

        setContentViewWithInsets(binding.root)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.activity_title_sales_disassemble)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_mono)
        }
        fun onNavigationClick() {
            navigateBack("NavigationOnClickListener")
        }
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick()
        }

        val headerBinding = binding.headerBinding
        // The retry button in the header calls load again; the header is visible only when there
        // is no list and nothing is loading.
        headerBinding.messageText.text = getString(R.string.sales_disassemble_description, getString(R.string.app_store_short_name))
        fun onActionClick() {
            viewModel.load()
        }
        headerBinding.retryButton.setOnClickListener {
            onActionClick()
        }

        fun ignoreClick() {
        }

        // The empty listener makes the footer clickable, so taps on it are consumed and do not
        // reach views underneath.
        binding.footerBinding.root.setOnClickListener {
            ignoreClick()
        }

        binding.recyclerView.adapter = rowAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        fun showOutsideHint(view: View, metrics: DisplayMetrics) {
            ScreenEvents.trackOutsideHintTap(this)
            // The offset is -14dp in pixels, for example density 3 gives -42px, placing the
            // tooltip slightly above the hint icon.
            view.showTooltip(R.string.sales_disassemble_hint_outside, yOffset = (metrics.density * -14f).roundToInt())
        }
        fun showLunchHint(view: View, metrics: DisplayMetrics) {
            ScreenEvents.trackLunchHintTap(this)
            view.showTooltip(R.string.sales_disassemble_hint_lunch, yOffset = (metrics.density * -14f).roundToInt())
        }

        fun updateList(list : List<StoreThreshold>?) {
            val displayMetrics = resources.displayMetrics

            val outsideColumnWidth: Int
            val lunchColumnWidth: Int
            val changeColumnWidth: Int
            // widthPixels / density is the screen width in dp: 1080px at density 3 is exactly
            // 360dp and takes the first branch, and 720px at density 2.25 is 320dp and takes the
            // second.
            if (resources.displayMetrics.widthPixels / displayMetrics.density >= 360f) {
                // display width 360dp or over
                outsideColumnWidth = scaleToPixels(displayMetrics, 70f, 360f)
                lunchColumnWidth = scaleToPixels(displayMetrics, 120f, 360f)
                changeColumnWidth = scaleToPixels(displayMetrics, 55f, 360f)
            } else {
                // display width under 360dp
                outsideColumnWidth = scaleToPixels(displayMetrics, 60f, 320f)
                lunchColumnWidth = scaleToPixels(displayMetrics, 96f, 320f)
                changeColumnWidth = scaleToPixels(displayMetrics, 48f, 320f)
            }

            // Header columns get the same widths as the row columns, and each hint icon's tap area
            // grows by 14dp on both sides, which is 42px at density 3.
            fun createHeaderHolder(parent: ViewGroup): StatCardBinding {
                val headerBinding = StatCardBinding.inflate(layoutInflater, parent, false)

                setViewWidth(headerBinding.headerOutside, outsideColumnWidth)
                setViewWidth(headerBinding.headerLunch, lunchColumnWidth)
                setViewWidth(headerBinding.headerChange, changeColumnWidth)

                val inflate = 14
                val hintSpace = (displayMetrics.density * inflate).roundToInt()
                headerBinding.ivHintLunch.expandTouchArea(left = hintSpace, right = hintSpace)
                headerBinding.ivHintOutside.expandTouchArea(left = hintSpace, right = hintSpace)
                headerBinding.ivHintOutside.bindClick { showOutsideHint(it, displayMetrics) }
                headerBinding.ivHintLunch.bindClick { showLunchHint(it, displayMetrics) }
                return headerBinding
            }

            // Widths are set again on every bind, so a reused holder still matches the current
            // width branch.
            fun bindRow(binding: ActionRowBinding, src: StoreThreshold) {
                setViewWidth(binding.tvOutside, outsideColumnWidth)
                setViewWidth(binding.tvLunch, lunchColumnWidth)
                setViewWidth(binding.flChangeOuter, changeColumnWidth)

                binding.countText.text = src.store.storeName
                binding.tvOutside.text = getString(if (src.threshold.isOutsideEnabled) R.string.ach_on else R.string.ach_off)
                // Lunch shows off when lunch use is disabled or no time is set; otherwise the time
                // goes into the formatted string.
                val lunchTime = if (src.threshold.lunchUseDisabled || src.threshold.lunchUseBeforeTime == null) {
                    getString(R.string.ach_off)
                } else {
                    getString(R.string.sales_disassemble_seat_category_lunch_value, src.threshold.lunchUseBeforeTime ?: "??")
                }
                binding.tvLunch.text = lunchTime

                // The detail screen is opened through settingLauncher, so its result is delivered
                // to the callback defined at the top of the class.
                fun onRowClick(threshold: StoreThreshold) {
                    ScreenEvents.trackRowTap(this)
                    navigationController.openSalesDisassembleSettingDetail(settingLauncher, threshold)
                }

                binding.closeButton.setOnClickListener {
                    onRowClick(src)
                }
            }

            fun createRowHolder(parent: ViewGroup): ActionRowBinding {
                return ActionRowBinding.inflate(layoutInflater, parent, false)
            }

            fun createFooterHolder(parent: ViewGroup): FooterBinding {
                return FooterBinding.inflate(layoutInflater, parent, false)
            }

            // Rows are built in the order header, one row per store keyed by akrCode, footer; with
            // a null list only the header and footer are added.
            rowAdapter.build {
                row<StatCardBinding>({ parent ->
                    createHeaderHolder(parent)
                })
                list?.let {
                    addRows<ActionRowBinding, StoreThreshold>(
                        it,
                        { item -> item.store.akrCode },
                        { parent -> createRowHolder(parent) }
                    ) { src ->
                        bindRow(this, src)
                    }
                }
                row<FooterBinding>({ parent ->
                    createFooterHolder(parent)
                })
            }
        }

        // Either flow emitting triggers this block, which then reads the current value of both
        // flows, so the views always reflect the combined state. For example, not loading with a
        // null list shows the retry header and hides the footer.
        collectInActivity(merge(viewModel.loading, viewModel.thresholdListFlow)) {
            val isThresholdList = viewModel.thresholdListFlow.value
            with(binding) {
                val isLoading = viewModel.loading.value
                footerBinding.root.showIf(isLoading)
                headerBinding.root.showIf(isThresholdList == null && !isLoading)
                if (recyclerView.showIf(isThresholdList != null) != null) {
                    updateList(isThresholdList)
                }
            }
        }

        // A null event passes null to showConnectionError, and so does an event whose content has
        // already been handled.
        collectInActivity(viewModel.error) {
            showConnectionError(
                it?.contentIfNotHandled
            )
        }
    }

    // Averages the fixed dp width and the width scaled to the actual screen width
    private fun scaleToPixels(metrics: DisplayMetrics, designedWidthDp: Float, designedScreenWidthDp: Float): Int {
        val dpUnit = 0.5f
        val seatDensity = designedWidthDp * metrics.density
        // On a 480dp screen (1440px, density 3), 70dp gives 210px fixed and 1440*70/360 = 280px
        // scaled, and halving the sum gives 245px.
        return ((seatDensity + metrics.widthPixels * (designedWidthDp / designedScreenWidthDp)) * dpUnit).roundToInt()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state after super has filled the bundle, and onCreate reads it
        // back through restoreState.
        viewModel.saveState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the detail screen records another screen view.
        ScreenEvents.trackScreenView(this)
    }

    /**
     * The params object is assigned back to the view, because that triggers a new layout pass;
     * changing the width field alone does not.
     */
    private fun setViewWidth(view: View, newWidth: Int) {
        val updateViewLayout = view.layoutParams
        updateViewLayout.width = newWidth
        view.layoutParams = updateViewLayout
    }


}

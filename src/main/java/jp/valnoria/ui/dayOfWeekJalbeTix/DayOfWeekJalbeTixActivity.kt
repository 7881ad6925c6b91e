/*
 * Shows a day-of-week analysis screen for one akrCode. The view model restores its state from the
 * launch intent or the saved bundle. Each Result2 emitted on resultStateFlow drives the empty,
 * error or loaded views, the toolbar title, the period menu item and a single embedded
 * MebviewAlertFragment. Filter changes from the period sheet or from the select-type and
 * select-data callbacks go to the view model through applyFilter. They are also copied into the
 * fragment's extra query parameters, replacing any entry with the same key. requestStateFlow
 * events are handed to handleDeepLink, and most taps, sheets and page views are recorded through
 * mateLog or a page-view event.
 */
package jp.valnoria.ui.dayOfWeekJalbeTix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.renreren.linked.PeldeMexBanner
import app.renreren.linked.setBanner
import app.renreren.linked.setupBanner
import app.boxing.viewModelFactory
import app.boxing.formatSlashedDate
import app.boxing.nullIfBlank
import app.collections.Result2
import app.collections.collectInActivity
import app.databinding.DayOfWeekJalbeTixBinding
import app.datefilter.DateRange
import app.deeplink.AdjustDeeplinkHandler
import app.deeplink2.Navigator
import app.deeplink2.handleDeepLink
import app.dialog.showChoiceSheet
import app.launch.launchDebounced
import app.domain.ServiceLocator.errorReporter
import app.domain.logcat
import app.bundle.setMenuItemEnabled
import app.text4.toSnakeCase
import app.ui.BaseActivity
import app.ui.common.setContentViewWithInsets
import app.ui.util.showIf as setVisible
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.CommonLogParameterKey
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import jp.valnoria.ui.mebview.PeldeMexActivity
import jp.valnoria.ui.mebview.MebviewAlertFragment
import jp.valnoria.viewmodel.dayOfWeekJalbeTix.DayOfWeekJalbeTixDto
import jalbetix.DayOfWeekJalbeTixViewModel
import jp.valnoria.viewmodel.dayOfWeekJalbeTix.PeriodType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.cancellation.CancellationException

class DayOfWeekJalbeTixActivity : BaseActivity() {
    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes and
     * keeps the state between onSaveInstanceState and restoreFromIntent.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory(DayOfWeekJalbeTixViewModel::class.java) {
                DayOfWeekJalbeTixViewModel()
            }
        )[DayOfWeekJalbeTixViewModel::class.java]
    }
    private val binding by lazy { DayOfWeekJalbeTixBinding.inflate(layoutInflater) }
    /**
     * Injected with this activity as its parameter; it opens the embedded web fragment and is also
     * passed to handleDeepLink.
     */
    val webViewNavigator: Navigator by inject { parametersOf(this) }
    /**
     * Bound once in onCreate with no lifecycle owner; after that, bindDto only shows or hides it
     * on each loaded state.
     */
    private val renreRenBanner by lazy {
        PeldeMexBanner(
            helper = viewModel.dataLoader,
            activity = this,
            logViewName = LogViewName.DayOfWeekJalbeTix.logName,
            logFeature = LinkingLogElement.DayOfWeekJalbeTixLinkingToRenreRen.logName,
            place = PeldeMexActivity.RenreRenLinkPlace.DayOfWeekJalbeTix,
            buttonText = viewModel.akrCode
        )
    }

    /**
     * Null until onCreateOptionsMenu runs, and updateMenuItem returns early while it is null.
     */
    private var menuItem: MenuItem? = null

    companion object {
        /**
         * Shared by launch, onCreate and finish, so the open, activity and close transitions all
         * come from the same backward animation.
         */
        private val activityAnimation by lazy { ActivityAnimation.backward }

        /**
         * Stores akrCode in the intent with the view model's own helper, which restoreFromIntent
         * reads back in onCreate. The open transition is applied to the calling activity right
         * after startActivity.
         */
        fun Activity.launch(akrCode: String) {
            val intent = Intent(this, DayOfWeekJalbeTixActivity::class.java)
            DayOfWeekJalbeTixViewModel.putAkrCode(intent, akrCode)
            startActivity(intent)
            activityAnimation.applyOpenTransition(this)
        }
    }

    /**
     * logPeriodSubmit picks between the two modal names by period type.
     */
    private enum class LogViewName(val logName: String) {
        DayOfWeekJalbeTix("dayofweek_hourly_analysis"),
        DayOfWeekJalbeTixSelectPeriodModal("dayofweek_hourly_analysis_select_period_modal"),
        DayofweekJalbeTixSelectCustomPeriodModal("dayofweek_hourly_analysis_select_custom_period_modal"),
    }

    /**
     * The first name is used by the banner; the second is used by the store name bar's impression
     * and tap logs.
     */
    private enum class LinkingLogElement(val logName: String) {
        DayOfWeekJalbeTixLinkingToRenreRen("dayofweek_hourly_analysis_linkingtoairpay"),
        DayofweekJalbeTixLinkingtoairpaylabel("dayofweek_hourly_analysis_linkingtoairpaylabel"),
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAnimation.applyActivityTransition(this)

        // This runs before renreRenBanner is first touched, because its lazy initializer captures
        // viewModel.akrCode.
        viewModel.restoreFromIntent(savedInstanceState, intent)
        // Back presses, including the toolbar close icon through onBackClicked, end in
        // onCloseRequested, so the close is logged before finish.
        addBackCallback { onCloseRequested() }

        setContentViewWithInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.rms_ic_close_true)
            setDisplayShowHomeEnabled(true)
        }
        // The submit button asks the view model for a fresh fetch, and the result comes back
        // through resultStateFlow into renderState.
        binding.submitButton.setOnClickListener { onRenreRenBannerClicked() }
        binding.titleView.text = getString(R.string.card_title, getString(R.string.daysales_tab))

        renreRenBanner.bind(binding.peldeMexBanner, lifecycleOwner = null)
        // Each emission updates the menu item first and then the views; a null result shows the
        // empty container and disables the period menu.
        collectInActivity(viewModel.resultStateFlow) {
            updateMenuItem(it)
            renderState(it)
        }
        collectInActivity(viewModel.requestStateFlow) { event ->
            val request = event?.contentIfNotHandled
            val dialogManager = viewModel.regiChangeDialogManager
            val navigator = webViewNavigator
            this@DayOfWeekJalbeTixActivity.handleDeepLink(request, navigator, null, dialogManager)
        }
    }

    private fun updateMenuItem(result: Result2<DayOfWeekJalbeTixDto>?) {
        val menuItem = this@DayOfWeekJalbeTixActivity.menuItem ?: return
        val dto = result?.dataOrNull

        // Enabled only when a loaded dto allows period selection; loading, error and null results
        // disable it.
        val isEnabled = dto?.periodEnabled ?: false
        menuItem.setMenuItemEnabled(this, R.string.select_period_description, isEnabled)
    }

    private fun renderState(result: Result2<DayOfWeekJalbeTixDto>?) {
        val dto = result?.dataOrNull
        val throwable = result?.exceptionOrNull

        // With neither data nor error, only the empty container shows; a throwable turns on the
        // error container and a dto turns on the loaded one.
        binding.contentEmpty.setVisible(throwable == null && dto == null)
        binding.contentError.setVisible(throwable != null)
        binding.contentLoaded.setVisible(dto != null)
        // The title becomes the selected range as start〜end in slashed date form, or null when no
        // dto is loaded.
        supportActionBar?.title = dto?.selectedPeriod?.second?.toPeriodText()

        if (dto != null) {
            bindDto(dto)
            // showWebFragment reuses an existing fragment, so later emissions change only the
            // bound views and leave the web fragment's parameters as they are.
            showWebFragment(dto)
        }
    }

    /**
     * Joins the two formatted dates with a wave dash, the same form the period sheet uses for
     * non-custom choices.
     */
    private fun DateRange.toPeriodText(): String =
        startDate.formatSlashedDate() + "\u301c" + endDate.formatSlashedDate()

    private fun bindDto(dto: DayOfWeekJalbeTixDto) {
        val dualTextBinding = binding.dualTextBinding!!
        val storeId = dto.peldeMexDto.selectedStore?.storeName
        // The store name bar is set up from the selected store's name, and tapping its link runs
        // onRenreRenLinkingRequested.
        dualTextBinding.setupBanner(storeId, dto.isShowStoreNameBar) { onRenreRenLinkingRequested() }
        dualTextBinding.setBanner(dto.peldeMexDto.isPeldeMexSpecifiedStore)
        // The impression is logged on every loaded emission where the bar is shown for a specified
        // store, not only the first.
        if (dto.isShowStoreNameBar && dto.peldeMexDto.isPeldeMexSpecifiedStore) {
            logRenreRenLinkImpression()
        }
        // The banner is made visible only when the store name bar is hidden and the dto asks for
        // the banner, so bindDto never shows both.
        renreRenBanner.updateBannerVisibility(
            binding.peldeMexBanner,
            !dto.isShowStoreNameBar && dto.peldeMexDto.isShowPeldeMexBanner
        )
    }

    private fun onRenreRenLinkingRequested() {
        launchDebounced {
            lifecycleScope.launch {
                // The tap is logged before PeldeMexActivity is launched with this screen's place
                // and akrCode.
                logRenreRenLinkTap()
                with(PeldeMexActivity) { this@DayOfWeekJalbeTixActivity.launch(
                    place = PeldeMexActivity.RenreRenLinkPlace.DayOfWeekJalbeTix,
                    akrCode = viewModel.akrCode
                ) }
            }
        }
    }

    private fun showWebFragment(dto: DayOfWeekJalbeTixDto): MebviewAlertFragment {
        // An existing MebviewAlertFragment is returned as it is. The dto's parameters are used
        // only when the first fragment is created, and later changes reach it through
        // updateAdditionalParams.
        return findWebFragment() ?: webViewNavigator.showMebFragment(
            "/dayOfWeekJalbeTix",
            dto.akrCode,
            R.string.daysales_tab,
            buildList {
                add("date_from" to dto.selectedPeriod.second.startDate.toString())
                add("date_to" to dto.selectedPeriod.second.endDate.toString())
                // select_type and select_data are added in snake case only when they are not
                // blank, while date_from and date_to are always sent.
                dto.selectType.nullIfBlank()?.let { add("select_type" to it.toSnakeCase()) }
                dto.selectData.nullIfBlank()?.let { add("select_data" to it.toSnakeCase()) }
            },
            false,
            false,
            null,
        )
    }

    fun onSelectTypeChanged(selectType: String?) {
        // A null type is sent as an empty string, so the filter is cleared and
        // updateAdditionalParams drops select_type instead of adding a blank value.
        viewModel.applyFilter(selectType = selectType.orEmpty())
        updateAdditionalParams("select_type" to selectType.orEmpty().toSnakeCase())
    }

    fun onSelectDataChanged(selectData: String?) {
        // Works like onSelectTypeChanged, but for select_data.
        viewModel.applyFilter(selectData = selectData.orEmpty())
        updateAdditionalParams("select_data" to selectData.orEmpty().toSnakeCase())
    }

    private fun findWebFragment(): MebviewAlertFragment? =
        supportFragmentManager.fragments.filterIsInstance<MebviewAlertFragment>()
            .firstOrNull()

    private fun updateAdditionalParams(vararg args: Pair<String, String>) {
        // Does nothing when no fragment exists. For each pair, old entries with that key are
        // removed and the new one is added only if it is not blank. For example, ("select_data" to
        // "") leaves no select_data entry, while a date_from pair replaces the previous date_from.
        findWebFragment()?.updateAdditionalParams {
            args.forEach { (key, value) ->
                removeIf { it.first == key }
                value.nullIfBlank()?.let { add(key to it) }
            }
        }
    }

    private fun onBackClicked() {
        // Goes through the dispatcher so that the callback registered in onCreate handles the
        // close.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Placed here so every path that finishes the activity, including onCloseRequested, gets
        // the close transition.
        activityAnimation.applyCloseTransition(this)
    }

    private fun onRenreRenBannerClicked() {
        viewModel.fetchData(fresh = true)
    }

    private fun onCloseRequested() {
        logNavigationClose()
        finish()
    }

    private fun onPeriodMenuClicked() {
        launchDebounced {
            lifecycleScope.launch {
                // Logs the open, requires a loaded dto, shows a sheet built from
                // dto.periodChoices, then logs the submit, applies the picked period, updates the
                // date parameters and reloads the fragment.
                try {
                    logOpenSelectPeriod()
                    logcat.i("menuPeriod selected.")
                    val dto = viewModel.resultStateFlow.value?.dataOrNull
                        ?: error("missing dto")
                    logSelectPeriodModalPageView()
                    // Both callbacks after the open callback log the custom period modal close.
                    val picked = showChoiceSheet(
                        this@DayOfWeekJalbeTixActivity,
                        { logSelectPeriodModalOpen() },
                        { logCustomPeriodModalClose() },
                        { logCustomPeriodModalClose() },
                    ) {
                        dto.periodChoices.forEach { (type, dateRange) ->
                            val label: String = getString(type.labelId)
                            when (type) {
                                // The custom choice gets no subtitle and is bounded by
                                // dto.periodMax; every other choice shows its range as start〜end.
                                PeriodType.Custom -> addDateRangeChoice(
                                    type,
                                    label,
                                    null,
                                    dateRange,
                                    dto.periodMax
                                )

                                else -> addRangeChoice(
                                    type,
                                    label,
                                    dateRange.startDate.formatSlashedDate() + "\u301c" +
                                        dateRange.endDate.formatSlashedDate(),
                                    dateRange,
                                )
                            }
                        }
                    } as Pair<PeriodType, DateRange>
                    // The filter is applied before the date parameters are replaced and the
                    // fragment is reloaded, so the reload uses the new range.
                    logPeriodSubmit(periodType = picked.first)
                    viewModel.applyFilter(period = picked)
                    updateAdditionalParams(
                        "date_from" to picked.second.startDate.toString(),
                        "date_to" to picked.second.endDate.toString(),
                    )
                    findWebFragment()?.reload()
                } catch (t: Throwable) {
                    // A cancellation logs the period modal as closed and is rethrown. Any other
                    // failure is logged and reported and is not rethrown.
                    if (t is CancellationException) {
                        logSelectPeriodModalClose()
                        throw t
                    }
                    logcat.e(t)
                    errorReporter.record(t)
                }
            }
        }
    }

    private fun sendPageViewEvent() {
        // The page view carries akrCode as a metric under the common AkrCode key.
        mateLogger.sendEvent(
            AdjustDeeplinkHandler.createPageViewEvent(
                screen = AdjustPageViewScreen.DayOfWeekJalbeTix,
                viewName = LogViewName.DayOfWeekJalbeTix.logName,
                metric = mapOf(CommonLogParameterKey.AkrCode.code to viewModel.akrCode)
            )
        )
    }

    private fun logNavigationClose() {
        mateLog(
            viewName = LogViewName.DayOfWeekJalbeTix.logName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )
    }

    private fun logCustomPeriodModalClose() {
        mateLog(
            viewName = LogViewName.DayofweekJalbeTixSelectCustomPeriodModal.logName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )
    }

    private fun logSelectPeriodModalClose() {
        mateLog(
            viewName = LogViewName.DayOfWeekJalbeTixSelectPeriodModal.logName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap
        )
    }

    private fun logSelectPeriodModalOpen() {
        mateLog(
            viewName = LogViewName.DayOfWeekJalbeTixSelectPeriodModal.logName,
            feature = CommonLogFeature.SelectPeriod.code,
            function = CommonLogFunction.Open.code,
            event = LogEventNames.Tap
        )
        // Opening the period sheet also records a page view under the custom period modal name.
        mateLog(
            viewName = LogViewName.DayofweekJalbeTixSelectCustomPeriodModal.logName,
            event = LogEventNames.PageView
        )
    }

    private fun logSelectPeriodModalPageView() {
        mateLog(
            viewName = LogViewName.DayOfWeekJalbeTixSelectPeriodModal.logName,
            event = LogEventNames.PageView
        )
    }

    private fun logPeriodSubmit(periodType: PeriodType) {
        mateLog(
            viewName = when (periodType) {
                PeriodType.Custom -> LogViewName.DayofweekJalbeTixSelectCustomPeriodModal.logName
                else -> LogViewName.DayOfWeekJalbeTixSelectPeriodModal.logName
            },
            feature = periodType.logSubmitFeature,
            function = CommonLogFunction.Submit.code,
            event = LogEventNames.Tap,
        )
    }

    private fun logOpenSelectPeriod() {
        mateLog(
            viewName = LogViewName.DayOfWeekJalbeTix.logName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.OpenSelectPeriod.code,
            event = LogEventNames.Tap
        )
    }

    private fun logRenreRenLinkImpression() {
        mateLog(
            viewName = LogViewName.DayOfWeekJalbeTix.logName,
            feature = LinkingLogElement.DayofweekJalbeTixLinkingtoairpaylabel.logName,
            function = CommonLogFunction.Impression.code,
            event = LogEventNames.Impression,
        )
    }

    private fun logRenreRenLinkTap() {
        mateLog(
            viewName = LogViewName.DayOfWeekJalbeTix.logName,
            feature = LinkingLogElement.DayofweekJalbeTixLinkingtoairpaylabel.logName,
            function = CommonLogFunction.Open.code,
            event = LogEventNames.Tap,
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_store_selection, menu)
        // The period item is captured here and its state is set at once from the current result,
        // because earlier emissions found menuItem null.
        menuItem = menu?.findItem(R.id.menuPeriod)
        updateMenuItem(result = viewModel.resultStateFlow.value)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true after starting the period flow; other items go to the superclass.
            R.id.menuPeriod -> onPeriodMenuClicked().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including returns from RenreRen linking and other screens.
        sendPageViewEvent()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into outState, which onCreate passes back to
        // restoreFromIntent as savedInstanceState after recreation.
        viewModel.saveState(this, outState)
    }
}

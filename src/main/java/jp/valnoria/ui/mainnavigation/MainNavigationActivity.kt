/*
 * Hosts the app's bottom-navigation tabs, swapping each tab's fragment through the injected
 * Navigator and keeping the toolbar, options menu, FAQ link and analytics in step with the tab
 * shown. currentTab drives most of this: its setter copies every change into currentTabStateFlow,
 * which is combined with the lifecycle's resumed state to send a screen-view log once per tab per
 * resume. onCreate restores the tab from saved state or the launch intent, starts deep-link
 * checking, shows the fragment and attaches observers. onCreateOptionsMenu attaches the bottom-bar
 * listeners and the notification badge. Taps on the bottom bar go through switchTab.
 */
package jp.valnoria.ui.mainnavigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationBarView
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.ui.mebview.MebViewHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.databinding.MainActivityBinding
import app.config.RemoteConfig
import app.chat.ChannelTalkIODelegate
import app.chat.SnackbarMessage
import app.banner.AbtBannerManager
import app.banner.BannerHost
import app.ui.BaseActivity
import app.ui.ChannelTalkMenuController
import app.ui.Reloadable
import app.ui.SelectionListener as TabFragment
import navigation.TabHost
import navigation.TabReselectListener
import app.ui.TabSelectionListener
import navigation.notificationPermissionRequester
import app.ui.util.lazyBinding
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.showIf
import app.deeplink2.handleDeepLink
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import app.home.MainNavigationSharedViewModel
import app.analytics.logBottomNavigation
import app.analytics.logLogout
import app.analytics.logLogoutPopupCancel
import app.analytics.logLogoutStoresSummary
import app.analytics.logNotificationListOpen
import app.analytics.logPageView
import app.analytics.logPushNotificationSetting
import app.analytics.sendIamLiveLog
import app.analytics.sendScreenSizeLog
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import app.analytics.ReportDestination
import app.status.DetailViewModel
import app.datefilter.PeriodFilterViewModel
import app.dailysales.viewmodel.RegiChangeDialogManager
import error.dialog.showConnectionError
import app.dialog.ConfirmDialogFragment
import app.dialog.UpdateDialogFragment
import app.collections.collectInActivity
import app.collections.observeEvent
import app.badge.BadgeUpdater
import app.domain.ServiceLocator
import livedata.observeNonNull
import logger.Logger

class MainNavigationActivity : BaseActivity(), ConfirmDialogFragment.Listener, TabHost, BannerHost {

    private val binding by lazyBinding<MainActivityBinding>(R.layout.activity_main_navigation)

    /** 表示中のタブ */
    var currentTab: NavigationItem = NavigationItem.STORE_SUMMARY_DETAIL
        /**
         * The setter is private and mirrors each assignment into currentTabStateFlow. The property
         * initializer writes the backing field directly, so this setter does not run before
         * currentTabStateFlow, declared further down, exists.
         */
        private set(value) {
            field = value
            currentTabStateFlow.value = value
        }

    /**
     * Lazy, so the provider is built on first read. That read must come after viewModelFactory is
     * injected, or the lateinit access throws.
     */
    val mainViewModel: MainNavigationSharedViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MainNavigationSharedViewModel::class.java]
    }

    private val detailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DetailViewModel::class.java]
    }

    private val periodFilterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PeriodFilterViewModel::class.java]
    }

    /**
     * Built at construction. onCreate registers it with the activity and only then asks for the
     * permission. The granted flag is logged.
     */
    private val permissionRequester = notificationPermissionRequester().createChecker { granted ->
        logPushNotificationSetting(granted)
    }

    /**
     * Returning true keeps the tapped item shown as selected, even for ids that
     * NavigationItem.fromId does not know. updateBottomSelection is false because the bar has
     * already changed its own selection.
     */
    private val bottomNavigationItemSelectedListener =
        NavigationBarView.OnItemSelectedListener { item ->
            Logger.trace("(bottomNavigationItemSelectedListener")

            val nextTab = NavigationItem.fromId(item.itemId)
            if (nextTab != null) {
                logBottomNavigation(this, reportDestinationFor(nextTab), nextTab.value)
                switchTab(nextTab, updateBottomSelection = false)
            }

            Logger.trace(")bottomNavigationItemSelectedListener")
            true
        }

    /**
     * The lambdas are read at call time, so the FAQ link and report destination follow whichever
     * tab is current when the controller asks.
     */
    private val channelTalkMenuController by lazy {
        ChannelTalkMenuController(
            this,
            mateLogger,
            navigationController,
            channelTalkIODelegate,
            {
                // The FAQ link follows the tab shown. The account tab and unknown ids get no
                // link.
                when (NavigationItem.fromId(currentTab.id)) {
                    NavigationItem.STORE_SUMMARY_LIST -> "https://faq.example/hc/ja/articles/900000361983"
                    NavigationItem.STORE_SUMMARY_DETAIL -> "https://faq.example/hc/ja/articles/900000374326"
                    NavigationItem.REALTIME -> "https://faq.example/hc/ja/articles/360000473141"
                    NavigationItem.REPORT -> "https://faq.example/hc/ja/articles/900000022443"
                    NavigationItem.ACCOUNT, null -> null
                }
            },
            { reportDestinationFor(selectedTab).value },
            { messageRes -> snackbarController.showSnackbar(binding.root, SnackbarMessage(messageRes)) },
        )
    }

    /**
     * Only result code 102 reacts. The snackbar waits 1000 ms in lifecycleScope. Anything thrown
     * during the delay or the call is logged and not rethrown, including cancellation when the
     * activity is destroyed.
     */
    private val resultLauncher = registerForResult { result ->
        // 削除完了のSnackBarを表示する
        if (result.resultCode == 102) {
            lifecycleScope.launch {
                try {
                    delay(1000)
                    mainViewModel.showSnackBar(R.string.account_delete_success, false, null, null)
                } catch (t: Throwable) {
                    Logger.d(t, "showDeleteSuccessSnackBar failed.")
                }
            }
        }
    }

    /**
     * Banners fill startFrame at match-parent size. The report destination passed here is fixed to
     * the store summary detail tab, whatever tab is shown.
     */
    override val bannerManager: AbtBannerManager by lazy {
        AbtBannerManager(
            layoutInflater,
            navigationController,
            binding.startFrame,
            { FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) },
            MebViewHost.MebViewInterfaceEnv(
                { navigationController },
                { supportFragmentManager },
                { this@MainNavigationActivity },
                { throw IllegalStateException("AbtBannerEnvはこのラムダ式をオーバライドするので呼び出されないはず") },
                { NavigationItem.STORE_SUMMARY_DETAIL.reportDestination.value },
            ),
        )
    }

    /**
     * Emits true only while the lifecycle is at least RESUMED, and false on every state below
     * that.
     */
    private val resumedFlow = lifecycle.currentStateFlow.map { it.isAtLeast(Lifecycle.State.RESUMED) }

    /**
     * Starts from the default tab. StateFlow skips equal values, so assigning the same tab again
     * emits nothing and logs nothing.
     */
    private val currentTabStateFlow = MutableStateFlow(currentTab)

    /**
     * Null until onCreateOptionsMenu runs. Until then, switchTab skips the menu visibility update.
     */
    private var optionsMenu: Menu? = null

    var selectedTime = 0L

    /** 画面表示ログを送信済みのタブ */
    private var pendingTab: NavigationItem? = null

    @Inject
    lateinit var navigationController: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var snackbarController: SnackbarPresenter

    @Inject
    lateinit var channelTalkIODelegate: ChannelTalkIODelegate

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Reads the bar, not currentTab. An unknown id falls back to the store summary detail tab.
     */
    private val selectedTab: NavigationItem
        get() = NavigationItem.fromId(binding.bottomNavigation.selectedItemId) ?: NavigationItem.STORE_SUMMARY_DETAIL

    /**
     * VisibleでFragmentかつRefreshableのFragmentをリロード
     *
     * @param fragmentClasses クラスを指定しなければVisibleで全てのFragmentをリロード
     */
    fun replaceTabFragments(vararg fragmentClasses: Class<out Fragment>) {
        // A fragment is reloaded only if it is both a TabFragment and Reloadable. With no classes
        // given, every such fragment reloads. Otherwise isInstance also matches subclasses.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment !is TabFragment || fragment !is Reloadable) return@forEach
            if (fragmentClasses.isEmpty() || fragmentClasses.any { it.isInstance(fragment) })
                fragment.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ServiceLocator.logcat.i("(onCreate")
        super.onCreate(savedInstanceState)
        // The saved state wins over the intent extra. Both use the "selectedTabName" key, written
        // by onSaveInstanceState and launch.
        val savedTabName = savedInstanceState?.getString("selectedTabName")
            ?: intent?.getStringExtra("selectedTabName")
        currentTab = if (savedTabName != null) {
            // A name that matches no entry keeps the default tab.
            NavigationItem.entries.find { it.name == savedTabName } ?: currentTab
        } else {
            currentTab
        }
        // Set before any item-selected listener is attached, so it triggers no tab switch.
        binding.bottomNavigation.selectedItemId = currentTab.id
        remoteConfig.requestFetch()

        sendScreenSizeLog(this)

        permissionRequester.register(this)
        permissionRequester.checkAndRequest()

        // The boolean tells the view model whether this is a restore. The suspending lambda yields
        // once, letting other coroutines on the dispatcher run before currentTab is read. Only the
        // two store summary tabs map to a dialog spec; other tabs give null.
        mainViewModel.startCheckDeepLink(
            this,
            savedInstanceState != null,
            { currentTab },
            {
                yield()
                when (currentTab) {
                    NavigationItem.STORE_SUMMARY_DETAIL ->
                        Pair(RegiChangeDialogManager.StoresSpec.SelectedStore, RegiChangeDialogManager.RegiChangeSource.FromStoreSummary)
                    NavigationItem.STORE_SUMMARY_LIST ->
                        Pair(RegiChangeDialogManager.StoresSpec.AssignedStores, RegiChangeDialogManager.RegiChangeSource.FromDalleTia)
                    else -> null
                }
            },
        )

        setSelectedNavItem(currentTab)
        // currentTab is already the target tab here, so the same tab id is passed as both the new
        // and the previous tab.
        replaceFragmentFor(currentTab)
        binding.toolbar.title = getString(selectedTab.titleRes)
        setSupportActionBar(binding.toolbar)
        // refreshAll is called before observeViewModels attaches the observers that react to the
        // results.
        mainViewModel.refreshAll()
        observeViewModels()

        channelTalkMenuController.onCreated(savedInstanceState)

        // The page view is logged once per onCreate, including after a restore. Later tab changes
        // are logged by the resumed/tab collector.
        logPageView(this, reportDestinationFor(currentTab).value, AdjustPageViewScreen.None)
        ServiceLocator.logcat.i(")onCreate currentTab=$currentTab")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        channelTalkMenuController.onCreateOptionsMenu(menu)
        // The chat items are added first, then menu_main.
        menuInflater.inflate(R.menu.menu_main, menu)
        optionsMenu = menu

        val selectedId = binding.bottomNavigation.selectedItemId
        // Each menu item's visibility is decided from the bar's selected id. switchTab repeats the
        // same rules on later changes.
        menu.findItem(R.id.action_store_summary_daily_list).isVisible =
            selectedId == NavigationItem.STORE_SUMMARY_LIST.id
        menu.findItem(R.id.action_logout).isVisible = selectedId == NavigationItem.STORE_SUMMARY_DETAIL.id

        channelTalkMenuController.setVisible(selectedId != NavigationItem.ACCOUNT.id)

        setupActionView(menu)

        // The listeners are attached only once the menu exists. Earlier changes to selectedItemId
        // cause no tab switch.
        binding.bottomNavigation.setOnItemSelectedListener(bottomNavigationItemSelectedListener)

        binding.bottomNavigation.setOnItemReselectedListener { menuItem ->
            for (fragment in supportFragmentManager.fragments) {
                // A fragment's tag is compared with the item id in decimal, the same string
                // replaceFragmentFor passes as the new tab to showFragment.
                if (fragment.tag == menuItem.itemId.toString() && fragment is TabFragment) {
                    (fragment as? TabReselectListener)?.onTabReselected()
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The chat controller sees the item first. If it consumes the item, the activity's own
        // handling is skipped.
        val needles = channelTalkMenuController.onOptionsItemSelected(item)
        if (needles) return true

        when (item.itemId) {
            // The action_logout item logs and opens the notification list. No logout happens here.
            R.id.action_logout -> {
                logNotificationListOpen(this, selectedTab.reportDestination.value)
                navigationController.openNotificationList()
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onResume() {
        // Daily reports refresh before super.onResume. After it, the update dialog is offered if
        // remoteConfig calls for it.
        mainViewModel.refreshDailyReports()
        super.onResume()
        UpdateDialogFragment.run { supportFragmentManager.showIfNeeded(this@MainNavigationActivity, remoteConfig) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The tab is stored by enum name. Renaming an entry makes restore fall back to the default
        // tab.
        outState.putString("selectedTabName", currentTab.name)
    }

    /**
     * Logout finishes asynchronously. The logoutFinished observer then opens the login screen.
     */
    override fun onConfirm() {
        mainViewModel.resetBlockedUntil()
        mainViewModel.logout()
        logLogoutStoresSummary(this@MainNavigationActivity)
    }

    override fun onDismiss() {
        logLogoutPopupCancel(this@MainNavigationActivity)
    }

    override fun requestDelayedReplaceTabFragments() {
        // Reloads are debounced by the badge updater. The actual reload runs in the
        // debouncedReload collector in observeViewModels.
        mainViewModel.tabBadgeUpdater.replaceTabFragmentsDelayed()
    }

    private fun observeViewModels() {
        mainViewModel.logoutFinished.observeNonNull(this) { finished ->
            if (finished) {
                logLogout(this)
                navigationController.openLogin()
            }
        }
        collectInActivity(mainViewModel.errorLive) { event ->
            showConnectionError(event?.contentIfNotHandled) {
                logLogout(this@MainNavigationActivity)
            }
        }
        collectInActivity(mainViewModel.tabBadgeUpdater.debouncedReload) { event ->
            if (event?.contentIfNotHandled != null) {
                Logger.trace("delayedReplaceTabFragments event.")
                replaceTabFragments()
            }
        }
        // The empty observer keeps this LiveData active so it keeps updating.
        mainViewModel.unreadDailyReportCount.observeNonNull(this) { }
        mainViewModel.getSnackBarState().observeEvent(this) { message ->
            snackbarController.showSnackbar(binding.endFrame, message)
        }
        collectInActivity(mainViewModel.deepLinkTargetLive) { event ->
            handleDeepLink(
                event?.contentIfNotHandled,
                navigationController,
                resultLauncher,
                mainViewModel.deepLinkResolver,
            )
        }
        // The subtitle changes only while the list tab is selected. switchTab resets it through
        // subtitleFor on each tab change.
        periodFilterViewModel.getSearchTextLiveData().observeNonNull(this) { searchText ->
            if (binding.bottomNavigation.selectedItemId == NavigationItem.STORE_SUMMARY_LIST.id) {
                binding.toolbar.subtitle = searchText
            }
        }

        // 画面が再開中かつ表示中のタブが変わった時だけ画面表示ログを送信する
        collectInActivity(combine(resumedFlow, currentTabStateFlow) { resumed, newTab -> resumed to newTab }) {
            (resumed, newTab) ->

            ServiceLocator.logcat.i("resumed=$resumed,newTab=$newTab")

            // For example: while resumed, switching from detail to list emits LIST, which is not
            // pendingTab, so it is logged once. Pausing clears pendingTab, so resuming on list
            // logs list again.
            if (!resumed) {
                pendingTab = null
            } else if (newTab == currentTab && newTab != pendingTab) {
                pendingTab = newTab
                sendIamLiveLog(
                    this@MainNavigationActivity,
                    reportDestinationFor(newTab).value,
                )
            }
        }

        collectInActivity(mainViewModel.deepLinkLoadingLive) { isLoading ->
            // 表示中は下の画面へのタップを無効にする
            binding.centerFrame.showIf(isLoading)?.setOnClickListener { }
        }
    }

    private fun reportDestinationFor(navigationItem: NavigationItem): ReportDestination {
        return when (navigationItem) {
            // Only the realtime tab depends on the detail state. Single and list states report
            // REALTIME, and DetailMulti reports REALTIME_ALL_STORE. Every other tab uses its fixed
            // destination.
            NavigationItem.REALTIME -> when (detailViewModel.state) {
                is DetailViewModel.DetailState.DetailSingle,
                is DetailViewModel.DetailState.ListState -> ReportDestination.REALTIME
                is DetailViewModel.DetailState.DetailMulti -> ReportDestination.REALTIME_ALL_STORE
            }
            else -> navigationItem.reportDestination
        }
    }

    private fun subtitleFor(bottomNavigationViewId: Int): String? {
        // Only the store summary list tab gets the period filter's current search text as its
        // subtitle. Every other tab gets null, which clears the subtitle.
        return if (NavigationItem.fromId(bottomNavigationViewId) == NavigationItem.STORE_SUMMARY_LIST) {
            periodFilterViewModel.getSearchTextLiveData().value
        } else {
            null
        }
    }

    /**
     * Navigationを変更する
     *
     * @param updateBottomSelection - trueならBottomNavigationの選択状態も更新する。
     */
    fun switchTab(newItem: NavigationItem, updateBottomSelection: Boolean = true) {

        Logger.trace("(switchTab updateBottomSelection=$updateBottomSelection")
        // This updates the bar without firing the item-selected listener again.
        if (updateBottomSelection) setSelectedNavItem(newItem)

        val itemId = newItem.id
        optionsMenu?.let { menu ->
            menu.findItem(R.id.action_store_summary_daily_list).isVisible =
                newItem == NavigationItem.STORE_SUMMARY_LIST
            menu.findItem(R.id.action_logout).isVisible = newItem == NavigationItem.STORE_SUMMARY_DETAIL
        }
        binding.toolbar.title = getString(newItem.titleRes)
        binding.toolbar.subtitle = subtitleFor(itemId)
        (replaceFragmentFor(newItem) as? TabSelectionListener)?.onTabSelected()
        channelTalkMenuController.setVisible(newItem != NavigationItem.ACCOUNT)

        Logger.trace(")switchTab")
    }

    private fun replaceFragmentFor(newTab: NavigationItem): Fragment? {
        // The outgoing tab is captured before currentTab changes, so the navigator gets both ids.
        // The assignment also feeds the screen-view log flow.
        val fromTab = currentTab
        currentTab = newTab
        return navigationController.showFragment(
            newTab.id.toString(),
            fromTab.id.toString(),
            binding.fragmentContainer.id,
            newTab.tag
        )
    }

    private fun setSelectedNavItem(newItem: NavigationItem) {
        Logger.trace("(showBottomIcon")
        binding.bottomNavigation.apply {
            // The listener is detached so that setting the id does not re-enter switchTab, log a
            // bottom-navigation event and replace the fragment a second time.
            setOnItemSelectedListener(null)
            setSelectedItemId(newItem.id)
            setOnItemSelectedListener(bottomNavigationItemSelectedListener)
        }
        Logger.trace(")showBottomIcon")
    }

    private fun setupActionView(menu: Menu) {
        val item = menu.findItem(R.id.action_logout)
        // The logout item uses a custom action view, and the casts and !! throw if the layout
        // lacks these views. Clicks are routed to onOptionsItemSelected, so they take the same
        // path as a plain menu tap.
        val badgeView = item.actionView as FrameLayout
        val imageLogout = badgeView.findViewById<ImageView>(R.id.imageLogout)!!
        imageLogout.setImageResource(R.drawable.account)

        val flBadge = badgeView.findViewById<FrameLayout>(R.id.flBadge)!!
        val tvBadge = badgeView.findViewById<TextView>(R.id.tvBadge)!!
        badgeView.setOnClickListener {
            onOptionsItemSelected(item)
        }

        // Each call adds one more observer for the activity's lifetime.
        mainViewModel.notificationCount.observeNonNull(this) {
            updateNotificationBadge(flBadge, tvBadge, it.toInt())
        }
    }

    private fun updateNotificationBadge(redCircle: FrameLayout, textNotificationCount: TextView, count: Int) {
        // The app badge always gets the raw count. The in-app text caps it, so 150 shows as "99",
        // and 0 hides both the text and the circle.
        BadgeUpdater.update(this, count)
        if (count == 0) {
            textNotificationCount.hide()
            redCircle.hide()
        } else {
            textNotificationCount.text = minOf(count, 99).toString()
            textNotificationCount.show()
            redCircle.show()
        }
    }

    companion object {
        /**
         * [MainNavigationActivity]のインスタンスを表示する
         */
        fun launch(context: Context, tab: NavigationItem? = null) {
            val intent = Intent(
                context,
                MainNavigationActivity::class.java
            )
            // With no tab, onCreate falls back to the default tab.
            if (tab != null) {
                intent.putExtra("selectedTabName", tab.name)
            }
            // CLEAR_TASK works only together with NEW_TASK. The pair ends the existing task, so
            // this activity starts as its only screen, and a non-activity context may start it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}

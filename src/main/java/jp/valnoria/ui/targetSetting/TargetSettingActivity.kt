/*
 * Runs a multi-screen target-setting flow inside one activity and shows one fragment per screen.
 * The view model is restored from the saved bundle and the launch intent. It then publishes the
 * current screen, error events and load state, which onCreate collects to set the title, the
 * action bar icon, the fragment and the loading overlay. System back and the toolbar navigation
 * icon both go through navigateBack, which passes control to the shown TargetSettingBaseFragment
 * or finishes the activity. currentScreen holds the last shown screen so the next switch can
 * choose a forward or a backward animation.
 */
package jp.valnoria.ui.targetSetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.chat.ChannelTalkIODelegate
import app.chat.SnackbarMessage
import app.deeplink2.Navigator as NavigationController
import app.deeplink2.SnackbarPresenter as SnackbarController
import dagger.hilt.android.AndroidEntryPoint
import databinding.ToolbarFragmentBinding
import app.ui.common.setContentViewWithInsets
import error.dialog.showConnectionError
import app.boxing.showDialog
import app.boxing.viewModelFactory
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.viewmodel.targetSetting.TargetSettingBudgetRatioException
import kotlinx.coroutines.launch
import logging.Logger
import app.repository.StoreRepository
import app.ui.BaseActivity
import app.ui.ChannelTalkMenuController
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.collections.collectInActivity
import app.targetSetting.view.LoadingIndicator
import app.targetSetting.view.TargetSettingViewUtils
import targetsetting.viewmodel.TargetSettingViewModel

@AndroidEntryPoint
class TargetSettingActivity : BaseActivity() {
    companion object {
        /**
         * The extra is stored under the key "akrCode" even when it is null; the view model reads
         * it from the intent in restoreFromBundle.
         */
        fun start(context: Context, akrCode: String?) {
            val intent = Intent(context, TargetSettingActivity::class.java)
            intent.putExtra("akrCode", akrCode)
            context.startActivity(intent)
        }
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var storeRepository: StoreRepository

    @Inject
    lateinit var valnoRiaApi: ValnoRiaApi

    @Inject
    lateinit var channelTalkIODelegate: ChannelTalkIODelegate

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var snackbarController: SnackbarController

    /**
     * Lazy, so it is built on first use. Its snackbar lambda reads binding only when the
     * controller invokes it.
     */
    private val menuController: ChannelTalkMenuController by lazy {
        ChannelTalkMenuController(
            this,
            this@TargetSettingActivity.mateLogger,
            this@TargetSettingActivity.navigationController,
            this@TargetSettingActivity.channelTalkIODelegate,
            { "https://faq.example/hc/ja/articles/17678936461977" },
            { "target_setting_top" },
            { id -> snackbarController.showSnackbar(binding.root, SnackbarMessage(id)) },
        )
    }
    /**
     * The factory passes the injected API and repository in. ViewModelProvider hands back the
     * existing instance for this activity across configuration changes.
     */
    val viewModel: TargetSettingViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory(TargetSettingViewModel::class.java) {
                TargetSettingViewModel(valnoRiaApi, storeRepository)
            }
        )[TargetSettingViewModel::class.java]
    }
    private val binding: ToolbarFragmentBinding by lazy { ToolbarFragmentBinding.inflate(layoutInflater) }
    /**
     * Blocks run in lifecycleScope, so they are cancelled when the activity is destroyed.
     */
    private val loadingView: LoadingIndicator by lazy {
        // The indicator launches its work in this activity's lifecycle scope.
        LoadingIndicator(binding.flLoading) { block ->
            lifecycleScope.launch {
                block()
            }
        }
    }

    /**
     * Null until the first fragment is added; while it is null, the first transaction uses no
     * animations.
     */
    private var currentScreen: TargetSettingScreens? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any collector is attached, so the first screen emitted already reflects
        // the restored state and intent.
        viewModel.restoreFromBundle(savedInstanceState, intent)
        setContentViewWithInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        addBackCallback {
            navigateBack()
        }
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        // Setting a click listener makes the overlay clickable, so while it is visible, taps stop
        // there and do not reach the fragment underneath.
        binding.flLoading.setOnClickListener {
            Logger.f("flLoading clicked.")
        }
        // For each screen, the title and action bar are updated before the fragment is swapped.
        collectInActivity(viewModel.screenStateLive) { newScreen ->
            Logger.f("newScreen=$newScreen")
            supportActionBar?.setTitle(getString(TargetSettingViewUtils.getScreenTitle(newScreen)))
            updateActionBar(newScreen)
            replaceScreenFragment(newScreen)
        }
        // Nothing is shown for a null event or null content. A budget-ratio exception gets a fixed
        // dialog, and every other error goes to showConnectionError. Anything thrown while showing
        // is logged and swallowed.
        collectInActivity(viewModel.errorEventsLive) { event ->
            lifecycleScope.launch {
                try {
                    val error = event?.getContent()
                    if (error != null) {
                        if (error is TargetSettingBudgetRatioException) {
                            this@TargetSettingActivity.showDialog(
                                titleId = R.string.all_error_message_title,
                                messageId = R.string.target_setting_budget_ratio_error_message
                            )
                        } else {
                            this@TargetSettingActivity.showConnectionError(error)
                        }
                    }
                } catch (e: Throwable) {
                    Logger.d(e, "showConnectionError failed.")
                }
            }
        }
        collectInActivity(viewModel.loadStateLive) {
            loadingView.updateLoadingState(it)
        }
        menuController.onCreated(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuController.onCreateOptionsMenu(menu)
        // Returning true keeps the menu displayed whatever the controller added.
        return true
    }

    /**
     * The menu controller gets the first chance at each item; items it does not handle fall
     * through to the platform.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        menuController.onOptionsItemSelected(item) -> true
        else -> super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveToBundle(this, outState)
    }

    private fun updateActionBar(screenState: TargetSettingScreens) {
        val iconId = TargetSettingViewUtils.getScreenIcon(screenState)
        supportActionBar?.apply {
            // With no icon for the screen, the up button is hidden; otherwise the given drawable
            // replaces the default up arrow.
            if (iconId == null) {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowHomeEnabled(false)
            } else {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeAsUpIndicator(iconId)
            }
        }
    }

    private fun navigateBack() {
        // Only the first matching fragment in the manager's list is asked. For example, with no
        // TargetSettingBaseFragment attached, back finishes the activity.
        val backScreen = supportFragmentManager.fragments.filterIsInstance<TargetSettingBaseFragment<*>>().firstOrNull()
        Logger.f("backScreen: fragment=$backScreen")
        if (backScreen == null) {
            finish()
        } else {
            backScreen.handleNavigateBack()
        }
    }

    private fun replaceScreenFragment(newScreen: TargetSettingScreens) {
        // The unread indicator is visible only on Screen1Description.
        menuController.setUnreadVisible(newScreen == TargetSettingScreens.Screen1Description)
        val newClass = TargetSettingViewUtils.getScreenClass(newScreen)
        // If a fragment of the target class already exists, nothing is replaced, so a repeated
        // emission of the same screen does not recreate it. In that case currentScreen is left
        // unchanged.
        val (sameFragments, otherFragments) = supportFragmentManager.fragments.partition { newClass.isInstance(it) }
        if (sameFragments.isNotEmpty()) {
            Logger.f("updateScreen: already has $newClass")
        } else {
            Logger.f("updateScreen: replace to $newClass")
            // The screen class needs a public no-argument constructor, or reflection throws here.
            val newFragment = newClass.getDeclaredConstructor().newInstance()
            supportFragmentManager.beginTransaction().apply {
                currentScreen?.let {
                    // A screen that orders after the current one gets forward animations; an equal
                    // or earlier one gets back animations. Pop animations are always 0.
                    if (newScreen > it) {
                        setCustomAnimations(
                            R.anim.anim_current_fragment_enter,
                            R.anim.anim_current_fragment_exit,
                            0,
                            0
                        )
                    } else {
                        setCustomAnimations(
                            R.anim.anim_back_fragment_enter,
                            R.anim.anim_back_fragment_exit,
                            0,
                            0
                        )
                    }
                } ?: setCustomAnimations(0, 0, 0, 0)
                // This removes every fragment of another class held by the manager, not just the
                // ones inside R.id.fragment.
                otherFragments.forEach {
                    remove(it)
                }
                replace(R.id.fragment, newFragment)
                // Updated before commit, which only schedules the transaction, so later
                // comparisons use the new screen.
                currentScreen = newScreen
            }.commit()
        }
    }
}

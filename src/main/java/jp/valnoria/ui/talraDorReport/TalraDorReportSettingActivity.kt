/*
 * Hosts a report-setting navigation graph and keeps the toolbar in step with the current
 * destination: its page mapping decides the up icon, whether the submit button shows, the title
 * and the subtitle. Back presses come from the toolbar's up button or from fragment back
 * callbacks, and all of them go through handleBackPress. That method picks, page by page, whether
 * to navigate, finish, or confirm a discard first. Submit taps are passed to the top fragment, and
 * the view model's canSaveFlow turns the submit button on or off.
 */
package jp.valnoria.ui.talraDorReport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.android.ext.findFragment
import app.boxing.dismissSafely
import app.boxing.formatSlashedDate
import databinding.FocusMenuReportSettingActivityBinding as ToolbarBinding
import app.talrador.TalraDorReportController
import app.talrador.TalraDorReportViewModel
import app.launch.launchDebounced
import app.ui.BaseActivity
import app.ui.common.WindowUtils
import util.viewBinding
import app.ui.util.hide
import app.ui.util.performIfMatches
import app.ui.util.show
import app.domain.ServiceLocator
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.valnoria.R
import app.collections.Result2 as State
import app.collections.collectInActivity
import jp.valnoria.domain.interActivity.ActivityAnimation
import app.batch.BatchDate
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield

class TalraDorReportSettingActivity : BaseActivity() {

    /**
     * Must be injected before viewModel is first read, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first use, so it always comes from the injected factory and is kept for
     * the activity's lifetime.
     */
    val viewModel: TalraDorReportViewModel by lazy {
        val provider = ViewModelProvider(this, viewModelFactory)
        provider.get(TalraDorReportViewModel::class.java)
    }
    private val binding: ToolbarBinding by viewBinding(R.layout.activity_focus_menu_report_setting)
    /**
     * Looked up by view id, so the first access needs the content view that holds
     * nav_host_fragment; onCreate touches binding before this.
     */
    private val navController: NavController by lazy { Navigation.findNavController(this, R.id.nav_host_fragment) }

    /**
     * The indicator changes only when the page is known and its navigationIcon returns a value;
     * otherwise the old icon stays.
     */
    private fun applyItemIcon(item: TalraDorPage?) {
        item?.navigationIcon
            ?.invoke(this)
            ?.let { res ->
                supportActionBar?.setHomeAsUpIndicator(res)
            }
    }

    /**
     * An unmapped destination (null page) hides the button, just as a page with hasSubmit false
     * does.
     */
    private fun updateSubmitVisibility(item: TalraDorPage?) {
        binding.toolbarSubmit.also {
            if (item?.hasSubmit == true) it.show() else it.hide()
        }
    }

    /**
     * Only CATEGORY sets a subtitle, and only when the result data is Success, using its latest
     * batch date. Pages that fall to else keep whatever subtitle was there.
     */
    private fun updateSubtitle(item: TalraDorPage?) {
        when (item) {
            TalraDorPage.TOP,
            TalraDorPage.STORE_LIST,
            TalraDorPage.MENU,
            -> {
                binding.toolbar.subtitle = null
            }

            TalraDorPage.CATEGORY -> {
                (viewModel.getResultData().value as? State.Success<BatchDate>)?.data?.also { batchDates ->
                    binding.toolbar.subtitle = getString(
                        R.string.last_pos_sync_date,
                        batchDates.latestDate.formatSlashedDate()
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Title fallback order: the page's title resource, then the "categoryName" argument, then
     * report_title. For example, a destination with no titleRes and categoryName "Drinks" gets the
     * title "Drinks". With a null argument it gets report_title.
     */
    private fun updateTitle(item: TalraDorPage?, argument: Bundle?) {
        title = item?.titleRes?.let { getString(it) }
            ?: argument?.getString("categoryName")
            ?: getString(R.string.report_title)
    }

    // Resumes when the positive button is tapped; any other dismissal cancels the caller.
    private suspend fun showConfirmDialog(title: Int, message: Int) =
        suspendCancellableCoroutine<Unit> {
            // The dismiss listener also runs after a positive tap, but by then the continuation
            // has resumed, so the isActive check stops a second resume.
            val dialog =
                AlertDialog.Builder(this).setTitle(title).setMessage(message).also { builder ->
                    builder.setPositiveButton(R.string.button_discard) { _, _ ->
                        if (it.isActive) {
                            it.resume(Unit)
                        }
                    }
                    // A null listener just closes the dialog, so Cancel reaches the dismiss
                    // listener and cancels the caller.
                    builder.setNegativeButton(R.string.button_cancel, null)
                }.create()
            dialog.setOnDismissListener { _ ->
                if (it.isActive) {
                    it.resumeWithException(CancellationException())
                }
            }
            // If the awaiting coroutine is cancelled first, the dialog is closed so it doesn't
            // outlive it.
            it.invokeOnCancellation {
                dialog.dismissSafely()
            }
            dialog.show()
        }

    /**
     * When confirmDiscard is true, the controller picks one of two discard dialogs or none. A
     * dismissed dialog throws, so nothing below runs. Otherwise the code either navigates through
     * the top fragment's secondOptionAction or finishes, depending on focusStatusFlow.
     */
    suspend fun confirmAndFinish(confirmDiscard: Boolean) {
        if (confirmDiscard) {
            when (viewModel.menuController.resolveDiscardConfirm()) {
                TalraDorReportController.DiscardConfirmation.Confirm1 -> {
                    showConfirmDialog(R.string.focus_menu_discard_new, R.string.focus_menu_discard_new_message)
                }
                TalraDorReportController.DiscardConfirmation.Confirm2 -> {
                    showConfirmDialog(R.string.focus_menu_discard_changes, R.string.focus_menu_discard_changes_message)
                }
                null -> Unit
            }
        }
        val submitted = viewModel.focusStatusFlow.value
        if (submitted == null) {
            navController.performIfMatches(
                R.id.talraDorReportSettingTopFragment, TalraDorReportMenuDirections.secondOptionAction()
            )
        } else {
            finish()
        }
    }

    /**
     * Debounced so rapid repeated presses don't stack, and yield lets pending work run before the
     * current destination is read.
     */
    fun handleBackPress() {
        launchDebounced {
            lifecycleScope.launch {
                try {
                    yield()
                    val page = navController.currentDestination?.id?.let { TalraDorPage.pages[it] }
                    when (page) {
                        TalraDorPage.TOP -> {
                            val state = viewModel.saveStateFlow.value
                            // On the top page an Empty save state makes back do nothing at all.
                            if (state is State.Empty) return@launch
                            confirmAndFinish(true)
                        }
                        TalraDorPage.STORE_LIST -> {
                            finish()
                        }
                        TalraDorPage.CATEGORY -> {
                            navController.navigate(CategoryToMenuDirections.defaultMenuAction())
                        }
                        TalraDorPage.MENU -> {
                            navController.navigate(TalraDorReportDirections.storeListAction())
                        }
                        else -> Unit
                    }
                } catch (e: CancellationException) {
                    // Rethrown so a dismissed confirm dialog ends the coroutine as cancelled and
                    // is not logged or reported.
                    throw e
                } catch (e: Throwable) {
                    // Any other failure is logged and reported instead of crashing the activity.
                    ServiceLocator.logcat.e(e)
                    ServiceLocator.crashRecorder.report(e)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // The close transition is applied after super.finish, and every finish path, including
        // back handling, runs it.
        animation.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        animation.applyActivityTransition(this)

        // Binding
        binding.setLifecycleOwner(this)
        setSupportActionBar(binding.toolbar)
        // showBack is always true, so both the up arrow and the title are always shown.
        supportActionBar?.let { actionBar ->
            val showBack = true
            actionBar.setDisplayHomeAsUpEnabled(showBack)
            actionBar.setDisplayShowTitleEnabled(showBack)
        }

        // NavController
        navController.currentDestination?.also { destination ->
            val item = TalraDorPage.pages[destination.id]
            applyItemIcon(item)
            updateSubmitVisibility(item)
            updateTitle(item, null)
            updateSubtitle(item)
        }
        // Later navigations pass their arguments, so category screens can take their title from
        // categoryName.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            val item = TalraDorPage.pages[destination.id]
            applyItemIcon(item)
            updateSubmitVisibility(item)
            updateTitle(item, arguments)
            updateSubtitle(item)
        }

        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }
        // Submits only if a TalraDorReportSettingTopFragment is among the current fragments;
        // otherwise the tap does nothing. Any error here is logged and reported.
        binding.toolbarSubmit.setOnClickListener {
            launchDebounced {
                lifecycleScope.launch {
                    try {
                        val fragmentManager = supportFragmentManager
                        val fragments = fragmentManager.fragments
                        fragments.findFragment(TalraDorReportSettingTopFragment::class.java)
                            ?.submit()
                    } catch (e: Throwable) {
                        ServiceLocator.logcat.e(e)
                        ServiceLocator.crashRecorder.report(e)
                    }
                }
            }
        }
        // The button is green and enabled while saving is possible, and grey and disabled
        // otherwise.
        collectInActivity(viewModel.canSaveFlow) { enabled ->
            val color = if (enabled) R.color.green else R.color.grey
            binding.toolbarSubmit.setTextColor(getColor(color))
            binding.toolbarSubmit.isEnabled = enabled
        }
        // Called last, after the listeners and the collector are registered.
        viewModel.refresh()
    }

    companion object {
        /**
         * One shared instance sets the open, activity and close transitions for every launch.
         */
        private val animation = ActivityAnimation.createForward()
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, TalraDorReportSettingActivity::class.java)
            )
            // Applied to the calling activity right after startActivity.
            animation.applyOpenTransition(activity)
        }

        /**
         * The callback is tied to the fragment's view lifecycle, so it goes away with that view.
         * If the host isn't this activity, the callback does nothing.
         */
        fun registerBackHandler(fragment: Fragment) {
            val activity = fragment.requireActivity()
            activity.onBackPressedDispatcher.addCallback(
                fragment.viewLifecycleOwner,
                WindowUtils.createBackCallback {
                    (activity as? TalraDorReportSettingActivity)?.handleBackPress()
                }
            )
        }
    }
}

/*
 * Shows a swipe-to-refresh list of notifications and turns a tap on an entry into logging, a read
 * mark and the matching navigation. The activity-scoped view model feeds list state into
 * NotificationListController and exposes channel status and snackbar events, which onViewCreated
 * observes for the view's lifetime. Taps flow from the controller into onItemSelected. Feedback
 * prompts open the messenger, and onStatus passes some boot results back to the view model as
 * SHOW_MESSENGER. The channel-status observer opens the messenger again when it receives
 * SHOW_MESSENGER. A result from the daily report detail screen schedules a delayed snackbar.
 */
package jp.valnoria.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.BaseFragment
import app.channel.ChannelManager
import app.channel.ChannelManager.BootResult
import app.collections.Result2
import app.collections.observeEventWithOwner
import app.databinding.SwipeListBinding
import app.ui.util.setStateData
import app.chat.ChannelTalkIODelegate.ChannelAction
import app.chat.SnackbarMessage
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailActivity
import jp.valnoria.ui.mebview.YearlyReportActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import app.batch.Notification2
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import dailyreport.note.DailyReportViewModel.NavigationType
import app.notification.viewmodel.NotificationViewModel

class NotificationListFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var snackbarController: SnackbarPresenter

    @Inject
    lateinit var navigationController: Navigator

    /**
     * Scoped to the activity, so other users of that activity get the same instance. It is lazy so
     * the injected factory is read only on first use, after injection.
     */
    private val viewModel: NotificationViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[NotificationViewModel::class.java]
    }

    /**
     * Built on first access. Its reload button calls viewModel.refresh directly, and its item
     * clicks go to onItemSelected.
     */
    private val notificationListController: NotificationListController by lazy {
        NotificationListController(
            context = requireContext(),
            onClickItem = ::onItemSelected,
            onClickReloadButton = viewModel::refresh
        )
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is created.
     * Any result code other than 102 is ignored.
     */
    private val detailLauncher = registerForResult { result ->
        // The detail screen returns 102 after the report has been deleted.
        if (result.resultCode == 102) {
            // Launched in lifecycleScope because showDeleteSuccessSnackBar suspends for a second,
            // and the coroutine is cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                showDeleteSuccessSnackBar()
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so the fragment does not
     * hold the old view hierarchy after its view is gone.
     */
    private var binding: SwipeListBinding? = null

    companion object {
        fun newInstance(): NotificationListFragment {
            return NotificationListFragment()
        }

        private enum class AnnounceScreen(val value: String) {
            NOTIFICATION_LIST("notification_list")
        }

        private enum class SelectAction(val value: String) {
            SELECT_NOTIFICATION("select_notification")
        }

        private enum class LogParam(val value: String) {
            NOTIFICATION_ID("notification_id"),
            CATEGORY("category")
        }
    }

    /**
     * The notification's subtype picks exactly one destination. For example, a
     * TransferNotification opens the transfer master with no store codes and only its
     * transferYearMonth.
     */
    private fun onItemSelected(item: Notification2) {
        logNotificationTap(item.notificationId, item.category.label)
        // Logging and readNotification run for every notification type before any navigation.
        viewModel.readNotification(item)
        when (item) {
            is Notification2.AnnounceNotification -> navigationController.openNotificationTarget(notification = item)
            is Notification2.TransferNotification ->
                navigationController.openTransferMaster(akrCodes = emptyList(), targetYearMonth = item.transferYearMonth)

            is Notification2.MonthlyReportNotification -> navigationController.openMonthlyReportStoreList(item)
            is Notification2.WeeklyReportNotification -> navigationController.openWeeklyReportStoreList(item)
            is Notification2.TalraDorReportNotification -> {
                navigationController.openTalraDorReport(item.weekStartDate, item.weekEndDate)
            }

            is Notification2.DailyReportReactionNotification -> {
                // Started through detailLauncher rather than a plain start, so the detail screen's
                // result code reaches the callback registered above.
                detailLauncher.launch(
                    DailyReportDetailActivity.createIntent(
                        requireActivity(),
                        item.noteId,
                        NavigationType.REFRESH,
                    )
                )
            }

            is Notification2.YearlyReportNotification -> {
                // Runs launch with YearlyReportActivity as the receiver scope, called on the
                // hosting activity with item.targetYear.
                with(YearlyReportActivity) { requireActivity().launch(item.targetYear) }
            }

            is Notification2.FeedbackPromptNotification -> {
                // The dialog is dismissed before the messenger opens, and the boot outcome is
                // delivered to onStatus.
                viewModel.dismissDialog()
                ChannelManager.openMessenger(
                    pageName = AnnounceScreen.NOTIFICATION_LIST.value,
                    activity = requireActivity(),
                    logger = mateLogger,
                    bootListener = ::onStatus
                )
            }
        }
    }

    /**
     * SUCCESS needs nothing. Hash and access failures go back as SHOW_MESSENGER, so the observer
     * reopens the messenger with StatusCallback. Timeouts and other errors only show the generic
     * snackbar.
     */
    private fun onStatus(status: BootResult) {
        when (status) {
            BootResult.SUCCESS -> Unit

            BootResult.UNDEFINED_HASH,
            BootResult.ACCESS_DENIED -> viewModel.dispatchAction(ChannelAction.SHOW_MESSENGER)

            BootResult.NETWORK_TIMEOUT,
            BootResult.OTHERS -> viewModel.showBaseSnackBar()
        }
    }

    /**
     * Unlike onStatus, every failure here, including ACCESS_DENIED, just shows the generic
     * snackbar. A second failed boot therefore never dispatches another SHOW_MESSENGER.
     */
    private fun StatusCallback(): (status: BootResult) -> Unit {
        return { status ->
            when (status) {
                BootResult.SUCCESS -> Unit

                BootResult.UNDEFINED_HASH,
                BootResult.ACCESS_DENIED,
                BootResult.NETWORK_TIMEOUT,
                BootResult.OTHERS -> viewModel.showBaseSnackBar()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container. The binding is kept in the field for
        // onViewCreated and onDestroyView.
        val binding = SwipeListBinding.inflate(inflater, container!!, false)
            .also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The page-view event is sent on each resume, so returning from a detail screen logs another
     * view.
     */
    override fun onResume() {
        super.onResume()
        mateLogger.sendEvent(
            MatePageViewEvent(
                viewName = AnnounceScreen.NOTIFICATION_LIST.value,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Setting the lifecycle owner lets the layout's binding expressions observe the view
            // model's LiveData.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@NotificationListFragment.viewModel)
            recyclerView.adapter = notificationListController.adapter
            swipeRefresh.setColorSchemeResources(R.color.accent)
        }

        // Null results are skipped, and each non-null state replaces the controller's data.
        viewModel.notifications.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                notificationListController.setStateData(result)
            }
        }

        // Loading and Empty are ignored. Only a Success carrying SHOW_MESSENGER acts, and failures
        // are logged and shown as the generic snackbar.
        viewModel.getChannelStatus().observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            when (result) {
                is Result2.Success -> {
                    when (result.data) {
                        ChannelAction.SHOW_MESSENGER -> {
                            viewModel.dismissDialog()
                            ChannelManager.openMessenger(
                                pageName = AnnounceScreen.NOTIFICATION_LIST.value,
                                activity = requireActivity(),
                                logger = mateLogger,
                                bootListener = StatusCallback()
                            )
                        }

                        ChannelAction.BOOT_AND_UPDATE_USER_DATA,
                        ChannelAction.DO_NOTHING -> Unit
                    }
                }

                is Result2.Failure -> {
                    Logger.e(result.exception, "failure")
                    viewModel.showBaseSnackBar()
                }

                is Result2.Loading, is Result2.Empty -> Unit
            }
        }

        // Snackbar events are consumed with the view lifecycle and shown through showMessage.
        viewLifecycleOwner.observeEventWithOwner(viewModel.getSnackBarState(), ::showMessage)
    }

    /**
     * The one-second delay runs before the view model is asked to show the message. runCatching
     * also catches the cancellation thrown if the scope ends during the delay, and it logs that
     * instead of rethrowing.
     */
    private suspend fun showDeleteSuccessSnackBar() {
        runCatching {
            delay(1_000)
            viewModel.showDeleteSuccessSnackBar()
        }.onFailure {
            Logger.e(it, "showDeleteSuccessSnackBar failed.")
        }
    }

    private fun showMessage(message: SnackbarMessage) {
        // The snackbar anchors to a view found by id in the activity, not in this fragment's
        // layout. The !! throws if the activity has no such view.
        snackbarController.showSnackbar(view = requireActivity().findViewById(2131297180)!!, message = message)
    }

    /**
     * The tap event carries the notification id and the category label as string parameters under
     * the notification_list screen name.
     */
    private fun logNotificationTap(notificationId: String, notificationCategory: String) {
        mateLogger.sendEvent(
            MateTapEvent(
                viewName = AnnounceScreen.NOTIFICATION_LIST.value,
                feature = AnnounceScreen.NOTIFICATION_LIST.value,
                function = SelectAction.SELECT_NOTIFICATION.value,
                parameters = mapOf(
                    LogParam.NOTIFICATION_ID.value to notificationId,
                    LogParam.CATEGORY.value to notificationCategory,
                ),

                )
        )
    }
}

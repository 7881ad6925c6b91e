/*
 * Shows and saves the settings form for one report, identified by the akrCode and storeName
 * fragment arguments, using a view model shared across the activity. onViewCreated starts the load
 * and wires up the form. It then collects the view model's flows: reportFlow drives the loading
 * overlay, error row and content, and saveStateFlow drives save handling. submit() checks the
 * fields and calls saveReport. A successful save goes to publishSettingResult, which may first
 * wait for a completion dialog or a transition, then sets a "settingTop" fragment result that
 * ResultParser.parse reads back and finishes the activity. binding and budgetState exist only
 * between onCreateView and onDestroyView.
 */
package jp.valnoria.ui.talraDorReport

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.android.ext.dpToPx
import app.android.ext.hideKeyboard
import app.android.ext.pxToDp
import app.boxing.dismissSafely
import app.boxing.getBooleanOrNull
import app.boxing.getStringOrNull
import app.boxing.BlankChecks
import app.bundle.fragmentArgument
import app.collections.Result2
import app.collections.collectInFragment
import app.collections.observeEvent
import app.databinding.SettingsFormBinding
import app.databinding.SingleButtonBinding
import app.deeplink2.SnackbarPresenter
import app.dialog.AlertTypeDialogFragment
import app.dialog.AlertTypeDialogFragment.AlertType
import app.domain.logcat
import app.talrador.TalraDorReportViewModel
import app.log.Logger
import app.ui.BaseFragment
import app.ui.click.bind
import app.ui.transition.awaitTransition
import app.ui.util.addFragmentByTag
import app.ui.util.hide
import app.ui.util.performIfMatches
import app.ui.util.setClickWithTouchSlop
import app.ui.util.setVisibleOrInvisible
import app.ui.util.show
import talrador.report.TalraDorReportConfig2
import talrador.report.TalraDorReportStatusList
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.valnoria.R
import kotlin.coroutines.resume
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TalraDorReportSettingTopFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate passes it to
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var snackbarController: SnackbarPresenter

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     * requireActivity makes the first read throw unless the fragment is attached.
     */
    private val viewModel: TalraDorReportViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get()
    }
    /**
     * Set in onCreateView and cleared in onDestroyView. Each method that touches views returns
     * early while it is null.
     */
    private var binding: SettingsFormBinding? = null

    private val akrCode by fragmentArgument<String>()
    private val storeName by fragmentArgument<String>()
    /**
     * Becomes true after the first publish, so later successful saves skip the dialog and
     * transition wait.
     */
    private var initialConfigHandled = false
    /**
     * A weak reference, so the fragment does not keep a closed dialog alive. It is only used to
     * skip showing a second dialog while one is still showing.
     */
    private var dialogRef: WeakReference<Dialog>? = null

    companion object ResultParser {
        fun parse(
            requestKey: String,
            bundle: Bundle?
        ): TalraDorReportStatusList.TalraDorReportStatus? {
            // Accepts only the "settingTop" key. The bundle keys must match those written in
            // publishSettingResult, and any missing key yields null rather than a partial status.
            // The stored "isValid" flag becomes isValid.
            if (requestKey != "settingTop" || bundle == null) return null
            return TalraDorReportStatusList.TalraDorReportStatus(
                akrCode = bundle.getStringOrNull("akrCode") ?: return null,
                storeName = bundle.getStringOrNull("storeName") ?: return null,
                isValid = bundle.getBooleanOrNull("isValid") ?: return null,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return SettingsFormBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * The fragment can outlive its view, so view-bound state is dropped here. The next
     * onViewCreated assigns budgetState again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        budgetState = null
    }

    /**
     * Runs on every resume, including a return from a later screen, so the view log and title
     * refresh can happen many times.
     */
    override fun onResume() {
        super.onResume()
        logSettingTopView()
        viewModel.menuController.updateTitle(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TalraDorReportSettingActivity.registerBackHandler(this)
        // Starts the load whose progress arrives through reportFlow and is drawn by
        // renderInitialState.
        viewModel.menuController.loadReport(requireContext(), akrCode)
        with(binding ?: return) {
            // Setting the lifecycle owner lets data binding expressions observe LiveData while the
            // view is alive.
            lifecycleOwner = viewLifecycleOwner
            setFormState(this@TalraDorReportSettingTopFragment.viewModel)
            summaryLabel.text = storeName

            // エラーセクション初期化
            headerRow.setText(requireContext().getString(R.string.message_choose_business_error_retry))
            // The retry fetches the config again for the same akrCode.
            headerRow.setClickListener {
                this@TalraDorReportSettingTopFragment.viewModel.menuController.fetchConfig(requireContext(), akrCode)
            }

            // ローディング中は画面を覆って操作をブロック
            scrollHeader.layout.setOnTouchListener { _, _ -> true }

            // Taps on the form outside a field clear EditText focus. Focus loss on noteInput then
            // hides the keyboard through its listener below.
            formLayout.setClickWithTouchSlop {
                requireActivity().currentFocus?.let { focusedView ->
                    if (focusedView is EditText) {
                        focusedView.clearFocus()
                    }
                }
            }

            enabledSwitch.bind {
                logEnableSettingTap()
            }

            // Ignored while the switch is off. The check throws IllegalStateException if the
            // config has not loaded yet, so navigation assumes configFlow already holds a value.
            startText.bind {
                if (!enabledSwitch.isChecked) return@bind
                check(this@TalraDorReportSettingTopFragment.viewModel.configFlow.value != null) {
                    "selectedTalraDorReportMenuList is null."
                }
                findNavController().performIfMatches(
                    R.id.talraDorReportSettingTopFragment,
                    TalraDorReportMenuDirections.firstOptionAction()
                )
                logMenuListTap()
            }

            noteInput.applyRateFieldStyle()
            noteInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    logMenuGroupNameTap()
                } else {
                    noteInput.hideKeyboard()
                }
            }

            // budgetState must be assigned here, before checkNotNull further down, or
            // onViewCreated throws.
            amountInput.bindRateField().also { budgetState = it }

            // Snackbar events from the view model are shown anchored to scrollView.
            this@TalraDorReportSettingTopFragment.viewModel.getSnackBarState().observeEvent(viewLifecycleOwner) {
                snackbarController.showSnackbar(scrollView, it)
            }
            collectInFragment(this@TalraDorReportSettingTopFragment.viewModel.reportFlow) {
                renderInitialState(it)
            }
            collectInFragment(this@TalraDorReportSettingTopFragment.viewModel.saveStateFlow) {
                renderSaveState(it)
            }
            // 有効フラグに連動してメニュー設定ボタンの有効/無効を切替え
            collectInFragment(this@TalraDorReportSettingTopFragment.viewModel.batchEnabledFlow) {
                startText.isEnabled = it
                updateSubmitButton()
            }
            // Two independent collectors watch the same events. The first only refreshes the
            // button and reads no content. The second logs only when contentIfNotHandled is true,
            // which consumes the event, so each event is logged at most once.
            checkNotNull(budgetState).let { budgetState ->
                collectInFragment(budgetState.events) {
                    updateSubmitButton()
                }
                collectInFragment(budgetState.events) {
                    if (it?.contentIfNotHandled == true) {
                        logOrderRateBudgetTap()
                    }
                }
            }
        }
    }

    /**
     * Empty and Loading show the blocking overlay. Success shows the form. Failure logs the error
     * and shows the retry row. A null state leaves the views unchanged.
     */
    private fun renderInitialState(state: Result2<*>?) {
        val binding = binding ?: return
        when (state) {
            is Result2.Empty, is Result2.Loading -> {
                binding.scrollHeader.layout.show()
                binding.headerRow.container.hide()
                binding.scrollView.hide()
            }

            is Result2.Success -> {
                binding.scrollHeader.layout.hide()
                binding.headerRow.container.hide()
                binding.scrollView.show()
            }

            is Result2.Failure -> {
                Logger.log(state.exception, "handleInitialConfig")
                binding.scrollHeader.layout.hide()
                binding.headerRow.container.show()
                binding.scrollView.hide()
            }

            null -> {}
        }
    }

    /**
     * A failed save logs the error, hides the overlay and shows the common error snackbar. A
     * success hides the overlay and publishes the result in a coroutine whose errors are only
     * logged.
     */
    private fun renderSaveState(state: Result2<TalraDorReportConfig2>?) {
        val binding = binding ?: return
        when (state) {
            is Result2.Empty, is Result2.Loading -> binding.scrollHeader.layout.show()
            is Result2.Success -> {
                binding.scrollHeader.layout.hide()
                // lifecycleScope is cancelled when the fragment is destroyed. That cancels any
                // pending dialog wait, and invokeOnCancellation then dismisses the dialog.
                lifecycleScope.launch {
                    runCatching {
                        publishSettingResult(state.data)
                    }.onFailure {
                        logcat.e(it)
                    }
                }
            }
            is Result2.Failure -> {
                Logger.log(state.exception, "handleSaveState")
                binding.scrollHeader.layout.hide()
                viewModel.showSnackBar(R.string.message_common_error)
            }
            null -> {}
        }
    }

    /**
     * 初回のみ、有効時は完了ダイアログ、無効時はトランジションの終了を待ってから結果を返して画面を閉じる。
     */
    private suspend fun publishSettingResult(data: TalraDorReportConfig2) {
        // Does nothing unless hosted by TalraDorReportSettingActivity, so no result is published
        // elsewhere.
        val activity = activity as? TalraDorReportSettingActivity ?: return
        // Saved valid configs wait for the completion dialog. Invalid ones wait for the fade
        // transition on the root view.
        if (!initialConfigHandled) {
            if (data.isValid) {
                activity.awaitDialogDismissed()
            } else {
                awaitTransition(
                    activity = activity,
                    view = binding?.root,
                    translationX = 0L, translationY = 0L,
                    alpha = true,
                )
            }
            initialConfigHandled = true
        }
        // These keys must match the ones ResultParser.parse reads. storeName comes from the
        // fragment argument, not from the saved data.
        setFragmentResult("settingTop", Bundle().apply {
            putString("akrCode", data.akrCode)
            putBoolean("isValid", data.isValid)
            putString("storeName", storeName)
        })
        activity.confirmAndFinish(confirmDiscard = false)
    }

    /**
     * Dialog を表示し、ボタン押下 / dismiss を受けて suspend を解除する。既に表示中なら何もしない。
     * コルーチンキャンセル時も Dialog を dismiss する。
     */
    private suspend fun Activity.awaitDialogDismissed() {
        // If a dialog is already showing, this returns at once without waiting for it.
        dialogRef?.get()?.takeIf { it.isShowing }?.let { return }
        logCompletionDialogView()
        // The coroutine resumes on either a button press or a dismiss. Pressing the button also
        // dismisses the dialog, so the isActive checks stop a second resume.
        suspendCancellableCoroutine { continuation ->
            val dialog = Dialog(this).apply {
                val binding = SingleButtonBinding.inflate(this@TalraDorReportSettingTopFragment.layoutInflater).apply {
                    actionButton.setOnClickListener {
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                        dismissSafely()
                    }
                }
                setContentView(binding.root)
                // Back dismisses the dialog and so resumes the wait, but touches outside the
                // dialog do not.
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
            continuation.invokeOnCancellation {
                dialog.dismissSafely()
            }
            dialog.window?.apply {
                setBackgroundDrawableResource(R.drawable.dialog_round_bg)
                // Width is the screen width in dp minus 48, capped at 311 dp. For example, 360 dp
                // gives min(311, 312) = 311 dp and 320 dp gives 272 dp, each converted back to
                // pixels. Height wraps the content.
                setLayout(
                    this@TalraDorReportSettingTopFragment.dpToPx(
                        min(
                            311f,
                            this@TalraDorReportSettingTopFragment.pxToDp(
                                this@TalraDorReportSettingTopFragment.resources.displayMetrics.widthPixels.toFloat()
                            ) - 48
                        )
                    ).roundToInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            dialog.show()
            dialogRef = WeakReference(dialog)
        }
    }

    /**
     * 送信ボタンの表示／非表示を更新。
     * batchEnabled と受注率・予算入力の状態がともに true の時のみ表示する。
     */
    private fun updateSubmitButton() {
        val binding = binding ?: return
        val batchEnabled = viewModel.batchEnabledFlow.value
        // peek reads the value without consuming it. A missing state or value counts as false,
        // which hides the label.
        val editingOrderRate = budgetState?.events?.value?.peek() ?: false
        val shouldShow = batchEnabled && editingOrderRate
        binding.totalLabel.setVisibleOrInvisible(shouldShow)
    }

    private var budgetState: TalraDorReportUiState? = null

    /**
     * When the batch flag is on and any field is missing, the alert dialog is shown and nothing is
     * saved. Otherwise saveReport runs and its outcome comes back through saveStateFlow to
     * renderSaveState.
     */
    fun submit() {
        logSaveTap()
        if (viewModel.batchEnabledFlow.value) {
            BlankChecks.nullIfEmpty(collectMissingFields())?.let {
                AlertTypeDialogFragment.newInstance(it).addFragmentByTag(
                    requireParentFragmentManager(),
                    AlertTypeDialogFragment.getTag()
                )
                return
            }
        }
        viewModel.menuController.saveReport()
    }

    /**
     * 未入力・不正な入力項目を AlertType の一覧で返す。
     */
    private fun collectMissingFields(): List<AlertType> {
        // Without a binding, no issues are reported, so submit goes straight to saving.
        val binding = binding ?: return emptyList()
        return buildList {
            if (binding.noteInput.text.isNullOrEmpty()) {
                add(AlertType.FOCUS_MENU_GROUP)
            }
            if (!binding.amountInput.isFieldEmpty()) {
                add(AlertType.ORDER_RATE_BUDGET)
            }
            // The menu issue is added only when the switch is on and menuList is null or empty.
            val menuList = viewModel.configFlow.value?.menuList
            val isMenuListEmpty = menuList.isNullOrEmpty()
            if (binding.enabledSwitch.isChecked && isMenuListEmpty) {
                add(AlertType.FOCUS_MENU)
            }
        }
    }

}

/*
 * Lets a user edit one store's manual sales, visitor counts, costs and custom items for one
 * business date, and submit them or leave for related screens. The fragment's own view model loads
 * the cost status into costStatusFlow. Each successful result is drawn by bindCostStatus, which
 * builds a new DailyReportCostEditor over the row containers. That editor holds the unsaved edits,
 * and applyEdits merges them into a status for submitting, state saving, view teardown and
 * cross-sell. The activity-scoped view model receives the store name and date. The saving flag and
 * load state drive the submit button's alpha and a blocking overlay, and a note-status event after
 * saving either opens the note screen or finishes the activity.
 */
package jp.valnoria.ui.dailyreport.cost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BaseFragment
import app.ui.showTooltipRes
import app.ui.click.ViewClickBinder
import config.RemoteConfig
import app.dailyreport.costnote.DailyReportCostViewModel
import crosssell.CrossSellData2
import databinding.DailyReportCostEditBinding
import app.dailyreport.edit.DailyReportCostEditFragmentArgs
import app.dailyreport.edit.DailyReportCostEditor
import app.android.ext.hideKeyboard
import app.android.ext.showToast
import app.ui.util.viewLifecycleScopeOrNull
import app.dailyreport.input.bindCostStatus
import app.dailyreport.input.addFormRow
import app.dailyreport.input.sumSalesAmounts
import app.dailyreport.input.sumVisitorAmounts
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus
import jp.valnoria.domain.model.dailyreport.edit.toEntries
import jp.valnoria.domain.model.dailyreport.edit.toManualInput
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellLink
import jp.valnoria.infrastructure.remoteConfig.crossSell.buildCrossUseKey
import jp.valnoria.infrastructure.remoteConfig.crossSell.loadCrossSellConfig
import jp.valnoria.infrastructure.remoteConfig.crossSell.selectCostEditLink
import jp.valnoria.ui.crosssell.CrossSellFragment.TransitionType
import jp.valnoria.ui.dailyreport.DailyReportEditActivity
import jp.valnoria.ui.dailyreport.DailyReportEventLogger
import jp.valnoria.ui.dailyreport.DailyReportScreenKind
import kotlinx.coroutines.launch
import app.domain.ServiceLocator
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import app.picker.date.awaitDatePicker
import feature.StoreFeatureGroup
import app.store.feature.StoreFeature
import dailyreport.note.StoreDateSelectViewModel
import app.collections.Result2
import app.collections.observeEvent
import app.time.ZoneProvider
import app.boxing.baseDate
import app.boxing.formatSlashedDate
import app.boxing.parseSlashedDateOrNull
import app.boxing.showConfirmDialogAndAwait
import app.boxing.toBusinessDate
import app.ui.util.ViewUtils
import app.ui.util.getColorCompat
import app.ui.util.performIfMatches

/** 売上経費編集画面。売上・客数・経費・カスタム項目の入力と送信・クロスセルを扱う。 */
class DailyReportCostEditFragment : BaseFragment() {
    /** ViewModelを生成して編集内容を復元する。 */
    override fun onCreate(savedInstanceState: Bundle?) {
        // restoreState runs after super.onCreate. It uses the nav args' code, date and editable
        // flag, and this first access creates editViewModel lazily, so viewModelFactory must be
        // injected before this point.
        super.onCreate(savedInstanceState)
        editViewModel.restoreState(
            savedInstanceState,
            formViewModel.akrCode,
            formViewModel.date,
            formViewModel.isEditableNote
        )
    }

    /** FragmentのViewを生成する。 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requires a non-null container. The root is inflated without attaching, and the binding
        // stays held until onDestroyView.
        binding = DailyReportCostEditBinding.inflate(inflater, container!!, false)
        return binding!!.root
    }

    /** Viewの処理を終了する。 */
    override fun onDestroyView() {
        // Edits are written back before costItems is dropped, so a view rebuilt later (for example
        // after returning from the note screen) starts from them. This only happens when the last
        // load succeeded.
        super.onDestroyView()

        // ViewModelに編集内容を反映する。
        editViewModel.costStatusFlow.value?.dataOrNull()?.let { costStatus ->
            costItems?.applyEdits(costStatus)?.let { newStatus ->
                editViewModel.updateCostStatus(newStatus)
            }
        }

        binding = null
        costItems = null
        // The editor's sum lambdas read these fields at call time, so resetting them to no-ops
        // stops sums reaching header rows of the destroyed view.
        salesCallback = {}
        visitorsCallback = {}
    }

    /** 閲覧記録を送信する。 */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs another page view.
        DailyReportEventLogger.logCostEditPageView(mateLogger)
    }

    /** Viewの状態を保存する。 */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val context = requireContext()
        val viewModel = editViewModel
        val costStatus = viewModel.costStatusFlow.value?.dataOrNull()
        // Null when nothing has loaded or the editor was never built, in which case saveState
        // receives no edited status.
        val currentStatus = costStatus?.let { costItems?.applyEdits(it) }
        viewModel.saveState(context, outState, currentStatus)
    }

    /** ViewがCreateされた後の処理を実行する。 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DailyReportEditActivity.registerBackHandler(this)

        binding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner

            binding.setOnDateClick { onDateClicked(it) }
            // The retry reloads through the view model and pushes the date that reloadCostStatus
            // returns to the shared activity view model.
            binding.layoutError.setClickListener { activityViewModel.setDate(editViewModel.reloadCostStatus()) }
            binding.llContent.setOnTouchListener { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Hiding the keyboard is posted 10 ms later instead of run inline. The
                    // listener returns false so the touch still reaches the content's children.
                    v.postDelayed({ hideKeyboardAndClearFocus() }, 10L)
                }
                false
            }
            binding.btnStore.setOnClickListener { confirmAndLeave() }
            ViewUtils.keepTouchArea(binding.btnStore)
            binding.btnDate.setOnClickListener { pickEditingDate() }
            ViewUtils.keepTouchArea(binding.btnDate)
            val isEditable = editViewModel.isEditable
            // An editable note submits; otherwise the button is labelled as an input action.
            // saveCost runs either way.
            val submitTextId = if (isEditable) R.string.daily_report_cost_submit else R.string.daily_report_cost_input_button

            binding.tvSubmit.setText(submitTextId)
            ViewClickBinder.bind(binding.tvSubmit) { saveCost() }
        }

        editViewModel.costStatusFlow.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            binding?.let { b ->
                ViewUtils.showIf(b.layoutError.container, result is Result2.Failure)
                ViewUtils.showIf(b.contentView, result is Result2.Success)
            }
            updateSubmitAlpha()
            updateCrossSellButton()
            result.exceptionOrNull()?.let { ex -> ServiceLocator.logcat.e(ex, "failure") }
            // Only a Success carries data. Failures are logged above and leave the error layout
            // showing.
            val costStatus = result.dataOrNull() ?: return@observe
            // The header is switched to store-and-date mode and given the loaded name and date
            // before the form is rebuilt.
            activityViewModel.setSelectMode(StoreDateSelectViewModel.StoreSelectMode.StoreAndDate)
            activityViewModel.setStoreName(costStatus.storeName)
            activityViewModel.setDate(costStatus.businessDate)
            // Each successful emission rebuilds the whole form and replaces costItems, so edits
            // not yet applied to the status are lost on a reload.
            binding?.let { b -> bindCostStatus(b, costStatus) }
        }
        editViewModel.savingFlow.observe(viewLifecycleOwner) { value -> onBooleanChange(value) }
        editViewModel.errorEventFlow.observeEvent(viewLifecycleOwner) { error -> onPostError(error) }
        // A note status arrives after a save and decides between the note screen and closing the
        // activity.
        editViewModel.noteStatusFlow.observe(viewLifecycleOwner) { status -> onNoteStatus(status) }
    }

    /** コスト状態を表示用に反映する。 */
    private fun bindCostStatus(binding: DailyReportCostEditBinding, costStatus: DailyReportCostStatus) {
        /** 店舗情報と対象日の表示を更新する。 */
        binding.tvStoreName.text = costStatus.storeName
        // pickEditingDate parses this same slashed text back to choose the date picker's start
        // date.
        val slashedBusinessDate = costStatus.businessDate.formatSlashedDate()
        binding.tvDate.text = slashedBusinessDate

        /** 売上区分と手入力内容から表示用値を決定する。 */
        val salesSegment = costStatus.salesSegment
        val enableManualInput = salesSegment.isSegmentEditable
        val manualInput = costStatus.manualInput

        // Null when the status has no manual input. The editor then gets an empty row list.
        val manualInputEntries = manualInput?.toEntries(salesSegment)
        /** 集計売上・自動登録経費の欄を描画する。 */
        binding.llCostsAuto.bindCostStatus(costStatus) { view, logFunction, tooltipResId ->
            onTooltipTap(view, logFunction, tooltipResId)
        }

        /** 編集可能な入力欄と既存の経費・カスタム項目を描画する。 */
        val inflater = requireActivity().layoutInflater
        // Null when the remote config has no cross-sell entry for this screen. The link chosen
        // depends on whether shift use is enabled.
        val crossSell = remoteConfig.loadCrossSellConfig()
            ?.dailyReportCostEdit?.selectCostEditLink(costStatus.isShiftUse)
        // The sum callbacks forward through the salesCallback and visitorsCallback fields, so sums
        // reported after those fields are assigned below reach the new header rows.
        costItems = DailyReportCostEditor(
            layoutInflater = inflater,
            manualInputRows = manualInputEntries.orEmpty(),
            manualSalesParent = binding.llManualSales,
            onManualSalesSumChanged = { salesCallback(it) },
            manualVisitorsParent = binding.llManualVisitors,
            onManualVisitorsSumChanged = { visitorsCallback(it) },
            costsParent = binding.llCosts,
            costs = costStatus.costs,
            link = crossSell,
            onCostsCrossSellLinkImpression = { onCrossSellVisited(it) },
            onCostsCrossSellLinkClick = { description -> onCrossSellClicked(costStatus, description) },
            customItemsParent = binding.llCustomItems,
            customItems = costStatus.customItems
        )
        // Chains the editor's editable rows in order so the keyboard's action key walks through
        // them and ends on the submit button.
        costItems?.let { setupImeActions(it.editableRows()) }

        /** 各項目の追加ボタンと補助表示を描画する。 */
        ViewUtils.showIf(binding.tvCostsAutoHeader, binding.llCostsAuto.childCount != 0)
        // 区分で手入力できる場合は合計を表示しない。
        val salesTotal = manualInputEntries?.sumSalesAmounts()?.takeUnless { enableManualInput }
        // The first argument is whether the editor added any manual sales rows. The returned
        // function becomes the target for later sum updates from the editor.
        salesCallback = binding.headerManualInputSales.addFormRow(binding.llManualSales.childCount != 0, R.string.daily_report_cost_item_sales, { showSalesHint(it) }, salesTotal, getString(R.string.daily_report_cost_item_amount_unit))
        val visitorsTotal = manualInputEntries?.sumVisitorAmounts()?.takeUnless { enableManualInput }
        visitorsCallback = binding.headerManualInputVisitorNum.addFormRow(binding.llManualVisitors.childCount != 0, R.string.daily_report_cost_item_visitors, { showVisitorsHint(it) }, visitorsTotal, suffix = getString(R.string.daily_report_cost_item_persons_unit))
        // Cost and custom headers take no total, and their return values are not kept.
        binding.headerCost.addFormRow(binding.llCosts.childCount != 0, R.string.daily_report_cost_item_cost, { showCostHint(it) })
        binding.headerCustom.addFormRow(binding.llCustomItems.childCount != 0, R.string.daily_report_cost_item_custom, { showCustomHint(it) })
    }

    /** ツールチップ表示をイベント送信付きで行う。 */
    private fun onTooltipTap(view: View, logFunction: String, tooltipResId: Int) {
        // The tap is logged with the caller's function name before the tooltip is shown.
        DailyReportEventLogger.logTooltipTap(mateLogger, logFunction)
        view.showTooltipRes(tooltipResId)
    }

    /** クロスセルリンクのイベントを送信する。 */
    private fun onCrossSellVisited(link: CrossSellLink) {
        // The impression is always logged with the SFT feature type and the current store code.
        DailyReportEventLogger.logCrossUseLinkImpression(
            logger = mateLogger,
            type = StoreFeature.SFT,
            akrCode = editViewModel.akrCode
        )
    }

    /** クロスセルリンクの押下を処理する。 */
    private fun onCrossSellClicked(costStatus: DailyReportCostStatus, link: CrossSellLink) {
        submitCrossSell(costStatus, link)
    }

    /** 売上欄のヒントを表示する。 */
    private fun showSalesHint(view: View) = view.showTooltipRes(R.string.daily_report_cost_item_sales_hint)
    /** 客数欄のヒントを表示する。 */
    private fun showVisitorsHint(view: View) = view.showTooltipRes(R.string.daily_report_cost_item_visitors_hint)
    /** 経費欄のヒントを表示する。 */
    private fun showCostHint(view: View) = view.showTooltipRes(R.string.daily_report_cost_item_cost_hint)
    /** カスタム項目欄のヒントを表示する。 */
    private fun showCustomHint(view: View) = view.showTooltipRes(R.string.daily_report_cost_item_custom_hint)

    /** 送信ボタンの表示状態を更新する。 */
    private fun updateSubmitAlpha() {
        // Full opacity only when data has loaded and no save is running. A missing or non-Boolean
        // saving value counts as not saving.
        val hasData = editViewModel.costStatusFlow.value is Result2.Success
        val saving = editViewModel.savingFlow.value as? Boolean ?: false
        binding?.tvSubmit?.alpha = if (hasData && !saving) 1f else 0.3f
    }

    /** 売上経費編集の内容を保存する。 */
    private fun saveCost() {
        hideKeyboardAndClearFocus()

        // applyEdits is computed before the checks, so a missing editor is reported even while
        // loading is done.
        val saving = editViewModel.savingFlow.value as? Boolean ?: false
        val costStatus = editViewModel.costStatus
        val submitCostStatus = costStatus?.let { status ->
            costItems?.applyEdits(status)
        }
        val activity = activity
        // Checks run in order: not loaded, then no editor, then already saving. Only when all pass
        // is the send logged and the merged status handed to the view model.
        when {
            costStatus == null -> {
                activity?.showToast(false, "ロード中です")
            }
            submitCostStatus == null -> activity?.showToast(false, "missing itemViews.")
            saving -> activity?.showToast(false, "送信中です")
            else -> {
                DailyReportEventLogger.logSendCost(mateLogger)

                editViewModel.saveCostStatus(submitCostStatus)
            }
        }
    }

    /** 送信中フラグの変更を反映する。 */
    private fun onBooleanChange(isSaving: Boolean?) {
        // The argument is not read. Both updates use the current flow values instead.
        updateCrossSellButton()
        updateSubmitAlpha()
    }

    /** POST時のエラーを表示する。 */
    private fun onPostError(error: Throwable) {
        ServiceLocator.logcat.e(error, "postError")
        // A post failure is handed to the activity view model with the post-error message instead
        // of being shown here.
        activityViewModel.navigateToReport(R.string.daily_report_edit_post_error)
    }

    /** メモ状態を受け取り、メモ画面へ遷移するか画面を閉じる。 */
    private fun onNoteStatus(status: DailyReportNoteStatus?) {
        status ?: return
        // The status is cleared before acting, so re-observing the same value (for example after
        // the view is recreated) does not navigate a second time.
        editViewModel.clearNoteStatus()

        if (editViewModel.isEditable) {
            findNavController().performIfMatches(R.id.DailyReportCostEditFragment, NoteFragmentDirections.toNote(status))
        } else {
            // When the note is not editable, the activity finishes with result code 103 instead of
            // opening the note screen.
            requireActivity().setResult(103)
            requireActivity().finish()
        }
    }

    /** キーボードを隠してフォーカスを次の入力欄へ移す。 */
    private fun moveFocus(view: View, nextView: View?) {
        // Used for the Done action and for clearing focus. A null nextView only hides the keyboard
        // and clears focus.
        view.hideKeyboard()
        view.clearFocus()
        nextView?.requestFocus()
    }

    /** 日付の選択を同期する。 */
    private fun onDateClicked(view: View) {
        val businessDate = editViewModel.businessDate
        // Re-sends the view model's current business date to the shared activity view model.
        activityViewModel.setDate(businessDate)
    }

    /** 確認ダイアログの後に編集日を選択する。 */
    private fun pickEditingDate() {
        // The coroutine is tied to the view lifecycle, and nothing happens if no view scope
        // exists. Anything thrown by the dialog or the picker ends in the catch below.
        viewLifecycleScopeOrNull()?.launch {
            try {
                DailyReportEventLogger.logOpenSelectDate(mateLogger)
                clearAllFocus()
                val activity = requireActivity()
                activity.showConfirmDialogAndAwait(
                    title = getString(R.string.daily_report_edit_confirm_dialog_title),
                    message = getString(R.string.daily_report_edit_show_date_picker_dialog),
                    positiveText = getString(R.string.daily_report_edit_confirm_dialog_ok),
                    negativeText = getString(R.string.daily_report_edit_confirm_dialog_cancel)
                )
                DailyReportEventLogger.logOpenSelectDatePopup(mateLogger)
                val currentDate = Companion.currentDate
                val activity2 = requireActivity()
                // The picker range runs from baseDate to today's business date. The start date is
                // the displayed date, or today if the text does not parse.
                val minDate = baseDate
                val currentText = binding?.tvDate?.text?.toString()
                val startDate = currentText?.parseSlashedDateOrNull() ?: currentDate
                val selectedDate = activity2.awaitDatePicker(startDate, minDate, currentDate)
                activityViewModel.setDate(selectedDate)
                // The shared header date is set first, and then the cost status for the same store
                // and the new date is loaded. Its observer rebuilds the form.
                editViewModel.loadCostStatus(editViewModel.akrCode, selectedDate)
            } catch (ex: Throwable) {
                // Coroutine cancellation is not recorded as a crash, but every path through the
                // catch logs the popup as canceled.
                if (ex !is CancellationException) {
                    ServiceLocator.logcat.e(ex)
                    ServiceLocator.crashRecorder.report(ex)
                }
                DailyReportEventLogger.logSelectDatePopupCanceled(mateLogger)
            }
        }
    }

    /** 確認ダイアログの後にメモ編集画面へ遷移する。 */
    private fun confirmAndLeave() {
        viewLifecycleScopeOrNull()?.launch {
            try {
                // Leaving needs a loaded status. Without one, a toast is shown and no dialog
                // opens.
                val editingDate = editViewModel.costStatusFlow.value?.dataOrNull()?.businessDate?.toString()
                if (editingDate == null) {
                    context?.showToast(true, "missing editingDate.")
                    return@launch
                }
                DailyReportEventLogger.logOpenSelectStore(mateLogger, editViewModel.akrCode)
                clearAllFocus()
                val activity = requireActivity()
                activity.showConfirmDialogAndAwait(
                    title = getString(R.string.daily_report_edit_confirm_dialog_title),
                    message = getString(R.string.daily_report_edit_show_note_dialog),
                    positiveText = getString(R.string.daily_report_edit_confirm_dialog_ok),
                    negativeText = getString(R.string.daily_report_edit_confirm_dialog_cancel)
                )
                DailyReportEventLogger.logOpenSelectStorePopup(mateLogger, editViewModel.akrCode)
                // The note screen gets the store code, the loaded date as text and the editable
                // flag.
                findNavController().performIfMatches(R.id.DailyReportCostEditFragment, DailyReportCostEditFragmentDirections.formToNoteInputAction(akrCode = editViewModel.akrCode, businessDate = editingDate, editable = editViewModel.isEditable))
            } catch (ex: Throwable) {
                if (ex !is CancellationException) {
                    ServiceLocator.logcat.e(ex)
                    ServiceLocator.crashRecorder.report(ex)
                }
                DailyReportEventLogger.logSelectStorePopupCanceled(mateLogger, editViewModel.akrCode)
            }
        }
    }

    /** キーボードの次へ進む動作を各入力欄に設定する。 */
    private fun setupImeActions(rows: List<EditText>) {
        // Example with rows A, B, C: A and B get Next with tags B and C, and C gets Done with the
        // submit button as its tag (null if the binding is gone).
        rows.forEachIndexed { index, row ->
            val nextResult = rows.getOrNull(index + 1)
            row.imeOptions = if (nextResult == null) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
            row.setTag(R.id.tag_focus, nextResult ?: binding?.tvSubmit)
            row.setOnEditorActionListener(editorActionListener)
        }
    }

    /** Next操作で次の入力欄へ、Done操作で送信ボタンへフォーカスを移す。 */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        ServiceLocator.logcat.i("editorActionListener actionId=$actionId, event=${event?.action}")
        // IME_NULL, such as an Enter key from a hardware keyboard, is treated as the row's own
        // configured action.
        when (if (actionId == EditorInfo.IME_NULL) v.imeOptions else actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                (v.getTag(R.id.tag_focus) as? View)?.requestFocus()
                true
            }

            EditorInfo.IME_ACTION_DONE -> {
                // Done hides the keyboard and clears this row's focus before focusing the submit
                // button.
                moveFocus(v, v.getTag(R.id.tag_focus) as? View)
                true
            }

            else -> false
        }
    }

    /** 読み込み中・送信中のオーバーレイ表示を更新する。 */
    private fun updateCrossSellButton() {
        // The overlay shows while a load is in progress or a save is running.
        val enabled = editViewModel.costStatusFlow.value is Result2.Loading
        val saving = editViewModel.savingFlow.value as? Boolean ?: false
        val crossSellVisibility = enabled || saving
        val button = ViewUtils.showIf(binding?.loadingOverlay, crossSellVisibility) as? FrameLayout
        // A click listener makes the overlay clickable, so it takes taps meant for the form
        // underneath, and the handler does nothing.
        button?.setOnClickListener { onEmptyClick(it) }
        // The colour differs between saving and loading, so the two states look different.
        val buttonBackgroundId = if (saving) R.color.button_cross_sell_saving else R.color.button_cross_sell
        button?.let { it.setBackgroundColor(it.context.getColorCompat(buttonBackgroundId)) }
    }

    /** 何もしない操作を受け取り、画面の状態変更を行わない。 */
    private fun onEmptyClick(view: View) = Unit

    /** クロスセル操作を送信する。 */
    private fun submitCrossSell(costStatus: DailyReportCostStatus, link: CrossSellLink?) {
        // Without a link nothing is logged or opened.
        link ?: return
        val featureType = StoreFeature.SFT
        DailyReportEventLogger.logCrossUseLinkOpened(
            logger = mateLogger,
            type = featureType,
            akrCode = editViewModel.akrCode
        )

        // Manual input is round-tripped through entries, so the baseline has the same shape that
        // applyEdits produces from the editor rows.
        val targetManualInputEntries = costStatus.manualInput?.let {
            it.toEntries(costStatus.salesSegment)
        }?.let {
            it.toManualInput()
        }
        val status = costStatus.copy(manualInput = targetManualInputEntries)
        // Stops if the editor is not built. Otherwise inputStatus is the baseline with the user's
        // edits applied.
        val inputStatus = costItems?.applyEdits(status) ?: return
        navigationController.openCrossSell(
            data = CrossSellData2(
                akrCode = editViewModel.akrCode,
                title = link.lpTitle,
                serviceType = listOf(featureType.code),
                from = DailyReportScreenKind.COST_EDIT.value,
                viewName = StoreFeatureGroup.DAILY_REPORT_COST_INPUT.buildCrossUseKey(featureType)
            ),
            transitionType = if (status == inputStatus) TransitionType.NONE else TransitionType.BLOCKING_ALERT
        )
    }

    /** キーボードを隠してフォーカスを解除する。 */
    private fun hideKeyboardAndClearFocus() {
        view?.hideKeyboard()
        // Only an EditText that holds the activity's focus is cleared. Other focused views keep
        // focus.
        activity?.currentFocus.let { view ->
            (view as? EditText)?.clearFocus()
        }
    }

    /** 全入力欄のフォーカスを解除する。 */
    private fun clearAllFocus() {
        // Clears every editable row, then hides the keyboard from the content layout without
        // moving focus anywhere.
        costItems?.editableRows()?.forEach {
            it.clearFocus()
        }
        binding?.llContent?.let {
            moveFocus(it, null)
        }
    }

    companion object {
        /**
         * Computed again on every access from the current time in the provider's zone, converted
         * to a business date.
         */
        val currentDate: LocalDate
            get() = ZonedDateTime.now(ZoneProvider.zoneId()).toBusinessDate()
    }

    /**
     * Both exist only between onCreateView and onDestroyView. Callers go through null-safe access
     * because coroutines and callbacks can outlive the view.
     */
    private var binding: DailyReportCostEditBinding? = null
    private var costItems: DailyReportCostEditor? = null

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var navigationController: Navigator

    @Inject
    lateinit var eventTracker: SnackbarPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Nav args supply the store code, the date and whether the note is editable, which onCreate
     * uses to restore the view model.
     */
    private val formViewModel by navArgs<DailyReportCostEditFragmentArgs>()
    /** 画面固有のViewModelを生成して取得する。 */
    private val editViewModel by lazy { ViewModelProvider(this, viewModelFactory)[DailyReportCostViewModel::class.java] }
    private val activityViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[StoreDateSelectViewModel::class.java] }

    /**
     * No-ops until bindCostStatus stores the header rows' update functions, and reset to no-ops in
     * onDestroyView.
     */
    private var salesCallback: (Long) -> Unit = {}
    private var visitorsCallback: (Long) -> Unit = {}
}

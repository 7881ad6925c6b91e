/*
 * Lets the user add or edit one daily-report cost item. Callers open the screen with the
 * companion's start, which puts the item (if any) and the assigned stores into the intent. They
 * read the saved item back with readResult. onCreate restores view-model state and then collects
 * four flows: the saving state toggles an overlay and the save menu, load errors show dialogs,
 * each form emission rebuilds every row through buildRows, and a post result returns the item and
 * finishes. System back, the toolbar navigation icon and the home menu item all go through
 * backScreen, which may confirm unsaved edits before closing.
 */
package jp.valnoria.ui.dailyReportCostSetting

import app.log.costsetting.logCostNameSelectTap
import app.log.costsetting.logCostTypeListSelectTap
import app.log.costsetting.logNavigationTopBackTap
import app.log.costsetting.logOpenCostTypeListTap
import app.log.costsetting.logPageView
import app.log.costsetting.logNavigationTopSaveTap
import app.log.costsetting.logStoreSelectTap
import app.log.costsetting.logStoreTooltipTap
import app.log.costsetting.logUnsavedAlertBackTap
import app.log.costsetting.logUnsavedAlertContinueTap
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.dialog.showChoices
import app.ui.click.bind
import app.ui.BaseActivity
import app.ui.showTooltipRes
import app.collections.ProviderPair
import app.collections.collectInActivity
import app.databinding.FrameTextBaseBinding as BindingBase
import app.databinding.CaptionBinding
import app.databinding.CheckBoxRowBinding
import app.databinding.DataBindingBase
import app.databinding.EditTextBinding
import app.databinding.ItemHeaderBinding
import app.databinding.ListToolbarBinding
import app.databinding.CardImageBindingBase as StoreHeaderBinding
import error.dialog.getEnvelopeReturnCode
import error.dialog.showConnectionError
import app.boxing.showDialog
import app.boxing.viewModelFactory
import app.boxing.writeStringListToTempFile
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.domain.model.storesConfig.DailyReportCostItem
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemForm
import jp.valnoria.feature.misc.getHttpResponse
import jp.valnoria.infrastructure.api.ValnoRiaApi
import app.moshi.adapter.MoshiProvider
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.android.ext.hideKeyboard
import app.android.ext.isResultOk
import logging.Logger
import app.repository.StoreRepository
import app.ui.common.setContentViewWithInsets
import app.launch.launchDebounced
import app.dailyreport.DailyReportCostSettingDetailViewModel
import app.ui.util.findChildAt
import app.ui.util.hide
import app.ui.util.showIf
import app.ui.util.show
import adapter.RowAdapter
import app.bundle.setMenuItemEnabled
import app.bundle.showConfirmDialog

class DailyReportCostSettingDetailActivity : BaseActivity() {

    /**
     * Keeps launching and result parsing in one place, so both sides use the same extra keys:
     * "costItem", "assignedStores" and "activityAnimation" going in, and "costItemResult" coming
     * out.
     */
    companion object IntentFactory {
        /**
         * A null targetItem means a new item and gives the forward animation; an existing item
         * gives backward. The item and the animation travel as JSON extras, while the stores are
         * written to a temp file and only its path goes into the intent.
         */
        fun Activity.start(
            launcher: ActivityResultLauncher<Intent>,
            targetItem: DailyReportCostItem?,
            assignedStores: List<Store>
        ) {
            val activityAnimation = if (targetItem == null) {
                ActivityAnimation.forward
            } else {
                ActivityAnimation.backward
            }
            val intent = Intent(this, DailyReportCostSettingDetailActivity::class.java).apply {
                targetItem?.let {
                    putExtra("costItem", MoshiProvider.moshi.adapter(DailyReportCostItem::class.java).toJson(it))
                }
                // Each store is serialised separately, so the list written to the temp file holds
                // one JSON string per store.
                val list = assignedStores.map {
                    MoshiProvider.moshi.adapter(Store::class.java).toJson(it)
                }
                val filePath = list.writeStringListToTempFile(this@start)
                putExtra("assignedStores", filePath)
                putExtra("activityAnimation", MoshiProvider.moshi.adapter(ActivityAnimation::class.java).toJson(activityAnimation))
            }
            launcher.launch(intent)

            // The open transition is applied right after the launch; closeScreen applies the
            // matching close transition after finish.
            activityAnimation.applyOpenTransition(this)
        }

        /**
         * Returns null when the result is not OK, when there is no data or extra, or when fromJson
         * yields null; otherwise returns the item that saveAndClose sent.
         */
        fun readResult(result: ActivityResult): DailyReportCostItem? {
            return if (result.isResultOk()) {
                result.data?.getStringExtra("costItemResult")?.let {
                    MoshiProvider.moshi.adapter(DailyReportCostItem::class.java).fromJson(it)
                }
            } else {
                null
            }
        }

        /**
         * Counterpart of readResult, using the same "costItemResult" key.
         */
        private fun buildResultIntent(costItem: DailyReportCostItem): Intent {
            return Intent().apply {
                val json = MoshiProvider.moshi.adapter(DailyReportCostItem::class.java).toJson(costItem)
                putExtra("costItemResult", json)
            }
        }
    }

    @Inject
    lateinit var valnoRiaApi: ValnoRiaApi

    @Inject
    lateinit var schedulerProvider: ProviderPair

    @Inject
    lateinit var storeRepository: StoreRepository

    /**
     * Built on first access by a factory that passes the three injected dependencies to the view
     * model. Those lateinit fields must already be set by then, or reading them throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory(DailyReportCostSettingDetailViewModel::class.java) {
                DailyReportCostSettingDetailViewModel(
                    valnoRiaApi,
                    schedulerProvider,
                    storeRepository
                )
            }
        )[DailyReportCostSettingDetailViewModel::class.java]
    }

    private val binding by lazy { ListToolbarBinding.inflate(layoutInflater) }

    /**
     * A single adapter whose rows are replaced by adapter.build on every form emission.
     */
    private val adapter = RowAdapter()

    /**
     * Stays null until onCreateOptionsMenu runs. updateMenuState uses ?. on it, so earlier state
     * changes are skipped, and the state is reapplied once the menu exists.
     */
    private var menuItem: MenuItem? = null
    /**
     * Set by inflateNameRow when the name row's view is created; focusOutName depends on that
     * having happened.
     */
    private lateinit var costNameRow: EditTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System back goes through the same confirm-and-close path as the toolbar and the home
        // button.
        addBackCallback {
            backScreen("BackPressedCallback")
        }

        // Must run before anything reads view-model state, such as activityAnimation and
        // isNewCostItem just below. It receives both the saved bundle and the launch intent.
        viewModel.restoreState(savedInstanceState, intent)

        viewModel.activityAnimation?.applyActivityTransition(this)

        setContentViewWithInsets(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // A new item gets the "add" title and a cross icon; an existing item gets the "edit"
            // title and a back arrow.
            title = getString(
                if (viewModel.isNewCostItem) {
                    R.string.dailyreport_cost_name_add
                } else {
                    R.string.dailyreport_cost_name_edit
                }
            )
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(
                if (viewModel.isNewCostItem) {
                    R.drawable.ic_clear_white_z  // 新規はバツ
                } else {
                    R.drawable.arrow_left_white  // 編集は左向き矢印
                }
            )
        }
        with(binding) {
            toolbar.setNavigationOnClickListener {
                backScreen("NavigationOnClickListener")
            }

            // クリックをコンシュームするために必要
            errorHolder.root.setOnClickListener {}

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.afterDispatchTouchEvent = ::onTouchDispatched
        }

        // While a save is running, the overlay is shown (its empty click listener swallows taps)
        // and updateMenuState disables saving.
        collectInActivity(viewModel.savingFlow) { saving ->
            binding.errorHolder.root.showIf(saving)
            updateMenuState()
        }

        // Only a non-null contentIfNotHandled is acted on. Return code "5010" in the response
        // envelope gets its own dialog; any other code, or no code, falls back to
        // showConnectionError.
        collectInActivity(viewModel.loadErrorFlow) { error ->
            val exception = error?.contentIfNotHandled
            if (exception != null) {
                val returnCode = exception.getHttpResponse()?.getEnvelopeReturnCode()
                when (returnCode) {
                    "5010" -> {
                        this@DailyReportCostSettingDetailActivity.showDialog(
                            titleId = R.string.sltb_rsv_accept_stop_title,
                            messageId = R.string.sltb_rsv_accept_stop_message
                        )
                    }
                    else -> showConnectionError(exception)
                }
            }
        }

        // Every form change re-checks the save item and rebuilds all rows. showAssignedStores does
        // nothing until both the form and the assigned stores are non-null.
        collectInActivity(viewModel.costItemFormFlow) {
            updateMenuState()
            showAssignedStores(it, viewModel.assignedStores)
        }

        // A non-null post result closes the screen with the list's first item as the activity
        // result; first() throws if the list is empty.
        collectInActivity(viewModel.postResultFlow) {
            it?.let {
                saveAndClose(it.first())
            }
        }
    }

    /**
     * caller only feeds the debug log. The confirm-and-close coroutine is started through
     * launchDebounced.
     */
    private fun backScreen(caller: String) {
        Logger.debug("backScreen caller=$caller")
        launchDebounced {
            lifecycleScope.launch {
                confirmExit()
            }
        }
    }

    /**
     * Hides the keyboard and drops focus from the cost name field only; onTouchDispatched calls
     * it.
     */
    private fun focusOutName() {
        costNameRow.input.apply {
            hideKeyboard()
            clearFocus()
        }
    }

    /**
     * Applies the transition stored in the view model after finish, mirroring the open transition
     * applied in start.
     */
    private fun closeScreen() {
        finish()
        viewModel.activityAnimation?.applyCloseTransition(this)
    }

    /**
     * setResult must come before finish inside closeScreen, so the caller's readResult sees
     * RESULT_OK and the item.
     */
    private fun saveAndClose(costItem: DailyReportCostItem) {
        setResult(RESULT_OK, IntentFactory.buildResultIntent(costItem))
        closeScreen()
    }

    /**
     * Suspends until the choice dialog returns. The possibly null choice is logged as a selection
     * and passed to updateCategory unchanged.
     */
    private fun applyCategory(selectedItem: DailyReportCostCategoryType) {
        launchDebounced {
            lifecycleScope.launch {
                val categoryType = showCategoryOptions(selectedItem)
                this@DailyReportCostSettingDetailActivity.logCostTypeListSelectTap()
                viewModel.updateCategory(categoryType)
            }
        }
    }

    /**
     * Lists every selectable type and gives the current one the highlight colour. Each item's
     * lambda returns the type itself, which showChoices hands back and the cast turns into
     * DailyReportCostCategoryType?.
     */
    private suspend fun showCategoryOptions(selectedItem: DailyReportCostCategoryType): DailyReportCostCategoryType? {
        return showChoices {
            DailyReportCostCategoryType.selectableTypes().forEach {
                addItemRes(
                    titleRes = it.titleResId(),
                    iconRes = R.drawable.dialog_z_icon,
                    color = if (it == selectedItem) getColor(R.color.naviBlue_z) else getColor(R.color.gray031_z)
                ) {
                    it
                }
            }
        } as DailyReportCostCategoryType?
    }

    /**
     * Save is enabled only when no save is running, no post result has arrived yet and the form is
     * valid. After a successful post the item stays disabled, so it cannot be tapped again.
     */
    private fun updateMenuState() {
        val saving = viewModel.savingFlow.value
        val enabled = !saving && viewModel.postResultFlow.value == null && viewModel.isFormValid()
        // 保存メニューの有効/無効を切り替える
        menuItem?.setMenuItemEnabled(this@DailyReportCostSettingDetailActivity, 2131952917, enabled)
    }

    /**
     * Keeps a reference to the save item and applies the current state at once, because the flows
     * may have emitted before the menu existed.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_dailyreport_cost_detail, menu)
        menuItem = menu?.findItem(R.id.menu_save)
        updateMenuState()
        return true
    }

    /**
     * Home goes to the back flow. Save only starts the post; closing happens later, when
     * postResultFlow emits.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                backScreen("onOptionsItemSelected")
                true
            }

            R.id.menu_save -> {
                this@DailyReportCostSettingDetailActivity.logNavigationTopSaveTap()
                viewModel.postCostItem()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the Done action is consumed: it hides the keyboard and clears focus. Any other action
     * returns false, so the default handling runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.hideKeyboard()
            view.clearFocus()
            true
        } else {
            false
        }
    }

    /**
     * Logs only when the field gains focus; losing focus logs nothing.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            this@DailyReportCostSettingDetailActivity.logCostNameSelectTap()
        }
    }

    /**
     * Only afterTextChanged forwards the full text to the view model. A new watcher is made on
     * each bind, so bindNameRow can swap it out through the view tag.
     */
    private fun textWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.updateCostName(s.toString())
            }
        }
    }

    /**
     * Logs a page view every time the screen starts, including when it returns to the foreground.
     */
    override fun onStart() {
        this@DailyReportCostSettingDetailActivity.logPageView()
        super.onStart()
    }

    /**
     * The view model writes its state after the framework's own state; restoreState reads it back
     * in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    /**
     * Only ACTION_DOWN is checked. A press that findChildAt resolves to an EditText leaves editing
     * alone; any other result, including null, takes focus and the keyboard away from the name
     * field.
     */
    private fun onTouchDispatched(viewGroup: ViewGroup, event: MotionEvent) {

        if (event.action == MotionEvent.ACTION_DOWN) {
            val touchView = viewGroup.findChildAt(
                event.x,
                event.y
            ) { true }
            Logger.debug("DailyReportCostSettingDetailActivity touchView = $touchView")
            when (touchView) {
                is EditText -> {
                    // 編集中のフィールドのタッチは何もしない
                }
                else -> {
                    // フォーカスアウトする
                    focusOutName()
                }
            }
        }
    }

    /**
     * The unsaved-changes dialog appears only when isFormChanged is true, and both of its buttons
     * only log. closeScreen runs once showConfirmDialog returns, and it also runs straight away
     * when nothing changed.
     */
    private suspend fun confirmExit() {
        logNavigationTopBackTap()
        if (viewModel.isFormChanged) {
            showConfirmDialog(
                R.string.common_notice,
                R.string.dailyreport_cost_confirm_exit_editing_all,
                onPositive = {
                    logUnsavedAlertBackTap()
                },
                onNegative = {
                    logUnsavedAlertContinueTap()
                }
            )
        }
        closeScreen()
    }

    /**
     * The caption text is visible only while the name is invalid, that is, when showDoneButton is
     * false.
     */
    private fun updateNameBinding(nameRow: BindingBase, showDoneButton: Boolean) {
        nameRow.text.showIf(!showDoneButton)
    }

    /**
     * 選択された店舗一覧を表示する
     */
    private fun showAssignedStores(form: DailyReportCostItemForm?, assignedStores: List<Store>?) {
        // Both must be present; a missing value leaves the current rows as they are.
        form ?: return
        assignedStores ?: return

        adapter.build {
            buildRows(form, assignedStores, this)
        }
    }

    /**
     * 画面の行を組み立てる
     */
    private fun buildRows(form: DailyReportCostItemForm, assignedStores: List<Store>, scope: RowAdapter.Builder) {
        // Rows are added in a fixed order: caption, name, category header, store header, then
        // either store checkboxes or a note, then the footer. The caption and the name row both
        // use isValidCostName of the same name, so the error caption and the error background
        // switch together.
        val showDoneButton = viewModel.isValidCostName(form.costItemName)
        val captionKey = scope.defaultKey
        val captionRows = scope.rows
        val captionType = scope.adapter.viewType(BindingBase::class.java.name, null) {
            BindingBase.inflate(layoutInflater, it, false)
        }
        captionRows.add(RowAdapter.Row.WithValue(captionType, captionKey, showDoneButton, ::updateNameBinding))

        val isValidName = viewModel.isValidCostName(form.costItemName)
        val nameKey = scope.defaultKey
        val nameRows = scope.rows
        val nameType = scope.adapter.viewType(EditTextBinding::class.java.name, null) {
            inflateNameRow(it)
        }
        // The name row's binder receives the validity flag and picks its background from it.
        nameRows.add(
            RowAdapter.Row.WithValue<EditTextBinding, Boolean>(nameType, nameKey, isValidName) { valid ->
                bindNameRow(form, this, valid)
            }
        )

        val headerKey = scope.defaultKey
        val headerRows = scope.rows
        val headerType = scope.adapter.viewType(ItemHeaderBinding::class.java.name, null) {
            ItemHeaderBinding.inflate(layoutInflater, it, false)
        }
        headerRows.add(RowAdapter.Row.WithValue(headerType, headerKey, form, ::bindCategoryHeader))

        val storeHeaderKey = scope.defaultKey
        val storeHeaderRows = scope.rows
        // The store header is created once per view type, and its bind lambda is empty, so its
        // contents are fixed when the view is inflated.
        val storeHeaderType = scope.adapter.viewType(ViewBinding::class.java.name, null) {
            inflateStoreHeader(it)
        }
        storeHeaderRows.add(RowAdapter.Row.Plain<ViewBinding>(storeHeaderType, storeHeaderKey) {})

        // Admin users get one checkbox row per assigned store. Unlike the other rows, which take
        // scope.defaultKey, each store row is keyed by its akrCode.
        if (viewModel.isAdminUser()) {
            val storeBinder = { storeRow: CheckBoxRowBinding, store: Store -> bindStoreRow(form, storeRow, store) }
            val storeType = scope.adapter.viewType(CheckBoxRowBinding::class.java.name, null) {
                inflateCheckBoxRow(it)
            }
            val storeRows = scope.rows
            storeRows.addAll(
                assignedStores.map { store ->
                    RowAdapter.Row.WithValue<CheckBoxRowBinding, Store>(storeType, store.akrCode, store, storeBinder)
                }
            )
        } else {
            val noteKey = scope.defaultKey
            val noteRows = scope.rows
            // The note text is shown only for new items. This is decided when the view is created,
            // because the Plain row's binder is empty.
            val noteType = scope.adapter.viewType(CaptionBinding::class.java.name, null) { parent ->
                CaptionBinding.inflate(layoutInflater, parent, false).also {
                    it.text.showIf(viewModel.isNewCostItem)
                }
            }
            noteRows.add(RowAdapter.Row.Plain<CaptionBinding>(noteType, noteKey) {})
        }

        val footerKey = scope.defaultKey
        val footerRows = scope.rows
        // The footer content is shown only when editing an existing item; like the note, this is
        // set once at inflation.
        val footerType = scope.adapter.viewType(DataBindingBase::class.java.name, null) { parent ->
            DataBindingBase.inflate(layoutInflater, parent, false).also {
                it.content.showIf(!viewModel.isNewCostItem)
            }
        }
        footerRows.add(RowAdapter.Row.Plain<DataBindingBase>(footerType, footerKey) {})
    }

    /**
     * Keeps the latest created name binding in costNameRow, so focusOutName reaches the live
     * input.
     */
    private fun inflateNameRow(parent: ViewGroup): EditTextBinding {
        val costNameNewBinding = EditTextBinding.inflate(layoutInflater, parent, false)
        costNameRow = costNameNewBinding
        return costNameNewBinding
    }

    private fun inflateCheckBoxRow(parent: ViewGroup): CheckBoxRowBinding {
        return CheckBoxRowBinding.inflate(layoutInflater, parent, false)
    }

    // 店舗一覧の見出し行。ツールチップアイコンのタップ領域を広げる
    private fun inflateStoreHeader(viewGroup: ViewGroup): ViewBinding {
        return StoreHeaderBinding.inflate(layoutInflater, viewGroup, false).apply {
            title.showIf(viewModel.isAdminUser())
            // 14dp converted to pixels, for example density 3.0 gives 42px of padding on every
            // side of the tooltip icon.
            val padding = (this@DailyReportCostSettingDetailActivity.resources.displayMetrics.density * 14f).roundToInt()
            tooltipIcon.apply {
                setPadding(padding, padding, padding, padding)
                showIf(viewModel.isAdminUser())
                bind {
                    this@DailyReportCostSettingDetailActivity.logStoreTooltipTap()
                    it.showTooltipRes(2131952192)
                }
            }
        }
    }

    // 店舗行の初期化
    private fun bindStoreRow(form: DailyReportCostItemForm, storeRow: CheckBoxRowBinding, store: Store) {
        // The box is checked when form.akrCodes contains this store's code. A click sends the
        // CheckBox's new checked state to updateStoreSelection.
        storeRow.setText(store.storeName)
        storeRow.setChecked(form.akrCodes.contains(store.akrCode))
        storeRow.setClickListener {
            if (it is CheckBox) {
                this@DailyReportCostSettingDetailActivity.logStoreSelectTap()
                viewModel.updateStoreSelection(store.akrCode, it.isChecked)
            }
        }
    }

    /**
     * The container background switches between the normal and error drawables according to name
     * validity.
     */
    private fun bindNameRow(form: DailyReportCostItemForm, nameRow: EditTextBinding, showDoneButton: Boolean) {
        nameRow.container.background = getDrawable(
            if (showDoneButton) {
                R.drawable.title_z
            } else {
                R.drawable.title_error_z
            }
        )
        nameRow.input.apply {
            setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(view, hasFocus)
            }
            setOnEditorActionListener { view, actionId, event ->
                onEditorAction(view, actionId, event)
            }
            // The previous watcher from the tag is removed before setText, so writing the form's
            // name into the field does not call updateCostName again. The new watcher is added
            // afterwards and stored in the tag for the next rebind.
            val previousWatcher = getTag(R.id.tag_text_watcher) as? TextWatcher
            val newWatcher = textWatcher()
            val watcher = newWatcher.also { setTag(R.id.tag_text_watcher, it) }

            removeTextChangedListener(previousWatcher)
            setText(form.costItemName)
            addTextChangedListener(watcher)
        }
    }

    /**
     * A new item shows a clickable container with the current category, which opens the choice
     * dialog. An existing item shows only a read-only title, because its category cannot be
     * changed here.
     */
    private fun bindCategoryHeader(
        titleRow: ItemHeaderBinding,
        costItem: DailyReportCostItemForm
    ) {
        if (viewModel.isNewCostItem) {
            titleRow.container.show()
            titleRow.titleText.hide()

            val currentCategoryType = DailyReportCostCategoryType.fromCode(costItem.costCategoryType)
            titleRow.subtitleText.text =
                getString(currentCategoryType.titleResId())
            titleRow.container.bind {
                this@DailyReportCostSettingDetailActivity.logOpenCostTypeListTap()
                applyCategory(currentCategoryType)
            }
        } else {
            titleRow.container.hide()
            titleRow.titleText.show()

            val titleResId = DailyReportCostCategoryType.fromCode(costItem.costCategoryType).titleResId()
            titleRow.titleText.text = getString(titleResId)
        }
    }
}

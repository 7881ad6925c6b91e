/*
 * Runs a screen where the user checks category names in two groups, shown and unshown, plus an
 * extra "undefined" entry that belongs to the shown group, and returns the chosen names to the
 * caller. A caller starts it with launch, which writes each list to a temp file and passes only
 * the file paths as extras. It reads the result back with parseSelectionResult. Inside,
 * restoreSelection builds sectionSelections once, the toggle handlers replace entries in it, and
 * each change ends in refreshList, which rebuilds the adapter's whole item list. Submit packs the
 * checked names through createResultIntent.
 */
package jp.valnoria.ui.itemAnalysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import app.android.ext.dpToPxRounded
import app.android.ext.isResultOk
import app.boxing.FileUtils
import app.boxing.getBooleanExtraOrNull
import app.boxing.getBooleanOrNull
import app.boxing.getStringExtraOrNull
import app.boxing.getStringOrNull
import app.databinding.RecyclerToolbarBinding2 as RecyclerToolbarBinding
import app.ui.BaseActivity
import app.ui.common.WindowUtils
import app.ui.util.getColorCompat as getCompatColor
import app.ui.util.getDrawableCompat as getCompatDrawable
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

class ItemAnalysisCategoryActivity : BaseActivity() {

    companion object {

        /**
         * The caller's launcher should hand its result to parseSelectionResult, since both sides
         * rely on the same "selection" and "selectionUndefined" extra keys.
         */
        fun Activity.launch(
            launcher: ActivityResultLauncher<Intent>,
            listShown: List<String>,
            listUnshown: List<String>,
            selection: List<String>,
            selectionUndefined: Boolean,
        ) {
            val intent = Intent(this, ItemAnalysisCategoryActivity::class.java).apply {
                putExtra("listShown", FileUtils.writeStringListToTempFile(listShown, this@launch))
                putExtra("listUnshown", FileUtils.writeStringListToTempFile(listUnshown, this@launch))
                putExtra("selection", FileUtils.writeStringListToTempFile(selection, this@launch))
                putExtra("selectionUndefined", selectionUndefined)
            }
            launcher.launch(intent)
            activityAnimation.applyOpenTransition(this)
        }

        /**
         * Gives null when the result is not OK or carries no intent. Otherwise the names are read
         * from the file path in "selection" and collapsed into a set. The undefined flag falls
         * back to false when its extra is absent.
         */
        fun parseSelectionResult(r: ActivityResult): Pair<Set<String>, Boolean>? =
            r.takeIf { it.isResultOk() }?.data?.let { intent ->
                val selections = intent.getStringExtraOrNull("selection")
                    ?.let { filePath -> FileUtils.readStringListFile(filePath)?.toSet() }
                selections!! to (intent.getBooleanExtraOrNull("selectionUndefined") ?: false)
            }

        /**
         * Writes the list to a temp file and puts only its path in the intent, matching what
         * parseSelectionResult reads.
         */
        fun createResultIntent(
            context: Context,
            list: List<String>,
            selectionUndefined: Boolean,
        ): Intent {
            val intent = Intent().apply {
                putExtra("selection", FileUtils.writeStringListToTempFile(list, context))
                putExtra("selectionUndefined", selectionUndefined)
            }
            return intent
        }

        /**
         * Held in the companion, so launch and every instance use the same forward animation
         * object, created on first use.
         */
        private val activityAnimationLazy = lazy {
            ActivityAnimation.createForward()
        }

        private val activityAnimation: ActivityAnimation
            get() = activityAnimationLazy.value
    }

    private val bindingLazy = lazy { RecyclerToolbarBinding.inflate(layoutInflater) }

    private val binding: RecyclerToolbarBinding
        get() = bindingLazy.value

    /**
     * State of the "undefined" check. It counts as a selection for enabling submit even when no
     * name is checked.
     */
    private var selectionUndefined: Boolean = false

    // Index 0 holds the shown categories, index 1 the unshown ones.
    private var sectionSelections: MutableList<MutableList<Pair<String, Boolean>>> = mutableListOf()

    /**
     * Lazy because it needs resources and the layout inflater. Spacing is at least 1 px, so a 1 dp
     * value that rounds to 0 still becomes 1.
     */
    private val adapterLazy = lazy {
        GridItemAdapter(
            layoutInflater = layoutInflater,
            drawableCheckOn = getCompatDrawable(R.drawable.ic_check_on),
            drawableCheckOff = getCompatDrawable(R.drawable.ic_check_off),
            selectedColor = getCompatColor(R.color.green),
            itemSpacing = dpToPxRounded(1f).coerceAtLeast(1),
            nameUndefined = getString(R.string.co_undefined),
            handleCheckToggle = ::handleCheckToggle,
            handleSectionBulkSelect = ::handleSectionBulkSelect,
        )
    }

    private val adapter: GridItemAdapter
        get() = adapterLazy.value

    /**
     * Both back and submit go through finish, so every exit plays the close transition.
     */
    override fun finish() {
        super.finish()
        activityAnimation.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAnimation.applyActivityTransition(this)
        // Must run before refreshList, which indexes sectionSelections at 0 and 1.
        // restoreSelection always builds exactly those two entries.
        restoreSelection(savedInstanceState)
        addBackCallback {
            logCloseTap()
            finish()
        }
        WindowUtils.setupWindow(this)
        val view = binding.root
        WindowUtils.setContentViewWithInsets(this, view)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_vector)
            setHomeButtonEnabled(true)
        }
        // Until submit replaces it, leaving the screen reports cancelled, and parseSelectionResult
        // then gives null.
        setResult(RESULT_CANCELED)
        binding.centerText.setOnClickListener {
            logSubmitTap()
            setResult(RESULT_OK, createResultIntent(this, collectSelection(), selectionUndefined))
            finish()
        }
        binding.recyclerView.apply {
            // Two columns. The adapter's lookup decides how many of the two spans each item takes.
            layoutManager = GridLayoutManager(this@ItemAnalysisCategoryActivity, 2).apply {
                spanSizeLookup = this@ItemAnalysisCategoryActivity.adapter.spanSizeLookup
            }
            // Animations are off, and each change replaces the full item list through refreshList.
            itemAnimator = null
            addItemDecoration(this@ItemAnalysisCategoryActivity.adapter.itemDecoration)
            adapter = this@ItemAnalysisCategoryActivity.adapter
        }
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        logPageView()
    }

    /**
     * Stores the checked names as a temp file path, not the list itself. The shown and unshown
     * lists are read again from the intent on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            "selection",
            FileUtils.writeStringListToTempFile(collectSelection(), this),
        )
        outState.putBoolean("selectionUndefined", selectionUndefined)
    }

    /**
     * A null name marks the undefined entry. Its new state is the opposite of the tapped item's
     * checked value. For a named item, the section is chosen by isShown, and only the first entry
     * with that name flips. A name not found changes nothing and skips the refresh.
     */
    private fun handleCheckToggle(item: GridItem.Check) {
        val name = item.name
        if (name != null) {
            val sectionIndex = if (item.isShown) 0 else 1
            val section = sectionSelections[sectionIndex]
            val itemIndex = section.indexOfFirst { it.first == name }
            if (itemIndex == -1) {
                return
            }
            val mutableSection = section.toMutableList()
            val (subheading, checked) = mutableSection[itemIndex]
            mutableSection[itemIndex] = (subheading to !checked)
            sectionSelections[sectionIndex] = mutableSection
        } else {
            selectionUndefined = !item.checked
        }
        refreshList()
    }

    /**
     * Only the shown section also drives selectionUndefined. For example, select all on shown
     * [(A,false),(B,true)] gives [(A,true),(B,true)] and sets undefined to true, while the same on
     * unshown leaves undefined as it was.
     */
    private fun handleSectionBulkSelect(isShown: Boolean, checked: Boolean) {
        if (checked) logSelectAll() else logUnselectAll()
        if (isShown) {
            selectionUndefined = checked
        }
        val sectionIndex = if (isShown) 0 else 1
        val section = sectionSelections[sectionIndex]
        sectionSelections[sectionIndex] = section.map { it.first to checked }.toMutableList()
        refreshList()
    }

    /**
     * Saved state wins over the intent for the selection and the undefined flag, but the two lists
     * always come from the intent. An entry is checked when its name is in the selected set, so a
     * name in both lists is checked in both. A list that is missing or unreadable yields an empty
     * section.
     */
    private fun restoreSelection(savedInstanceState: Bundle?) {
        val intent = intent
        val selectionPath = savedInstanceState?.getStringOrNull("selection")
            ?: intent?.getStringExtraOrNull("selection")
        val selectedValues =
            selectionPath?.let { FileUtils.readStringListFile(it) }?.toSet() ?: emptySet()
        val sections =
            listOf("listShown", "listUnshown").map { key ->
                val values =
                    intent?.getStringExtraOrNull(key)?.let { FileUtils.readStringListFile(it) }
                values?.map { it to selectedValues.contains(it) }?.toMutableList() ?: mutableListOf()
            }
        sectionSelections = sections.toMutableList()
        selectionUndefined = savedInstanceState?.getBooleanOrNull("selectionUndefined")
            ?: intent?.getBooleanExtraOrNull("selectionUndefined")
                    ?: false
    }

    /**
     * Submit is enabled by the undefined check or any checked name. At 0.3 alpha it is shown as
     * disabled.
     */
    private fun refreshList() {
        val hasSelection =
            selectionUndefined || sectionSelections.any { section -> section.any { it.second } }
        binding.centerText.isEnabled = hasSelection
        binding.centerText.alpha = if (hasSelection) 1f else 0.3f
        // Order is the shown header with an empty name, the shown checks, and the undefined check.
        // After that come the unshown header and its checks, and only when the unshown section has
        // entries.
        adapter.items = buildList {
            add(GridItem.Section(isShown = true, name = ""))
            appendItems(
                list = this,
                isShown = true,
                sectionItems = sectionSelections[0],
            )
            add(GridItem.Check(isShown = true, name = null, checked = selectionUndefined))
            val unshownItems = sectionSelections[1]
            if (unshownItems.isNotEmpty()) {
                add(GridItem.Section(isShown = false, name = getString(R.string.co_cant_choose)))
                appendItems(list = this, isShown = false, sectionItems = unshownItems)
            }
        }
    }

    /**
     * Checked names in order, shown first and then unshown. For example, shown
     * [(A,true),(B,false)] and unshown [(C,true)] give [A, C]. The undefined state is not in this
     * list and travels separately.
     */
    private fun collectSelection(): List<String> =
        sectionSelections.flatMap { section ->
            section.mapNotNull { (subheading, checked) ->
                subheading.takeIf { checked }
            }
        }

    private fun appendItems(
        list: MutableList<GridItem>,
        isShown: Boolean,
        sectionItems: List<Pair<String, Boolean>>,
    ) {
        list.addAll(
            sectionItems.map { (subheading, checked) ->
                GridItem.Check(
                    isShown = isShown,
                    name = subheading,
                    checked = checked,
                )
            },
        )
    }

    /**
     * Sent as a tap when bulk select checks a whole section.
     */
    private fun logSelectAll() {
        mateLog(
            viewName = LogModal.ItemAnalysisSelectCategoryModal.code,
            feature = LogFeature.SelectCategory.code,
            function = LogFunction.AllSelect.code,
            event = LogEventNames.Tap,
        )
    }

    /**
     * Sent as a tap when bulk select clears a whole section.
     */
    private fun logUnselectAll() {
        mateLog(
            viewName = LogModal.ItemAnalysisSelectCategoryModal.code,
            feature = LogFeature.SelectCategory.code,
            function = LogFunction.AllUnselect.code,
            event = LogEventNames.Tap,
        )
    }

    /**
     * Logged before finish when back or the toolbar navigation closes the screen.
     */
    private fun logCloseTap() {
        mateLog(
            viewName = LogModal.ItemAnalysisSelectCategoryModal.code,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )
    }

    /**
     * Logged on the submit tap, before the result is set.
     */
    private fun logSubmitTap() {
        mateLog(
            viewName = LogModal.ItemAnalysisSelectCategoryModal.code,
            feature = CommonLogFeature.Footer.code,
            function = CommonLogFunction.Submit.code,
            event = LogEventNames.Tap,
        )
    }

    /**
     * Runs on every onResume, so coming back to the screen logs another page view.
     */
    private fun logPageView() {
        mateLog(
            viewName = LogModal.ItemAnalysisSelectCategoryModal.code,
            event = LogEventNames.PageView,
        )
    }

    /**
     * The code strings are what mateLog receives as the view name and in the two enums below.
     */
    private enum class LogModal(val code: String) {
        ItemAnalysisSelectCategoryModal("item_analysis_select_category_modal"),
    }

    private enum class LogFeature(val code: String) {
        SelectCategory("select_category"),
    }

    private enum class LogFunction(val code: String) {
        AllSelect("all_select"),
        AllUnselect("all_unselect"),
    }
}

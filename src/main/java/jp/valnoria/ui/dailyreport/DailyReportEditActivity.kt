/*
 * Hosts the daily report navigation graph and picks its start screen from the intent extras: an
 * empty store code starts the create screen, a missing edit flag starts note input, and anything
 * else starts cost editing. The companion builds those intents and lets child fragments send
 * system back presses to handleBack. The activity and its fragments share one activity-scoped
 * StoreDateSelectViewModel. A destination listener keeps the view model's select mode, the toolbar
 * icon and the submit button in step with the current screen. On input screens, back opens
 * BackConfirmDialogFragment, and onConfirmed then finishes or navigates depending on the graph's
 * start destination.
 */
package jp.valnoria.ui.dailyreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui.common.createBackCallback
import app.ui.BaseActivity
import app.ui.click.bind
import app.databinding.ToolbarLayoutBinding
import app.bundle.extra
import app.dialog.BackConfirmDialogFragment
import ui.toolbar.ToolbarConfigs
import jp.valnoria.R
import jp.valnoria.ui.dailyreport.cost.DailyReportCostEditFragment
import jp.valnoria.ui.dailyreport.cost.NoteFragmentDirections
import jp.valnoria.ui.dailyreport.note.DailyReportNoteEditFragment
import app.logging.Logger as AppLogger
import app.collections.collectInActivity
import app.collections.observeEvent
import app.deeplink2.SnackbarPresenter
import app.ui.util.addFragmentByTag
import app.ui.util.forEachChildFragment
import app.ui.util.lazyBinding
import app.ui.util.matchesActionType
import app.ui.util.performIfMatches
import dailyreport.note.StoreDateSelectViewModel
import java.time.LocalDate
import javax.inject.Inject

/**
 * 業務日報アクティビティ。
 *
 * 各画面のナビゲーションホストとして使用する。
 */
class DailyReportEditActivity : BaseActivity(), BackConfirmDialogFragment.Listener {

    private val akrCode: String by extra("EXTRA_SELECTED_AKR_CODE")
    private val date: String by extra("EXTRA_SELECTED_DATE")
    /**
     * Null for intents built by createViewIntent; that null selects the note-input start and makes
     * back on note input show the confirm sheet.
     */
    private val dailyReportEditFlag: DailyReportEditFlag? by extra("EXTRA_SELECTED_DAILY_REPORT_EDIT_FLAG")
    private val binding: ToolbarLayoutBinding by lazyBinding(R.layout.toolbar_layout)
    private lateinit var navController: NavController
    private val viewModel: StoreDateSelectViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[StoreDateSelectViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var snackbarController: SnackbarPresenter

    companion object {
        /**
         * For example, akrCode "S01" with editableNote true carries a flag, so
         * navigateToInitialDestination takes its last branch and starts at
         * DailyReportCostEditFragment with isEditableNote true.
         */
        fun createEditIntent(
            context: Context,
            akrCode: String,
            date: String,
            editableNote: Boolean,
        ): Intent {
            val flag = DailyReportEditFlag(editableNote)
            val intent = Intent(context, DailyReportEditActivity::class.java)
            val bundle = Bundle()
            bundle.putString("EXTRA_SELECTED_AKR_CODE", akrCode)
            bundle.putString("EXTRA_SELECTED_DATE", date)
            bundle.putParcelable("EXTRA_SELECTED_DAILY_REPORT_EDIT_FLAG", flag)
            intent.putExtras(bundle)
            return intent
        }

        fun createViewIntent(
            context: Context,
            akrCode: String,
            date: String,
        ): Intent {
            val intent = Intent(context, DailyReportEditActivity::class.java)
            val bundle = Bundle()
            bundle.putString("EXTRA_SELECTED_AKR_CODE", akrCode)
            bundle.putString("EXTRA_SELECTED_DATE", date)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * The empty store code steers navigateToInitialDestination to the create screen, and the
         * date comes from DailyReportCostEditFragment.currentDate.
         */
        fun createEmptyEditIntent(
            context: Context,
            editableNote: Boolean,
        ): Intent {
            val flag = DailyReportEditFlag(editableNote)
            val intent = Intent(context, DailyReportEditActivity::class.java)
            val bundle = Bundle()
            bundle.putString("EXTRA_SELECTED_AKR_CODE", "")
            bundle.putString("EXTRA_SELECTED_DATE", DailyReportCostEditFragment.currentDate.toString())
            bundle.putParcelable("EXTRA_SELECTED_DAILY_REPORT_EDIT_FLAG", flag)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * The callback is tied to the fragment's view lifecycle, so it is dropped when that view
         * is destroyed. While it is registered, the dispatcher runs it ahead of the callback the
         * activity adds in onCreate, because later callbacks go first.
         */
        fun registerBackHandler(fragment: Fragment) {
            val activity = fragment.requireActivity()
            activity.onBackPressedDispatcher.addCallback(
                fragment.viewLifecycleOwner,
                createBackCallback { handleBackPressed(activity) }
            )
        }

        /**
         * The safe cast makes back a no-op when the fragment sits in some other activity.
         */
        private fun handleBackPressed(activity: FragmentActivity) {
            (activity as? DailyReportEditActivity)?.handleBack()
        }

        /**
         * The flag's presence or absence in the intent matters as much as its value.
         */
        private data class DailyReportEditFlag(
            val isEditableNote: Boolean,
        ) :
            Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The Boolean is written as an int, 1 or 0; createFromParcel treats any nonzero
                // value as true.
                dest.writeInt(if (this.isEditableNote) 1 else 0)
            }

            object DailyReportEditFlagCreator : Parcelable.Creator<DailyReportEditFlag> {
                override fun createFromParcel(source: Parcel) =
                    DailyReportEditFlag(
                        isEditableNote = source.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<DailyReportEditFlag>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DailyReportEditFlag> = DailyReportEditFlagCreator
            }
        }
    }

    /**
     * 戻るボタンの処理
     *
     * 現在の画面に応じて、前の画面への遷移・戻る確認シートの表示・画面の終了を行う。
     */
    private fun handleBack() {
        // With no destination yet, back only logs and does nothing else.
        val currentDestination = navController.currentDestination ?: run {
            AppLogger.get().i("handleBack: currentDestination is null.")
            return
        }
        AppLogger.get().i("handleBack: currentDestination=$currentDestination")
        // Any destination not listed here ignores back.
        when (currentDestination.id) {
            R.id.dailyReportStoreSelectFragment -> {
                val action = TransitionDirections.toDefault()
                navController.navigate(action)
            }
            R.id.DailyReportCostEditFragment -> {
                showInputSheet()
            }
            R.id.dailyReportNoteInputFragment -> {
                DailyReportEventLogger.logNoteEditBack(mateLogger)
                // With a flag, note input was reached by navigation and goes on to the toolbar
                // config action. Without one it is the start screen and asks for confirmation.
                if (dailyReportEditFlag == null) {
                    showInputSheet()
                } else {
                    val action = ToolbarConfigs.getToolbarConfig()
                    navController.navigate(action)
                }
            }
            // These destinations close the activity directly.
            R.id.noteFragment,
            R.id.dailyReportCreateFragment,
            -> {
                finish()
            }
        }
    }

    /**
     * NavController のリスナーをセットする
     */
    // Destination が変わるたびに呼ばれるリスナー
    private fun registerDestinationListener() {
        // syncCurrentDestination runs first, so the start id used for the icon below already
        // reflects any replacement.
        navController.addOnDestinationChangedListener { _, next, _ ->
            // 動的な開始画面を必要に応じて現在の画面に置き換える
            syncCurrentDestination()
            // 現在の画面に応じて ViewModel の状態を更新
            updateViewModelDestination(next.id)

            // 戻るボタンのアイコン設定
            val drawableResId = when (navController.graph.startDestinationId) {
                next.id -> R.drawable.ic_arrow_back_white
                else -> R.drawable.ic_close_white_24dp
            }
            supportActionBar?.setHomeAsUpIndicator(drawableResId)

            // 送信ボタンの表示・非表示設定
            binding.toolbarSubmit.visibility = when (next.id) {
                // Submit is shown only on note input, which is the one case setupListeners acts
                // on.
                R.id.dailyReportNoteInputFragment -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * ViewModel の状態変化を監視し UI に反映。
     */
    private fun observeViewModel() {
        // SnackBar
        viewModel.events.observeEvent(this) { event ->
            snackbarController.showSnackbar(
                view = binding.container,
                message = event
            )
        }
        // トップバータイトル
        collectInActivity(viewModel.topBarTitles) { topBarTitles ->
            supportActionBar?.let {
                it.title = topBarTitles.title
                it.subtitle = topBarTitles.subtitle
            }
        }
    }

    /**
     * 画面遷移処理
     */
    private fun navigateToInitialDestination() {
        val bundle = Bundle()
        when {
            // Empty store code goes to create with date and editable flag. This matches
            // createEmptyEditIntent, which always puts a flag.
            akrCode.isEmpty() -> {
                bundle.putString("date", date)
                bundle.putBoolean("isEditableNote", dailyReportEditFlag!!.isEditableNote)
                navController.graph.setStartDestination(R.id.dailyReportCreateFragment)
            }
            // No flag means a view intent; the date and store are wrapped in DirectNoteData for
            // the note-input screen.
            dailyReportEditFlag == null -> {
                bundle.putParcelable("directNoteData", DirectNoteData(date, akrCode))
                navController.graph.setStartDestination(R.id.dailyReportNoteInputFragment)
            }
            else -> {
                bundle.putString("akrCode", akrCode)
                bundle.putString("date", date)
                bundle.putBoolean("isEditableNote", dailyReportEditFlag!!.isEditableNote)
                navController.graph.setStartDestination(R.id.DailyReportCostEditFragment)
            }
        }
        // Setting the start does not move the back stack, so it navigates to the new start with
        // the bundle only when matchesActionType reports noteFragment.
        if (navController.matchesActionType(R.id.noteFragment)) {
            navController.navigate(navController.graph.startDestinationId, bundle)
        }
    }

    private fun setupListeners() {
        // 戻るボタン処理
        binding.toolbar.setNavigationOnClickListener { handleBack() }
        // 送信ボタン処理
        binding.toolbarSubmit.bind {
            // The click is ignored unless note input is current. It then walks the nav host's
            // children and lets only a DailyReportNoteEditFragment submit.
            if (navController.matchesActionType(R.id.dailyReportNoteInputFragment)) {
                supportFragmentManager.forEachChildFragment(R.id.navigationHost) {
                    if (this is DailyReportNoteEditFragment) {
                        submitNote()
                    }
                }
            }
        }
    }

    /**
     * 戻る確認シートの表示
     */
    private fun showInputSheet() {
        // The sheet type follows the graph's start, not the current screen: a noteFragment start
        // gives INPUT_FROM_STORE_SELECT, and every other start gives INPUT.
        val type = when (navController.graph.startDestinationId) {
            R.id.DailyReportCostEditFragment,
            R.id.dailyReportNoteInputFragment,
            -> {
                BackConfirmDialogFragment.InputType.INPUT
            }
            R.id.noteFragment -> {
                BackConfirmDialogFragment.InputType.INPUT_FROM_STORE_SELECT
            }
            else -> {
                BackConfirmDialogFragment.InputType.INPUT
            }
        }
        BackConfirmDialogFragment.newInstance(type).addFragmentByTag(
            fm = supportFragmentManager,
            tag = BackConfirmDialogFragment.tag
        )
    }

    /**
     * 画面に応じて ViewModel の選択モードを更新する
     */
    private fun updateViewModelDestination(destination: Int) {
        // Store-choosing screens map to SelectStore and the two input screens to StoreAndDate. Any
        // other destination passes null.
        val mode = when (destination) {
            R.id.dailyReportStoreSelectFragment,
            R.id.noteFragment,
            R.id.dailyReportCreateFragment,
            -> StoreDateSelectViewModel.StoreSelectMode.SelectStore
            R.id.DailyReportCostEditFragment,
            R.id.dailyReportNoteInputFragment,
            -> StoreDateSelectViewModel.StoreSelectMode.StoreAndDate
            else -> null
        }
        viewModel.setSelectMode(mode)
    }

    /**
     * 動的な開始画面を現在の画面に置き換える
     */
    private fun syncCurrentDestination() {
        // NavController に記録された現在の destination id を取得
        val currentId = navController.currentDestination!!.id

        // 新規作成の際の動的スタートのみここで更新
        val startId = navController.graph.startDestinationId
        // Only a create start is replaced, and only after leaving it. Once replaced, the start is
        // no longer create, so later changes leave it alone.
        if (startId == R.id.dailyReportCreateFragment && currentId != R.id.dailyReportCreateFragment) {
            navController.graph.setStartDestination(currentId)
        }
    }

    //region BackConfirmDialogFragment.Listener override methods
    override fun onConfirmed() {
        val destinationId = navController.currentDestination!!.id
        val startId = navController.graph.startDestinationId
        // Again keyed on the start destination. A noteFragment start goes home through
        // performIfMatches with the cost-edit id, and a start id not listed does nothing.
        when (startId) {
            R.id.dailyReportStoreSelectFragment,
            R.id.DailyReportCostEditFragment,
            R.id.dailyReportNoteInputFragment,
            R.id.dailyReportCreateFragment,
            -> {
                finish() // 画面を閉じる
            }
            R.id.noteFragment -> {
                navController.performIfMatches(
                    R.id.DailyReportCostEditFragment,
                    NoteFragmentDirections.toHome(),
                )
            }
        }
    }

    override fun onDismissed() {
        navController.currentDestination!!.id
    }
    //endregion BackConfirmDialogFragment.Listener override methods

    //region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any fragment view exists, so fragment callbacks added later through
        // registerBackHandler run ahead of this one.
        addBackCallback {
            handleBack()
        }
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
            // LocalDate.parse needs ISO yyyy-MM-dd text and throws DateTimeParseException
            // otherwise. It sits inside let, so it runs only when the action bar exists, which
            // setSupportActionBar just ensured.
            viewModel.setSelectedDate(LocalDate.parse(date))
        }
        navController = findNavController(R.id.navigationHost)
        // A store is loaded only when a code was given; create intents carry an empty one.
        if (akrCode != "") {
            viewModel.loadStore(akrCode)
        }
        // navController must be assigned before navigation and listeners. The listener is added
        // last, and the Navigation library calls it at once with the current destination, so the
        // icon, submit button and mode are set for the start screen.
        observeViewModel()
        navigateToInitialDestination()
        setupListeners()
        registerDestinationListener()
    }

    //endregion Lifecycle methods
}

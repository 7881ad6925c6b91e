/*
 * Shows a screen where the user picks whether prices are shown with tax included or excluded, and
 * saves that choice through TaxSettingViewModel. The view model's loading and selection flows
 * drive which of the loading overlay, the retry panel or the scroll content is visible, and they
 * also set the save menu state. Saving shows a confirmation dialog that suspends until OK is
 * tapped, then asks the view model to post. When completedFlow emits true, the activity returns
 * RESULT_OK to the launcher and closes.
 */
package jp.valnoria.ui.taxDisplaySetting

import app.tax.logging.logAlertDialogPageView
import app.tax.logging.logBackTap
import app.tax.logging.logCloseTap
import app.tax.logging.logSaveTap
import app.tax.logging.logSubmitTap
import app.tax.logging.logTaxSelectTap
import app.tax.logging.logTaxSettingPageView
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.ui.util.setClickWithTouchSlop as bindClick
import app.launch.launchDebounced
import app.launch.resumeValue
import app.databinding.ScrollButtonsBinding
import app.databinding.TaxDisplaySettingBinding
import error.dialog.showConnectionError
import app.collections.collectInActivity
import app.ui.common.setContentViewWithInsets
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.infrastructure.api.ValnoRiaApi
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging.Logger
import app.markup.createMarkupStyle
import app.markup.toSpanned
import app.bundle.setMenuItemEnabled
import app.tax.TaxSettingViewModel
import app.android.ext.multiplyRounded
import app.boxing.dismissSafely
import app.boxing.viewModelFactory
import app.ui.util.showIf

class TaxDisplaySettingActivity : BaseActivity() {

    companion object {
        private val animation = ActivityAnimation.createForward()

        /** 画面起動 */
        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, TaxDisplaySettingActivity::class.java)
            launcher.launch(intent)
            animation.applyOpenTransition(activity)
        }
    }

    @Inject
    lateinit var valnoRiaApi: ValnoRiaApi

    private val binding by lazy { TaxDisplaySettingBinding.inflate(layoutInflater) }

    /**
     * Lazily built with a factory that passes valnoRiaApi, so injection must have happened before
     * the first access, which is the restoreState call in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory(TaxSettingViewModel::class.java) { TaxSettingViewModel(valnoRiaApi) },
        )[TaxSettingViewModel::class.java]
    }

    /**
     * Null until onCreateOptionsMenu runs; updateMenuItem does nothing while it is null.
     */
    private var saveMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        animation.applyActivityTransition(this)
        addBackCallback { backScreen("BackPressedCallback") }

        // ViewModelを復元する
        viewModel.restoreState(savedInstanceState, intent)

        setContentViewWithInsets(binding.root)

        // ActionBar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            this.title = getString(R.string.tax_display_setting_title)
            // 戻るボタン
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeButtonEnabled(true)
            this.setHomeAsUpIndicator(R.drawable.ic_air_mate_back_24dp)
        }
        binding.toolbar.setNavigationOnClickListener { backScreen("NavigationOnClickListener") }

        // エラー時のリトライ設定
        binding.retry.messageText.text =
            getString(R.string.basic_error_fetch_failed, getString(R.string.tax_display_setting_name))
        binding.retry.retryButton.setOnClickListener { viewModel.startLoad() }

        // ローディングダイアログがクリックされないようにしてクリックを無効化する
        binding.loading.root.setOnClickListener { }

        // 説明文
        binding.let { binding ->
            val style = createMarkupStyle()
            binding.tvFirstDescription.text =
                getString(R.string.tax_display_setting_description_first).toSpanned(style)
            binding.tvSecondDescription.text =
                getString(R.string.tax_display_setting_description_second).toSpanned(style)
            binding.tvThirdDescription.text =
                getString(R.string.tax_display_setting_description_third).toSpanned(style)
        }

        // ラジオボタン
        binding.clTaxIncluded.setOnClickListener { viewModel.taxIncluded.value = true }
        binding.clTaxExcluded.setOnClickListener { viewModel.taxIncluded.value = false }

        // 税込み表示区分表示
        // ViewModelからのステートを監視するFlow
        collectInActivity(merge(viewModel.loadingFlow, viewModel.taxIncluded)) {
            val checkedTaxIncluded = viewModel.taxIncluded.value
            val isLoading = viewModel.loadingFlow.value
            binding.loading.root.showIf(isLoading)
            binding.retry.root.showIf(checkedTaxIncluded == null && !isLoading)
            // applyTaxIncluded runs only when showIf returns non-null.
            binding.scrollView.showIf(checkedTaxIncluded != null)?.let {
                applyTaxIncluded(checkedTaxIncluded)
            }
            updateMenuItem()
        }

        // エラーダイアログ
        collectInActivity(viewModel.errorFlow) { event ->
            showConnectionError(event?.contentIfNotHandled)
        }

        // 完了通知
        collectInActivity(viewModel.completedFlow) { isCompleted ->
            if (!isCompleted) return@collectInActivity
            setResult(RESULT_OK)
            finishScreen()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_tax_setting, menu)
        saveMenuItem = menu?.findItem(R.id.menu_save)
        // The menu can be created after the state collector has already run, so the save item's
        // enabled state is applied again here.
        updateMenuItem()
        return true
    }

    /**
     * オプションメニューアイテムの選択時に呼び出される。
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // 画面を閉じる
        android.R.id.home -> {
            backScreen("onOptionsItemSelected")
            true
        }

        // 保存
        R.id.menu_save -> {
            applyTax()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * アクティビティの状態を保持する
     *
     * @param outState 追加状態の情報をセットするバンドル
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the view model state that restoreState reads back in onCreate after recreation.
        viewModel.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        logTaxSettingPageView()
    }

    // ========================================
    // -------------------- 操作系処理 --------------------
    // ========================================

    /**
     * 戻るボタンが押された時に呼び出される。
     *
     * @param caller 呼び出し元
     */
    private fun backScreen(caller: String) {
        // The caller tag separates the system back callback, the toolbar navigation click and the
        // home menu item in the log.
        Logger.log("backScreen caller=$caller")
        logCloseTap()
        finishScreen()
    }

    /**
     * 確認ダイアログを表示する。
     *
     * @param message メッセージ
     * @param newValue 新しいの値
     */
    private suspend fun showTaxDialog(message: String, newValue: Boolean) {
        logAlertDialogPageView(newValue)
        // Suspends the caller until OK is tapped; any other way of closing the dialog resumes it
        // with a CancellationException instead, so code after this call runs only on confirmation.
        suspendCancellableCoroutine<Unit> { cont ->
            // ダイアログ生成
            val dialog = Dialog(this)
            val binding = ScrollButtonsBinding.inflate(layoutInflater)
            binding.title.text = message.toSpanned(createMarkupStyle())

            // 戻るボタンが押されたときの処理
            binding.firstButton.setOnClickListener {
                logBackTap(newValue)
                // Only dismisses; the continuation is then ended by the dismiss listener below.
                dialog.dismissSafely()
            }
            // OKボタンが押されたときの処理
            binding.secondButton.setOnClickListener {
                logSubmitTap(newValue)
                dialog.dismissSafely()
                // The isActive checks here and in the dismiss listener make sure only the first of
                // the OK resume and the dismiss failure takes effect.
                if (cont.isActive) {
                    cont.resumeValue(Unit)
                }
            }

            // ダイアログ表示
            dialog.setContentView(binding.root)
            val density = resources.displayMetrics.density
            val maxWidth = 400f.multiplyRounded(density)
            val widthDp = resources.displayMetrics.widthPixels / density
            // The side margin depends on screen width in dp. For example, with density 2.0 and 720
            // px width, widthDp is 360, so the margin is 20dp per side.
            val marginDp = when {
                widthDp >= 375f -> 32f
                widthDp >= 350f -> 20f
                else -> 10f
            }
            // Continuing the example, and taking multiplyRounded as the rounded product, 20dp per
            // side gives 80 px, so the width is 720 minus 80, which is 640 px. That is under the
            // 400dp cap of 800 px, so 640 is used.
            val marginPx = (marginDp * 2f).multiplyRounded(density)
            val width =
                (resources.displayMetrics.widthPixels - marginPx).coerceAtMost(maxWidth)
            dialog.window?.setLayout(
                width,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            dialog.setOnDismissListener {
                if (cont.isActive) {
                    cont.resumeWith(Result.failure(CancellationException()))
                }
            }
            dialog.show()
            // If the awaiting coroutine is cancelled, for example when lifecycleScope ends, the
            // dialog is closed too.
            cont.invokeOnCancellation { dialog.dismissSafely() }
        }
    }

    /** 画面を閉じる */
    private fun finishScreen() {
        finish()
        // Must follow finish so the close animation applies to this activity's exit.
        animation.applyCloseTransition(this)
    }

    // ========================================
    // -------------------- 表示系処理 --------------------
    // ========================================

    /** メニューアイテムの有効と無効の状態を更新する */
    private fun updateMenuItem() {
        // Saving is allowed only once a selection exists. While loading, and after a failed load,
        // the selection is null and the item is disabled.
        val enabled = viewModel.taxIncluded.value != null
        saveMenuItem?.setMenuItemEnabled(this, R.string.save, enabled)
    }


    /**
     * ラジオボタン選択状態更新
     * @param view ラジオボタン背景
     * @param imageView ラジオボタンアイコン
     * @param isChecked 　選択されている場合はtrue、そうでなければfalse
     * @param checkedValue チェックボックスの値。trueまたはfalse
     */
    private fun updateRadio(view: View, imageView: ImageView, isChecked: Boolean, checkedValue: Boolean) {
        // 選択状態更新
        imageView.setImageResource(if (isChecked) R.drawable.ic_check_circle_primary_20dp else R.drawable.ic_check_circle_outline_gray_20dp)
        // 背景色更新
        view.setBackgroundResource(if (isChecked) R.drawable.shape_bg_radio_checked else R.drawable.shape_bg_radio_unchecked)
        // 選択処理
        view.bindClick {
            logTaxSelectTap(checkedValue)
            viewModel.taxIncluded.value = checkedValue
        }
    }

    /**
     * 税込み表示のラジオボタン状態を反映する
     * @param taxIncluded 税込み表示の場合はtrue
     */
    private fun applyTaxIncluded(taxIncluded: Boolean?) {
        // Nothing is drawn for a missing selection; the retry panel covers that case instead.
        if (taxIncluded == null) return
        // Both rows are updated each time with opposite flags, so exactly one row shows as
        // checked.
        updateRadio(binding.clTaxIncluded, binding.ivRadioTaxIncluded, taxIncluded, true)
        updateRadio(binding.clTaxExcluded, binding.ivRadioTaxExcluded, !taxIncluded, false)
    }

    // ========================================
    // -------------------- 通信系処理 --------------------
    // ========================================

    /** 税表示設定を適用する */
    private fun applyTax() {
        // The dialog and the post run in lifecycleScope so they are cancelled with the activity.
        launchDebounced {
            lifecycleScope.launch {
                // Failures from the dialog or from starting the post are routed to
                // showConnectionError instead of escaping the coroutine.
                runCatching {
                    logSaveTap()
                    // 確認ダイアログを表示
                    val message = if (viewModel.taxIncluded.value == true) {
                        getString(R.string.tax_display_setting_dialog_tax_include)
                    } else {
                        getString(R.string.tax_display_setting_dialog_tax_exclude)
                    }
                    // A null selection is passed as false; the menu item is normally disabled in
                    // that state, so the save path is not reached from the menu then.
                    showTaxDialog(message, viewModel.taxIncluded.value ?: false)
                    // サーバー送信
                    viewModel.startPost()
                }.onFailure {
                    showConnectionError(it)
                }
            }
        }
    }
}

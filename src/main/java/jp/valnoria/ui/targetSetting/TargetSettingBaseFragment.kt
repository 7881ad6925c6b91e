/*
 * Gives each target-setting step fragment a shared skeleton. A subclass passes its screen and a
 * binding factory. onCreateView builds the binding with that factory and keeps it until
 * onDestroyView clears it, and onResume logs a page view for the screen. The activity and view
 * model are reached by casting activity on each use, so they work only while the fragment is
 * attached to a TargetSettingActivity. The tap helpers tag every event with the screen's name, and
 * each subclass must supply its own back step.
 */
package jp.valnoria.ui.targetSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.analytics.event.ButtonAction
import app.analytics.event.ComponentName2
import app.analytics.event.EventExtras
import app.logging.Logger
import app.targetSetting.view.TargetSettingViewUtils
import app.ui.BaseFragment
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens
import targetsetting.viewmodel.TargetSettingViewModel

/**
 * 目標設定アクティビティ内で共通となるビュー生成とナビゲーション処理をまとめる基底クラス。
 */
abstract class TargetSettingBaseFragment<B : ViewBinding> internal constructor(
    val screenId: TargetSettingScreens,
    private val viewCreator: (LayoutInflater, ViewGroup?) -> B
) : BaseFragment() {
    /** Fragment から参照するビューバインディング。破棄時に null に戻す。 */
    protected var binding: B? = null

    /** フラグメントに結び付くアクティビティをキャストして共有する。 */
    protected val targetActivity: TargetSettingActivity
        get() = activity as TargetSettingActivity

    /** 共通利用する ViewModel をアクティビティから取得する。 */
    protected val viewModel: TargetSettingViewModel
        get() = targetActivity.viewModel

    /** 画面表示イベントに追加で埋め込む項目。不要なら null を返す。 */
    open val extraEventLog: EventExtras?
        get() = null

    /** ViewBinding を生成して Fragment のルートビューを返す。 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.info("onCreateView ${javaClass.simpleName}")
        // The binding is stored before its root is returned, so subclass code running from
        // onViewStateRestored until onDestroyView finds it non-null.
        return viewCreator(inflater, container)
            .also { binding = it }
            .root
    }

    /** Fragment 破棄時にバインディングを解放しライフサイクルログを残す。 */
    override fun onDestroyView() {
        Logger.info("onDestroyView ${javaClass.simpleName}")
        super.onDestroyView()
        // Cleared after super, so subclass code that checks binding afterwards sees null and
        // returns early instead of touching a destroyed view.
        binding = null
    }

    /** 画面が再表示された際にページビューを送信する。 */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from another activity logs the
        // page again; extraEventLog lets a subclass attach more fields.
        TargetSettingViewUtils.logPageView(targetActivity, screenId.screenName, extraEventLog)
    }

    /** ViewState の復元タイミングにログを残す。 */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Logger.info("onViewStateRestored ${javaClass.simpleName} savedInstanceState=$savedInstanceState")
    }

    /** 戻るボタン押下時に各ステップの戻る遷移ロジックを実装させる。 */
    abstract fun handleNavigateBack()

    /**
     * タップイベントを送信する共通ヘルパー。
     */
    protected fun sendEventLogTap(
        feature: ComponentName2,
        function: ButtonAction,
        extras: EventExtras? = null
    ) {
        TargetSettingViewUtils.logTapEvent(
            targetActivity, screenId.screenName, feature, function, extras
        )
    }

    /**
     * フッターの次へタップイベントを送信する共通ヘルパー。
     */
    protected fun sendEventLogTapNext(
        extras: EventExtras? = null,
    ) {
        // Uses the screen's own next action, so one call serves every step's footer button.
        sendEventLogTap(ComponentName2.Footer, screenId.nextButtonAction, extras)
    }

    protected fun sendEventLogNavigationTop() {
        // Logs the top navigation back tap with the screen's back action and no extras.
        sendEventLogTap(ComponentName2.NavigationTop, screenId.backButtonAction)
    }
}

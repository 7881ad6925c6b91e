/*
 * Shows screen 5, the last step of the flow, with a single button. That button and back navigation
 * both log a tap and then finish the activity, and they differ only in the event sent. The click
 * listener is attached in onViewStateRestored, after the base class has created the binding.
 */
package jp.valnoria.ui.targetSetting

import android.os.Bundle
import app.databinding.ButtonLinearBinding
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens

/**
 * Screen 5: 設定完了後の案内と終了動作を担うフラグメント。
 */
class TargetSettingCompleteFragment : TargetSettingBaseFragment<ButtonLinearBinding>(
    TargetSettingScreens.Screen5Complete, {
        /**
         * The binding is not attached to the parent here, because the fragment framework adds the
         * returned root itself.
         */
        inflater, parent -> ButtonLinearBinding.inflate(inflater, parent, false)
    }) {
    // ----------------------------------------------------------------
    // lifecycle
    // ----------------------------------------------------------------
    /** 完了ボタンのクリックを購読して完了処理を呼び出す。 */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without a binding there is no button to wire, so the listener setup is skipped.
        val binding = binding ?: return

        binding.button.setOnClickListener { finishActivity() }
    }

    /** 戻るタップを計測しフローを終了する。 */
    override fun handleNavigateBack() {
        // Logged as the top navigation component with the screen's back action, before the flow
        // closes.
        sendEventLogNavigationTop()
        targetActivity.finish()
    }

    // ----------------------------------------------------------------
    // binding updater
    // ----------------------------------------------------------------
    // なし

    // ----------------------------------------------------------------
    // event handler
    // ----------------------------------------------------------------
    // なし

    // ----------------------------------------------------------------
    // screen transition
    // ----------------------------------------------------------------
    /** アクティビティを終了してフローを閉じる。 */
    private fun finishActivity() {
        // Logged as the footer's next action; the activity then closes, which ends the flow from
        // its last step.
        sendEventLogTapNext()
        targetActivity.finish()
    }

    // ----------------------------------------------------------------
    // service call
    // ----------------------------------------------------------------
    // なし

    // ----------------------------------------------------------------
    // function
    // ----------------------------------------------------------------
    // なし

    // ----------------------------------------------------------------
    // utils
    // ----------------------------------------------------------------
    // なし
}

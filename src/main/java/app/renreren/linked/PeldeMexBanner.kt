/*
 * Drives a banner row. bind fills in the title and the click targets, then, while the owner is
 * resumed, turns each state from the view model into visibility through updateBannerVisibility. A
 * tap on the panel logs an open event and starts PeldeMexActivity. A tap on the action button logs
 * a close and asks the view model to close the banner. Each impression, open and close sends one
 * log with the shared view name and feature.
 */
package app.renreren.linked

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.databinding.ButtonRowBinding
import app.markup.createMarkupStyle
import app.markup.toSpanned
import app.ui.click.bind
import app.ui.util.showIf
import peldemex.PeldeMexViewModel
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import jp.valnoria.ui.mebview.PeldeMexActivity
import jp.valnoria.ui.mebview.PeldeMexActivity.RenreRenLinkPlace
import kotlinx.coroutines.launch

@Suppress("unused")
internal class PeldeMexBanner(
    val helper: PeldeMexViewModel,
    private val activity: FragmentActivity,
    private val logViewName: String,
    private val logFeature: String,
    private val place: RenreRenLinkPlace,
    private val buttonText: String?,
) {

    fun bind(views: ButtonRowBinding, lifecycleOwner: LifecycleOwner?) {

        val context = views.root.context

        views.titleView.text = context.getString(R.string.button_row_link_air_pay_recommendation).toSpanned(
            context.createMarkupStyle(),
        )
        views.rightPanel.setOnClickListener(::onOpenClick)

        with(views.actionButton) {
            bind(::onCloseClick)
        }

        // With a null lifecycleOwner nothing is collected, so visibility stays as the layout set
        // it.
        lifecycleOwner?.lifecycleScope?.launch {
            // Collection stops when the owner leaves RESUMED and starts again on the next resume.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A null state or missing data is treated as hidden.
                helper.stateFlow.collect { result ->
                    val show = result?.dataOrNull()?.isShowPeldeMexBanner ?: false
                    updateBannerVisibility(views, show)
                }
            }
        }
    }

    fun updateBannerVisibility(views: ButtonRowBinding, isShow: Boolean) {
        // 非表示→表示になった場合のみimpressionを送信
        val isImpressionEvent = isShow && !views.rightPanel.isVisible
        // Visibility is read before showIf changes it, so an impression is sent only on a
        // hidden-to-shown change. For example, false then true logs once, and true then true logs
        // nothing.
        if (isImpressionEvent) {
            logImpression()
        }
        views.rightPanel.showIf(isShow).apply {
        }
    }

    private fun onCloseClick(view: View) {
        logClose()
        helper.closeBanner()
    }

    private fun onOpenClick(view: View) {
        logOpen()
        with(PeldeMexActivity) { activity.launch(place, buttonText ?: "") }
    }

    private fun logImpression() {
        mateLog(
            viewName = logViewName,
            feature = logFeature,
            function = CommonLogFunction.Impression.code,
            event = LogEventNames.Impression,
        )
    }

    private fun logOpen() {
        mateLog(
            viewName = logViewName,
            feature = logFeature,
            function = CommonLogFunction.Open.code,
            event = LogEventNames.Tap,
        )
    }

    private fun logClose() {
        mateLog(
            viewName = logViewName,
            feature = logFeature,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )
    }
}

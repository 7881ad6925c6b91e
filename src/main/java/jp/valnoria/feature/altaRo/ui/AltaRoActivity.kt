/*
 * Runs a Compose screen whose toggle lives in the view model, logs taps and page views, and
 * submits through the view model. After a successful post, it works out the start screen again and
 * launches it. If that screen still points back here, it reports the error and closes. onCreate
 * restores view model state, sets the UI and starts two collectors, and the companion's start()
 * opens the screen as the root of a fresh task.
 */
package jp.valnoria.feature.altaRo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModelProvider
import valnoria.widget.FooterLink
import app.auth.StartDestination
import app.auth.launchInitialScreen
import app.auth.resolveStartScreen
import app.boxing.openUrl
import app.boxing.viewModelFactory
import app.collections.collectInActivity
import app.text2.BaseActivity
import app.ui.common.AppTheme
import app.ui.common.setupEdgeToEdge
import app.domain.ServiceLocator
import error.dialog.showConnectionError
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import altaro.ui.AltaRoScreenContent
import altaro.ui.AltaRoViewModel

class AltaRoActivity : BaseActivity() {

    /**
     * Lazy, so the provider is first touched after the activity is attached; the provider hands
     * back the same view model across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory(AltaRoViewModel::class.java) { AltaRoViewModel() },
        ).get(AltaRoViewModel::class.java)
    }
    /**
     * Created with each activity instance and passed straight to the screen content.
     */
    private val stateHolder = mutableStateMapOf<Any, @Composable () -> Unit>()

    private fun handleAdvance() {
        // The logged label comes from the toggle value before submit runs; for example, true logs
        // "submit_on".
        mateLog(
            viewName = "sp_login_mail_permission",
            feature = CommonLogFeature.Button.code,
            function = if (viewModel.altaRoEnabled.value) SubmitState.SubmitOn.value else SubmitState.SubmitOff.value,
            event = LogEventNames.Tap,
        )
        viewModel.submit()
    }

    private fun handleFooterLink(link: FooterLink) {
        // The tap is logged only when the link has a label, but the URL is opened either way.
        link.logLabel?.let { label ->
            mateLog(
                viewName = "sp_login_mail_permission",
                feature = CommonLogFeature.Footer.code,
                function = label,
                event = LogEventNames.Tap,
            )
        }

        Uri.parse(link.url).openUrl(this)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish(), so every close path, the error branch included, uses this
        // transition.
        animation.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyActivityTransition(this)
        // Runs before setContent, so the first composition reads the restored values.
        viewModel.restoreState(intent, savedInstanceState)
        setupEdgeToEdge()
        setContent {
            AppTheme {
                val loading = viewModel.loading.collectAsState()
                val altaRoEnabled = viewModel.altaRoEnabled.collectAsState()
                AltaRoScreenContent(
                    stateHolder = stateHolder,
                    loading = loading,
                    altaRoEnabled = altaRoEnabled,
                    updateSubmitState = { viewModel.altaRoEnabled.value = it },
                    onSubmit = ::handleAdvance,
                    onClickFooterLink = ::handleFooterLink,
                )
            }
        }

        // Each emitted error event is unwrapped and shown as a connection error.
        collectInActivity(viewModel.errorMessage) { event ->
            val error = event?.getContent()
            showConnectionError(error)
        }

        // False emissions are ignored; only a completed post moves the user on.
        collectInActivity(viewModel.postSucceeded) { success ->
            if (!success) return@collectInActivity

            // The start screen is worked out again after the post, so the next screen follows the
            // updated state.
            when (val nextStartScreen = resolveStartScreen()) {
                // Once submission completed, the start screen is expected to have moved past mail permission.
                StartDestination.AltaRo -> {
                    val exception = IllegalStateException("viewModel.completeは真だがinitialScreenがMailPermissionから変化していない")
                    showConnectionError(exception)
                    ServiceLocator.crashRecorder.recordException(exception)
                    // Closes the screen after the error is shown and recorded.
                    finish()
                }
                else -> launchInitialScreen(nextStartScreen)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from a footer link opened outside the app.
        mateLog(viewName = "sp_login_mail_permission", event = LogEventNames.PageView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    companion object {
        private val animation = ActivityAnimation.forward

        fun Activity.start() {
            val intent = Intent(this, AltaRoActivity::class.java).apply {
                // Clearing the task makes this screen the only activity in a new task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            // The open transition is applied by the calling activity right after it starts this
            // one.
            animation.applyOpenTransition(this)
        }
    }

    private enum class SubmitState(val value: String) {
        SubmitOn("submit_on"),
        SubmitOff("submit_off"),
    }
}

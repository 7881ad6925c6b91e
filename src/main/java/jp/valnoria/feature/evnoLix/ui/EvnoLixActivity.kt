/*
 * Hosts a screen whose content comes from a view model, opened with a resource id passed as an
 * intent extra and given custom open and close animations. The start extension launches it and
 * then applies the open transition, and finish applies the close transition after the activity
 * finishes. In onCreate the launching intent goes to the view model before the UI is set. The
 * composed content observes the view model's state and routes close, retry and link taps back
 * here. A separate collector shows a connection error dialog for each emitted error.
 */
package jp.valnoria.feature.evnoLix.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.text.LinkAnnotation
import androidx.lifecycle.ViewModelProvider
import app.boxing.openUrl
import app.boxing.viewModelFactory
import app.collections.collectInActivity
import app.evnoLix.EvnoLixContent
import app.evnoLix.EvnoLixViewModel
import app.text2.BaseActivity
import app.ui.common.AppTheme
import app.ui.common.setupEdgeToEdge
import app.domain.ServiceLocator
import error.dialog.showConnectionError
import jp.valnoria.domain.interActivity.ActivityAnimation

class EvnoLixActivity : BaseActivity() {
    companion object {
        private val transitionAnimation = ActivityAnimation.forward
        /**
         * Extra key under which start stores the resource id.
         */
        private const val jsonResIdName = "jsonResId"
        /**
         * An extension on Activity lets any activity open this screen; the open transition runs
         * right after startActivity.
         */
        fun Activity.start(jsonResId: Int) {
            startActivity(
                Intent(this, EvnoLixActivity::class.java)
                    .apply { putExtra(jsonResIdName, jsonResId) }
            )
            transitionAnimation.applyOpenTransition(this)
        }
    }

    override fun finish() {
        super.finish()
        transitionAnimation.applyCloseTransition(this)
    }

    /**
     * Lazy, so the ViewModelProvider is first built inside onCreate when loadFromIntent touches
     * it.
     */
    private val viewModel by lazy { createViewModel() }

    private fun createViewModel(): EvnoLixViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory(EvnoLixViewModel::class.java) {
                EvnoLixViewModel(application)
            }
        )[EvnoLixViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transitionAnimation.applyActivityTransition(this)
        // Loading starts before setContent; onRetry later calls load() without the intent.
        viewModel.loadFromIntent(intent)
        setupEdgeToEdge()
        setContent {
            AppTheme {
                // The link listener acts only on URL annotations and ignores any other link
                // action.
                EvnoLixContent(
                    libsStateFlow = viewModel.uiState,
                    onClose = { finish() },
                    onRetry = { viewModel.load() },
                    linkListener = { action ->
                        try {
                            (action as? LinkAnnotation.Url)?.url?.let { url ->
                                Uri.parse(url)?.also { uri ->
                                    uri.openUrl(this)
                                }
                            }
                        } catch (e: Throwable) {
                            // A failure while parsing or opening the link is logged and reported
                            // so the tap does not crash the screen.
                            ServiceLocator.logcat.e(e)
                            ServiceLocator.crashRecorder.report(e)
                        }
                    },
                )
            }
        }
        // A null error value is passed on to the dialog as null.
        collectInActivity(viewModel.errors) { e ->
            showConnectionError(e?.peek())
        }
    }
}

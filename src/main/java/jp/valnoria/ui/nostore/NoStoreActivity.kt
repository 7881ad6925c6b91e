/*
 * Shows a screen whose button logs a tap and opens login. Its content waits on a refresh started
 * in onCreate. The view model's result state drives visibility: Empty and Loading show only the
 * progress bar, while Success and Failure show the content. Success also re-resolves the start
 * screen, which either leaves for another destination or asks for notification permission. Error
 * events from the view model open a connection error dialog.
 */
package jp.valnoria.ui.nostore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.auth.StartDestination
import app.auth.launchInitialScreen
import app.auth.resolveStartScreen
import app.collections.Result2 as Result
import app.collections.collectInActivity
import app.config.RemoteConfig
import app.databinding.ActivityNoStoreBinding
import app.dialog.UpdateDialogFragment
import error.dialog.showConnectionError
import app.nostore.logLogoutTap
import app.nostore.logPageView
import javax.inject.Inject
import jp.valnoria.R
import kotlinx.coroutines.flow.FlowCollector
import app.deeplink2.Navigator
import app.ui.BaseActivity
import app.ui.PermissionChecker
import navigation.notificationPermissionRequester
import app.ui.util.lazyBinding
import viewmodel.NoStoreViewModel

class NoStoreActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NoStoreActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            context.startActivity(intent)
        }
    }

    private val binding by lazyBinding<ActivityNoStoreBinding>(R.layout.activity_no_store)
    /**
     * Lazy creation defers use of the lateinit viewModelFactory until first access in onCreate;
     * reading it before injection would throw UninitializedPropertyAccessException.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(NoStoreViewModel::class.java) }

    // The result of the permission request needs no handling here.
    private val permissionChecker: PermissionChecker = notificationPermissionRequester().createChecker { _ -> }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var navigationController: Navigator
    @Inject lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setupActionBar()
        setupClickListener()
        // Registration happens here, before any Success result can reach redirectIfNoStore and
        // call checkAndRequest.
        permissionChecker.register(this)

        collectInActivity(viewModel.errorEvents(), collector = FlowCollector {
            this@NoStoreActivity.showConnectionError(
                e = it?.getContent(),
                retryAction = {
                    this@NoStoreActivity.logLogoutTap()
                }
            )
        })

        // A null state is skipped by returning from the observer lambda, so the views keep their
        // last visibility.
        viewModel.resultState().observe(this) {
            when (it ?: return@observe) {
                is Result.Empty, is Result.Loading -> {
                    binding.noStoreContainer.isVisible = false
                    binding.progressBar.isVisible = true
                }

                is Result.Success -> {
                    binding.run {
                        noStoreContainer.isVisible = true
                        progressBar.isVisible = false
                    }
                    redirectIfNoStore()
                }

                is Result.Failure -> {
                    binding.run {
                        noStoreContainer.isVisible = true
                        progressBar.isVisible = false
                    }
                }
            }
        }

        // The refresh is requested only after both observers are attached.
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Running in onResume repeats the update check each time the activity returns to the
        // foreground.
        UpdateDialogFragment.run { supportFragmentManager.showIfNeeded(this@NoStoreActivity, remoteConfig) }
    }

    override fun onStart() {
        super.onStart()
        // Being in onStart, the page view is logged again whenever the activity becomes visible
        // after being stopped.
        logPageView()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_24_black)
            setTitle(null)
        }
    }

    private fun setupClickListener() {
        binding.noStoreButton.setOnClickListener {
            logLogoutTap()
            navigationController.openLogin()
        }
    }

    private fun redirectIfNoStore() {
        // The start screen is resolved again after a successful load. Any answer other than
        // NoStore sends the user onward, and NoStore keeps them here and asks for notification
        // permission.
        val destination = resolveStartScreen()
        if (destination != StartDestination.NoStore) {
            launchInitialScreen(destination)
        } else {
            permissionChecker.checkAndRequest()
        }
    }
}

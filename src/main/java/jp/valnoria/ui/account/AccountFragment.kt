/*
 * Shows the account screen as a RecyclerView whose models come from an AccountController, and
 * routes the controller's six callbacks to two activity-scoped view models. It observes
 * AccountViewModel's status. A successful SHOW_MESSENGER refreshes and opens the messenger through
 * ChannelManager. Failures and unsuccessful messenger boots are logged or reported through
 * notifyFailure. The controller and AccountViewModel are built lazily and first touched in
 * onViewCreated.
 */
package jp.valnoria.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.AccountViewModel
import app.chat.ChannelTalkIODelegate.ChannelAction
import app.channel.ChannelManager
import app.collections.Result2
import app.databinding.RecyclerBinding
import app.deeplink2.Navigator
import app.home.MainNavigationSharedViewModel
import app.ui.BaseFragment
import app.ui.SelectionListener
import app.ui.animation.ViewAnimator
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.Logger
import kotlinx.coroutines.launch

class AccountFragment : BaseFragment(), SelectionListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationController: Navigator

    private lateinit var binding: RecyclerBinding

    /**
     * Each is created on first access. The view models come from the activity's ViewModelProvider,
     * so fragments of the same activity share these instances. requireActivity throws if they are
     * first accessed while the fragment is detached.
     */
    private val accountController: AccountController by lazy(::createAccountController)
    private val accountViewModel: AccountViewModel by lazy(::createAccountViewModel)
    private val statusViewModel: MainNavigationSharedViewModel by lazy(::createStatusViewModel)

    private fun createAccountController(): AccountController {
        // The six lambdas are positional, so their order must match the controller's constructor
        // parameters; each only delegates to a method below.
        return AccountController(
            this@AccountFragment,
            navigationController,
            UserInfoPrefs.representName,
            {
                refreshAccount()
            },
            {
                showMessenger()
            },
            {
                showFailure()
            },
            {
                showLoadingFinished()
            },
            {
                dismissLoading()
            },
            {
                runAccountAnimation()
            }
        )
    }

    private fun refreshAccount() {
        accountViewModel.refresh()
    }

    private fun showMessenger() {
        accountViewModel.onAction(ChannelAction.SHOW_MESSENGER)
    }

    private fun showFailure() {
        accountViewModel.notifyFailure()
    }

    /**
     * Resets the shared navigation state and asks the tab badge updater to reload tabs and header
     * contents. It then schedules a refresh with 2_000 and the loading string.
     */
    private fun showLoadingFinished() {
        statusViewModel.resetBlockedUntil()
        statusViewModel.clearShowingStore()
        statusViewModel.tabBadgeUpdater.requestReloadTabsAndHeaderContents()
        statusViewModel.scheduleRefresh(2_000, R.string.loading)
    }

    private fun dismissLoading() {
        statusViewModel.tabBadgeUpdater.reloadHeaderContents()
    }

    private fun runAccountAnimation() {
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled with the
        // activity rather than with this fragment's view. When activity is null, nothing animates.
        activity?.let { activity ->
            activity.lifecycleScope.launch {
                ViewAnimator.animate(activity, binding.root)
            }
        }
    }

    private fun createAccountViewModel(): AccountViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[AccountViewModel::class.java]
    }

    private fun createStatusViewModel(): MainNavigationSharedViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[MainNavigationSharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding observers follow the view lifecycle, so they stop when the view is destroyed
        // while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = accountController.adapter
        accountController.requestModelBuild()
        // Observing with viewLifecycleOwner removes the observer along with the view, so a
        // recreated view does not stack duplicate observers.
        accountViewModel.statusLiveData().observe(viewLifecycleOwner, Observer {
            when (it) {
                null -> {}

                is Result2.Success -> {
                    when (val data = it.data) {
                        ChannelAction.SHOW_MESSENGER -> {
                            // The status is refreshed before the messenger opens, and handleStatus
                            // receives the resulting boot result.
                            accountViewModel.refresh()
                            ChannelManager.openMessenger("account", requireActivity(), mateLogger, ::handleStatus)
                        }

                        ChannelAction.BOOT_AND_UPDATE_USER_DATA,
                        ChannelAction.DO_NOTHING -> {}
                    }
                }

                is Result2.Failure -> {
                    Logger.writer.error(it.exception, "failure")
                    accountViewModel.notifyFailure()
                }

                is Result2.Empty, is Result2.Loading -> {}
            }
        })
    }

    /**
     * SUCCESS needs no action; every other boot result is surfaced through notifyFailure.
     */
    private fun handleStatus(status: ChannelManager.BootResult) {
        when (status) {
            ChannelManager.BootResult.SUCCESS -> {}

            ChannelManager.BootResult.UNDEFINED_HASH,
            ChannelManager.BootResult.ACCESS_DENIED,
            ChannelManager.BootResult.NETWORK_TIMEOUT,
            ChannelManager.BootResult.OTHERS -> accountViewModel.notifyFailure()
        }
    }
}

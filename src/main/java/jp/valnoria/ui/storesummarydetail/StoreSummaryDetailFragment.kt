/*
 * Hosts one child detail fragment for the store reported by the activity-scoped shared view model,
 * and switches between progress, error and content layouts as that store result changes.
 * onViewCreated binds the retry and floating-button clicks, starts collecting the store result and
 * the hasMore flag, and then triggers loads. Each store emission swaps the child fragment if
 * needed, recomputes the button's visibility and may run the modal check. Both view models come
 * from the activity's ViewModelProvider, so the activity and its other fragments share them. A
 * store picked in the picker and selection of this tab both lead back into the same modal check.
 */
package jp.valnoria.ui.storesummarydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.android.ext.isFound
import app.collections.Result2 as Result
import app.collections.collectInFragment
import config.RemoteConfig
import app.databinding.FabProgressBindingBase
import app.home.MainNavigationSharedViewModel
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.infrastructure.remoteConfig.crossSell.loadCrossSellConfig
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import jp.valnoria.ui.selectablestoresummarylist.SelectableDalleTiaActivity
import log.Logger
import app.sales.topics.StoreSummaryDetailViewModel
import app.deeplink2.Navigator
import app.ui.BaseFragment
import app.ui.BulkRefreshable
import app.ui.Reloadable
import app.ui.ReloadableFragmentOwner
import app.ui.SelectionListener
import app.ui.TabSelectionListener
import app.ui.util.removeAllFragments
import app.ui.util.showIf
import app.ui.click.setOnDebouncedClickListener

class StoreSummaryDetailFragment : BaseFragment(), SelectionListener, Reloadable,
    BulkRefreshable, ReloadableFragmentOwner, StoreSummaryDetailFragment2.Listener {

    /**
     * Injected fields are lateinit, so they must be set before the view models are created or
     * showStoreFragment reads the remote config.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var storeSummaryTracker: Navigator

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Nulled in onDestroyView, so every later use goes through binding? or an early return.
     */
    private var binding: FabProgressBindingBase? = null

    /**
     * Lazy because requireActivity throws until the fragment is attached.
     */
    private val viewModel: MainNavigationSharedViewModel by lazy { createViewModel() }
    private val fabViewModel: StoreSummaryDetailViewModel by lazy { createFabViewModel() }

    /**
     * Only a picked store (RESULT_OK, for which isFound is false) reruns the deep-link check and
     * asks the activity to reload the tabs and header.
     */
    private val storeSelectLauncher = registerForResult { result ->
        if (!result.isFound) {
            startPendingCheck("StoreSummaryDetailContainerFragment/afterStoreSelect")
            (activity as? MainNavigationActivity)?.run {
                mainViewModel.tabBadgeUpdater.requestReloadTabsAndHeaderContents()
            }
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FabProgressBindingBase.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Does nothing unless the host activity implements TabSelectionListener.
     */
    override fun onReloadRequested() {
        (requireActivity() as? TabSelectionListener)?.onReloadRequested()
    }

    /**
     * Forwards only when the shared result carries data, and skips any child that is not a
     * ReloadableFragmentOwner. Unlike updateFabVisibility, it does not require the store itself to
     * be non-null.
     */
    override fun refreshCurrentPage() {
        val hasStore = viewModel.showingStoreLive.value?.dataOrNull() != null
        if (hasStore) {
            childFragmentManager.fragments.forEach {
                (it as? ReloadableFragmentOwner)?.refreshCurrentPage()
            }
        }
    }

    /**
     * Both results reach the UI only through the collectors registered in onViewCreated.
     */
    override fun reload() {
        viewModel.refreshAll()
        fabViewModel.loadHasMore()
    }

    /**
     * Refreshes hasMore for the button and reruns the modal check, which goes ahead only if this
     * tab is current.
     */
    override fun onSelect() {
        fabViewModel.loadHasMore()
        startPendingCheck("onSelect")
    }

    /**
     * force = true asks for a fresh user-info fetch.
     */
    override fun onNoBrowsingAuthority() {
        viewModel.fetchUserInfo(force = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            setLifecycleOwner(viewLifecycleOwner)
            setOnRetryClickListener {
                viewModel.refreshAll()
            }
            // Debounced so that rapid taps do not open the store picker twice.
            selectableDalleTiaButton.setOnDebouncedClickListener {
                logOpenStoresSummary()
                launchStoreSelect()
            }
        }

        // A null result is neither Success nor Failure, so it shows only the progress bar.
        collectInFragment(viewModel.showingStoreLive) { result ->
            result?.exceptionOrNull()?.let {
                Logger.e(it, "failure.")
            }

            binding?.apply {
                progressBar.showIf(result !is Result.Success && result !is Result.Failure)
                errorLayout.errorContainer.showIf(result is Result.Failure)
                contentLayout.showIf(result is Result.Success)
            }

            showStoreFragment(result?.dataOrNull())
            updateFabVisibility()

            // A Success whose store is null shows the content layout but adds no child fragment
            // and skips the modal check.
            if (result?.dataOrNull()?.store != null) {
                startPendingCheck("canShowCurrentStore/success")
            }
        }

        collectInFragment(fabViewModel.hasMore) {
            updateFabVisibility()
        }

        // Runs on every view creation, so returning to this fragment refetches the data.
        viewModel.refreshAll()
        fabViewModel.loadHasMore()
    }

    /**
     * Called from both collectors because either hasMore or the store can change on its own; the
     * button shows only when both are present.
     */
    private fun updateFabVisibility() {
        val binding = binding ?: return
        val hasStore = viewModel.showingStoreLive.value?.dataOrNull()?.store != null
        val hasMore = fabViewModel.hasMore.value
        binding.selectableDalleTiaButton.showIf(hasMore && hasStore)
    }

    /**
     * Keeps the current child when it already shows this store, so repeated emissions of the same
     * store do not recreate it.
     */
    private fun showStoreFragment(contentData: MainNavigationSharedViewModel.ShowingStore?) {
        contentData ?: return
        binding ?: return

        // If several detail children exist, lastOrNull takes the one added most recently.
        val fragment = childFragmentManager.fragments
            .filterIsInstance<StoreSummaryDetailFragment2>()
            .lastOrNull()

        if (fragment != null && fragment.isShowingThisStore(contentData)) {
            return
        }

        // 表示中の店舗と異なる場合は既存のフラグメントを破棄してから差し替える
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
            fragment.onDestroy()
            childFragmentManager.removeAllFragments()
        }

        // With no store, any old child was already removed above and no new one is added.
        val store = contentData.store ?: return

        // The cross-sell config may be null and is passed on as it is; the tag is the child's
        // simple class name.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                StoreSummaryDetailFragment2.newInstance(
                    store.akrCode,
                    store.storeName,
                    remoteConfig.loadCrossSellConfig()?.storeSummaryDetail,
                    contentData.checkTime
                ),
                StoreSummaryDetailFragment2::class.java.simpleName
            )
            .commit()
    }

    private fun createViewModel(): MainNavigationSharedViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MainNavigationSharedViewModel::class.java)

    private fun createFabViewModel(): StoreSummaryDetailViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(StoreSummaryDetailViewModel::class.java)

    /**
     * Checks in order that the host is MainNavigationActivity, that its current tab is this one
     * and that a store code is known. The first check that fails logs a warning with the caller
     * tag and skips checkModals.
     */
    private fun startPendingCheck(caller: String) {
        val activity = activity
        val value = viewModel.showingStoreLive.value
        val currentStore = value?.dataOrNull()?.store
        val akrCode = currentStore?.akrCode
        when {
            activity !is MainNavigationActivity -> {
                Logger.w("startPendingCheck: activity is not MainNavigationActivity. caller=$caller")
            }

            activity.currentTab != NavigationItem.STORE_SUMMARY_DETAIL -> {
                Logger.w("startPendingCheck: currentTab is not StoreSummaryDetail. caller=$caller")
            }

            akrCode == null -> {
                Logger.w("startPendingCheck: stateShowingStore is $value. caller=$caller")
            }

            else -> {
                // Prefixed so that logs show the call came through this container.
                viewModel.checkModals(activity, caller = "StoreSummaryDetailContainerFragment/$caller")
            }
        }
    }

    /**
     * launch is resolved in the scope of the SelectableDalleTiaActivity companion, and the result
     * comes back to storeSelectLauncher.
     */
    private fun launchStoreSelect() {
        with(SelectableDalleTiaActivity) { storeSelectLauncher.launch(requireContext()) }
    }
}

/*
 * Drives the first target-setting screen. It shows store-list load errors, lets the user switch
 * the selected store through StoreSelectActivity, and starts yearly budget loading on next. The
 * viewModel holds the shared state. onViewStateRestored binds it, wires the buttons, and routes
 * storeListErrorLive into LoadErrorCollector, which swaps the content and footer containers.
 */
package jp.valnoria.ui.targetSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.event.ButtonAction
import app.analytics.event.ComponentName2
import app.collections.collectInFragment
import app.databinding.ConfirmDialogBinding
import app.launcher.ActivityLauncher
import jp.valnoria.R
import jp.valnoria.domain.interActivity.StoreChoice
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens
import jp.valnoria.ui.storeSelect2.StoreSelectActivity

class TargetSettingTopFragment :
    TargetSettingBaseFragment<ConfirmDialogBinding>(
        TargetSettingScreens.Screen1Description,
        ::createBinding,
    ) {
    /**
     * Registered at construction. The first returned store's akrCode is selected. Null is passed
     * when the result has no stores.
     */
    private val storeLauncher: ActivityLauncher =
        registerForResult { r ->
            val stores = StoreSelectActivity.parseSelectedStores(r)
            viewModel.selectStore(stores?.firstOrNull()?.akrCode)
        }

    private fun onNextClick() {
        sendEventLogTapNext()
        viewModel.loadYearlyBudgets()
    }

    /**
     * Retrying after a load error reloads the store list.
     */
    private fun onRefreshClick(view: View) {
        viewModel.loadStoreList()
    }

    private fun onNextButtonClick(view: View) =
        onNextClick()

    private fun onStoreChangeButtonClick(view: View) {
        openStoreSelect()
    }

    private fun openStoreSelect() {
        sendEventLogTap(
            feature = ComponentName2.TargetSettingTop,
            ButtonAction.StoreChange,
        )

        // The current store's akrCode, used below to pre-mark the matching choice.
        val akrCodes = viewModel.selectedStoreLive.value.akrCode

        // Offers single-select choices sorted by store name. A store is marked as chosen only when
        // its akrCode equals the current one.
        with(StoreSelectActivity) { requireActivity().launch(
            launcher = storeLauncher,
            multiSelectable = false,
            choices =
                viewModel.storeMapLive.value.values
                    .sortedWith(StoreNameComparator())
                    .map { with(StoreChoice) { it.fromStore(it.akrCode == akrCodes) } },
            logViewName = STORE_SELECT_UID,
            logParameters = null,
        ) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Nothing is wired when the binding is null.
        val b = this.binding ?: return

        b.lifecycleOwner = viewLifecycleOwner
        b.setItem(viewModel)
        // The error message is the network-error format, filled with the retry label.
        b.messageText.text = getString(R.string.dialog_network_error_format, getString(R.string.dialog_retry))
        b.cancelButton.setOnClickListener(this::onRefreshClick)
        b.confirmButton.setOnClickListener(this::onNextButtonClick)
        b.actionContainer.setOnClickListener(this::onStoreChangeButtonClick)

        collectInFragment(
            viewModel.storeListErrorLive,
            collector = LoadErrorCollector(b),
        )
    }

    /**
     * Backing out of the first screen finishes the whole host activity.
     */
    override fun handleNavigateBack() {
        sendEventLogNavigationTop()
        targetActivity.finish()
    }

    companion object {
        /**
         * attachToRoot is false because the fragment attaches the returned view itself.
         */
        private fun createBinding(
            inflater: LayoutInflater,
            group: ViewGroup?,
        ) = ConfirmDialogBinding.inflate(inflater, group, false)

        private const val STORE_SELECT_UID = "target_setting_select_store"
    }
}

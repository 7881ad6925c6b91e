/*
 * Turns a store list and a load state into Epoxy rows. Idle shows a spinner, Failed shows an error
 * row with retry, and Loaded shows a header plus one checkbox row per store. It keeps a working
 * copy of the stores so that a toggle can be applied locally, rebuilt and reported through
 * onCheckedItem.
 */
package jp.valnoria.ui.setting

import android.content.Context
import android.widget.CheckBox
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import app.ui.util.setEmptyData
import app.ui.util.setLoadedData
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import app.ui.models.AssignedStoresSettingItemModel
import app.ui.models.AssignedStoresHeaderModel
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import app.state.LoadState

class AssignedStoresSettingController(
    private val context: Context,
    private val onCheckedItem: (List<Store>) -> Unit,
    private val onClickReloadButton: () -> Unit,
) : Typed2EpoxyController<List<Store>, LoadState>() {
    /**
     * Refilled from the incoming list on every loaded build; click listeners then replace entries
     * by row index.
     */
    private val mutableStores: MutableList<Store> = mutableListOf()

    /**
     * Epoxy assigns these auto models before each buildModels call, so they may only be added from
     * inside a build.
     */
    @AutoModel
    lateinit var error: ErrorBindingModel

    @AutoModel
    lateinit var progress: InitialProgressBindingModel

    /**
     * Rows are built for the state alone; the store list is used only in LoadedState.
     */
    override fun buildModels(stores: List<Store>, state: LoadState) {
        when (state) {
            is LoadState.LoadedState -> {
                showSuccess(stores)
            }

            is LoadState.IdleState -> {
                showProgress()
            }

            is LoadState.FailedState -> {
                showError()
            }
        }
    }

    private fun showError() {
        error.apply {
            setTitle(context.getString(R.string.server_error_message))
            setListener {
                onClickReloadButton()
                // Retry fires the reload callback and then swaps the controller to empty data at
                // once, so the error row disappears while the reload runs.
                this@AssignedStoresSettingController.setEmptyData()
            }
            addTo(this@AssignedStoresSettingController)
        }
    }

    private fun showProgress() {
        progress.addTo(this)
    }

    private fun showSuccess(stores: List<Store>) {
        add(
            AssignedStoresHeaderModel()
                .id("topicHeader")
                .title(context.getString(R.string.store_setting_title))
        )

        mutableStores.clear()
        mutableStores.addAll(stores)

        // Each listener captures its row index and the store as of this build. The rebuild after
        // every toggle refreshes both captured values.
        mutableStores.forEachIndexed { index: Int, store ->
            add(
                AssignedStoresSettingItemModel()
                    .withId(store.akrCode)
                    .setLabel(store.storeName)
                    .setChecked(store.isAssignedStore)
                    .setOnClickListener {
                        if (it is CheckBox) {
                            // Example: with rows [A, B], checking B writes B with isAssignedStore
                            // true at index 1. Re-feeding a snapshot copy through setLoadedData
                            // rebuilds the rows.
                            mutableStores[index] = store.copy(isAssignedStore = it.isChecked)
                            this@AssignedStoresSettingController.setLoadedData(mutableStores.toList())
                        }
                    }
            )
        }
        // This runs after every loaded build, including toggle rebuilds. It hands over the
        // controller's own mutable list, not a copy.
        onCheckedItem(mutableStores)
    }
}

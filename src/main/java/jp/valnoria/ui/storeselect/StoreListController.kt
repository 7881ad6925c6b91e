/*
 * Builds the store list: stores sorted by storeName, each a CommonStoreItemModel marked selected
 * when its akrCode equals selectedAkrCode. A progress model follows while the state is IdleState,
 * and an error model follows when it is FailedState. A tap hands the store and the whole sorted
 * list to onClickItem.
 */
package jp.valnoria.ui.storeselect

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import java.util.Comparator
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import app.state.LoadState
import app.ui.models.CommonStoreItemModel
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel

class StoreListController(
    private val context: Context,
    private val onClickItem: (Store, List<Store>) -> Unit,
    private val onClickReloadButton: () -> Unit,
    private val selectedAkrCode:String? = null
) : Typed2EpoxyController<List<Store>, LoadState>() {

    @AutoModel
    lateinit var progress: InitialProgressBindingModel
    @AutoModel
    lateinit var error: ErrorBindingModel

    override fun buildModels(stores: List<Store>, state: LoadState) {
        val sortedStores = stores.sortedWith(StoreComparator())
        sortedStores.forEach {
            CommonStoreItemModel().run {
                store(it)
                selected(it.akrCode == selectedAkrCode)
                id(it.akrCode)
                listener { _ ->
                    onClickItem(it, sortedStores)
                }
                add(this)
            }
        }

        // Progress matches IdleState by equality, while the error check below uses a type test.
        progress.addIf(state == LoadState.IdleState, this)

        error.run {
            setTitle(context.getString(R.string.common_title_unknown_error))
            setListener {
                this@StoreListController.onClickReloadButton()
                // After the callback, this build's captured stores and state go back to setData,
                // so the models are rebuilt from that data.
                this@StoreListController.setData(stores, state)
            }
            addIf(state is LoadState.FailedState, this@StoreListController)
        }
    }

    private class StoreComparator : Comparator<Store> {
        /**
         * compareValues puts a null store or null name before any name; sortedWith is stable, so
         * equal names keep their input order.
         */
        override fun compare(o1: Store?, o2: Store?): Int =
            compareValues(o1?.storeName, o2?.storeName)
    }
}

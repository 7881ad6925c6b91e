/*
 * Builds the Epoxy list from a store list and a load state. It adds an "all" row once loading has
 * finished, one row per store sorted by name, a progress row while idle, and an error row on
 * failure. A row is shown as selected by comparing each store's code with selectedAkrCode.
 */
package jp.valnoria.ui.regi

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import app.state.LoadState
import app.ui.models.ErrorBindingModel as ErrorBindingModel_
import app.ui.models.InitialProgressBindingModel as InitialProgressBindingModel_
import app.ui.models.DorviTixStoreListAllModel as RegiCheckStoreListAllModel_
import app.ui.models.DorviTixStoreListItemModel as RegiCheckStoreListItemModel_
import app.ui.util.setEmptyData

class DorviTixStoreListController(
  private val context: Context,
  private val selectedAkrCode: String = "",
  private val onClickItem: (Store) -> Unit,
  private val onClickAll: () -> Unit,
  private val onClickReloadButton: () -> Unit
) : Typed2EpoxyController<List<Store>, LoadState>() {

  @AutoModel
  lateinit var progress: InitialProgressBindingModel_

  @AutoModel
  lateinit var dorviTixStoreListAll: RegiCheckStoreListAllModel_

  @AutoModel
  lateinit var error: ErrorBindingModel_

  override fun buildModels(stores: List<Store>, state: LoadState) {
    val sortedStores = stores.sortedWith(StoreNameComparator())

    dorviTixStoreListAll.apply {
      isSelected(selectedAkrCode.isEmpty())
      listener { _ -> onClickAll() }
    }.addIf(state is LoadState.LoadedState, this)

    // Store rows are added in every state and keyed by akrCode, so Epoxy can match rows across
    // rebuilds. Two stores with the same code would share an id.
    sortedStores.forEach { store ->
      RegiCheckStoreListItemModel_()
        .setStore(store)
        .withId(store.akrCode)
        .setSelected(store.akrCode == selectedAkrCode)
        .setOnClickListener { _ -> onClickItem(store) }
        .addTo(this)
    }

    progress.addIf(state == LoadState.IdleState, this)

    error.apply {
      setTitle(context.getString(R.string.error_occurred))
      // Tapping retry asks the owner to reload, then clears the controller's data through
      // setEmptyData.
      setListener { _ ->
        onClickReloadButton()
        setEmptyData()
      }
    }.addIf(state is LoadState.FailedState, this)
  }

  private class StoreNameComparator : Comparator<Store> {
    override fun compare(a: Store, b: Store): Int {
      // compareValues puts a null name first, then uses natural String order, for example "A店"
      // before "B店".
      return compareValues(a.storeName, b.storeName)
    }
  }
}

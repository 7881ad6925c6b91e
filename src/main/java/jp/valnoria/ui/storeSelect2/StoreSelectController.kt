/*
 * Turns the StoreChoice list into one StoreSelectItemBindingModel per entry, keyed by akrCode,
 * showing its name and checked flag; a tap passes that entry to onClickItem.
 */
package jp.valnoria.ui.storeSelect2

import com.airbnb.epoxy.TypedEpoxyController
import jp.valnoria.domain.interActivity.StoreChoice
import app.ui.models.StoreSelectItemBindingModel

class StoreSelectController(private val onClickItem: (StoreChoice) -> Unit) : TypedEpoxyController<List<StoreChoice>>() {

  override fun buildModels(list: List<StoreChoice>) {
    list.forEach {
      StoreSelectItemBindingModel().run {
        setId(it.akrCode)
        setName(it.name)
        setChecked(it.checked)
        setClickHandler { _ -> onClickItem(it) }
        add(this)
      }
    }
  }
}

package jp.valnoria.ui.storeSelect2

import com.airbnb.epoxy.TypedEpoxyController
import jp.valnoria.domain.interActivity.StoreChoice
import models.StoreSelectItemBindingModel_

class StoreSelectController(private val onClickItem: (StoreChoice) -> Unit) : TypedEpoxyController<List<StoreChoice>>() {

  override fun buildModels(list: List<StoreChoice>) {
    list.forEach {
      StoreSelectItemBindingModel_().run {
        // akrCode is the Epoxy model id, so it must not repeat within the list.
        id(it.akrCode)
        name(it.name)
        checked(it.isChecked)
        clickListener { onClickItem(it) }
        add(this)
      }
    }
  }
}

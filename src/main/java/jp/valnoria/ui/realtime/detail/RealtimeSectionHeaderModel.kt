/*
 * Wraps a single section-header binding model in an Epoxy model group with its own header layout,
 * taking the title text resource and logo drawable from the given service type.
 */
package jp.valnoria.ui.realtime.detail

import com.airbnb.epoxy.EpoxyModelGroup
import jp.valnoria.R
import app.ui.models.RealtimeSectionHeaderModel as RealtimeSectionHeaderBindingModel

class RealtimeSectionHeaderModel(serviceType: RealtimeDetailController.ServiceType) :
    EpoxyModelGroup(
        R.layout.item_epoxy_realtime_section_header, buildModels(serviceType)
    ) {

    companion object {
        /**
         * Always returns a one-element list; the title is the enum constant's name appended to a
         * fixed prefix, so a constant named A yields "realtime_section_header_A".
         */
        fun buildModels(serviceType: RealtimeDetailController.ServiceType) : List<RealtimeSectionHeaderBindingModel> {
            val list = mutableListOf<RealtimeSectionHeaderBindingModel>()
            val model = RealtimeSectionHeaderBindingModel()
                .setTitle("realtime_section_header_${serviceType.name}")
                .setTextStringId(serviceType.titleResId)
                .setLogoDrawableId(serviceType.iconResId)
            list.add(model)
            return list
        }
    }
}

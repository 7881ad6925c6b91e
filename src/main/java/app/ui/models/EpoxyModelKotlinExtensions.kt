package app.ui.models

import com.airbnb.epoxy.ModelCollector

/*
 * Controller DSL for the row models: each function builds one model, runs the block on it and
 * adds it to the controller (the form Epoxy generates for its models).
 */

inline fun ModelCollector.itemDivider(modelInitializer: ItemDividerBindingModel_.() -> Unit) {
    add(ItemDividerBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.initialProgress(modelInitializer: InitialProgressBindingModel.() -> Unit) {
    add(InitialProgressBindingModel().apply { modelInitializer() })
}

inline fun ModelCollector.error(modelInitializer: ErrorBindingModel.() -> Unit) {
    add(ErrorBindingModel().apply { modelInitializer() })
}

inline fun ModelCollector.noContent(modelInitializer: NoContentBindingModel.() -> Unit) {
    add(NoContentBindingModel().apply { modelInitializer() })
}

inline fun ModelCollector.talraDorReportMenu(modelInitializer: TalraDorReportMenuModel.() -> Unit) {
    add(TalraDorReportMenuModel().apply { modelInitializer() })
}

inline fun ModelCollector.talraDorReportCategory(modelInitializer: TalraDorReportCategoryModel.() -> Unit) {
    add(TalraDorReportCategoryModel().apply { modelInitializer() })
}

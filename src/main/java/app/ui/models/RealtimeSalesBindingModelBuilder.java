package app.ui.models;

import android.view.View;

import app.model.RealTimeStoreStatus2;
import app.status.ViewType;

/**
 * Builder of the real-time sales section; each setter returns the builder so a controller chains
 * key, status, display kind and listener.
 */
public interface RealtimeSalesBindingModelBuilder {
    RealtimeSalesBindingModelBuilder key(CharSequence key);

    /**
     * Takes a raw kotlin.Pair, so its element types are not checked here.
     */
    RealtimeSalesBindingModelBuilder helpIconSize(kotlin.Pair dataSource);

    /**
     * One of the five ViewType display kinds, from data to unavailable.
     */
    RealtimeSalesBindingModelBuilder metadata(ViewType metadata);

    RealtimeSalesBindingModelBuilder topicInfo(RealTimeStoreStatus2 topicInfo);

    RealtimeSalesBindingModelBuilder footer(View.OnClickListener footer);

    RealtimeSalesBindingModelBuilder helpIconRes(Integer spanSize);

}

package app.ui.models;

import android.view.View;

import app.model.RealTimeStoreStatus2;
import app.status.ViewType;

/**
 * Chainable setters for a list item. Each returns the builder for further calls.
 */
public interface RealtimeSalesBindingModelBuilder {
    RealtimeSalesBindingModelBuilder key(CharSequence key);

    RealtimeSalesBindingModelBuilder setHelpIconLayoutParams(kotlin.Pair dataSource);

    RealtimeSalesBindingModelBuilder setMetadata(ViewType metadata);

    RealtimeSalesBindingModelBuilder setTopicInfo(RealTimeStoreStatus2 topicInfo);

    RealtimeSalesBindingModelBuilder setHelpListener(View.OnClickListener footer);

    RealtimeSalesBindingModelBuilder setHelpIconResId(Integer spanSize);

}

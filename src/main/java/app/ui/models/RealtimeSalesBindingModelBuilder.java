package app.ui.models;

import app.common.Pair;
import app.model.RealTimeStoreStatus2;
import app.status.ViewType;
import app.ui.tab.SwitchTabListener;

/**
 * Chainable setters for a list item. Each returns the builder for further calls.
 */
public interface RealtimeSalesBindingModelBuilder {
    RealtimeSalesBindingModelBuilder key(CharSequence key);

    RealtimeSalesBindingModelBuilder setHelpIconLayoutParams(Pair dataSource);

    RealtimeSalesBindingModelBuilder setMetadata(ViewType metadata);

    RealtimeSalesBindingModelBuilder setTopicInfo(RealTimeStoreStatus2 topicInfo);

    RealtimeSalesBindingModelBuilder setHelpListener(SwitchTabListener footer);

    RealtimeSalesBindingModelBuilder setHelpIconResId(Integer spanSize);

}

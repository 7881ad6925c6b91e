package app.ui.models;

import app.common.Pair;
import app.model.RealTimeStoreStatus2;
import app.status.ViewType;
import app.ui.tab.SwitchTabListener;

/**
 * Chainable setters for a list item. Each returns the builder for further calls.
 */
public interface ItemModelBuilder3 {
    ItemModelBuilder3 key(CharSequence key);

    ItemModelBuilder3 setDataSource(Pair dataSource);

    ItemModelBuilder3 setMetadata(ViewType metadata);

    ItemModelBuilder3 setTopicInfo(RealTimeStoreStatus2 topicInfo);

    ItemModelBuilder3 setFooter(SwitchTabListener footer);

    ItemModelBuilder3 setSpanSize(Integer spanSize);

}

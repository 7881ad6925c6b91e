package app.ui.models;

import android.view.View;

import app.handler.ItemHandler;
import app.model.RealTimeStoreStatus2;
import app.realtime.RealTimeForecastSales2;
import app.status.ViewType;

/**
 * Every setter returns the builder, so calls chain. position is an Integer, so the type admits
 * null.
 */
public interface ItemModelBuilder2 {
  ItemModelBuilder2 id(CharSequence id);

  ItemModelBuilder2 setCallback(RealTimeForecastSales2 callback);

  ItemModelBuilder2 handler(ItemHandler handler);

  ItemModelBuilder2 setState(ViewType state);

  ItemModelBuilder2 setDecoration(RealTimeStoreStatus2 decoration);

  ItemModelBuilder2 setClickHandler(View.OnClickListener clickHandler);

  ItemModelBuilder2 setListener(View.OnClickListener listener);

  ItemModelBuilder2 setPosition(Integer position);
}

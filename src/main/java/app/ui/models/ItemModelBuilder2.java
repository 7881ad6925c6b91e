/*
 * Builder contract in which every method sets one value and returns the builder, so a caller can
 * chain all the settings in a single expression.
 */
package app.ui.models;

import android.view.View;

import app.model.RealTimeStoreStatus2;
import app.realtime.RealTimeForecastSales2;
import app.status.ViewType;

public interface ItemModelBuilder2 {
  ItemModelBuilder2 id(CharSequence id);

  ItemModelBuilder2 callback(RealTimeForecastSales2 callback);

  /**
   * Takes a raw kotlin.Pair, so the compiler does not check the types of its two elements.
   */
  ItemModelBuilder2 helpIconSize(kotlin.Pair handler);

  ItemModelBuilder2 state(ViewType state);

  ItemModelBuilder2 decoration(RealTimeStoreStatus2 decoration);

  ItemModelBuilder2 clickHandler(View.OnClickListener clickHandler);

  ItemModelBuilder2 listener(View.OnClickListener listener);

  ItemModelBuilder2 helpIconRes(Integer position);
}

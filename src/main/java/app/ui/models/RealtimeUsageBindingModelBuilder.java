package app.ui.models;

import android.view.View;

/**
 * Builder interface of {@link RealtimeUsageBindingModel}, for chaining in Epoxy controllers.
 */
public interface RealtimeUsageBindingModelBuilder {
  RealtimeUsageBindingModelBuilder setId(CharSequence id);

  RealtimeUsageBindingModelBuilder listener(View.OnClickListener listener);
}

/*
 * Describes one list row whose layout is bound to a single click listener through data binding.
 * The model gets an id through id or setId and is added with addTo; Epoxy then calls
 * handlePreBind, one setDataBindingVariables overload and handlePostBind, and later unbind. The
 * listener counts only by whether it is set: equals, hashCode and the partial rebind all look at
 * its null-ness, never at which listener it is.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Row model whose only binding variable is an View.OnClickListener named listener.
 */
public class DailyReportShiftLoadingBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  /**
   * Bound under variable id 66 and left out of toString.
   */
  private View.OnClickListener listener;

  public DailyReportShiftLoadingBindingModel() {

  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the row from this value unless a layout is set on the model some other way.
    return 2131493397;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyReportShiftLoadingBindingModel)) return false;
    // super.equals covers the base model's own state, such as its id, before the fields kept here
    // are compared.
    if (!super.equals(o)) return false;

    DailyReportShiftLoadingBindingModel that = (DailyReportShiftLoadingBindingModel) o;

    // The three optional listeners are also compared only by presence.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;

    // Two models holding different non-null click listeners compare equal, so swapping one
    // listener for another does not by itself make Epoxy see a changed row.
    if ((listener == null) != (that.listener == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    // Adds 1 when a listener is set and 0 otherwise; with no listeners of any kind the result is
    // super.hashCode() times 31 to the fifth power, and plus 1 once a click listener is set.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable with id 66, which becomes an
    // IllegalStateException.
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to compare against, so the listener is bound
    // in full.
    if (!(previousModel instanceof DailyReportShiftLoadingBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    DailyReportShiftLoadingBindingModel that = (DailyReportShiftLoadingBindingModel) previousModel;
    // The view is rebound only when the listener goes from null to set or back; a previous model
    // with listener A and a current one with listener B leaves A bound in the layout.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(66, listener);
    }
  }

  private OnModelUnboundListener<DailyReportShiftLoadingBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, then the unbound listener when one is present.
    super.unbind(holder);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  private OnModelBoundListener<DailyReportShiftLoadingBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // The bound listener runs before this check, so a listener that changes the model during bind
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundModels, DataBindingHolder holder, int position) {
    // Checks that nothing changed between addTo and this bind; the check rests on hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DailyReportShiftLoadingBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes the CharSequence to the base model's id(CharSequence) and returns this typed for
   * chaining.
   */
  public DailyReportShiftLoadingBindingModel setId(CharSequence p0) {
    super.id(p0);
    return this;
  }

  @Override
  public String toString() {
    // The listener is not printed; only the base model's text follows the class name.
    return "DailyReportShiftLoadingBindingModel_{" +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  private OnModelVisibilityStateChangedListener<DailyReportShiftLoadingBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The visibility-state listener is told before the base model handles the change.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void addTo(EpoxyController p) {
    super.addTo(p);
    // After the base adds the model, addWithDebugValidation lets Epoxy record its state for the
    // bind-time checks.
    addWithDebugValidation(p);
  }

  @Override
  public DailyReportShiftLoadingBindingModel show(boolean show) {
    // Returns this typed as the subclass so the call can be chained.
    super.show(show);
    return this;
  }
}

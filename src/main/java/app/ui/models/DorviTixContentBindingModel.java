/*
 * Epoxy row model that holds a DateRangeValue, a Long and a Boolean and pushes them into a
 * data-binding layout as three variables. Its builder-style setters call onMutation before
 * assigning and return this, so calls can be chained. addTo registers the model with a controller
 * and records its state, so handlePreBind and handlePostBind can detect later edits. On rebind,
 * equals decides whether anything changed, and the two-argument setDataBindingVariables pushes
 * only the variables that differ. Optional bound, unbound and visibility listeners are called
 * around binding.
 */
package app.ui.models;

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
import dorvitix.DateRangeValue;

/**
 * Row that passes dorviTix, adjustment and isDetail to its layout. equals and hashCode decide
 * whether a diff rebinds it, so every field that changes the view has to be counted in them.
 */
public class DorviTixContentBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, DorviTixContentBindingModelBuilder {
  /**
   * equals and hashCode check only whether each listener is set, so replacing one non-null
   * listener with another does not by itself make two models differ.
   */
  private OnModelBoundListener<DorviTixContentBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<DorviTixContentBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<DorviTixContentBindingModel, DataBindingHolder> visibilityListener;

  private DateRangeValue dorviTix;

  private Long adjustment;

  private Boolean isDetail;

  @Override
  protected int getDefaultLayout() {
    // Layout resource whose binding must declare all three variables, or setDataBindingVariables
    // throws.
    return 2131493434;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DorviTixContentBindingModel)) return false;
    // Base-class state, such as the id, is checked before this class's own fields.
    if (!super.equals(o)) return false;
    DorviTixContentBindingModel that = (DorviTixContentBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // dorviTix is compared by value, so different non-null DateRangeValues make the models differ.
    if (dorviTix != null ? !dorviTix.equals(that.dorviTix) : that.dorviTix != null) {
      return false;
    }
    if (adjustment != null ? !adjustment.equals(that.adjustment) : that.adjustment != null) {
      return false;
    }
    if (isDetail != null ? !isDetail.equals(that.isDetail) : that.isDetail != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each step multiplies by 31 and adds one field's share; a listener adds 1 when set and 0 when
    // not, matching equals, which compares only presence.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    // slot that always contributes 0
    _result = 31 * _result;
    // dorviTix adds only 1 or 0 by presence. Equal models still get equal hashes because equals
    // demands equal values, while models that differ only in dorviTix content share a hash and are
    // told apart by equals.
    _result = 31 * _result + (dorviTix != null ? 1 : 0);
    _result = 31 * _result + (adjustment != null ? adjustment.hashCode() : 0);
    _result = 31 * _result + (isDetail != null ? isDetail.hashCode() : 0);
    return _result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable with that id, and that is turned
    // into an exception naming the attribute. Null values are passed on unchanged.
    if (!dataBinding.setVariable(93, dorviTix)) {
      throw new IllegalStateException("The attribute dorviTix was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(3, adjustment)) {
      throw new IllegalStateException("The attribute adjustment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(48, isDetail)) {
      throw new IllegalStateException("The attribute isDetail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to diff against, so all three variables are
    // set.
    if (!(previousModel instanceof DorviTixContentBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    DorviTixContentBindingModel that = (DorviTixContentBindingModel) previousModel;
    // Only changed variables are pushed. dorviTix is pushed again whenever its value changes,
    // matching equals.
    if (dorviTix != null ? !dorviTix.equals(that.dorviTix) : that.dorviTix != null) {
      dataBinding.setVariable(93, dorviTix);
    }
    if (adjustment != null ? !adjustment.equals(that.adjustment) : that.adjustment != null) {
      dataBinding.setVariable(3, adjustment);
    }
    if (isDetail != null ? !isDetail.equals(that.isDetail) : that.isDetail != null) {
      dataBinding.setVariable(48, isDetail);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    // The listener runs only after the base unbind has finished.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public DorviTixContentBindingModel setAmount(Long adjustment) {
    // onMutation runs before the field is written, so Epoxy's check for edits made after addTo
    // runs before any state changes.
    onMutation();
    this.adjustment = adjustment;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The bound listener runs first, and the validation then compares current state with what was
    // recorded at addTo, so a change made by the listener is reported as happening during the
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder,
                            int position) {
    // Runs before any variable is set and catches edits made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DorviTixContentBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "DorviTixContentBindingModel_{"
        + "dorviTix=" + dorviTix
        + ", adjustment=" + adjustment
        + ", isDetail=" + isDetail
        + "}" + super.toString();
  }

  @Override
  public DorviTixContentBindingModel setLabelId(CharSequence key) {
    // CharSequence form of the id, which the base class turns into the model id.
    super.id(key);
    return this;
  }

  @Override
  public DorviTixContentBindingModel setFlag(Boolean isDetail) {
    onMutation();
    this.isDetail = isDetail;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo adds the row, and addWithDebugValidation then records its state for the pre-bind
    // and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                  int visibleWidth, DataBindingHolder holder) {
    // Only forwards to the base class; no listener receives the raw visibility values.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // The listener sees the new state before the base class handles it.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DorviTixContentBindingModel setDateValue(DateRangeValue dorviTix) {
    onMutation();
    this.dorviTix = dorviTix;
    return this;
  }

  @Override
  public DorviTixContentBindingModel show(boolean show) {
    super.show(show);
    return this;
  }
}

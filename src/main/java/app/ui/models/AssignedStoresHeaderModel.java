/*
 * Describes one Epoxy list row whose layout takes a single text value, set by title() and pushed
 * to the binding as variable 27. A controller calls addTo, which adds the model and lets the base
 * class record its state. While showing the row, Epoxy calls handlePreBind, then the binding
 * setters, then handlePostBind, and both hooks check that the state has not changed since the add.
 * equals and hashCode cover the text by value, and each of the three optional listeners only by
 * whether it is set. So every setter must run before addTo.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

/**
 * AssignedStoresSettingHeaderBindingModel_
 */
public class AssignedStoresHeaderModel extends
    com.airbnb.epoxy.DataBindingEpoxyModel implements
    com.airbnb.epoxy.GeneratedModel,
    AssignedStoresHeaderModelBuilder {
  private String description_String;
  /**
   * The three listeners are optional and may be null. equals and hashCode look only at whether
   * each one is set, never at which object it is.
   */
  private com.airbnb.epoxy.OnModelBoundListener modelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(Object holder, int position) {
    bindAndNotify((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    // The base class adds the model first. The next call then records its current state, so the
    // bind-time checks have something to compare against.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Returns the layout resource this row inflates; every instance uses the same one.
    return 2131493363;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AssignedStoresHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AssignedStoresHeaderModel that = (AssignedStoresHeaderModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe text comparison: null equals only null, so title(null) and title("") give unequal
    // models.
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public int hashCode() {
    // Worked example with no listeners and the text "x" (hash 120): starting from base hash h, the
    // steps give 31^5 times h plus 120, and int overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (description_String != null ? description_String.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id. That case
    // becomes an exception instead of a silently dropped value.
    if (!binding.setVariable(27, description_String)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds only the variables that differ from the previous model; binds all of them otherwise.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare with, so the full bind
    // runs instead.
    if (!(previousModel instanceof AssignedStoresHeaderModel)) {
      setDataBindingVariables(binding);
      return;
    }

    AssignedStoresHeaderModel that = (AssignedStoresHeaderModel) previousModel;

    // Pushes the text only when it changed. "A" to "B" rebinds variable 27, while "A" to "A" or
    // null to null leaves the view as it is.
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
      binding.setVariable(27, description_String);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, Object holder, int position) {
    reportChangedBeforeBind(boundModel, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base class unbinds first; the listener, if set, is told afterwards.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The title goes into description_String. onMutation() runs before the assignment, as in the other
   * setters.
   */
  @Override
  public AssignedStoresHeaderModel title(String title) {
    onMutation();
    description_String = title;
    return this;
  }

  @SuppressWarnings("unchecked")
  public void bindAndNotify(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes this model during the bind makes
    // this check report the given message as a failure.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Called before the binding setters; this catches changes made after addTo but before the row
    // was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AssignedStoresHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "AssignedStoresSettingHeaderBindingModel_{"
        + "description="
        + description_String
        + "}"
        + super.toString();
  }

  @Override
  public AssignedStoresHeaderModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    // The listener hears the new visibility state before the base class handles it.
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AssignedStoresHeaderModel show(boolean hide) {
    super.show(hide);
    return this;
  }
}

/*
 * Describes a settings row for an Epoxy list that uses data binding. It holds a store name, a
 * status string and a click listener, and implements SettingItemModelBuilder so callers can set
 * them through that interface. Binding copies the three values into layout variables: all of them,
 * or, given a previous model of the same class, only those that differ. Strings are compared by
 * value, but every listener only by whether it is set, in equals, hashCode and the partial rebind
 * alike. Setters call onMutation(), and addTo turns on the debug checks that dispatchBind and
 * dispatchBindSkipped run.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TalraDorReportSettingStoreStatusBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, SettingItemModelBuilder {
  /**
   * Called from dispatchBind after each bind. Only its presence counts in equals and hashCode.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  /**
   * Compared and hashed by value. Null is bound to the layout as null.
   */
  private String storeName;

  /**
   * Holds the OnModelUnboundListener that unbind calls after the superclass unbind.
   */
  private com.airbnb.epoxy.OnModelUnboundListener visibilityStateListener;

  private String status;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

  /**
   * Click listener handed to the layout. Only whether it is null counts in equals, hashCode and
   * the partial rebind.
   */
  private View.OnClickListener listener;

  /**
   * Each untyped entry point casts holder to DataBindingEpoxyModel.DataBindingHolder, so any other holder type fails with
   * ClassCastException.
   */
  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout id that Epoxy inflates for this model unless another layout is set.
    return 2131493407;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;}
    if (!(o instanceof TalraDorReportSettingStoreStatusBindingModel)) {
      return false;}
    // The base model state must match before the fields of this class are compared.
    if (!super.equals(o)) {
      return false;}
    TalraDorReportSettingStoreStatusBindingModel that = (TalraDorReportSettingStoreStatusBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null) {
      return false;
    }
    if (status != null ? !status.equals(that.status) : that.status != null) {
      return false;
    }
    // Two different non-null click listeners compare equal here.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float arg0, float arg1, int arg2, int arg3, DataBindingHolder holder) {
    bindWithSize(arg0, arg1, arg2, arg3, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int percentVisible, DataBindingHolder holder) {
    dispatchVisibilityChanged(percentVisible, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field, so equal models hash alike. With super hash h and everything
    // null, the seven multiply steps give h·31^7. Setting only the listener adds 1 at the last
    // step, giving h·31^7+1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // unused slot, always 0
    result = 31 * result;
    result = 31 * result + (storeName != null ? storeName.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The first variable that the layout lacks throws, so the variables after it are not set.
    if (!dataBinding.setVariable(109, storeName)) {
      throw new IllegalStateException("The attribute storeName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(107, status)) {
      throw new IllegalStateException("The attribute status was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null previous model fails instanceof too, so it takes the full bind.
    if (!(previousModel instanceof TalraDorReportSettingStoreStatusBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TalraDorReportSettingStoreStatusBindingModel that = (TalraDorReportSettingStoreStatusBindingModel) previousModel;
    // Value comparison: a status change from "open" to "closed" pushes only variable 107 and
    // leaves the other two alone.
    if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null) {
      dataBinding.setVariable(109, storeName);
    }
    if (status != null ? !status.equals(that.status) : that.status != null) {
      dataBinding.setVariable(107, status);
    }
    // The listener variable is rewritten only when the listener goes from null to set or back.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(66, listener);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder arg1, Object holder, int position) {
    // Epoxy calls this before binding. It only checks that the state has not changed since the
    // model was added.
    dispatchBindSkipped(arg1, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The superclass unbind runs first, then the unbound listener gets the same holder.
    super.unbind(holder);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, holder);}
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);}
    // Runs after the bound listener, so a change made inside that listener is reported with this
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void dispatchBindSkipped(com.airbnb.epoxy.EpoxyViewHolder arg1, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel id(long arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel withId(CharSequence key) {
    // Implements the builder's id method by delegating to the base id(CharSequence), returning
    // this subtype for chaining.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "TalraDorReportSettingStoreStatusBindingModel_{"
        + "storeName=" + storeName
        + ", status=" + status
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  /**
   * Every setter calls onMutation() before writing its field; keep that order in new setters.
   */
  @Override
  public TalraDorReportSettingStoreStatusBindingModel setStoreName(String storeName) {
    onMutation();
    this.storeName = storeName;
    return this;
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel setStatus(String status) {
    onMutation();
    this.status = status;
    return this;
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel setListener(View.OnClickListener listener) {
    // Swapping one non-null listener for another leaves equals and hashCode unchanged.
    onMutation();
    this.listener = listener;
    return this;
  }

  public void bindWithSize(float arg0, float arg1, int arg2, int arg3, DataBindingEpoxyModel.DataBindingHolder arg4) {
    // Forwards size-based visibility updates straight to the superclass. No listener is called on
    // this path.
    super.onVisibilityChanged(arg0, arg1, arg2, arg3, arg4);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController arg0) {
    super.addTo(arg0);
    // The debug-validation step records the hash code that the later validate calls compare
    // against.
    addWithDebugValidation(arg0);
  }

  public void dispatchVisibilityChanged(int percentVisible, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      // The listener runs before the superclass updates its visibility handling.
      visibilityListener.onVisibilityStateChanged(this, holder, percentVisible);}
    super.onVisibilityStateChanged(percentVisible, holder);
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel show(boolean arg0) {
    super.show(arg0);
    return this;
  }
}

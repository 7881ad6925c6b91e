/*
 * Describes one checkable row with a title and a click listener for an Epoxy list, and pushes
 * those three values into a data-binding layout. The builder setters store each value after
 * calling onMutation, addTo registers the model with a controller, and binding then either sets
 * every layout variable or, when given a previous model of this type, only the ones that differ.
 * equals and hashCode compare title and checked by value but the listeners only by whether they
 * are set. The pre-bind and post-bind hooks check that this state has not changed since the model
 * was added.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class AssignedStoresSettingItemModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ClickableItemBuilder {
  private com.airbnb.epoxy.OnModelBoundListener<AssignedStoresSettingItemModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener<AssignedStoresSettingItemModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AssignedStoresSettingItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  private String title;

  /**
   * Boxed Boolean, so it may be null; null is passed to the layout as is, and equals treats two
   * nulls as equal.
   */
  private Boolean checked;

  private View.OnClickListener listener;

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493364;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AssignedStoresSettingItemModel)) {
      return false;
    }
    // The base model's own state is compared first, so matching fields alone do not make two
    // models equal.
    if (!super.equals(o)) {
      return false;
    }
    AssignedStoresSettingItemModel that = (AssignedStoresSettingItemModel) o;
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves the models equal and triggers no rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // includes an always-empty slot before the title
    result = 31 * 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (checked != null ? checked.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // binding variable ids: 117 title, 45 isChecked, 66 listener
    if (!binding.setVariable(117, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(45, checked)) {
      throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // A null or differently typed previous model leaves nothing to diff against, because
    // instanceof is false for both, so every variable is set in full.
    if (!(previousModel instanceof AssignedStoresSettingItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AssignedStoresSettingItemModel that = (AssignedStoresSettingItemModel) previousModel;
    // Only changed values are pushed: a title going from "A" to "A" is skipped, while null to "A"
    // is set. Return values are not checked on this path.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(117, title);
    }
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
      binding.setVariable(45, checked);
    }
    // Because this diff uses presence only, a new non-null listener replacing an old non-null one
    // is not pushed to the layout.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(66, listener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The bound listener runs before this check, so a listener that changes the model during bind
    // is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AssignedStoresSettingItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AssignedStoresSettingItemModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "AssignedStoresSettingItemBindingModel_{"
        + "title=" + title
        + ", isChecked=" + checked
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float modelWidth, float modelHeight,
      int parentViewWidth, int parentViewHeight, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(modelWidth, modelHeight, parentViewWidth, parentViewHeight, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state recorded at add time is what both validate calls in the bind hooks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AssignedStoresSettingItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AssignedStoresSettingItemModel setLabel(String title) {
    // Each setter calls onMutation before writing, so the base model is told of every change, and
    // returns this so calls can be chained.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public AssignedStoresSettingItemModel setChecked(Boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  @Override
  public AssignedStoresSettingItemModel setOnClickListener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }
}

/*
 * Binds a nullable Integer color and an arbitrary data key into the layout's varColor and
 * varDataKey data variables, as an Epoxy data binding model. Epoxy uses equals and hashCode to
 * detect changed rows. The color counts by value, while the data key and all callbacks count only
 * by whether they are null. A rebind over a previous model of this class sets just the variables
 * whose comparison differs, and each bind is wrapped in checks that the model was not changed
 * after being added.
 */
package app.ui.models;

import jp.valnoria.BR;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class FrameBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private com.airbnb.epoxy.OnModelBoundListener<FrameBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<FrameBindingModel, DataBindingEpoxyModel.DataBindingHolder> detachListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<FrameBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  private java.lang.Integer color;
  private java.lang.Object dataKey;

  @Override
  protected int getDefaultLayout() {
    return R.layout.frame;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FrameBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FrameBindingModel that = (FrameBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Null-safe value equality: colors 5 and 5 match, while 5 against null, or null against 5, do
    // not.
    if (color != null ? !color.equals(that.color) : that.color != null) {
      return false;
    }
    // The data key compares by presence only, so keys "a" and "b" leave two otherwise identical
    // models equal.
    if ((dataKey == null) != (that.dataKey == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null color adds 0, and otherwise its Integer hash, which is the int value itself. The
    // dataKey adds only 1 or 0, so different non-null keys hash alike.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // empty slot, contributes nothing but the factor
    result = 31 * result;
    result = 31 * result + (color != null ? color.hashCode() : 0);
    result = 31 * result + (dataKey != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Both variables must exist in the layout; the first missing one throws before the second is
    // attempted.
    if (!dataBinding.setVariable(BR.varColor, color)) {
      throw new IllegalStateException("The attribute varColor was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in "
          + "the layout.");
    }
    if (!dataBinding.setVariable(BR.varDataKey, dataKey)) {
      throw new IllegalStateException("The attribute varDataKey was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in "
          + "the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
    // A null previous model or one of another type takes the full path, which sets both variables.
    if (!(previousModel instanceof FrameBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    FrameBindingModel that = (FrameBindingModel) previousModel;
    // Color 5 after color 7 is written, but a data key that changes from one non-null object to
    // another is not, since only a null transition triggers it.
    if (color != null ? !color.equals(that.color) : that.color != null) {
      dataBinding.setVariable(BR.varColor, this.color);
    }
    if ((dataKey == null) != (that.dataKey == null)) {
      dataBinding.setVariable(BR.varDataKey, this.dataKey);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The detach callback runs only after the base unbind has completed.
    super.unbind(holder);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * @return this for chaining.
   */
  public FrameBindingModel setBoundListener(
      com.airbnb.epoxy.OnModelBoundListener<FrameBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    // Setting a listener is itself a mutation, and a non-null listener flips the presence flag
    // used by equals and hashCode.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The callback runs before the validation, so model changes it makes are caught by the check.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder,
              visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FrameBindingModel show(boolean shown) {
    super.show(shown);
    return this;
  }


  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public FrameBindingModel setColor(java.lang.Integer color) {
    // Any Integer is accepted, including null, which is passed to the layout as is.
    onMutation();
    this.color = color;
    return this;
  }

  public FrameBindingModel setDataKey(Object dataKey) {
    onMutation();
    this.dataKey = dataKey;
    return this;
  }

  @Override
  public void addTo(
      com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The model is added first, and the debug validation then runs against that same controller.
    addWithDebugValidation(controller);
  }

  @Override
  public FrameBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "FrameBindingModel_{"
        + "varColor=" + color
        + ", varDataKey=" + dataKey
        + "}"
        + super.toString();
  }

  /**
   * Takes a CharSequence id through the base id overload and returns this class for chaining.
   */
  public FrameBindingModel setId(CharSequence id) {
    super.id(id);
    return this;
  }

}

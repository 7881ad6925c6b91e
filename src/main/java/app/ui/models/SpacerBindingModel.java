/*
 * Describes a spacer row in an Epoxy list that uses Android data binding. Its two nullable Integer
 * values, heightPx and color, are pushed into the bound layout as data variables. Each setter
 * calls onMutation before writing and returns this model, as do id, withId and show, so calls can
 * be chained. Epoxy calls handlePreBind and then handlePostBind around each bind, and both check
 * that the model's state is unchanged since addTo recorded it. equals and hashCode, which Epoxy's
 * diffing relies on, cover the two values and only whether each listener is set.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SpacerBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * In equals and hashCode the listener fields count only as set or unset, so replacing one
   * non-null listener with another leaves the model equal.
   */
  private OnModelBoundListener bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener visibilityListener_epoxyGeneratedModel;
  private Integer heightPx;
  private Integer color;

  @Override
  public void handlePostBind(Object object, int position) {
    bindModel((DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable under the given id, so a
    // layout that does not match this model fails at once instead of dropping the value.
    if (!dataBinding.setVariable(132, heightPx)) {
      throw new IllegalStateException("The attribute varHeightPx was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(124, color)) {
      throw new IllegalStateException("The attribute varColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type has no comparable fields, so every variable goes through
    // the checked full path.
    if (!(previousModel instanceof SpacerBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    SpacerBindingModel that = (SpacerBindingModel) previousModel;
    // Only values that differ from the previous model are pushed. For example, heightPx going from
    // 8 to 8 and color going from null to 5 sets just color. Return values are not checked on this
    // path.
    if (heightPx != null ? !heightPx.equals(that.heightPx) : that.heightPx != null) {
      dataBinding.setVariable(132, heightPx);
    }
    if (color != null ? !color.equals(that.color) : that.color != null) {
      dataBinding.setVariable(124, color);
    }
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind finishes before the listener is told.
    super.unbind(object);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public void bindModel(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // Validation runs after the listener callback, so a listener that changes this model while it
    // is being bound is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    bindWithDiff(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  public void bindWithDiff(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Catches changes made after addTo recorded the state but before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpacerBindingModel)) {
      return false;
    }
    // Base model state is compared first, before any field of this class.
    if (!super.equals(o)) {
      return false;
    }
    SpacerBindingModel that = (SpacerBindingModel) o;
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (heightPx != null ? !heightPx.equals(that.heightPx) : that.heightPx != null) {
      return false;
    }
    if (color != null ? !color.equals(that.color) : that.color != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    // 961 is 31 squared, which folds two steps of 31 into one. With base hash h, only a bind
    // listener set, heightPx 8 and color null: h*31+1, then *31, then *31, then *961+8, then
    // *31+0.
    result = 961 * result + (heightPx != null ? heightPx.hashCode() : 0);
    result = 31 * result + (color != null ? color.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SpacerBindingModel_{" +
        "varHeightPx=" + heightPx +
        ", varColor=" + color +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource the base class inflates when no other layout is chosen.
    return 2131493444;
  }

  @Override
  public SpacerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public SpacerBindingModel withId(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  public SpacerBindingModel setBindListener(OnModelBoundListener bindListener) {
    // onMutation runs before the write so the Epoxy base class can refuse changes to a model that
    // is already added to a controller.
    onMutation();
    this.bindListener_epoxyGeneratedModel = bindListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after super.addTo and records the state that the bind-time validation later compares
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public SpacerBindingModel show(boolean flag) {
    super.show(flag);
    return this;
  }

  public SpacerBindingModel setColor(Integer color) {
    onMutation();
    this.color = color;
    return this;
  }

  public SpacerBindingModel setHeightPx(Integer heightPx) {
    onMutation();
    this.heightPx = heightPx;
    return this;
  }

}

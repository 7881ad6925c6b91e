/*
 * Epoxy row model that binds one String, title, into a data-binding layout. setTitle calls
 * onMutation and returns this. addTo records the model so that the pre- and post-bind checks can
 * catch later changes. On a rebind over a previous model of this class, title is pushed only if it
 * changed. Otherwise it is set in full, and a layout without that variable throws.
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

public class DorviTixEmptyBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<DorviTixEmptyBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<DorviTixEmptyBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<DorviTixEmptyBindingModel, DataBindingHolder> visibilityListener;

  private String title;

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row; it must declare the title variable, or the full bind throws.
    return 2131493435;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DorviTixEmptyBindingModel)) return false;
    if (!super.equals(o)) return false;
    DorviTixEmptyBindingModel that = (DorviTixEmptyBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // title compares by String.equals, with null equal only to null, so an unchanged title keeps
    // the model equal and avoids a rebind.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example with super.hashCode() as 0, no listeners and title "a" (hash 97): the steps give 0,
    // 0, 0, 0, then 97.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    // slot that always contributes 0
    _result = 31 * _result;
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    return _result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable with this id, and that becomes an
    // IllegalStateException.
    if (!dataBinding.setVariable(117, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // Anything other than a DorviTixEmptyBindingModel, including null, forces the full bind with
    // its missing-variable check.
    if (!(previousModel instanceof DorviTixEmptyBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    DorviTixEmptyBindingModel that = (DorviTixEmptyBindingModel) previousModel;
    // Only a changed title is pushed, and the setVariable result is not checked on this path.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(117, title);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The listener runs first so that the following check also covers changes it makes.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder,
                            int position) {
    // Fails if the model's state differs from what addTo recorded, before any variable is set.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DorviTixEmptyBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "DorviTixEmptyBindingModel_{"
        + "title=" + title
        + "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                  int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DorviTixEmptyBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state after registration, for the checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  public DorviTixEmptyBindingModel setTitle(String title) {
    // onMutation comes before the write so Epoxy can flag changes to a model it already holds;
    // returns this for chaining.
    onMutation();
    this.title = title;
    return this;
  }
}

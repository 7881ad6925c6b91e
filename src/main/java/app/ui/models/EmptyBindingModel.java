/*
 * Epoxy row model that binds a String title and a CharSequence varDesc into a data-binding layout.
 * It also has public setters for the bound and visibility listeners, which handlePostBind and
 * onVisibilityStateChanged call. The full bind sets both variables and throws if the layout lacks
 * either. A rebind over a previous model of this class pushes only the values that equals would
 * treat as changed. Each setter calls onMutation and returns this, and addTo records the state
 * that the pre- and post-bind checks compare against.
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

public class EmptyBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<EmptyBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<EmptyBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<EmptyBindingModel, DataBindingHolder> visibilityListener;

  private String title;

  private CharSequence varDesc;

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row; it must declare both title and varDesc.
    return 2131493403;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyBindingModel)) return false;
    if (!super.equals(o)) return false;
    EmptyBindingModel that = (EmptyBindingModel) o;
    // Listeners count only as set or not set. Adding a bound listener makes this model unequal to
    // one without a listener, but replacing it with another does not.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // varDesc uses the equals of its runtime class, so the same text held in two different
    // CharSequence classes can compare unequal and cause a rebind.
    if (varDesc != null ? !varDesc.equals(that.varDesc) : that.varDesc != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    // slot that always contributes 0
    _result = 31 * _result;
    // Example with super.hashCode() as 0, no listeners, title "a" and varDesc null: 0, 0, 0, 0,
    // then 97, then 31 * 97 + 0 = 3007.
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (varDesc != null ? varDesc.hashCode() : 0);
    return _result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // title is set before varDesc, so if the layout lacks title, the exception is thrown before
    // varDesc is set.
    if (!dataBinding.setVariable(117, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(130, varDesc)) {
      throw new IllegalStateException("The attribute varDesc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof EmptyBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    EmptyBindingModel that = (EmptyBindingModel) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(117, title);
    }
    // Each variable is compared and pushed on its own, so changing only varDesc leaves the title
    // binding untouched.
    if (varDesc != null ? !varDesc.equals(that.varDesc) : that.varDesc != null) {
      dataBinding.setVariable(130, varDesc);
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
    if (boundListener != null) {
      // The listener receives this model, its holder and the adapter position, and runs before the
      // mutation check.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder,
                            int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EmptyBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public EmptyBindingModel setBoundListener(
      OnModelBoundListener<EmptyBindingModel, DataBindingHolder> boundListener) {
    // Setting a listener is a mutation: going from null to non-null changes equals and hashCode.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public String toString() {
    return "EmptyBindingModel_{"
        + "title=" + title
        + ", varDesc=" + varDesc
        + "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                  int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public EmptyBindingModel setVisibilityListener(
      OnModelVisibilityStateChangedListener<EmptyBindingModel, DataBindingHolder> visibilityListener) {
    onMutation();
    // Same rule as setBoundListener. onVisibilityStateChanged calls this listener before Epoxy's
    // own handling.
    this.visibilityListener = visibilityListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EmptyBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  public EmptyBindingModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public EmptyBindingModel setVarDesc(CharSequence varDesc) {
    // Also marks a mutation first. The stored value is later compared by its own equals, as
    // described in equals.
    onMutation();
    this.varDesc = varDesc;
    return this;
  }
}

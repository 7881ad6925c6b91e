/*
 * Builds one Epoxy list row that binds a DisplayItem, a Boolean flag and a click listener into a
 * layout through three data-binding variables. It is filled through the ReportItemBuilder methods,
 * each of which passes through onMutation, and is then added to an EpoxyController. A first bind
 * sets all three variables and fails if any is missing from the layout. A rebind against an
 * earlier model of this class sets only the values that changed. State checks around each bind
 * detect changes made after the model was added, and optional callbacks fire on bind, unbind and
 * visibility changes.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.batch.DisplayItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class StoreSummaryItemCustomizeVisibleModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ReportItemBuilder {

  /**
   * Item bound to variable 65 and compared by equals.
   */
  private DisplayItem item;
  /**
   * Boxed flag bound to variable 58. It may be null, and a null is passed to the binding as is.
   */
  private Boolean showGourmetOnlyLabel;
  /**
   * Click handler bound to variable 66. Only whether it is null affects equality and diffing.
   */
  private View.OnClickListener listener;
  private OnModelBoundListener<StoreSummaryItemCustomizeVisibleModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<StoreSummaryItemCustomizeVisibleModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<StoreSummaryItemCustomizeVisibleModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Default layout id given to the base class; it must declare variables 65, 58 and 66.
    return 2131493462;
  }

  @Override
  public StoreSummaryItemCustomizeVisibleModel id(long id) {
    // Narrows the return type of the base id call for chaining.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;

    }
    if (!(o instanceof StoreSummaryItemCustomizeVisibleModel)) {
      return false;

    }
    if (!super.equals(o)) {
      return false;

    }
    StoreSummaryItemCustomizeVisibleModel that = (StoreSummaryItemCustomizeVisibleModel)o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;

    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;

    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;

    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;

    }
    if (showGourmetOnlyLabel != null ? !showGourmetOnlyLabel.equals(that.showGourmetOnlyLabel) : that.showGourmetOnlyLabel != null) {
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
    // Starting from a base hash of 1 with nothing set: 28629151 after this line, then 887503681,
    // and the final multiplication by 31 wraps in int arithmetic to 1742810335.
    result = 961 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (showGourmetOnlyLabel != null ? showGourmetOnlyLabel.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  /**
   * Sets every attribute of this model on the layout's binding. Fails if the layout declares no
   * data variable for one of them.
   * @param dataBinding
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding dataBinding) {
    // Each setVariable returning false means the layout has no such variable, and the first one
    // missing stops the bind with an exception. Variables after it are not set.
    if (!dataBinding.setVariable(65, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(58, showGourmetOnlyLabel)) {
      throw new IllegalStateException("The attribute isShowGourmetOnlyLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

  }

  /**
   * Sets only the attributes that differ from the previously bound model. If the previous model is
   * of another type, all attributes are set.
   * @param dataBinding
   * @param previousModel
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding dataBinding, final EpoxyModel<?> previousModel) {
    // Falls back to the full bind when the previous model is not of this class.
    if (!(previousModel instanceof StoreSummaryItemCustomizeVisibleModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    StoreSummaryItemCustomizeVisibleModel that = (StoreSummaryItemCustomizeVisibleModel)previousModel;
    // Each value is written again only if it changed. For example, a previous model with the same
    // item and flag but no click listener, against one that now has a listener, sets only variable
    // 66.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      dataBinding.setVariable(65, this.item);
    }
    if (showGourmetOnlyLabel != null ? !showGourmetOnlyLabel.equals(that.showGourmetOnlyLabel) : that.showGourmetOnlyLabel != null) {
      dataBinding.setVariable(58, this.showGourmetOnlyLabel);
    }
    // The click listener is rewritten only when it goes from null to set or back, matching how
    // equals treats it.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(66, this.listener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The base unbind runs before the optional unbound callback.
    super.unbind(dataBinding);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    // A change the bound callback makes is caught by the validation right after it.
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    // Fails if the model was changed between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StoreSummaryItemCustomizeVisibleModel withKey(CharSequence key) {
    // Implements the builder's key method by using the sequence as the model id.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "StoreSummaryItemCustomizeVisibleBindingModel_{" +
        "item=" + item +
        ", isShowGourmetOnlyLabel=" + showGourmetOnlyLabel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public StoreSummaryItemCustomizeVisibleModel setHidden(Boolean hidden) {
    onMutation();
    this.showGourmetOnlyLabel = hidden;
    return this;
  }

  @Override
  public StoreSummaryItemCustomizeVisibleModel setReportData(DisplayItem item) {
    // Runs the mutation check, then stores the item bound to variable 65.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then the debug validation with the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public StoreSummaryItemCustomizeVisibleModel setListener(View.OnClickListener listener) {
    // Passes through the mutation check before storing the click handler for variable 66.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float width, final float height, final int widthSpec,
      final int heightSpec, final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // Size changes go to the base class with no callback.
    super.onVisibilityChanged(width, height, widthSpec, heightSpec, dataBinding);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The callback sees the state before the base class handles it.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public StoreSummaryItemCustomizeVisibleModel show(boolean shown) {
    // Narrows the return type for chaining.
    super.show(shown);
    return this;
  }
}

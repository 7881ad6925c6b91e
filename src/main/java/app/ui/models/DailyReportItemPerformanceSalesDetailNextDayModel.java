/*
 * Describes one row in an Epoxy list whose layout receives a single DailyReportItem through data
 * binding. Callers configure it with chained setters, each of which runs onMutation first, and
 * then add it to an EpoxyController. On bind the item is pushed into the layout: fully on a first
 * bind, or only when it differs from the previously bound model of this class. Pre-bind and
 * post-bind checks compare the model with its state when it was added, so any change in between
 * fails. Optional bound, unbound and visibility callbacks are invoked around those steps.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.dailyreport.note.DailyReportData;

public class DailyReportItemPerformanceSalesDetailNextDayModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Report item bound to layout variable 30; it is the only data value that takes part in equals,
   * hashCode and the diffing bind.
   */
  private DailyReportData.DailyReportItem disassembledPerformance;
  /**
   * Optional callbacks. Equality looks only at whether each one is null, so two models holding
   * different non-null listeners still compare equal.
   */
  private OnModelBoundListener<DailyReportItemPerformanceSalesDetailNextDayModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<DailyReportItemPerformanceSalesDetailNextDayModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<DailyReportItemPerformanceSalesDetailNextDayModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Fixed layout id given to the base class; that layout must declare the variable this model
    // binds.
    return 2131493385;
  }

  @Override
  public DailyReportItemPerformanceSalesDetailNextDayModel id(long id) {
    // Overridden only to narrow the return type, so id calls chain with this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;

    }
    if (!(o instanceof DailyReportItemPerformanceSalesDetailNextDayModel)) {
      return false;

    }
    if (!super.equals(o)) {
      return false;

    }
    DailyReportItemPerformanceSalesDetailNextDayModel that = (DailyReportItemPerformanceSalesDetailNextDayModel)o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;

    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;

    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;

    }
    if (disassembledPerformance != null ? !disassembledPerformance.equals(that.disassembledPerformance) : that.disassembledPerformance != null) {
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
    // 961 is 31 squared, so this step multiplies by 31 twice. With a base hash of 1, no listeners
    // and no item: 1, 31, 961, 29791, then 29791 × 961 = 28629151.
    result = 961 * result + (disassembledPerformance != null ? disassembledPerformance.hashCode() : 0);
    return result;
  }

  /**
   * Sets every attribute of this model on the layout's binding. Fails if the layout declares no
   * data variable for one of them.
   * @param dataBinding
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable with this id, and that is turned
    // into an exception so a layout mismatch shows up on the first full bind.
    if (!dataBinding.setVariable(30, disassembledPerformance)) {
      throw new IllegalStateException("The attribute disassembledPerformance was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
    // There is no earlier model of this class to compare with, so every variable is set.
    if (!(previousModel instanceof DailyReportItemPerformanceSalesDetailNextDayModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    DailyReportItemPerformanceSalesDetailNextDayModel that = (DailyReportItemPerformanceSalesDetailNextDayModel)previousModel;
    // Null-safe comparison. The variable is set again only when the items differ, for example null
    // before and non-null now. The result of setVariable is not checked on this path.
    if (disassembledPerformance != null ? !disassembledPerformance.equals(that.disassembledPerformance) : that.disassembledPerformance != null) {
      dataBinding.setVariable(30, this.disassembledPerformance);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The base unbind runs first, then the optional unbound callback receives the same holder.
    super.unbind(dataBinding);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, dataBinding);
    }
  }

  public DailyReportItemPerformanceSalesDetailNextDayModel setDisassembledPerformance(DailyReportData.DailyReportItem disassembledPerformance) {
    // Runs before the field changes, so the base class can reject a change made after the model
    // was added to a controller.
    onMutation();
    this.disassembledPerformance = disassembledPerformance;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    // The bound callback runs before the check, so any change it makes to this model is caught by
    // the validation that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    // Fails if the model changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "DailyReportItemPerformanceSalesDetailNextDayBindingModel_{" +
        "disassembledPerformance=" + disassembledPerformance +
        "}" + super.toString();
  }

  /**
   * Uses a character sequence instead of a number as the model id, and returns this class for
   * chaining.
   */
  public DailyReportItemPerformanceSalesDetailNextDayModel idText(CharSequence key) {
    super.id(key);
    return this;
  }

  public DailyReportItemPerformanceSalesDetailNextDayModel setBoundListener(
      OnModelBoundListener<DailyReportItemPerformanceSalesDetailNextDayModel, DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    // Goes through onMutation like the data setter. Only whether the listener is null affects
    // equality.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model to the controller first, and then the debug validation is run
    // against that same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(final float width, final float height, final int widthSpec,
      final int heightSpec, final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // Passes size changes straight to the base class, with no callback of its own.
    super.onVisibilityChanged(width, height, widthSpec, heightSpec, dataBinding);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The optional visibility callback sees the new state before the base class handles it.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public DailyReportItemPerformanceSalesDetailNextDayModel show(boolean shown) {
    // Narrows the return type for chaining.
    super.show(shown);
    return this;
  }
}

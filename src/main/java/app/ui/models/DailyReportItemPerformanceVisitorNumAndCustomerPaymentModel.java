/*
 * Builds one Epoxy list row whose layout receives a DailyReportItem through a single data-binding
 * variable. The model is configured with chained setters that each pass through onMutation, then
 * added to an EpoxyController. Binding either sets the item outright, or compares it with the
 * previous model of this class and sets it only on a difference. State is checked both before and
 * after a bind against the state recorded when the model was added, and optional callbacks fire on
 * bind, unbind and visibility changes.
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

public class DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * The single data value of this row, written to layout variable 30 and compared by equals in
   * both equality and diffing.
   */
  private DailyReportData.DailyReportItem disassembledPerformance;
  /**
   * Optional lifecycle callbacks. Only their presence or absence counts in equals and hashCode,
   * not which object they are.
   */
  private OnModelBoundListener<DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Layout id returned to the base class as the default; the layout must expose the variable
    // used in the bind below.
    return 2131493386;
  }

  @Override
  public DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel id(long id) {
    // Same id behaviour as the base class, with the return type narrowed so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;

    }
    if (!(o instanceof DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel)) {
      return false;

    }
    if (!super.equals(o)) {
      return false;

    }
    DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel that = (DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel)o;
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
    // Multiplying by 961 is the same as multiplying by 31 twice. For a base hash of 2, with
    // nothing set: 2, 62, 1922, 59582, then 59582 × 961 = 57258302.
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
    // A false return means the layout lacks a variable with this id; throwing here makes the
    // mismatch fail on the first full bind instead of leaving the row blank.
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
    // A previous model of another type (or null) gives nothing to diff against, so the full bind
    // runs.
    if (!(previousModel instanceof DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel that = (DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel)previousModel;
    // Compares in a null-safe way: two nulls count as equal, and one null against one item counts
    // as a change. Only on a change is variable 30 written again.
    if (disassembledPerformance != null ? !disassembledPerformance.equals(that.disassembledPerformance) : that.disassembledPerformance != null) {
      dataBinding.setVariable(30, this.disassembledPerformance);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // Runs the base unbind before notifying the optional unbound callback.
    super.unbind(dataBinding);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, dataBinding);
    }
  }

  public DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel setDisassembledPerformance(DailyReportData.DailyReportItem disassembledPerformance) {
    // Checked first so the base class can refuse a mutation once the model belongs to a
    // controller.
    onMutation();
    this.disassembledPerformance = disassembledPerformance;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    // Notifies the bound callback first, then validates, so a change made inside the callback is
    // reported as a change during bind.
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    // Validates before binding that nothing changed since the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "DailyReportItemPerformanceVisitorNumAndCustomerPaymentBindingModel_{" +
        "disassembledPerformance=" + disassembledPerformance +
        "}" + super.toString();
  }

  public DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel idText(CharSequence key) {
    // Accepts a character sequence as the id, and returns this class so further setters can be
    // chained.
    super.id(key);
    return this;
  }

  public DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel setBoundListener(
      OnModelBoundListener<DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel, DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    // Same mutation check as the data setter. The listener runs after every bind through
    // handlePostBind.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add comes first; the debug validation then runs with the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(final float width, final float height, final int widthSpec,
      final int heightSpec, final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // Forwards size changes to the base class unchanged.
    super.onVisibilityChanged(width, height, widthSpec, heightSpec, dataBinding);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The callback runs before the base class processes the new visibility state.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel show(boolean shown) {
    // Narrows the return type so show can be chained.
    super.show(shown);
    return this;
  }
}

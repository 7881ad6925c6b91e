/*
 * Binds one nullable String, dateRange, into an Epoxy list row through Android data binding. It
 * also acts as a LabeledItemModelBuilder whose setLabel writes that field. A full bind checks that
 * the layout declares the variable, while a diff bind against a previous model of the same type
 * pushes the string only when it changed. handlePreBind and handlePostBind both verify that the
 * state is unchanged since addTo, and handlePostBind first notifies any bind listener. equals and
 * hashCode cover dateRange and only whether each listener is set.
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

public class TransferDetailSummaryDateRangeBindingModel extends DataBindingEpoxyModel implements GeneratedModel, LabeledItemModelBuilder {
  /**
   * These listeners take part in equals and hashCode only as present or absent.
   */
  private OnModelBoundListener bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener visibilityListener_epoxyGeneratedModel;
  private String dateRange;

  @Override
  public void handlePostBind(Object object, int position) {
    bindModel((DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return means the layout has no variable under this id, and the mismatch is reported
    // at once rather than the value being lost.
    if (!dataBinding.setVariable(129, dateRange)) {
      throw new IllegalStateException("The attribute varDateRange was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Any other previous type forces the full, checked bind.
    if (!(previousModel instanceof TransferDetailSummaryDateRangeBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TransferDetailSummaryDateRangeBindingModel that = (TransferDetailSummaryDateRangeBindingModel) previousModel;
    // null to null and "x" to "x" skip the write, while null to "x" or "x" to "y" push the new
    // value. The setVariable result is ignored here.
    if (dateRange != null ? !dateRange.equals(that.dateRange) : that.dateRange != null) {
      dataBinding.setVariable(129, dateRange);
    }
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                  DataBindingEpoxyModel.DataBindingHolder object) {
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
    // The listener is told only after the base unbind has completed.
    super.unbind(object);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public void bindModel(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // Runs after the listener so that changes the listener makes during binding are detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    bindWithDiff(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  public void bindWithDiff(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Detects changes made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferDetailSummaryDateRangeBindingModel)) {
      return false;
    }
    // Base Epoxy state must match before dateRange is looked at.
    if (!super.equals(o)) {
      return false;
    }
    TransferDetailSummaryDateRangeBindingModel that = (TransferDetailSummaryDateRangeBindingModel) o;
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (dateRange != null ? !dateRange.equals(that.dateRange) : that.dateRange != null) {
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
    // 961 equals 31*31, giving two multiplier steps at once. With no listeners, base hash h and
    // dateRange "a" (hash 97): ((h*31)*31)*31 is multiplied by 961, then 97 is added.
    result = 961 * result + (dateRange != null ? dateRange.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferDetailSummaryDateRangeBindingModel_{" +
        "varDateRange=" + dateRange +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource used when no other layout is set on the model.
    return 2131493483;
  }

  @Override
  public TransferDetailSummaryDateRangeBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferDetailSummaryDateRangeBindingModel withId(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo to capture the state that later validation checks against.
    addWithDebugValidation(controller);
  }

  @Override
  public TransferDetailSummaryDateRangeBindingModel show(boolean flag) {
    super.show(flag);
    return this;
  }

  @Override
  public TransferDetailSummaryDateRangeBindingModel setLabel(String label) {
    // The label passed through the builder interface is stored as dateRange, which is the value
    // the layout receives.
    onMutation();
    this.dateRange = label;
    return this;
  }

}

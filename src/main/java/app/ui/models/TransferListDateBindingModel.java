/*
 * Holds one string and writes it into an Android data binding for an Epoxy row. It fills the
 * DailyReportCrossSellBuilder title setter, so code working through that interface supplies the
 * text that lands in the layout's varTransferDate variable. A full bind throws if the layout lacks
 * that variable, a rebind against an earlier model of this class writes it only when the text
 * changed, and the hash taken at add time is checked again around binding.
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

public class TransferListDateBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, DailyReportCrossSellBuilder {
  /**
   * The only value bound; null is passed through and equals only another null.
   */
  private String varTransferDate_String;
  private OnModelBoundListener<TransferListDateBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyGeneratedModel;
  private OnModelUnboundListener<TransferListDateBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferListDateBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_EpoxyGeneratedModel;

  /**
   * Implements the interface's title setter by storing into the date field; onMutation runs first
   * so the base class can flag a change made after the model went to a controller.
   */
  @Override
  public TransferListDateBindingModel setTitle(String title) {
    onMutation();
    this.varTransferDate_String = title;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binder) {
    // setVariable returns false when the layout has no variable with this id, so a mismatched
    // layout fails at the first bind.
    if (!binder.setVariable(151, varTransferDate_String)) {
      throw new IllegalStateException(
          "The attribute varTransferDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binder, final EpoxyModel<?> previousModel) {
    // Without a previous model of this class there is no baseline, so the full bind with its check
    // runs.
    if (!(previousModel instanceof TransferListDateBindingModel)) {
      setDataBindingVariables(binder);
      return;
    }
    TransferListDateBindingModel that = (TransferListDateBindingModel) previousModel;
    // Example: previous "a" and current "a" skip the write; previous "a" and current null writes
    // null.
    if (varTransferDate_String != null ? !varTransferDate_String.equals(that.varTransferDate_String)
            : that.varTransferDate_String != null) {
      binder.setVariable(151, varTransferDate_String);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493486;
  }

  @Override
  public TransferListDateBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityChanged(float x, float y, int width, int height,
      DataBindingEpoxyModel.DataBindingHolder boundObject) {
    super.onVisibilityChanged(x, y, width, height, boundObject);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder boundObject) {
    // The visibility listener, when set, runs before the base class handles the state change.
    OnModelVisibilityStateChangedListener<TransferListDateBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener_EpoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, boundObject, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, boundObject);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder _boundModel,
      DataBindingEpoxyModel.DataBindingHolder viewDataBinding, int position) {
    // Fails when the hash differs from the one taken at add time, that is, when the title was set
    // after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder viewDataBinding, int position) {
    OnModelBoundListener<TransferListDateBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener_EpoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, viewDataBinding, position);
    }
    // Checked after the bound listener, so a listener that sets the title is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // After the base add, records the hash that the two bind checks compare against.
    addWithDebugValidation(holder);
  }

  @Override
  public TransferListDateBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferListDateBindingModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder viewDataBinding) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(viewDataBinding);
    OnModelUnboundListener<TransferListDateBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener_EpoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, viewDataBinding);
    }
  }

  @Override
  public String toString() {
    return "TransferListDateBindingModel_{varTransferDate=" + varTransferDate_String + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferListDateBindingModel)) {
      return false;
    }
    // Base-class state must match before the field here is compared.
    if (!super.equals(o)) {
      return false;
    }
    TransferListDateBindingModel that = (TransferListDateBindingModel) o;
    // Listeners match on presence only.
    if ((boundListener_EpoxyGeneratedModel == null) != (that.boundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_EpoxyGeneratedModel == null) != (that.unboundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_EpoxyGeneratedModel == null) != (that.visibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((varTransferDate_String != null ? !varTransferDate_String.equals(that.varTransferDate_String) : that.varTransferDate_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: base hash 1 and all listeners null: the four steps give 31^4 = 923521, and a null
    // date then gives 923521 * 31 = 28629151.
    result = 31 * result + (boundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    // slot of a listener this model never sets
    result = 31 * result;
    result = 31 * result + (varTransferDate_String != null ? varTransferDate_String.hashCode() : 0);
    return result;
  }
}

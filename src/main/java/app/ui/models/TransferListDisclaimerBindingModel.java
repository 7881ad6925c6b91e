/*
 * Describes a transfer-list disclaimer row whose one bound value, the Integer varDummy, is written
 * into the layout's data binding variable. The model implements a builder interface, so id,
 * setIdentifier, show and setOnBindListener return this for chaining before the model is added to
 * an Epoxy controller. equals and hashCode combine varDummy with the nullness of the three
 * listener fields, which drives Epoxy's diffing and the hashCode comparison made before and after
 * binding. When the previous model in the view was of this type, a rebind writes varDummy only if
 * it changed.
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

public class TransferListDisclaimerBindingModel extends DataBindingEpoxyModel implements TransferListDisclaimerBindingModelBuilder, GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<TransferListDisclaimerBindingModel, DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferListDisclaimerBindingModel, DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferListDisclaimerBindingModel, DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private Integer varDummy;

  @Override
  protected int getDefaultLayout() {
    // Layout resource inflated for this row unless another layout is set on the model.
    return 2131493490;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Before binding, compares the current hashCode with the one recorded at addTo and reports a
    // mismatch with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bind listener runs before the check below, so a listener that mutates the model is
      // reported as a change during the bind call.
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind runs first, so the unbind listener sees the holder after the base class has
    // finished with it.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TransferListDisclaimerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferListDisclaimerBindingModel setIdentifier(CharSequence key) {
    // Keys the model by a CharSequence through the base id; equal keys give equal ids, so Epoxy
    // treats such models as the same item across diffs.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "TransferListDisclaimerBindingModel_{"
        + "varDummy=" + varDummy
        + "}"
        + super.toString();
  }

  @Override
  public TransferListDisclaimerBindingModel setOnBindListener(
      OnModelBoundListener<TransferListDisclaimerBindingModel, DataBindingHolder> onBind) {
    // onMutation runs before the assignment, so when validation is on, setting a listener on an
    // already added model is rejected before its hashCode slot changes from 0 to 1.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBind;
    return this;
  }

  @Override
  public void onVisibilityChanged(float width, float height, int dynamicWidthSpec, int dynamicHeightSpec,
      DataBindingHolder holder) {
    super.onVisibilityChanged(width, height, dynamicWidthSpec, dynamicHeightSpec, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the controller and the current hashCode as the baseline for the bind-time checks when
    // debug validation is on.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(final int visibility, final DataBindingHolder holder) {
    if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The visibility listener is told first; the base class handles the state change afterwards.
      this.onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibility);
    }
    super.onVisibilityStateChanged(visibility, holder);
  }

  @Override
  public TransferListDisclaimerBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferListDisclaimerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransferListDisclaimerBindingModel that = (TransferListDisclaimerBindingModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Integer.equals with null handling: null matches null, while null against 0 does not.
    if (varDummy != null ? !varDummy.equals(that.varDummy) : that.varDummy != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot of a listener that is always null
    result = 31 * result;
    // Integer.hashCode is the value itself, so with varDummy 5 the running result r becomes
    // r*31+5, and null adds 0 just as 0 does.
    result = 31 * result + (varDummy != null ? varDummy.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 131 is the data binding variable id of varDummy
    if (!binding.setVariable(131, varDummy)) {
      // setVariable returned false, meaning the inflated binding has no variable with id 131;
      // failing here surfaces a mismatch between layout and model at the first full bind.
      throw new IllegalStateException("The attribute varDummy was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another type gives nothing to compare with, so the variable is written
    // in full.
    if (!(previouslyBoundModel instanceof TransferListDisclaimerBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    TransferListDisclaimerBindingModel that = (TransferListDisclaimerBindingModel) previouslyBoundModel;
    // Example: previous 3 and now 4 writes 131; previous null and now null writes nothing; the
    // result of setVariable is not checked on this path.
    if (varDummy != null ? !varDummy.equals(that.varDummy) : that.varDummy != null) {
      binding.setVariable(131, this.varDummy);
    }
  }
}

/*
 * Describes a header row whose layout binds three Strings, varTransferDate, varProductName and
 * varStoreName, through data binding. Callers set them with the three setters that
 * TransferDetailHeaderBindingModelBuilder declares, give an id with id or setId, and add the model
 * with addTo. Epoxy then calls handlePreBind, one setDataBindingVariables overload and
 * handlePostBind, and later unbind. equals and hashCode cover all three strings and whether each
 * optional listener is present, which lets Epoxy skip rebinding unchanged rows and detect a model
 * changed after it was added.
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

public class TransferDetailHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, TransferDetailHeaderBindingModelBuilder {
  /**
   * Set by setVarTransferDate and bound under variable id 151.
   */
  private String varTransferDate;

  /**
   * Set by setVarProductName and bound under variable id 144.
   */
  private String varProductName;

  /**
   * Set by setVarStoreName and bound under variable id 148.
   */
  private String varStoreName;

  public TransferDetailHeaderBindingModel() {

  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the row from this value unless a layout is set on the model some other way.
    return 2131493473;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferDetailHeaderBindingModel)) return false;
    // super.equals covers the base model's own state, such as its id, before the fields kept here
    // are compared.
    if (!super.equals(o)) return false;

    TransferDetailHeaderBindingModel that = (TransferDetailHeaderBindingModel) o;

    // Listeners count only by presence, not by identity.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;

    // The three strings are compared by value in declaration order, returning false at the first
    // mismatch; a null field equals only another null.
    if (varTransferDate != null ? !varTransferDate.equals(that.varTransferDate) : that.varTransferDate != null) return false;
    if (varProductName != null ? !varProductName.equals(that.varProductName) : that.varProductName != null) return false;
    if (varStoreName != null ? !varStoreName.equals(that.varStoreName) : that.varStoreName != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Multiplies without adding anything before the strings are mixed in; with no listeners and
    // all three strings null the result is super.hashCode() times 31 to the seventh power,
    // wrapping on int overflow.
    result = 31 * result;
    result = 31 * result + (varTransferDate != null ? varTransferDate.hashCode() : 0);
    result = 31 * result + (varProductName != null ? varProductName.hashCode() : 0);
    result = 31 * result + (varStoreName != null ? varStoreName.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Bound in the order date, product, store; the exception is thrown at the first variable the
    // layout lacks, leaving any later ones unset.
    if (!dataBinding.setVariable(151, varTransferDate)) {
      throw new IllegalStateException("The attribute varTransferDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(144, varProductName)) {
      throw new IllegalStateException("The attribute varProductName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(148, varStoreName)) {
      throw new IllegalStateException("The attribute varStoreName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to compare against, so all three strings are
    // bound in full.
    if (!(previousModel instanceof TransferDetailHeaderBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TransferDetailHeaderBindingModel that = (TransferDetailHeaderBindingModel) previousModel;
    // Only strings that differ from the previous model are set again: if only varStoreName
    // changed, just id 148 is rebound and the other two keep their bound values.
    if (varTransferDate != null ? !varTransferDate.equals(that.varTransferDate) : that.varTransferDate != null) {
      dataBinding.setVariable(151, varTransferDate);
    }
    if (varProductName != null ? !varProductName.equals(that.varProductName) : that.varProductName != null) {
      dataBinding.setVariable(144, varProductName);
    }
    if (varStoreName != null ? !varStoreName.equals(that.varStoreName) : that.varStoreName != null) {
      dataBinding.setVariable(148, varStoreName);
    }
  }

  private OnModelUnboundListener<TransferDetailHeaderBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, then the unbound listener when one is present.
    super.unbind(holder);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TransferDetailHeaderBindingModel setVarProductName(String varProductName) {
    // onMutation precedes the write in every setter so Epoxy can flag a change made after the
    // model was added to a controller; each setter returns this for chaining.
    onMutation();
    this.varProductName = varProductName;
    return this;
  }

  @Override
  public TransferDetailHeaderBindingModel setVarStoreName(String varStoreName) {
    onMutation();
    this.varStoreName = varStoreName;
    return this;
  }

  @Override
  public TransferDetailHeaderBindingModel setVarTransferDate(String varTransferDate) {
    onMutation();
    this.varTransferDate = varTransferDate;
    return this;
  }

  private OnModelBoundListener<TransferDetailHeaderBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // The bound listener runs before this check, so a listener that changes the model during bind
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundModels, DataBindingHolder holder, int position) {
    // Checks that nothing changed between addTo and this bind; the check rests on hashCode, so all
    // three strings must stay part of it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailHeaderBindingModel id(long id) {
    // Returns this typed as the subclass so id can be chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public TransferDetailHeaderBindingModel setId(CharSequence p0) {
    // Passes the CharSequence to the base model's id(CharSequence) and returns this for chaining.
    super.id(p0);
    return this;
  }

  @Override
  public String toString() {
    // Prints all three strings, a null one shown as "null", before the base model's own text.
    return "TransferDetailHeaderBindingModel_{" +
        "varTransferDate=" + varTransferDate +
        ", varProductName=" + varProductName +
        ", varStoreName=" + varStoreName +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  private OnModelVisibilityStateChangedListener<TransferDetailHeaderBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The visibility-state listener is told before the base model handles the change.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void addTo(EpoxyController p) {
    super.addTo(p);
    // After the base adds the model, addWithDebugValidation lets Epoxy record its state for the
    // bind-time checks.
    addWithDebugValidation(p);
  }

  @Override
  public TransferDetailHeaderBindingModel show(boolean show) {
    // Returns this typed as the subclass so the call can be chained.
    super.show(show);
    return this;
  }
}

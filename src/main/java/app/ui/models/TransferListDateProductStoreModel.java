/*
 * Epoxy list model that binds one Boolean collapsed flag into a data-binding layout row and can
 * carry an optional bound listener. Setters call onMutation before storing a value. addTo
 * registers the model and captures its state, so the pre- and post-bind checks can report later
 * edits with the row position. Binding writes isCollapsed outright or, against the previously
 * bound model of this type, only when it changed. resetLayout hides the row without touching the
 * flag.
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

public class TransferListDateProductStoreModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, TransferListDateProductStoreModelBuilder {
  private OnModelBoundListener<TransferListDateProductStoreModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TransferListDateProductStoreModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TransferListDateProductStoreModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Boxed Boolean: null, true and false are three distinct states for equals, hashCode and
   * rebinding.
   */
  private Boolean isCollapsed;

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the row; it must declare an isCollapsed variable or the full
    // bind throws.
    return 2131493488;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DataBindingHolder holder, final int position) {
    // Fails with the row position if a setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public TransferListDateProductStoreModel setCollapsed(Boolean isCollapsed) {
    // onMutation precedes the write so Epoxy can refuse edits to a model already added to a
    // controller.
    onMutation();
    this.isCollapsed = isCollapsed;
    return this;
  }

  public TransferListDateProductStoreModel setOnBindListener(OnModelBoundListener onBindListener) {
    // Going from no listener to a listener changes equals and hashCode and so forces a rebind;
    // swapping one non-null listener for another does not.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onBindListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so the recorded state is the one the controller holds.
    addWithDebugValidation(controller);
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding NModule2) {
    // A false return means the layout has no matching variable and becomes an exception naming the
    // attribute.
    if (!NModule2.setVariable(46, isCollapsed)) {
      throw new IllegalStateException("The attribute isCollapsed was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding NModule2, final EpoxyModel<?> that) {
    if (!(that instanceof TransferListDateProductStoreModel)) {
      // A previous model of another type cannot be diffed, so isCollapsed is written
      // unconditionally.
      setDataBindingVariables(NModule2);
      return;
    }
    TransferListDateProductStoreModel that2 = (TransferListDateProductStoreModel) that;
    // Example: previous true and new false rewrites the variable; previous null and new null skips
    // it.
    if (isCollapsed != null ? !isCollapsed.equals(that2.isCollapsed) : that2.isCollapsed != null) {
      NModule2.setVariable(46, isCollapsed);
    }
  }

  /**
   * Marks the model as not shown, so Epoxy hides the row; isCollapsed and the id stay as they
   * were, and show(true) reverses it.
   */
  public TransferListDateProductStoreModel resetLayout() { super.hide();
    return this; }

  @Override
  public TransferListDateProductStoreModel id(long id) {
    super.id(id);
    return this;
  }

  public TransferListDateProductStoreModel setIdentifier(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferListDateProductStoreModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransferListDateProductStoreModel)) return false;
    if (!super.equals(o)) return false;
    TransferListDateProductStoreModel that = (TransferListDateProductStoreModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isCollapsed != null ? !isCollapsed.equals(that.isCollapsed) : that.isCollapsed != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Example with base hash 0 and no listeners: true gives 1231, false gives 1237 and null gives
    // 0.
    result = 961 * result + (isCollapsed != null ? isCollapsed.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferListDateProductStoreBindingModel_{"
        + "isCollapsed=" + isCollapsed
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}

/*
 * Describes one selectable store row for an Epoxy list, binding a selection flag, a Store and a
 * click listener into a data-binding layout. The builder setters store each value after
 * onMutation, addTo registers the model with a controller, and binding sets every variable on
 * first use or only the changed ones when the previous model is of this type. equals and hashCode
 * compare selected and store by value but the listeners only by presence. The pre-bind and
 * post-bind hooks check that nothing changed after the model was added.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import jp.valnoria.domain.model.Store;

public class DorviTixStoreListItemModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StoreClickBuilder {
  private com.airbnb.epoxy.OnModelBoundListener<DorviTixStoreListItemModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener<DorviTixStoreListItemModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<DorviTixStoreListItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  /**
   * Boxed, so it may be null; null reaches the layout unchanged, and two nulls compare equal.
   */
  private Boolean selected;

  /**
   * Compared through Store.equals, so whatever that method checks decides whether the row counts
   * as changed and is rebound.
   */
  private Store store;

  private View.OnClickListener listener;

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493440;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DorviTixStoreListItemModel)) {
      return false;
    }
    // The base model's state is checked before any field here.
    if (!super.equals(o)) {
      return false;
    }
    DorviTixStoreListItemModel that = (DorviTixStoreListItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (selected != null ? !selected.equals(that.selected) : that.selected != null) {
      return false;
    }
    if (store != null ? !store.equals(that.store) : that.store != null) {
      return false;
    }
    // The listener counts only by presence, so a fresh non-null listener on an otherwise equal
    // model does not make it differ.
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
    // includes an always-empty slot before the selection state
    result = 31 * 31 * result + (selected != null ? selected.hashCode() : 0);
    result = 31 * result + (store != null ? store.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // binding variable ids: 56 isSelected, 108 store, 66 listener
    if (!binding.setVariable(56, selected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(108, store)) {
      throw new IllegalStateException("The attribute store was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // A null or differently typed previous model falls back to a full bind, since instanceof is
    // false for both.
    if (!(previousModel instanceof DorviTixStoreListItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DorviTixStoreListItemModel that = (DorviTixStoreListItemModel) previousModel;
    // Example: going from true to true is skipped, while going from null to false sets the
    // variable, because null and false are not equal.
    if (selected != null ? !selected.equals(that.selected) : that.selected != null) {
      binding.setVariable(56, selected);
    }
    if (store != null ? !store.equals(that.store) : that.store != null) {
      binding.setVariable(108, store);
    }
    // A non-null listener replaced by another non-null listener is not pushed, since only presence
    // is diffed.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(66, listener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The bound listener runs first, so a model change made inside it is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DorviTixStoreListItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DorviTixStoreListItemModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "DorviTixStoreListItemBindingModel_{"
        + "isSelected=" + selected
        + ", store=" + store
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float modelWidth, float modelHeight,
      int parentViewWidth, int parentViewHeight, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(modelWidth, modelHeight, parentViewWidth, parentViewHeight, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state recorded when the model is added is the baseline for both bind-time validations.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DorviTixStoreListItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DorviTixStoreListItemModel setSelected(Boolean isSelected) {
    // onMutation runs before each write so the base model sees every change; every setter returns
    // this for chaining.
    onMutation();
    this.selected = isSelected;
    return this;
  }

  @Override
  public DorviTixStoreListItemModel setStore(Store store) {
    onMutation();
    this.store = store;
    return this;
  }

  @Override
  public DorviTixStoreListItemModel setOnClickListener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }
}

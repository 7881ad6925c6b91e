/*
 * Describes one list row whose layout binds two Strings, storeName and dateTime, through data
 * binding. Callers fill them with subtitle and title, which RealtimeStoreNameBindingModelBuilder
 * declares, set an id with id or setId, and add the model with addTo. Epoxy then runs
 * handlePreBind, a setDataBindingVariables overload that binds both strings or only the changed
 * ones, and handlePostBind, and later calls unbind. equals and hashCode cover both strings and
 * whether each optional listener is present.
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

public class RealtimeStoreNameBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, RealtimeStoreNameBindingModelBuilder {
  /**
   * Set by subtitle and bound under variable id 109.
   */
  private String storeName;
  /**
   * Set by title and bound under variable id 24.
   */
  private String dateTime;

  public RealtimeStoreNameBindingModel() {

  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the row from this value unless a layout is set on the model some other way.
    return 2131493430;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RealtimeStoreNameBindingModel)) return false;
    // super.equals covers the base model's own state, such as its id, before the fields kept here
    // are compared.
    if (!super.equals(o)) return false;

    RealtimeStoreNameBindingModel that = (RealtimeStoreNameBindingModel) o;

    // Listeners count only by presence, not by identity.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;

    // Both strings are compared by value, with null equal only to null, so models are equal only
    // when storeName and dateTime both match.
    if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null) return false;
    if (dateTime != null ? !dateTime.equals(that.dateTime) : that.dateTime != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Multiplies without adding anything before the strings are mixed in; with no listeners and
    // both strings null the result is super.hashCode() times 31 to the sixth power, wrapping on
    // int overflow.
    result = 31 * result;
    result = 31 * result + (storeName != null ? storeName.hashCode() : 0);
    result = 31 * result + (dateTime != null ? dateTime.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // storeName is bound before dateTime; if the layout lacks id 109 the exception is thrown
    // before dateTime is tried.
    if (!dataBinding.setVariable(109, storeName)) {
      throw new IllegalStateException("The attribute storeName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(24, dateTime)) {
      throw new IllegalStateException("The attribute dateTime was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to compare against, so both strings are bound
    // in full.
    if (!(previousModel instanceof RealtimeStoreNameBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    RealtimeStoreNameBindingModel that = (RealtimeStoreNameBindingModel) previousModel;
    // Each string is checked on its own: if only dateTime changed, say from "a" to "b", only id 24
    // is set again and storeName is left as bound.
    if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null) {
      dataBinding.setVariable(109, storeName);
    }
    if (dateTime != null ? !dateTime.equals(that.dateTime) : that.dateTime != null) {
      dataBinding.setVariable(24, dateTime);
    }
  }

  private OnModelUnboundListener<RealtimeStoreNameBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, then the unbound listener when one is present.
    super.unbind(holder);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RealtimeStoreNameBindingModel subtitle(String storeName) {
    // subtitle writes storeName; onMutation runs first so Epoxy can flag a change made after the
    // model was added to a controller.
    onMutation();
    this.storeName = storeName;
    return this;
  }

  @Override
  public RealtimeStoreNameBindingModel title(String dateTime) {
    // title writes dateTime, after the same onMutation call.
    onMutation();
    this.dateTime = dateTime;
    return this;
  }

  private OnModelBoundListener<RealtimeStoreNameBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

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
    // Checks that nothing changed between addTo and this bind; the check rests on hashCode, so
    // both strings must stay part of it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RealtimeStoreNameBindingModel id(long id) {
    // Returns this typed as the subclass so id can be chained with title and subtitle.
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "RealtimeStoreNameBindingModel_{" +
        "storeName=" + storeName +
        ", dateTime=" + dateTime +
        "}" + super.toString();
  }

  @Override
  public RealtimeStoreNameBindingModel setId(CharSequence id) {
    // Passes the CharSequence to the base model's id(CharSequence) and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public void addTo(EpoxyController p) {
    super.addTo(p);
    // After the base adds the model, addWithDebugValidation lets Epoxy record its state for the
    // bind-time checks.
    addWithDebugValidation(p);
  }

  private OnModelVisibilityStateChangedListener<RealtimeStoreNameBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The visibility-state listener is told before the base model handles the change.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public RealtimeStoreNameBindingModel show(boolean show) {
    // Returns this typed as the subclass so the call can be chained.
    super.show(show);
    return this;
  }
}

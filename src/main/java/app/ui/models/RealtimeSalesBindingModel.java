/*
 * Holds the state of one real-time sales view for an Epoxy controller and binds it to the layout
 * through data binding. Builder-interface setters store five values: a store status, a ViewType, a
 * help icon id, a help icon layout pair and a help click listener. The base class calls the full
 * setDataBindingVariables on a first bind or after another model class, and otherwise the
 * comparing overload, which resets only the variables that differ. Lifecycle listeners run from
 * the notify methods and unbind, and equals and hashCode also serve the checks that no setter runs
 * after the model is added.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import app.model.RealTimeStoreStatus2;
import app.status.ViewType;

/**
 * Epoxy data-binding model for one layout. Each setter calls onMutation() before writing and returns this
 * so calls can be chained. equals, hashCode, m1 and n1 must cover the same five fields, or diffing
 * and rebinding drift apart.
 */
public class RealtimeSalesBindingModel extends DataBindingEpoxyModel
    implements com.airbnb.epoxy.GeneratedModel, RealtimeSalesBindingModelBuilder {
  /**
   * This listener and the two below count only by presence in equals and hashCode; each runs only
   * when set.
   */
  private com.airbnb.epoxy.OnModelBoundListener<RealtimeSalesBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<RealtimeSalesBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<RealtimeSalesBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(Object holder, int position) {
    // The cast throws ClassCastException if the holder is not a DataBindingEpoxyModel.DataBindingHolder. The
    // same holds for every Object or EpoxyHolder holder cast below.
    notifyBound((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  /**
   * metadata stores the ViewType; like each setter here, it calls onMutation before writing and
   * returns this.
   */
  @Override
  public RealtimeSalesBindingModel metadata(ViewType viewType) {
    onMutation();
    this.viewType = viewType;
    return this;
  }

  @Override
  public RealtimeSalesBindingModel show(boolean disabled) {
    super.show(disabled);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493424;
  }

  /**
   * Compares class and base-class state first, then listener presence, then the four value fields
   * with null-safe equals, and finally helpListener by presence alone.
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RealtimeSalesBindingModel)) return false;
    if (!super.equals(o)) return false;
    RealtimeSalesBindingModel that = (RealtimeSalesBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (realTimeStoreStatus != null ? !realTimeStoreStatus.equals(that.realTimeStoreStatus) : that.realTimeStoreStatus != null) {
      return false;
    }
    if (viewType != null ? !viewType.equals(that.viewType) : that.viewType != null) {
      return false;
    }
    if (helpIconResId != null ? !helpIconResId.equals(that.helpIconResId) : that.helpIconResId != null) {
      return false;
    }
    if (helpIconLayoutParams != null ? !helpIconLayoutParams.equals(that.helpIconLayoutParams) : that.helpIconLayoutParams != null) {
      return false;
    }
    // Two different non-null help listeners count as equal here.
    return (helpListener == null) == (that.helpListener == null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * Nine steps follow the base hash, each multiplying by 31 with silent overflow. With every slot
   * null except helpListener, the result is super.hashCode() times 31 to the 9th plus 1, since the
   * listener is the last step and is not multiplied again.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result; // reserved slot, always contributes 0
    result = 31 * result + (realTimeStoreStatus != null ? realTimeStoreStatus.hashCode() : 0);
    result = 31 * result + (viewType != null ? viewType.hashCode() : 0);
    result = 31 * result + (helpIconResId != null ? helpIconResId.hashCode() : 0);
    result = 31 * result + (helpIconLayoutParams != null ? helpIconLayoutParams.hashCode() : 0);
    result = 31 * result + (helpListener != null ? 1 : 0);
    return result;
  }

  /**
   * Sets all five variables. setVariable returns false when the layout declares no variable with
   * that id, and that is turned into an IllegalStateException naming the field.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(90, realTimeStoreStatus)) {
      throw new IllegalStateException("The attribute realTimeStoreStatus was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(155, viewType)) {
      throw new IllegalStateException("The attribute viewType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(40, helpIconResId)) {
      throw new IllegalStateException("The attribute helpIconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(39, helpIconLayoutParams)) {
      throw new IllegalStateException("The attribute helpIconLayoutParams was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // helpListener goes to the layout as a plain OnClickListener, with no Kotlin wrapper.
    if (!dataBinding.setVariable(41, helpListener)) {
      throw new IllegalStateException("The attribute helpListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Used when the previous model is of this class: only fields that differ from it are written,
   * and setVariable results are not checked.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // Also taken for a null previous model, since instanceof is false for null.
    if (!(previousModel instanceof RealtimeSalesBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    RealtimeSalesBindingModel that = (RealtimeSalesBindingModel) previousModel;
    if (realTimeStoreStatus != null ? !realTimeStoreStatus.equals(that.realTimeStoreStatus) : that.realTimeStoreStatus != null) {
      dataBinding.setVariable(90, realTimeStoreStatus);
    }
    if (viewType != null ? !viewType.equals(that.viewType) : that.viewType != null) {
      dataBinding.setVariable(155, viewType);
    }
    if (helpIconResId != null ? !helpIconResId.equals(that.helpIconResId) : that.helpIconResId != null) {
      dataBinding.setVariable(40, helpIconResId);
    }
    if (helpIconLayoutParams != null ? !helpIconLayoutParams.equals(that.helpIconLayoutParams) : that.helpIconLayoutParams != null) {
      dataBinding.setVariable(39, helpIconLayoutParams);
    }
    // Rebinds variable 41 only when the listener goes from set to unset or back; a swap between
    // two listeners keeps the old one in the view.
    if ((helpListener == null) != (that.helpListener == null)) {
      dataBinding.setVariable(41, helpListener);
    }
  }

  /**
   * Before binding, makes sure nothing has changed since the model was added.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewFocuser, Object holder, int position) {
    notifyChangedBeforeBind(viewFocuser, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  /**
   * The listener runs after the base class unbind, with the same holder.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs first, then the state check; a listener that calls a setter here makes
   * the check throw with the during-bind message.
   */
  public void notifyBound(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Throws with the between-add-and-bind message when the state differs from the time of adding.
   */
  public void notifyChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder viewFocuser,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Stores the pair in helpIconLayoutParams; kotlin.Pair equality compares both elements, so a new
   * pair with the same elements triggers no rebind of variable 39.
   */
  @Override
  public RealtimeSalesBindingModel helpIconSize(kotlin.Pair layoutParams) {
    onMutation();
    this.helpIconLayoutParams = layoutParams;
    return this;
  }

  /**
   * Boxed, so null is allowed; two nulls count as equal in equals and in rebinding.
   */
  @Override
  public RealtimeSalesBindingModel helpIconRes(Integer resId) {
    onMutation();
    this.helpIconResId = resId;
    return this;
  }

  /**
   * helpListener does not appear; the base class text is appended after the brace.
   */
  @Override
  public String toString() {
    return "RealtimeSalesBindingModel_{realTimeStoreStatus=" + realTimeStoreStatus
        + ", viewType=" + viewType
        + ", helpIconResId=" + helpIconResId
        + ", helpIconLayoutParams=" + helpIconLayoutParams
        + "}" + super.toString();
  }

  /**
   * footer sets helpListener, which is bound as variable 41.
   */
  @Override
  public RealtimeSalesBindingModel footer(View.OnClickListener listener) {
    onMutation();
    this.helpListener = listener;
    return this;
  }

  @Override
  public RealtimeSalesBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * addWithDebugValidation runs after the base add, so the later state checks have a recorded
   * state to compare with.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController totalSpanCount) {
    super.addTo(totalSpanCount);
    addWithDebugValidation(totalSpanCount);
  }

  /**
   * key sets the id from text through the base class; equal keys give equal ids.
   */
  @Override
  public RealtimeSalesBindingModel key(CharSequence key) {
    super.id(key);
    return this;
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * The custom listener is told the new state before the base class acts on it.
   */
  public void notifyVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityStateListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * topicInfo sets realTimeStoreStatus; RealTimeStoreStatus2 equality decides both diffing and
   * whether variable 90 is reset.
   */
  @Override
  public RealtimeSalesBindingModel topicInfo(RealTimeStoreStatus2 realTimeStoreStatus) {
    onMutation();
    this.realTimeStoreStatus = realTimeStoreStatus;
    return this;
  }

  private RealTimeStoreStatus2 realTimeStoreStatus;

  private ViewType viewType;

  private Integer helpIconResId;

  private kotlin.Pair helpIconLayoutParams;

  private View.OnClickListener helpListener;
}

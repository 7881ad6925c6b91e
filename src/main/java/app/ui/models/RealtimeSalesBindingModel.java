package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import app.common.Pair;
import app.listener.SwitchTabListener;
import app.model.RealTimeStoreStatus2;
import app.status.ViewType;

/**
 * Epoxy data-binding model for one layout. Each setter calls R0() before writing and returns this
 * so calls can be chained. equals, hashCode, m1 and n1 must cover the same five fields, or diffing
 * and rebinding drift apart.
 */
public class RealtimeSalesBindingModel extends DataBindingEpoxyModel
    implements com.airbnb.epoxy.E_2, RealtimeSalesBindingModelBuilder {
  private com.airbnb.epoxy.S_2<RealtimeSalesBindingModel, DataBindingEpoxyModel.a_2> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.U_2<RealtimeSalesBindingModel, DataBindingEpoxyModel.a_2> onModelUnboundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.V_2<RealtimeSalesBindingModel, DataBindingEpoxyModel.a_2> onModelVisibilityStateListener_epoxyGeneratedModel;

  @Override
  public void A(Object holder, int position) {
    // The cast throws ClassCastException if the holder is not a DataBindingEpoxyModel.a_2. The
    // same holds for every Object or r_2 holder cast below.
    notifyBound((DataBindingEpoxyModel.a_2) holder, position);
  }

  @Override
  public RealtimeSalesBindingModel setMetadata(ViewType viewType) {
    R0();
    this.viewType = viewType;
    return this;
  }

  @Override
  public RealtimeSalesBindingModel Y0(boolean disabled) {
    super.Y0(disabled);
    return this;
  }

  @Override
  protected int C0() {
    // layout resource id
    return 2131493424;
  }

  @Override
  public void U0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.a_2) holder);
  }

  @Override
  public void V0(int visibilityState, Object holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.a_2) holder);
  }

  @Override
  public void a1(Object holder) {
    p1((DataBindingEpoxyModel.a_2) holder);
  }

  /**
   * Listeners, including helpListener, count only by whether they are null. Two models that differ
   * only in which non-null listener they hold are equal.
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RealtimeSalesBindingModel)) return false;
    // Base-class state is compared before any field declared here.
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
    return (helpListener == null) == (that.helpListener == null);
  }

  @Override
  public void g1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, com.airbnb.epoxy.r_2 holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.a_2) holder);
  }

  @Override
  public void h1(int visibilityState, com.airbnb.epoxy.r_2 holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.a_2) holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0, which keeps the hash consistent with equals. Each step is result * 31
    // + slot: with super.hashCode() of 1 and only the bound listener set, the first step gives 32.
    // int overflow wraps silently.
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

  @Override
  protected void m1(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable with this id, and that is
    // turned into an exception rather than a blank view. The ids here must match those in n1.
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
    if (!dataBinding.setVariable(41, helpListener)) {
      throw new IllegalStateException("The attribute helpListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(ViewDataBinding dataBinding, com.airbnb.epoxy.t_2 previousModel) {
    // A model of another class gives nothing to compare against, so every field is bound.
    if (!(previousModel instanceof RealtimeSalesBindingModel)) {
      m1(dataBinding);
      return;
    }
    RealtimeSalesBindingModel that = (RealtimeSalesBindingModel) previousModel;
    // Only fields that differ from the previous model are pushed. setVariable results are not
    // checked on this path.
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
    // The listener is pushed only when it goes from null to non-null or back. Replacing one
    // non-null listener with another pushes nothing here.
    if ((helpListener == null) != (that.helpListener == null)) {
      dataBinding.setVariable(41, helpListener);
    }
  }

  @Override
  public void o0(com.airbnb.epoxy.A_2 viewFocuser, Object holder, int position) {
    notifyChangedBeforeBind(viewFocuser, (DataBindingEpoxyModel.a_2) holder, position);
  }

  @Override
  public void p1(DataBindingEpoxyModel.a_2 holder) {
    // The unbound listener runs after super.p1 has handled the holder.
    super.p1(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  public void notifyBound(DataBindingEpoxyModel.a_2 holder, int position) {
    // The bound listener runs before super.b1 is called with the position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, holder, position);
    }
    super.b1("The model was changed during the bind call.", position);
  }

  public void notifyChangedBeforeBind(com.airbnb.epoxy.A_2 viewFocuser,
      DataBindingEpoxyModel.a_2 holder, int position) {
    super.b1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RealtimeSalesBindingModel setHelpIconLayoutParams(Pair layoutParams) {
    R0();
    this.helpIconLayoutParams = layoutParams;
    return this;
  }

  @Override
  public RealtimeSalesBindingModel setHelpIconResId(Integer resId) {
    R0();
    this.helpIconResId = resId;
    return this;
  }

  @Override
  public String toString() {
    return "RealtimeSalesBindingModel_{realTimeStoreStatus=" + realTimeStoreStatus
        + ", viewType=" + viewType
        + ", helpIconResId=" + helpIconResId
        + ", helpIconLayoutParams=" + helpIconLayoutParams
        + "}" + super.toString();
  }

  @Override
  public RealtimeSalesBindingModel setHelpListener(SwitchTabListener listener) {
    R0();
    this.helpListener = listener;
    return this;
  }

  @Override
  public RealtimeSalesBindingModel K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public void w0(com.airbnb.epoxy.o_2 totalSpanCount) {
    super.w0(totalSpanCount);
    // The same span count goes first to super.w0 and then to x0.
    x0(totalSpanCount);
  }

  @Override
  public RealtimeSalesBindingModel key(CharSequence key) {
    super.L0(key);
    return this;
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.a_2 holder) {
    super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.a_2 holder) {
    // The visibility-state listener runs before super.h1 receives the state.
    if (onModelVisibilityStateListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateListener_epoxyGeneratedModel.a(this, holder, visibilityState);
    }
    super.h1(visibilityState, holder);
  }

  @Override
  public RealtimeSalesBindingModel setTopicInfo(RealTimeStoreStatus2 realTimeStoreStatus) {
    R0();
    this.realTimeStoreStatus = realTimeStoreStatus;
    return this;
  }

  private RealTimeStoreStatus2 realTimeStoreStatus;

  private ViewType viewType;

  /**
   * null and any resource id are different values for equals, hashCode and n1.
   */
  private Integer helpIconResId;

  private Pair helpIconLayoutParams;

  private SwitchTabListener helpListener;
}

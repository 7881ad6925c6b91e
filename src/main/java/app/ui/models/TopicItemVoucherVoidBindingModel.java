package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import app.model.Topic;

/**
 * Epoxy data-binding model for a voucher-void topic row. Setters call R0() before writing. equals,
 * hashCode, m1 and n1 must list the same three fields.
 */
public class TopicItemVoucherVoidBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.E_2 {
  private com.airbnb.epoxy.S_2<TopicItemVoucherVoidBindingModel, DataBindingEpoxyModel.a_2> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.U_2<TopicItemVoucherVoidBindingModel, DataBindingEpoxyModel.a_2> onModelUnboundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.V_2<TopicItemVoucherVoidBindingModel, DataBindingEpoxyModel.a_2> onModelVisibilityStateListener_epoxyGeneratedModel;

  @Override
  public void A(Object holder, int position) {
    // The cast throws ClassCastException if the holder is not a DataBindingEpoxyModel.a_2.
    notifyBound((DataBindingEpoxyModel.a_2) holder, position);
  }

  @Override
  protected int C0() {
    // layout resource id
    return 2131493467;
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

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopicItemVoucherVoidBindingModel)) return false;
    if (!super.equals(o)) return false;
    TopicItemVoucherVoidBindingModel that = (TopicItemVoucherVoidBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      return false;
    }
    // The click listener counts only by null-ness, so a new non-null listener alone does not make
    // models unequal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // isMarkedRead is a Boolean, so null, false and true are three distinct states here, in
    // hashCode and in n1.
    if (isMarkedRead != null ? !isMarkedRead.equals(that.isMarkedRead) : that.isMarkedRead != null) {
      return false;
    }
    return true;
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result; // reserved slot, always contributes 0
    result = 31 * result + (topic != null ? topic.hashCode() : 0);
    // Adds 1 or 0 to match equals, which ignores the listener's identity.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (isMarkedRead != null ? isMarkedRead.hashCode() : 0);
    return result;
  }

  @Override
  protected void m1(ViewDataBinding dataBinding) {
    // A false result means the layout lacks a variable with this id, so the exception is thrown.
    // The ids must match those in n1.
    if (!dataBinding.setVariable(122, topic)) {
      throw new IllegalStateException("The attribute topic was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(55, isMarkedRead)) {
      throw new IllegalStateException("The attribute isMarkedRead was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(ViewDataBinding dataBinding, com.airbnb.epoxy.t_2 previousModel) {
    // A previous model of another class means a full bind through m1.
    if (!(previousModel instanceof TopicItemVoucherVoidBindingModel)) {
      m1(dataBinding);
      return;
    }
    TopicItemVoucherVoidBindingModel that = (TopicItemVoucherVoidBindingModel) previousModel;
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      dataBinding.setVariable(122, topic);
    }
    // The listener is pushed only when its null-ness changes. A swap between two non-null
    // listeners pushes nothing.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(66, listener);
    }
    if (isMarkedRead != null ? !isMarkedRead.equals(that.isMarkedRead) : that.isMarkedRead != null) {
      dataBinding.setVariable(55, isMarkedRead);
    }
  }

  @Override
  public void o0(com.airbnb.epoxy.A_2 viewFocuser, Object holder, int position) {
    notifyChangedBeforeBind(viewFocuser, (DataBindingEpoxyModel.a_2) holder, position);
  }

  @Override
  public void p1(DataBindingEpoxyModel.a_2 holder) {
    // The unbound listener runs after super.p1.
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
  public TopicItemVoucherVoidBindingModel K0(long id) {
    super.K0(id);
    return this;
  }

  /**
   * Passes the key to L0 and returns this typed as this model.
   */
  public TopicItemVoucherVoidBindingModel setSequenceId(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public String toString() {
    return "TopicItemVoucherVoidBindingModel_{topic=" + topic
        + ", listener=" + listener
        + ", isMarkedRead=" + isMarkedRead
        + "}"
        + super.toString();
  }

  public TopicItemVoucherVoidBindingModel setMarkedRead(Boolean markedRead) {
    R0();
    this.isMarkedRead = markedRead;
    return this;
  }

  public TopicItemVoucherVoidBindingModel setListener(View.OnClickListener listener) {
    R0();
    this.listener = listener;
    return this;
  }

  @Override
  public void w0(com.airbnb.epoxy.o_2 totalSpanCount) {
    // The same span count goes to super.w0 and then to x0.
    super.w0(totalSpanCount);
    x0(totalSpanCount);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.a_2 holder) {
    super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.a_2 holder) {
    if (onModelVisibilityStateListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateListener_epoxyGeneratedModel.a(this, holder, visibilityState);
    }
    super.h1(visibilityState, holder);
  }

  @Override
  public TopicItemVoucherVoidBindingModel Y0(boolean disabled) {
    super.Y0(disabled);
    return this;
  }

  public TopicItemVoucherVoidBindingModel setTopic(Topic.VoucherVoidTopic topic) {
    R0();
    this.topic = topic;
    return this;
  }

  private Topic.VoucherVoidTopic topic;

  private View.OnClickListener listener;

  private Boolean isMarkedRead;
}

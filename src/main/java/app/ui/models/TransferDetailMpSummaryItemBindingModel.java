package app.ui.models;

import androidx.databinding.n_2;

/**
 * Epoxy model binding two untyped values to a data-binding layout. setHeaderValue fills
 * varDataKey1 and setPayload fills varDataKey2.
 */
public class TransferDetailMpSummaryItemBindingModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, SectionHeaderModelBuilder {
  private com.airbnb.epoxy.S_2 boundListener;

  private Object varDataKey1;

  private com.airbnb.epoxy.U_2 visibilityStateListener;

  private Object varDataKey2;

  private com.airbnb.epoxy.V_2 visibilityListener;

  @Override
  public void A(Object holder, int position) {
    dispatchBind((com.airbnb.epoxy.j_2.a_2) holder, position);
  }

  @Override
  protected int C0() {
    return 2131493481;
  }

  @Override
  public void U0(float arg0, float arg1, int arg2, int arg3, Object holder) {
    bindWithSize(arg0, arg1, arg2, arg3, (com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public void V0(int percentVisible, Object holder) {
    dispatchVisibilityChanged(percentVisible, (com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public void a1(Object holder) {
    p1((com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;}
    if (!(o instanceof TransferDetailMpSummaryItemBindingModel)) {
      return false;}
    if (!super.equals(o)) {
      return false;}
    TransferDetailMpSummaryItemBindingModel that = (TransferDetailMpSummaryItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // The two data values count only by whether they are set, matching hashCode and the rebind in
    // n1.
    if ((varDataKey1 == null) != (that.varDataKey1 == null)) {
      return false;
    }
    if ((varDataKey2 == null) != (that.varDataKey2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void g1(float arg0, float arg1, int arg2, int arg3, com.airbnb.epoxy.r_2 holder) {
    bindWithSize(arg0, arg1, arg2, arg3, (com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public void h1(int percentVisible, com.airbnb.epoxy.r_2 holder) {
    dispatchVisibilityChanged(percentVisible, (com.airbnb.epoxy.j_2.a_2) holder);
  }

  /**
   * Each field adds 1 or 0 by null-ness, so the result depends only on super.hashCode() and which
   * fields are set. With all fields null, it is super.hashCode() multiplied by 31 six times,
   * wrapping in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // unused slot, always 0
    result = 31 * result;
    result = 31 * result + (varDataKey1 != null ? 1 : 0);
    result = 31 * result + (varDataKey2 != null ? 1 : 0);
    return result;
  }

  /**
   * Full bind. A false return from M means the layout lacks that variable, and the method throws
   * before any later variable is set.
   */
  @Override
  protected void m1(n_2 dataBinding) {
    if (!dataBinding.M(127, varDataKey1)) {
      throw new IllegalStateException("The attribute varDataKey1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.M(128, varDataKey2)) {
      throw new IllegalStateException("The attribute varDataKey2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another class gets a full bind. Otherwise a value is pushed only when it
   * goes from set to unset or back, and M's result is ignored, so this path never throws.
   */
  @Override
  protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
    if (!(previousModel instanceof TransferDetailMpSummaryItemBindingModel)) {
      m1(dataBinding);
      return;
    }
    TransferDetailMpSummaryItemBindingModel that = (TransferDetailMpSummaryItemBindingModel) previousModel;
    if ((varDataKey1 == null) != (that.varDataKey1 == null)) {
      dataBinding.M(127, varDataKey1);
    }
    if ((varDataKey2 == null) != (that.varDataKey2 == null)) {
      dataBinding.M(128, varDataKey2);
    }
  }

  @Override
  public void o0(com.airbnb.epoxy.A_2 arg1, Object holder, int position) {
    dispatchBindSkipped(arg1, (com.airbnb.epoxy.j_2.a_2) holder, position);
  }

  /**
   * The superclass handler runs before the visibility-state listener.
   */
  @Override
  public void p1(com.airbnb.epoxy.j_2.a_2 holder) {
    super.p1(holder);
    if (visibilityStateListener != null) {
      visibilityStateListener.a(this, holder);}
  }

  /**
   * The bound listener runs before b1 receives the bind-time message; setBoundListener is how it
   * gets set.
   */
  public void dispatchBind(com.airbnb.epoxy.j_2.a_2 holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);}
    b1("The model was changed during the bind call.", position);
  }

  public void dispatchBindSkipped(com.airbnb.epoxy.A_2 arg1, com.airbnb.epoxy.j_2.a_2 holder, int position) {
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel K0(long arg0) {
    super.K0(arg0);
    return this;
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel withId(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public String toString() {
    return "TransferDetailMpSummaryItemBindingModel_{"
        + "varDataKey1=" + varDataKey1
        + ", varDataKey2=" + varDataKey2
        + "}"
        + super.toString();
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel setHeaderValue(Object data) {
    R0();
    this.varDataKey1 = data;
    return this;
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel setPayload(Object data) {
    R0();
    this.varDataKey2 = data;
    return this;
  }

  /**
   * Like the other setters, calls R0() before writing the field.
   */
  @Override
  public TransferDetailMpSummaryItemBindingModel setBoundListener(com.airbnb.epoxy.S_2 boundListener) {
    R0();
    this.boundListener = boundListener;
    return this;
  }

  public void bindWithSize(float arg0, float arg1, int arg2, int arg3, com.airbnb.epoxy.j_2.a_2 arg4) {
    super.g1(arg0, arg1, arg2, arg3, arg4);
  }

  @Override
  public void w0(com.airbnb.epoxy.o_2 arg0) {
    super.w0(arg0);
    x0(arg0);
  }

  /**
   * The model's own visibility listener runs before the superclass handler.
   */
  public void dispatchVisibilityChanged(int percentVisible, com.airbnb.epoxy.j_2.a_2 holder) {
    if (visibilityListener != null) {
      visibilityListener.a(this, holder, percentVisible);}
    super.h1(percentVisible, holder);
  }

  @Override
  public TransferDetailMpSummaryItemBindingModel Y0(boolean arg0) {
    super.Y0(arg0);
    return this;
  }
}

package app.ui.models;

import androidx.databinding.n_2;

import app.veltatix.CashFlowEntity;

/**
 * Epoxy model binding a CashFlowEntity and two Boolean flags to a data-binding layout. equals,
 * hashCode and n1 must cover the same fields in step.
 */
public class CashFlowItemBindingModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2 {
  private CashFlowEntity cashFlow;

  private com.airbnb.epoxy.S_2 boundListener;

  /**
   * Boxed Boolean, so null is its own state. null is unequal to false in equals, and a change
   * between the two is rebound.
   */
  private Boolean showTopLine;

  private com.airbnb.epoxy.U_2 visibilityStateListener;

  private Boolean showDate;

  private com.airbnb.epoxy.V_2 visibilityListener;

  @Override
  public void A(Object holder, int position) {
    dispatchBind((com.airbnb.epoxy.j_2.a_2) holder, position);
  }

  @Override
  protected int C0() {
    return 2131493366;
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
    if (!(o instanceof CashFlowItemBindingModel)) {
      return false;}
    if (!super.equals(o)) {
      return false;}
    CashFlowItemBindingModel that = (CashFlowItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (cashFlow != null ? !cashFlow.equals(that.cashFlow) : that.cashFlow != null) {
      return false;
    }
    if (showTopLine != null ? !showTopLine.equals(that.showTopLine) : that.showTopLine != null) {
      return false;
    }
    if (showDate != null ? !showDate.equals(that.showDate) : that.showDate != null) {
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
   * With every field null, the result is super.hashCode() multiplied by 31 seven times, wrapping
   * in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // unused slot, always 0
    result = 31 * result;
    result = 31 * result + (cashFlow != null ? cashFlow.hashCode() : 0);
    result = 31 * result + (showTopLine != null ? showTopLine.hashCode() : 0);
    result = 31 * result + (showDate != null ? showDate.hashCode() : 0);
    return result;
  }

  /**
   * Full bind in the order cashFlow, showTopLine, showDate. The first variable the layout lacks
   * throws and leaves the later ones unset.
   */
  @Override
  protected void m1(n_2 dataBinding) {
    if (!dataBinding.M(13, cashFlow)) {
      throw new IllegalStateException("The attribute cashFlow was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.M(147, showTopLine)) {
      throw new IllegalStateException("The attribute varShowTopLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.M(146, showDate)) {
      throw new IllegalStateException("The attribute varShowDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Partial rebind that pushes only fields differing by value from the previous model. A previous
   * model of another class gets a full bind.
   */
  @Override
  protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
    if (!(previousModel instanceof CashFlowItemBindingModel)) {
      m1(dataBinding);
      return;
    }
    CashFlowItemBindingModel that = (CashFlowItemBindingModel) previousModel;
    // Uses CashFlowEntity.equals, so the same instance changed in place compares equal to itself
    // and is not pushed again.
    if (cashFlow != null ? !cashFlow.equals(that.cashFlow) : that.cashFlow != null) {
      dataBinding.M(13, cashFlow);
    }
    if (showTopLine != null ? !showTopLine.equals(that.showTopLine) : that.showTopLine != null) {
      dataBinding.M(147, showTopLine);
    }
    if (showDate != null ? !showDate.equals(that.showDate) : that.showDate != null) {
      dataBinding.M(146, showDate);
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
   * Every setter calls R0() before writing its field and returns this for chaining.
   */
  public CashFlowItemBindingModel setCashFlow(CashFlowEntity data) {
    R0();
    this.cashFlow = data;
    return this;
  }

  /**
   * The bound listener runs before b1 receives the bind-time message.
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
  public CashFlowItemBindingModel K0(long arg0) {
    super.K0(arg0);
    return this;
  }

  @Override
  public String toString() {
    return "CashFlowItemBindingModel_{"
        + "cashFlow=" + cashFlow
        + ", varShowTopLine=" + showTopLine
        + ", varShowDate=" + showDate
        + "}"
        + super.toString();
  }

  /**
   * Sets a CharSequence id through L0, the same call withId makes in the other models.
   */
  public CashFlowItemBindingModel setIdSequence(CharSequence key) {
    super.L0(key);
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

  public void dispatchVisibilityChanged(int percentVisible, com.airbnb.epoxy.j_2.a_2 holder) {
    if (visibilityListener != null) {
      visibilityListener.a(this, holder, percentVisible);}
    super.h1(percentVisible, holder);
  }

  @Override
  public CashFlowItemBindingModel Y0(boolean arg0) {
    super.Y0(arg0);
    return this;
  }

  public CashFlowItemBindingModel setShowDate(Boolean show) {
    R0();
    this.showDate = show;
    return this;
  }

  public CashFlowItemBindingModel setShowTopLine(Boolean show) {
    R0();
    this.showTopLine = show;
    return this;
  }
}

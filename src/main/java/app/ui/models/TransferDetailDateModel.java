package app.ui.models;

import androidx.databinding.n_2;

/**
 * TransferDetailMpDateBindingModel_
 */
public class TransferDetailDateModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, QscRowSpec {
  /**
   * The three listeners below count in equals and hashCode only by whether they are set.
   * transferDate_String is the one value pushed to the binding, as variable 151.
   */
  private com.airbnb.epoxy.S_2 modelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.U_2 unbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.V_2 visibilityStateChangedListener_epoxyGeneratedModel;
  private String transferDate_String;


  @Override
  public void A(Object holder, int position) {
    bindAndNotify((com.airbnb.epoxy.j_2.a_2) holder, position);
  }

  @Override
  public void w0(com.airbnb.epoxy.o_2 holder) {
    super.w0(holder);
    x0(holder);
  }

  @Override
  protected int C0() {
    return 2131493479;
  }

  /**
   * Both visibility overloads cast the holder to j_2.a_2. Any other holder type throws
   * ClassCastException.
   */
  @Override
  public void U0(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public void V0(int visibilityState, Object holder) {
    notifyVisibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public void a1(Object holder) {
    p1((com.airbnb.epoxy.j_2.a_2) holder);
  }

  /**
   * Two models with different listener instances but the same date are equal, because listeners
   * compare only by presence. hashCode follows the same rule, so change both together.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferDetailDateModel)) return false;
    if (!super.equals(o)) return false;
    TransferDetailDateModel that = (TransferDetailDateModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (transferDate_String != null ? !transferDate_String.equals(that.transferDate_String) : that.transferDate_String != null) {
      return false;
    }

    return true;
  }

  @Override
  public void g1(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, com.airbnb.epoxy.r_2 holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public void h1(int visibilityState, com.airbnb.epoxy.r_2 holder) {
    notifyVisibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) holder);
  }

  @Override
  public int hashCode() {
    // With no listeners and a null date, the result is the super hash times 31^5 (28629151),
    // wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (transferDate_String != null ? transferDate_String.hashCode() : 0);
    return result;
  }


  /**
   * If M returns false, this throws IllegalStateException instead of leaving the date unbound.
   */
  @Override
  protected void m1(n_2 binding) {
    if (!binding.M(151, transferDate_String)) {
      throw new IllegalStateException("The attribute varTransferDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds only the variables that differ from the previous model; binds all of them otherwise.
   */
  @Override
  protected void n1(n_2 binding, com.airbnb.epoxy.t_2 previousModel) {
    // A null previous model or one of another type fails instanceof, so it gets the full bind and
    // missing-variable check of m1.
    if (!(previousModel instanceof TransferDetailDateModel)) {
      m1(binding);
      return;
    }

    TransferDetailDateModel that = (TransferDetailDateModel) previousModel;

    // Rebinds only when the dates differ by equals; null to null is no change. Here the result of
    // M is not checked.
    if (transferDate_String != null ? !transferDate_String.equals(that.transferDate_String) : that.transferDate_String != null) {
      binding.M(151, transferDate_String);
    }
  }

  @Override
  public void o0(com.airbnb.epoxy.A_2 boundModel, Object holder, int position) {
    reportChangedBeforeBind(boundModel, (com.airbnb.epoxy.j_2.a_2) holder, position);
  }

  /**
   * super.p1 runs before the unbind listener is called.
   */
  @Override
  public void p1(com.airbnb.epoxy.j_2.a_2 holder) {
    super.p1(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  /**
   * The bound listener runs before b1, which carries the message about changes during the bind
   * call.
   */
  @SuppressWarnings("unchecked")
  public void bindAndNotify(com.airbnb.epoxy.j_2.a_2 holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.a(this, holder, position);
    }
    b1("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(com.airbnb.epoxy.A_2 boundModel, com.airbnb.epoxy.j_2.a_2 holder, int position) {
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailDateModel K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public TransferDetailDateModel id(CharSequence key) {
    super.L0(key);
    return this;
  }

  /**
   * Stores into the date field that m1 and n1 push as variable 151. As in every setter here, R0()
   * runs before the assignment.
   */
  @Override
  public TransferDetailDateModel label(String label) {
    R0();
    this.transferDate_String = label;
    return this;
  }

  @Override
  public String toString() {
    return "TransferDetailMpDateBindingModel_{"
        + "varTransferDate="
        + transferDate_String
        + "}"
        + super.toString();
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, com.airbnb.epoxy.j_2.a_2 holder) {
    super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * The state listener is called before super.h1.
   */
  public void notifyVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 holder) {
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      visibilityStateChangedListener_epoxyGeneratedModel.a(this, holder, visibilityState);
    }
    super.h1(visibilityState, holder);
  }

  @Override
  public TransferDetailDateModel Y0(boolean hide) {
    super.Y0(hide);
    return this;
  }
}

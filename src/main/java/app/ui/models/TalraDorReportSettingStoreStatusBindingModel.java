package app.ui.models;

import android.view.View;

import androidx.databinding.n_2;

/**
 * Epoxy model that feeds storeName, status and listener into a data-binding layout. equals,
 * hashCode and the partial rebind in n1 must cover the same fields in step.
 */
public class TalraDorReportSettingStoreStatusBindingModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, SettingItemModelBuilder {
  private com.airbnb.epoxy.S_2 boundListener;

  private String storeName;

  private com.airbnb.epoxy.U_2 visibilityStateListener;

  private String status;

  private com.airbnb.epoxy.V_2 visibilityListener;

  private View.OnClickListener listener;

  /**
   * Each untyped entry point casts holder to j_2.a_2, so any other holder type fails with
   * ClassCastException.
   */
  @Override
  public void A(Object holder, int position) {
    dispatchBind((com.airbnb.epoxy.j_2.a_2) holder, position);
  }

  @Override
  protected int C0() {
    return 2131493407;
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
    if (!(o instanceof TalraDorReportSettingStoreStatusBindingModel)) {
      return false;}
    if (!super.equals(o)) {
      return false;}
    TalraDorReportSettingStoreStatusBindingModel that = (TalraDorReportSettingStoreStatusBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Strings count by value, and null equals only null. The listeners above and below count only
    // by whether they are set.
    if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null) {
      return false;
    }
    if (status != null ? !status.equals(that.status) : that.status != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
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
   * Mirrors equals field by field, so models equal there also hash alike. With every field null,
   * the result is super.hashCode() multiplied by 31 seven times, wrapping in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // unused slot, always 0
    result = 31 * result;
    result = 31 * result + (storeName != null ? storeName.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  /**
   * Full bind. A false return from M means the layout has no variable for that id, and the method
   * throws. The first missing variable stops the later ones from being set.
   */
  @Override
  protected void m1(n_2 dataBinding) {
    if (!dataBinding.M(109, storeName)) {
      throw new IllegalStateException("The attribute storeName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.M(107, status)) {
      throw new IllegalStateException("The attribute status was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.M(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Partial bind. A previous model of another class gets a full bind; otherwise only changed
   * fields are pushed. M's result is ignored here, so this path never throws.
   */
  @Override
  protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
    if (!(previousModel instanceof TalraDorReportSettingStoreStatusBindingModel)) {
      m1(dataBinding);
      return;
    }
    TalraDorReportSettingStoreStatusBindingModel that = (TalraDorReportSettingStoreStatusBindingModel) previousModel;
    if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null) {
      dataBinding.M(109, storeName);
    }
    if (status != null ? !status.equals(that.status) : that.status != null) {
      dataBinding.M(107, status);
    }
    // As in equals, a listener is pushed only when it goes from set to unset or back. One non-null
    // listener replaced by another is not pushed on this path.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.M(66, listener);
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

  /**
   * Only narrows the return type, so chained calls keep this class.
   */
  @Override
  public TalraDorReportSettingStoreStatusBindingModel K0(long arg0) {
    super.K0(arg0);
    return this;
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel withId(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public String toString() {
    return "TalraDorReportSettingStoreStatusBindingModel_{"
        + "storeName=" + storeName
        + ", status=" + status
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  /**
   * Every setter calls R0() before writing its field; keep that order in new setters.
   */
  @Override
  public TalraDorReportSettingStoreStatusBindingModel setStoreName(String storeName) {
    R0();
    this.storeName = storeName;
    return this;
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel setStatus(String status) {
    R0();
    this.status = status;
    return this;
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel setListener(View.OnClickListener listener) {
    R0();
    this.listener = listener;
    return this;
  }

  public void bindWithSize(float arg0, float arg1, int arg2, int arg3, com.airbnb.epoxy.j_2.a_2 arg4) {
    super.g1(arg0, arg1, arg2, arg3, arg4);
  }

  /**
   * super.w0 runs before x0, and both get the same argument.
   */
  @Override
  public void w0(com.airbnb.epoxy.o_2 arg0) {
    super.w0(arg0);
    x0(arg0);
  }

  /**
   * The model's own visibility listener is told before the superclass handler.
   */
  public void dispatchVisibilityChanged(int percentVisible, com.airbnb.epoxy.j_2.a_2 holder) {
    if (visibilityListener != null) {
      visibilityListener.a(this, holder, percentVisible);}
    super.h1(percentVisible, holder);
  }

  @Override
  public TalraDorReportSettingStoreStatusBindingModel Y0(boolean arg0) {
    super.Y0(arg0);
    return this;
  }
}

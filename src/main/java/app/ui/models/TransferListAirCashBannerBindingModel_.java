package app.ui.models;

import androidx.databinding.n_2;

import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.j_2.a_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.t_2;

/**
 * Binds a single data variable, varDummy, under key 131.
 */
public class TransferListAirCashBannerBindingModel_ extends j_2
    implements E_2, ModelBuilderWithListeners {
  private S_2 bindListener;
  private U_2 unbindListener;
  private V_2 visibilityListener;
  /**
   * May be null. Null matches null in equals and n1, and hashes as 0.
   */
  private Integer varDummy;

  public TransferListAirCashBannerBindingModel_() {
    super();
  }

  @Override
  public void A(Object dataBinding, int position) {
    bindWithListener((a_2) dataBinding, position);
  }

  @Override
  public void g1(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      com.airbnb.epoxy.r_2 carousel) {
    bindSize(offsetTop, offsetPercentX, offsetPx, carouselWidth, (a_2) carousel);
  }

  @Override
  public void h1(int visibilityState, com.airbnb.epoxy.r_2 carousel) {
    bindVisibility(visibilityState, (a_2) carousel);
  }

  @Override
  protected void m1(n_2 binding) {
    // M returning false means the layout does not accept key 131. That is thrown as an error
    // rather than skipped.
    if (!binding.M(131, varDummy)) {
      throw new IllegalStateException("The attribute varDummy was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // A previous model of another class gets a full rebind through m1. The return keeps the
    // field-by-field comparison below from casting it.
    if (!(previousModel instanceof TransferListAirCashBannerBindingModel_)) {
      m1(binding);
      return;
    }
    TransferListAirCashBannerBindingModel_ that = (TransferListAirCashBannerBindingModel_) previousModel;
    // Rebinds only when the value differs from the previous model, using the same key 131 as m1.
    if ((varDummy != null ? !varDummy.equals(that.varDummy) : that.varDummy != null)) {
      binding.M(131, this.varDummy);
    }
  }

  @Override
  protected int C0() {
    return 2131493485;
  }

  @Override
  public TransferListAirCashBannerBindingModel_ Y0(boolean hide) {
    super.Y0(hide);
    return this;
  }

  @Override
  public void U0(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      Object object) {
    bindSize(offsetTop, offsetPercentX, offsetPx, carouselWidth, (a_2) object);
  }

  @Override
  public void V0(int visibilityState, Object object) {
    bindVisibility(visibilityState, (a_2) object);
  }

  @Override
  public void a1(Object object) {
    p1((a_2) object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferListAirCashBannerBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
     TransferListAirCashBannerBindingModel_ that = (TransferListAirCashBannerBindingModel_) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Unlike the listeners, varDummy is compared by value.
    if ((varDummy != null ? !varDummy.equals(that.varDummy) : that.varDummy != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result;
    // Adds the value's hash to match the value comparison in equals.
    result = 31 * result + (varDummy != null ? varDummy.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferListAirCashBannerBindingModel_{"
        + "varDummy=" + varDummy
        + "}"
        + super.toString();
  }

  @Override
  public TransferListAirCashBannerBindingModel_ K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public TransferListAirCashBannerBindingModel_ setKey(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public TransferListAirCashBannerBindingModel_ setBindListener(S_2 listener) {
    // R0() runs before every field write in this class. New setters should keep that order.
    R0();
    this.bindListener = listener;
    return this;
  }

  public void bindWithListener(a_2 holder, int position) {
    if (bindListener != null) {
      bindListener.a(this, holder, position);
    }
    b1("The model was changed during the bind call.", position);
  }

  public void checkNotChangedBeforeBind(A_2 modelInfo, a_2 holder, int position) {
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void o0(A_2 modelInfo, Object object, int position) {
    checkNotChangedBeforeBind(modelInfo, (a_2) object, position);
  }

  @Override
  public TransferListAirCashBannerBindingModel_ setVisibilityListener(V_2 listener) {
    // Same order as setBindListener: R0() first, then the write.
    R0();
    this.visibilityListener = listener;
    return this;
  }

  public void bindVisibility(int visibilityState, a_2 holder) {
    // The visibility listener is called before the superclass gets the state.
    if (visibilityListener != null) {
      visibilityListener.a(this, holder, visibilityState);
    }
    super.h1(visibilityState, holder);
  }

  public void bindSize(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      a_2 holder) {
    super.g1(offsetTop, offsetPercentX, offsetPx, carouselWidth, holder);
  }

  @Override
  public void p1(a_2 holder) {
    // Base unbind runs before the unbind listener.
    super.p1(holder);
    if (unbindListener != null) {
      unbindListener.a(this, holder);
    }
  }

  @Override
  public void w0(o_2 modelInfo) {
    super.w0(modelInfo);
    x0(modelInfo);
  }
}

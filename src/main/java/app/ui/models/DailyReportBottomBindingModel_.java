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
 * Model with no data variables of its own. Its only state beyond the superclass is the three
 * listener fields, and the shown code never assigns them.
 */
public class DailyReportBottomBindingModel_ extends j_2
    implements E_2 {
  private S_2 bindListener;
  private U_2 unbindListener;
  private V_2 visibilityListener;

  public DailyReportBottomBindingModel_() {
    super();
  }

  @Override
  public void A(Object dataBinding, int position) {
    // The cast to a_2 means a holder of any other type fails with ClassCastException.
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

  /**
   * Left empty because this model has no data variables to push into the binding.
   */
  @Override
  protected void m1(n_2 binding) {

  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // A previous model of another class may have left its own values on the binding, so everything
    // is rebound. With a previous model of this class, nothing differs.
    if (!(previousModel instanceof DailyReportBottomBindingModel_)) {
      m1(binding);
    }
  }

  @Override
  protected int C0() {
    return 2131493372;
  }

  @Override
  public DailyReportBottomBindingModel_ Y0(boolean hide) {
    // Returns this with the subclass type so calls can be chained.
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
    if (!(o instanceof DailyReportBottomBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
     DailyReportBottomBindingModel_ that = (DailyReportBottomBindingModel_) o;
    // Listeners are compared only by being null or not. Two models holding different non-null
    // listeners therefore compare equal.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals, so each listener adds only 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    return "DailyReportBottomBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public DailyReportBottomBindingModel_ K0(long id) {
    super.K0(id);
    return this;
  }

  public DailyReportBottomBindingModel_ setKey(CharSequence key) {
    super.L0(key);
    return this;
  }

  /**
   * The bind listener runs before b1, so the message about changes during the bind also covers
   * edits the listener makes.
   */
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

  public void bindVisibility(int visibilityState, a_2 holder) {
    // The visibility listener is told before the superclass handles the new state.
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
    // The superclass unbind runs first, so the unbind listener sees the holder after it.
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

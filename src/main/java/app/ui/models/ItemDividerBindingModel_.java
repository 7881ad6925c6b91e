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
 * Model with no data variables. The listener fields are its only state beyond the superclass.
 */
public class ItemDividerBindingModel_ extends j_2
    implements E_2, ItemDividerBindingModelBuilder {
  private S_2 bindListener;
  private U_2 unbindListener;
  private V_2 visibilityListener;

  public ItemDividerBindingModel_() {
    super();
  }

  @Override
  public void A(Object dataBinding, int position) {
    // The cast to a_2 means any other holder type fails with ClassCastException.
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
   * Empty because there is no data variable to bind.
   */
  @Override
  protected void m1(n_2 binding) {

  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // Only a previous model of another class can leave different values on the binding, so only
    // then is everything rebound.
    if (!(previousModel instanceof ItemDividerBindingModel_)) {
      m1(binding);
    }
  }

  @Override
  protected int C0() {
    return 2131493413;
  }

  @Override
  public ItemDividerBindingModel_ Y0(boolean hide) {
    // Returns this with the subclass type to keep builder chains typed.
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
    if (!(o instanceof ItemDividerBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
     ItemDividerBindingModel_ that = (ItemDividerBindingModel_) o;
    // Listeners count only as present or absent. Different non-null listeners do not make two
    // models unequal.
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
    // Kept consistent with equals: each listener contributes 1 when set and 0 when null.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    return "ItemDividerBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public ItemDividerBindingModel_ K0(long id) {
    super.K0(id);
    return this;
  }

  /**
   * Overrides the builder interface method, narrowing the return type to this class.
   */
  @Override
  public ItemDividerBindingModel_ setKey(CharSequence key) {
    super.L0(key);
    return this;
  }

  /**
   * The bind listener runs before b1, so changes made inside the listener are covered by the
   * message passed to b1.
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
    // The listener is called before the superclass sees the visibility state.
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
    // Base unbind first, then the unbind listener.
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

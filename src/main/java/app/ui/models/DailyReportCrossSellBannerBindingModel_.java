package app.ui.models;

import android.view.View;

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
 * Binds two data variables: listener under key 66 and imageUrl under key 44.
 */
public class DailyReportCrossSellBannerBindingModel_ extends j_2
    implements E_2 {
  private S_2 bindListener;
  private U_2 unbindListener;
  private V_2 visibilityListener;
  private View.OnClickListener listener;
  /**
   * May be null. Null matches null in equals and n1, and hashes as 0.
   */
  private String imageUrl;

  public DailyReportCrossSellBannerBindingModel_() {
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
    // The variables are checked in order. If key 66 is refused, the exception stops the method and
    // imageUrl is never bound.
    if (!binding.M(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(44, imageUrl)) {
      throw new IllegalStateException("The attribute imageUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // Any other previous model class leads to a full rebind. The return skips the field
    // comparison, which needs this class.
    if (!(previousModel instanceof DailyReportCrossSellBannerBindingModel_)) {
      m1(binding);
      return;
    }
    DailyReportCrossSellBannerBindingModel_ that = (DailyReportCrossSellBannerBindingModel_) previousModel;
    // Only a switch between null and non-null rebinds the listener. A different non-null listener
    // leaves the one already bound in place.
    if ((listener == null) != (that.listener == null)) {
      binding.M(66, listener);
    }
    // imageUrl is compared by value, so an equal string from another instance does not rebind.
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      binding.M(44, imageUrl);
    }
  }

  @Override
  protected int C0() {
    return 2131493374;
  }

  @Override
  public DailyReportCrossSellBannerBindingModel_ Y0(boolean hide) {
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
    if (!(o instanceof DailyReportCrossSellBannerBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
     DailyReportCrossSellBannerBindingModel_ that = (DailyReportCrossSellBannerBindingModel_) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Listener compared only by null-ness, matching n1 and hashCode.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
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
    // Adds only 1 or 0 so it agrees with the null-only comparison in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DailyReportCrossSellBannerBindingModel_{"
        + "listener=" + listener
        + ", imageUrl=" + imageUrl
        + "}"
        + super.toString();
  }

  @Override
  public DailyReportCrossSellBannerBindingModel_ K0(long id) {
    super.K0(id);
    return this;
  }

  /**
   * Null is accepted and compared safely in equals, n1 and hashCode.
   */
  public DailyReportCrossSellBannerBindingModel_ setImageUrl(String imageUrl) {
    // R0() is called before each field write here; keep that order in new setters.
    R0();
    this.imageUrl = imageUrl;
    return this;
  }

  public DailyReportCrossSellBannerBindingModel_ setListener(View.OnClickListener listener) {
    R0();
    this.listener = listener;
    return this;
  }

  public void bindWithListener(a_2 holder, int position) {
    // The bind listener runs before b1, so its edits fall under the change message passed to b1.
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
    if (visibilityListener != null) {
      visibilityListener.a(this, holder, visibilityState);
    }
    super.h1(visibilityState, holder);
  }

  public void bindSize(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      a_2 holder) {
    super.g1(offsetTop, offsetPercentX, offsetPx, carouselWidth, holder);
  }

  public DailyReportCrossSellBannerBindingModel_ setVisibilityListener(V_2 listener) {
    R0();
    this.visibilityListener = listener;
    return this;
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

  public DailyReportCrossSellBannerBindingModel_ setKey(CharSequence key) {
    super.L0(key);
    return this;
  }
}

package app.ui.models;

import androidx.databinding.n_2;
import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;

/**
 * Model with no bound fields that also acts as its own AbtBannerModelBuilder. Only base state and
 * listener presence affect equality.
 */
public class AbtBannerHolderModel extends j_2 implements E_2, AbtBannerModelBuilder {
  private S_2 clickListener;
  private U_2 visibilityStateChangedListener;
  private V_2 visibilityChangedListener;

  @Override
  public void A(Object dataBindingOnBindListener, int position) {
    dispatchBind((j_2.a_2) dataBindingOnBindListener, position);
  }

  @Override
  protected int C0() {
    return 2131493351;
  }

  @Override
  public void U0(float dx, float dy, int totalScrolledX, int totalScrolledY, Object dataBindingHolder) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (j_2.a_2) dataBindingHolder);
  }

  @Override
  public void a1(Object dataBindingHolder) {
    p1((j_2.a_2) dataBindingHolder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AbtBannerHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AbtBannerHolderModel that = (AbtBannerHolderModel) o;
    // Listeners are compared by presence only, matching hashCode.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void g1(float dx, float dy, int totalScrolledX, int totalScrolledY, r_2 dataBindingOnBindListener) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (j_2.a_2) dataBindingOnBindListener);
  }

  @Override
  public void V0(int position, Object dataBindingHolder) {
    bindWithPosition(position, (j_2.a_2) dataBindingHolder);
  }

  @Override
  public void h1(int position, r_2 dataBindingOnBindListener) {
    bindWithPosition(position, (j_2.a_2) dataBindingOnBindListener);
  }

  @Override
  public int hashCode() {
    // From a super hash of 0 with all three listeners set, the result is 30783. With none set, it
    // stays 0.
    int __result = super.hashCode();
    __result = 31 * __result + (clickListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityStateChangedListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityChangedListener != null ? 1 : 0);
    // slot that always contributes 0
    __result = 31 * __result;
    return __result;
  }

  @Override
  protected void m1(n_2 binding) {
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // Only a change of model class reaches m1, which binds nothing here.
    if (!(previousModel instanceof AbtBannerHolderModel)) {
      m1(binding);
    }
  }

  @Override
  public void o0(A_2 boundDataBindingHolder, Object currentDataBindingHolder, int position) {
    dispatchBindMismatch(boundDataBindingHolder, (j_2.a_2) currentDataBindingHolder, position);
  }

  @Override
  public void p1(j_2.a_2 dataBindingHolder) {
    super.p1(dataBindingHolder);
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.a(this, dataBindingHolder);
    }
  }

  /**
   * Notifies the listener, then checks that the model was not changed during binding.
   */
  public void dispatchBind(j_2.a_2 dataBindingHolder, int position) {
    if (clickListener != null) {
      // The listener runs before b1, so b1 checks the model after the listener's effects.
      clickListener.a(this, dataBindingHolder, position);
    }
    b1("The model was changed during the bind call.", position);
  }

  /**
   * Checks that the model was not changed since it was added to the controller.
   */
  public void dispatchBindMismatch(A_2 boundDataBindingHolder,
                                   j_2.a_2 dataBindingHolder,
                                   int position) {
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AbtBannerHolderModel K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public AbtBannerHolderModel setTitle(CharSequence title) {
    // Returns this class so chained calls keep access to its own setters.
    super.L0(title);
    return this;
  }

  public void bindWithSize(float dx, float dy, int totalScrolledX, int totalScrolledY,
                           j_2.a_2 dataBindingHolder) {
    // This must be super.g1. This class's g1 forwards here and would recurse.
    super.g1(dx, dy, totalScrolledX, totalScrolledY, dataBindingHolder);
  }

  @Override
  public String toString() {
    return "AbtBannerHolderBindingModel_{"
      + "}" + super.toString();
  }

  @Override
  public AbtBannerHolderModel setClickListener(
      S_2 clickListener) {
    // Going from null to a listener, or back, changes equals and hashCode. Replacing one listener
    // with another does not.
    R0();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public AbtBannerHolderModel setVisibilityStateChangedListener(
      U_2 visibilityStateChangedListener) {
    // The same presence rule applies: only null versus non-null changes equality.
    R0();
    this.visibilityStateChangedListener = visibilityStateChangedListener;
    return this;
  }

  public void bindWithPosition(int position, j_2.a_2 dataBindingHolder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, dataBindingHolder, position);
    }
    // super.h1 is required because this class's h1 calls back into this method.
    super.h1(position, dataBindingHolder);
  }

  @Override
  public void w0(o_2 controller) {
    super.w0(controller);
    x0(controller);
  }

  @Override
  public AbtBannerHolderModel Y0(boolean changesSupported) {
    super.Y0(changesSupported);
    return this;
  }
}

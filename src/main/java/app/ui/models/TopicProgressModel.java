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
 * Model with no bound fields. Equality and hash depend only on the base state and which listeners
 * are present.
 */
public class TopicProgressModel extends j_2 implements E_2 {
  private S_2 clickListener;
  private U_2 visibilityStateChangedListener;
  private V_2 visibilityChangedListener;

  @Override
  public void A(Object dataBindingOnBindListener, int position) {
    dispatchBind((j_2.a_2) dataBindingOnBindListener, position);
  }

  @Override
  protected int C0() {
    return 2131493470;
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
    if (!(o instanceof TopicProgressModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopicProgressModel that = (TopicProgressModel) o;
    // Listeners are compared by presence, not identity, matching hashCode.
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
  public void U0(float dx, float dy, int totalScrolledX, int totalScrolledY, Object dataBindingHolder) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (j_2.a_2) dataBindingHolder);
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
    int __result = super.hashCode();
    // With a super hash of 0 and all three listeners set, the steps give 1, 32, 993 and finally
    // 30783. With none set, the result stays 0.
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
    // Only a change of model class leads to m1. Otherwise there is no field to diff.
    if (!(previousModel instanceof TopicProgressModel)) {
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
      clickListener.a(this, dataBindingHolder, position);
    }
    // The listener runs first, so b1 checks the model after its effects.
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
  public TopicProgressModel K0(long id) {
    super.K0(id);
    return this;
  }

  public void bindWithSize(float dx, float dy, int totalScrolledX, int totalScrolledY,
                           j_2.a_2 dataBindingHolder) {
    // This must be super.g1. This class's g1 forwards here, so a plain g1 call would recurse
    // without end.
    super.g1(dx, dy, totalScrolledX, totalScrolledY, dataBindingHolder);
  }

  @Override
  public String toString() {
    return "TopicProgressBindingModel_{"
      + "}" + super.toString();
  }

  @Override
  public void w0(o_2 controller) {
    super.w0(controller);
    x0(controller);
  }

  public void bindWithPosition(int position, j_2.a_2 dataBindingHolder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, dataBindingHolder, position);
    }
    // super.h1 is used for the same reason: h1 here calls back into this method.
    super.h1(position, dataBindingHolder);
  }

  @Override
  public TopicProgressModel Y0(boolean changesSupported) {
    super.Y0(changesSupported);
    return this;
  }
}

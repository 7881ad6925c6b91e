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
 * Model whose layout receives textStringId and logoDrawableId. Equality covers both values plus
 * which of the three listeners are present.
 */
public class RealtimeSectionHeaderModel extends j_2 implements E_2 {
  private S_2 clickListener;
  private U_2 visibilityStateChangedListener;
  private V_2 visibilityChangedListener;
  private Integer textStringId_Integer;
  private Integer logoDrawableId_Integer;

  @Override
  public void A(Object dataBindingOnBindListener, int position) {
    // The holder must be a j_2.a_2. Any other type fails the cast before dispatchBind runs.
    dispatchBind((j_2.a_2) dataBindingOnBindListener, position);
  }

  @Override
  protected int C0() {
    return 2131493427;
  }

  @Override
  public void U0(float dx, float dy, int totalScrolledX, int totalScrolledY, Object dataBindingHolder) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (j_2.a_2) dataBindingHolder);
  }

  @Override
  public void V0(int position, Object dataBindingHolder) {
    bindWithPosition(position, (j_2.a_2) dataBindingHolder);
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
    if (!(o instanceof RealtimeSectionHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeSectionHeaderModel that = (RealtimeSectionHeaderModel) o;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (textStringId_Integer != null ? !textStringId_Integer.equals(that.textStringId_Integer) : that.textStringId_Integer != null) {
      return false;
    }
    if (logoDrawableId_Integer != null ? !logoDrawableId_Integer.equals(that.logoDrawableId_Integer) : that.logoDrawableId_Integer != null) {
      return false;
    }
    return true;
  }

  @Override
  public void g1(float dx, float dy, int totalScrolledX, int totalScrolledY, r_2 dataBindingOnBindListener) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (j_2.a_2) dataBindingOnBindListener);
  }

  @Override
  public void h1(int position, r_2 dataBindingOnBindListener) {
    bindWithPosition(position, (j_2.a_2) dataBindingOnBindListener);
  }

  @Override
  public int hashCode() {
    int __result = super.hashCode();
    // Each present listener adds 1 and an absent one adds 0. From a super hash of 0 with all three
    // set, the steps give 1, 32, 993, then 30783 after the zero slot, before the two ids are mixed
    // in. Int overflow wraps silently.
    __result = 31 * __result + (clickListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityStateChangedListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityChangedListener != null ? 1 : 0);
    // slot that always contributes 0
    __result = 31 * __result;
    __result = 31 * __result + (textStringId_Integer != null ? textStringId_Integer.hashCode() : 0);
    __result = 31 * __result + (logoDrawableId_Integer != null ? logoDrawableId_Integer.hashCode() : 0);
    return __result;
  }

  @Override
  protected void m1(n_2 binding) {
    // Every field is pushed, nulls included. A false return means the layout has no such variable,
    // and binding stops with an exception.
    if (!binding.M(116, textStringId_Integer)) {
      throw new IllegalStateException("The attribute textStringId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(67, logoDrawableId_Integer)) {
      throw new IllegalStateException("The attribute logoDrawableId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // A previous model of another class gives nothing to compare, so every field is bound in full.
    if (!(previousModel instanceof RealtimeSectionHeaderModel)) {
      m1(binding);
      return;
    }
    RealtimeSectionHeaderModel that = (RealtimeSectionHeaderModel) previousModel;
    // Only changed fields are rebound. Null against null counts as unchanged, and null against a
    // value as changed. These ids must match the ones in m1.
    if (this.textStringId_Integer != null ? !this.textStringId_Integer.equals(that.textStringId_Integer) : that.textStringId_Integer != null) {
      binding.M(116, this.textStringId_Integer);
    }
    if (this.logoDrawableId_Integer != null ? !this.logoDrawableId_Integer.equals(that.logoDrawableId_Integer) : that.logoDrawableId_Integer != null) {
      binding.M(67, this.logoDrawableId_Integer);
    }
  }

  @Override
  public void o0(A_2 boundDataBindingHolder, Object currentDataBindingHolder, int position) {
    dispatchBindMismatch(boundDataBindingHolder, (j_2.a_2) currentDataBindingHolder, position);
  }

  @Override
  public void p1(j_2.a_2 dataBindingHolder) {
    // The base p1 runs first, then the listener.
    super.p1(dataBindingHolder);
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.a(this, dataBindingHolder);
    }
  }

  /**
   * Notifies the listener, then checks that the model was not changed during binding.
   */
  public void dispatchBind(j_2.a_2 dataBindingHolder, int position) {
    // The listener runs before b1, so b1 sees the model after anything the listener did.
    if (clickListener != null) {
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
  public RealtimeSectionHeaderModel K0(long id) {
    super.K0(id);
    return this;
  }

  public RealtimeSectionHeaderModel setTitle(CharSequence title) {
    super.L0(title);
    return this;
  }

  @Override
  public String toString() {
    return "RealtimeSectionHeaderBindingModel_{" +
      "textStringId=" + textStringId_Integer +
      ", logoDrawableId=" + logoDrawableId_Integer +
      "}" + super.toString();
  }

  public RealtimeSectionHeaderModel setTextStringId(Integer textStringId) {
    // R0() runs before the field changes. Keep it first, as every setter here does.
    R0();
    this.textStringId_Integer = textStringId;
    return this;
  }

  public void bindWithSize(float dx, float dy, int totalScrolledX, int totalScrolledY,
                           j_2.a_2 dataBindingHolder) {
    // This must be super.g1. This class's g1 forwards back here and would recurse without end.
    super.g1(dx, dy, totalScrolledX, totalScrolledY, dataBindingHolder);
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
    // The listener fires before the base h1. super.h1 is required because this class's h1 calls
    // back into this method.
    super.h1(position, dataBindingHolder);
  }

  @Override
  public RealtimeSectionHeaderModel Y0(boolean changesSupported) {
    super.Y0(changesSupported);
    return this;
  }

  public RealtimeSectionHeaderModel setLogoDrawableId(Integer logoDrawableId) {
    R0();
    this.logoDrawableId_Integer = logoDrawableId;
    return this;
  }
}

package app.ui.models;

import android.view.View;

import androidx.databinding.n_2;

/**
 * DorviTixStoreListAllBindingModel_
 */
public class DorviTixStoreListAllModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2 {
  private Boolean selected_Boolean;
  private com.airbnb.epoxy.S_2 modelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.U_2 unbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.V_2 visibilityStateChangedListener_epoxyGeneratedModel;
  private View.OnClickListener listener_OnClickListener;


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
    return 2131493439;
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
   * The click listener and the three other listeners compare only by presence, so swapping one
   * non-null listener for another keeps the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DorviTixStoreListAllModel)) return false;
    if (!super.equals(o)) return false;
    DorviTixStoreListAllModel that = (DorviTixStoreListAllModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // null and Boolean.FALSE are different values here.
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      return false;
    }
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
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
    // The click listener adds 1 or 0 in last place, so setting it alone raises the result by
    // exactly 1.
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (selected_Boolean != null ? selected_Boolean.hashCode() : 0);
    result = 31 * result + (listener_OnClickListener != null ? 1 : 0);
    return result;
  }


  /**
   * Variables bind in order. If 56 is missing, the exception fires before 66 is tried.
   */
  @Override
  protected void m1(n_2 binding) {
    if (!binding.M(56, selected_Boolean)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(66, listener_OnClickListener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds only the variables that differ from the previous model; binds all of them otherwise.
   */
  @Override
  protected void n1(n_2 binding, com.airbnb.epoxy.t_2 previousModel) {
    if (!(previousModel instanceof DorviTixStoreListAllModel)) {
      m1(binding);
      return;
    }

    DorviTixStoreListAllModel that = (DorviTixStoreListAllModel) previousModel;

    // Switching between null, TRUE and FALSE counts as a change and rebinds variable 56.
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      binding.M(56, selected_Boolean);
    }
    // This matches equals: only a flip between set and unset rebinds variable 66.
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      binding.M(66, listener_OnClickListener);
    }
  }

  @Override
  public void o0(com.airbnb.epoxy.A_2 boundModel, Object holder, int position) {
    reportChangedBeforeBind(boundModel, (com.airbnb.epoxy.j_2.a_2) holder, position);
  }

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
  public DorviTixStoreListAllModel K0(long id) {
    super.K0(id);
    return this;
  }

  /**
   * Accepts null, which a later full bind pushes as variable 56. R0() runs before the assignment.
   */
  public DorviTixStoreListAllModel isSelected(Boolean isSelected) {
    R0();
    this.selected_Boolean = isSelected;
    return this;
  }

  @Override
  public String toString() {
    return "DorviTixStoreListAllBindingModel_{"
        + "isSelected="
        + selected_Boolean
        + ", listener="
        + listener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Accepts null. As with isSelected, R0() precedes the assignment.
   */
  public DorviTixStoreListAllModel listener(View.OnClickListener listener) {
    R0();
    this.listener_OnClickListener = listener;
    return this;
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
  public DorviTixStoreListAllModel Y0(boolean hide) {
    super.Y0(hide);
    return this;
  }
}

package app.ui.models;

import android.view.View;

import androidx.databinding.n_2;

/**
 * TalraDorReportMenuBindingModel_
 */
public class TalraDorReportMenuModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, TalraDorReportMenuBuilder {
  /**
   * Four values are pushed to the binding: menuName 68, isTempStop 59, isSelected 56 and
   * onClickMenuListener 83. DorviTixStoreListAllModel also uses 56 for isSelected. The three
   * listeners below count only by presence.
   */
  private String menuName_String;
  private Boolean temporaryStop_Boolean;
  private Boolean selected_Boolean;
  private View.OnClickListener menuListener_OnClickListener;
  private com.airbnb.epoxy.S_2 modelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.U_2 unbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.V_2 visibilityStateChangedListener_epoxyGeneratedModel;


  @Override
  public void A(Object holder, int position) {
    bindAndNotify((com.airbnb.epoxy.j_2.a_2) holder, position);
  }

  @Override
  public TalraDorReportMenuModel Y0(boolean hide) {
    super.Y0(hide);
    return this;
  }

  @Override
  public void w0(com.airbnb.epoxy.o_2 holder) {
    super.w0(holder);
    x0(holder);
  }

  @Override
  protected int C0() {
    return 2131493406;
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
   * The click listener and the three other listeners compare only by presence. The three boxed
   * values compare by equals, where null differs from FALSE.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TalraDorReportMenuModel)) return false;
    if (!super.equals(o)) return false;
    TalraDorReportMenuModel that = (TalraDorReportMenuModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (menuName_String != null ? !menuName_String.equals(that.menuName_String) : that.menuName_String != null) {
      return false;
    }
    if (temporaryStop_Boolean != null ? !temporaryStop_Boolean.equals(that.temporaryStop_Boolean) : that.temporaryStop_Boolean != null) {
      return false;
    }
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      return false;
    }
    if ((menuListener_OnClickListener == null) != (that.menuListener_OnClickListener == null)) {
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
    // Each field's share is multiplied by the later 31s. A menuName of "a" instead of null adds 97
    // × 31^3 = 2889727. A set click listener alone adds exactly 1. Overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (menuName_String != null ? menuName_String.hashCode() : 0);
    result = 31 * result + (temporaryStop_Boolean != null ? temporaryStop_Boolean.hashCode() : 0);
    result = 31 * result + (selected_Boolean != null ? selected_Boolean.hashCode() : 0);
    result = 31 * result + (menuListener_OnClickListener != null ? 1 : 0);
    return result;
  }


  /**
   * Variables bind in the order 68, 59, 56, 83. The first missing one throws, and those after it
   * stay unbound.
   */
  @Override
  protected void m1(n_2 binding) {
    if (!binding.M(68, menuName_String)) {
      throw new IllegalStateException("The attribute menuName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(59, temporaryStop_Boolean)) {
      throw new IllegalStateException("The attribute isTempStop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(56, selected_Boolean)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.M(83, menuListener_OnClickListener)) {
      throw new IllegalStateException("The attribute onClickMenuListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds only the variables that differ from the previous model; binds all of them otherwise.
   */
  @Override
  protected void n1(n_2 binding, com.airbnb.epoxy.t_2 previousModel) {
    // A null previous model fails instanceof as well, so it gets the full checked bind of m1.
    if (!(previousModel instanceof TalraDorReportMenuModel)) {
      m1(binding);
      return;
    }

    TalraDorReportMenuModel that = (TalraDorReportMenuModel) previousModel;

    // Each value is compared and rebound on its own, so an unchanged menu name is not pushed
    // again. The partial path does not check the results of M.
    if (menuName_String != null ? !menuName_String.equals(that.menuName_String) : that.menuName_String != null) {
      binding.M(68, menuName_String);
    }
    if (temporaryStop_Boolean != null ? !temporaryStop_Boolean.equals(that.temporaryStop_Boolean) : that.temporaryStop_Boolean != null) {
      binding.M(59, temporaryStop_Boolean);
    }
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      binding.M(56, selected_Boolean);
    }
    // The click listener is rebound only when it flips between set and unset, matching equals.
    if ((menuListener_OnClickListener == null) != (that.menuListener_OnClickListener == null)) {
      binding.M(83, menuListener_OnClickListener);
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
  public TalraDorReportMenuModel K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public TalraDorReportMenuModel id(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public String toString() {
    return "TalraDorReportMenuBindingModel_{"
        + "menuName="
        + menuName_String
        + ", isTempStop="
        + temporaryStop_Boolean
        + ", isSelected="
        + selected_Boolean
        + ", onClickMenuListener="
        + menuListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Every setter below calls R0() before assigning and accepts null.
   */
  @Override
  public TalraDorReportMenuModel isSelected(Boolean isSelected) {
    R0();
    this.selected_Boolean = isSelected;
    return this;
  }

  @Override
  public TalraDorReportMenuModel isTempStop(Boolean isTempStop) {
    R0();
    this.temporaryStop_Boolean = isTempStop;
    return this;
  }

  @Override
  public TalraDorReportMenuModel menuName(String menuName) {
    R0();
    this.menuName_String = menuName;
    return this;
  }

  @Override
  public TalraDorReportMenuModel onClickMenuListener(
      View.OnClickListener onClickMenuListener) {
    R0();
    this.menuListener_OnClickListener = onClickMenuListener;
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
}

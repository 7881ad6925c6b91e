package app.ui.models;

import androidx.databinding.n_2;

/**
 * AssignedStoresSettingHeaderBindingModel_
 */
public class AssignedStoresHeaderModel extends
    com.airbnb.epoxy.j_2 implements
    com.airbnb.epoxy.E_2,
    AssignedStoresHeaderModelBuilder {
  /**
   * description_String is the only value pushed to the binding, as variable 27, and setTitle()
   * writes it. The listeners below count only by presence.
   */
  private String description_String;
  private com.airbnb.epoxy.S_2 modelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.U_2 unbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.V_2 visibilityStateChangedListener_epoxyGeneratedModel;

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
    return 2131493363;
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
   * Listener instances do not affect equality, only whether each is set. hashCode uses the same
   * fields the same way, so keep the two in step.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AssignedStoresHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AssignedStoresHeaderModel that = (AssignedStoresHeaderModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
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
    // With no listeners and a null description, the result is the super hash times 31^5
    // (28629151), wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (description_String != null ? description_String.hashCode() : 0);
    return result;
  }

  /**
   * If M returns false, this throws IllegalStateException, so a layout without this variable fails
   * on first full bind.
   */
  @Override
  protected void m1(n_2 binding) {
    if (!binding.M(27, description_String)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds only the variables that differ from the previous model; binds all of them otherwise.
   */
  @Override
  protected void n1(n_2 binding, com.airbnb.epoxy.t_2 previousModel) {
    // A null previous model fails instanceof too and gets the full checked bind of m1.
    if (!(previousModel instanceof AssignedStoresHeaderModel)) {
      m1(binding);
      return;
    }

    AssignedStoresHeaderModel that = (AssignedStoresHeaderModel) previousModel;

    // Only a change by equals rebinds variable 27. The partial path does not check the result of
    // M.
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
      binding.M(27, description_String);
    }
  }

  @Override
  public void o0(com.airbnb.epoxy.A_2 boundModel, Object holder, int position) {
    reportChangedBeforeBind(boundModel, (com.airbnb.epoxy.j_2.a_2) holder, position);
  }

  /**
   * super.p1 runs first and the unbind listener is called after it.
   */
  @Override
  public void p1(com.airbnb.epoxy.j_2.a_2 holder) {
    super.p1(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  /**
   * The title goes into description_String. R0() runs before the assignment, as in the other
   * setters.
   */
  @Override
  public AssignedStoresHeaderModel setTitle(String title) {
    R0();
    description_String = title;
    return this;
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
  public AssignedStoresHeaderModel K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public String toString() {
    return "AssignedStoresSettingHeaderBindingModel_{"
        + "description="
        + description_String
        + "}"
        + super.toString();
  }

  @Override
  public AssignedStoresHeaderModel id(CharSequence key) {
    super.L0(key);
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
  public AssignedStoresHeaderModel Y0(boolean hide) {
    super.Y0(hide);
    return this;
  }
}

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
 * isCollapsed goes to the binding under id 46 in both m1 and n1; change both together.
 */
public class TransferListItemDashDividerModel extends j_2 implements E_2 {
  private S_2 bindListener;

  private U_2 modelBoundListener;

  private V_2 visibilityChangedListener;

  private Boolean isCollapsed;

  @Override
  public TransferListItemDashDividerModel K0(long id) {
    super.K0(id);
    return this;
  }

  public TransferListItemDashDividerModel id(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public TransferListItemDashDividerModel Y0(boolean show) {
    super.Y0(show);
    return this;
  }

  @Override
  public void w0(o_2 holder) {
    super.w0(holder);
    x0(holder);
  }

  @Override
  protected int C0() {
    return 2131493491;
  }

  @Override
  protected void m1(n_2 binding) {
    // If binding.M returns false, the first full bind fails and names the attribute, so the layout
    // must declare isCollapsed.
    if (!binding.M(46, isCollapsed)) {
      throw new IllegalStateException("The attribute isCollapsed was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    // A different previous class gets a full m1 pass. The same class gets only a changed value.
    if (!(previousModel instanceof TransferListItemDashDividerModel)) {
      m1(binding);
      return;
    }
    TransferListItemDashDividerModel that = (TransferListItemDashDividerModel) previousModel;
    // Null-safe: null to null sends nothing, while true to null sends null.
    if (isCollapsed != null ? !isCollapsed.equals(that.isCollapsed) : that.isCollapsed != null) {
      binding.M(46, this.isCollapsed);
    }
  }

  @Override
  public void A(Object binding, int position) {
    dispatchBind((j_2.a_2) binding, position);
  }

  @Override
  public void U0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object binding) {
    dispatchLayoutChange(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (j_2.a_2) binding);
  }

  @Override
  public void V0(int position, Object binding) {
    dispatchVisibilityChange(position, (j_2.a_2) binding);
  }

  @Override
  public void g1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, r_2 holder) {
    dispatchLayoutChange(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (j_2.a_2) holder);
  }

  @Override
  public void h1(int position, r_2 holder) {
    dispatchVisibilityChange(position, (j_2.a_2) holder);
  }

  @Override
  public void p1(j_2.a_2 holder) {
    super.p1(holder);
    if (modelBoundListener != null) {
      modelBoundListener.a(this, holder);
    }
  }

  public TransferListItemDashDividerModel setIsCollapsed(Boolean isCollapsed) {
    // R0() runs before the field write; keep that order in any new setter.
    R0();
    this.isCollapsed = isCollapsed;
    return this;
  }

  public TransferListItemDashDividerModel collapseDivider() {
    // Does not call R0() and leaves isCollapsed as it was.
    super.I0();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferListItemDashDividerModel)) return false;
    if (!super.equals(o)) return false;
    TransferListItemDashDividerModel that = (TransferListItemDashDividerModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // Unlike the listeners, isCollapsed is compared by value, matching n1.
    if (isCollapsed != null ? !isCollapsed.equals(that.isCollapsed) : that.isCollapsed != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result;
    // Boolean.hashCode gives 1231 for true and 1237 for false, so equal isCollapsed values add
    // equal terms.
    result = 31 * result + (isCollapsed != null ? isCollapsed.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferListItemDashDividerBindingModel_{isCollapsed=" + isCollapsed
        + "}"
        + super.toString();
  }

  @Override
  public void o0(A_2 controller, Object object, int position) {
    reportChangedBeforeBind(controller, (j_2.a_2) object, position);
  }

  @Override
  public void a1(Object object) {p1((j_2.a_2) object);}
  public void dispatchBind(j_2.a_2 object, int position) {
    if (bindListener != null) {
      bindListener.a(TransferListItemDashDividerModel.this, object, position);
    }

    // Runs only after the bind listener, with the message for a change made during the bind call.
    b1("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(A_2 controller, j_2.a_2 object, int position) {
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  public void dispatchLayoutChange(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, j_2.a_2 object) {
    // Must call super.g1: g1 routes back here, so calling it would recurse.
    super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void dispatchVisibilityChange(int buffer, j_2.a_2 object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(TransferListItemDashDividerModel.this, object, buffer);
    }

    // Must be super.h1, not h1, or the two would call each other forever.
    super.h1(buffer, object);
  }
}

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
 * Holds no data fields, so m1 sets nothing. Two models differ only in super state and in which
 * listeners are non-null.
 */
public class StoreSummaryDetailTopicBottomDividerModel extends j_2 implements E_2, StoreSummaryDetailTopicBottomDividerModelBuilder {
  private S_2 bindListener;

  private U_2 modelBoundListener;

  private V_2 visibilityChangedListener;

  @Override
  public StoreSummaryDetailTopicBottomDividerModel K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public StoreSummaryDetailTopicBottomDividerModel id(CharSequence key) {
    super.L0(key);
    return this;
  }

  @Override
  public StoreSummaryDetailTopicBottomDividerModel Y0(boolean show) {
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
    return 2131493459;
  }

  @Override
  protected void m1(n_2 binding) {
  }

  @Override
  protected void n1(n_2 binding, t_2 previousModel) {
    if (!(previousModel instanceof StoreSummaryDetailTopicBottomDividerModel)) {
      m1(binding);
      return;
    }
  }

  @Override
  public void A(Object binding, int position) {
    // The cast is unchecked: a binding that is not a j_2.a_2 throws ClassCastException.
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

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreSummaryDetailTopicBottomDividerModel)) return false;
    if (!super.equals(o)) return false;
    StoreSummaryDetailTopicBottomDividerModel that = (StoreSummaryDetailTopicBottomDividerModel) o;
    // Listeners count only as null or non-null. Replacing one non-null listener with another keeps
    // the models equal.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Multiplies without adding a term, so it shifts the value but covers no field.
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    // Log text shows the BindingModel_ name, not this class name.
    return "StoreSummaryDetailTopicBottomDividerBindingModel_{}" + super.toString();
  }

  @Override
  public void o0(A_2 controller, Object object, int position) {
    reportChangedBeforeBind(controller, (j_2.a_2) object, position);
  }

  @Override
  public void a1(Object object) {p1((j_2.a_2) object);}
  public void dispatchBind(j_2.a_2 object, int position) {
    if (bindListener != null) {
      bindListener.a(StoreSummaryDetailTopicBottomDividerModel.this, object, position);
    }

    // Runs only after the bind listener, with the message for a change made during the bind call.
    b1("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(A_2 controller, j_2.a_2 object, int position) {
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  public void dispatchLayoutChange(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, j_2.a_2 object) {
    // Must call super.g1: g1 here routes back to this method, so calling it would recurse without
    // end.
    super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void dispatchVisibilityChange(int buffer, j_2.a_2 object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(StoreSummaryDetailTopicBottomDividerModel.this, object, buffer);
    }

    // Must be super.h1, not h1, or h1 and this method would call each other forever.
    super.h1(buffer, object);
  }
}

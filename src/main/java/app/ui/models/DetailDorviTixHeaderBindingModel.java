/*
 * Defines an Epoxy data-binding header row model that passes a LocalDateTime and a String to its
 * layout as binding variables 94 and 95. Its values are set through the builder interface it
 * implements, where each setter calls onMutation and returns the model so calls can be chained. A
 * full bind pushes both variables and fails if the layout lacks either one. A rebind against an
 * earlier model of the same type pushes only the values that differ by equals. Bind, unbind and
 * visibility callbacks forward to optional listeners, and the pre- and post-bind checks compare
 * the model's state with what it held when addTo ran.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.time.LocalDateTime;

public class DetailDorviTixHeaderBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>,
    DetailDorviTixHeaderBindingModelBuilder {
  /**
   * May be null. It is compared by value, so a diff sees a change whenever the timestamp differs.
   */
  private LocalDateTime dorviTixDatetime;

  /**
   * Text bound to variable 95. A null value only matches another null value.
   */
  private String regiNameValue;

  private OnModelBoundListener<DetailDorviTixHeaderBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<DetailDorviTixHeaderBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<DetailDorviTixHeaderBindingModel, DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Resource id of the layout this model inflates by default.
    return 2131493402;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailDorviTixHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    DetailDorviTixHeaderBindingModel that = (DetailDorviTixHeaderBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // The two data fields are checked after the listener-presence checks. Any difference in either
    // one makes the models unequal.
    if (dorviTixDatetime != null ? !dorviTixDatetime.equals(that.dorviTixDatetime) : that.dorviTixDatetime != null) return false;
    if (regiNameValue != null ? !regiNameValue.equals(that.regiNameValue) : that.regiNameValue != null) return false;
    return true;
  }

  /**
   * Data fields add their own hash codes, while listeners add only 1 or 0 for presence, which
   * keeps this consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * 31 * result + (dorviTixDatetime != null ? dorviTixDatetime.hashCode() : 0);
    result = 31 * result + (regiNameValue != null ? regiNameValue.hashCode() : 0);
    return result;
  }

  /**
   * Order matters only for the error: if the layout lacks variable 94, the exception is thrown
   * before 95 is tried.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(94, dorviTixDatetime)) {
      throw new IllegalStateException("The attribute dorviTixDatetime was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(95, regiNameValue)) {
      throw new IllegalStateException("The attribute regiNameValue was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Each value is compared on its own. For example, if only the name changed between the two
   * models, only variable 95 is set and the timestamp binding is left as it was.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof DetailDorviTixHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DetailDorviTixHeaderBindingModel that = (DetailDorviTixHeaderBindingModel) previousModel;
    if (dorviTixDatetime != null ? !dorviTixDatetime.equals(that.dorviTixDatetime) : that.dorviTixDatetime != null) {
      binding.setVariable(94, dorviTixDatetime);
    }
    if (regiNameValue != null ? !regiNameValue.equals(that.regiNameValue) : that.regiNameValue != null) {
      binding.setVariable(95, regiNameValue);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base class unbinds before the unbound listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The listener runs first, so a change it makes to the model is caught by the validation that
    // follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder info, DataBindingHolder holder,
      int position) {
    // Throws when the model was changed after addTo but before being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailDorviTixHeaderBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Implements the builder method by assigning a CharSequence id, the same as id(CharSequence) on
   * the base class.
   */
  @Override
  public DetailDorviTixHeaderBindingModel setLabelId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "DetailDorviTixHeaderBindingModel_{"
        + "dorviTixDatetime=" + dorviTixDatetime
        + ", regiNameValue=" + regiNameValue
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float width, float height, int widthSpec, int heightSpec,
      DataBindingHolder object) {
    super.onVisibilityChanged(width, height, widthSpec, heightSpec, object);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation must follow the base addTo. It records the state that the pre- and
    // post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public DetailDorviTixHeaderBindingModel setDorviTixDatetime(
      LocalDateTime dorviTixDatetime) {
    // Calls onMutation before assigning, which lets Epoxy reject a change made after the model was
    // added to a controller.
    onMutation();
    this.dorviTixDatetime = dorviTixDatetime;
    return this;
  }

  @Override
  public DetailDorviTixHeaderBindingModel setRegiNameValue(String regiNameValue) {
    onMutation();
    this.regiNameValue = regiNameValue;
    return this;
  }

  @Override
  public DetailDorviTixHeaderBindingModel show(boolean show) {
    super.show(show);
    return this;
  }
}

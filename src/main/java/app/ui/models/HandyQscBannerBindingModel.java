/*
 * Epoxy list model that pushes one nullable string, akrCode, into a data-binding banner layout,
 * with optional bound, unbound and visibility listeners. Equality and hash compare akrCode by
 * value but the listeners only by whether each is set, so Epoxy's diffing rebinds a row only when
 * the string changes or a listener appears or disappears. Every setter calls onMutation before
 * writing, and the pre-bind and post-bind hooks check that the model still matches the state
 * recorded when it was added to a controller.
 */
package app.ui.models;

import jp.valnoria.BR;
import jp.valnoria.R;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class HandyQscBannerBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private com.airbnb.epoxy.OnModelBoundListener<HandyQscBannerBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<HandyQscBannerBindingModel, DataBindingEpoxyModel.DataBindingHolder> detachListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<HandyQscBannerBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  /**
   * The only value bound into the layout; null is allowed and is passed to the binding as is.
   */
  private java.lang.String akrCode;

  @Override
  protected int getDefaultLayout() {
    return R.layout.handy_qsc_banner;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HandyQscBannerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HandyQscBannerBindingModel that = (HandyQscBannerBindingModel) o;
    // Only presence is compared, so two models holding different non-null listeners count as equal
    // and swapping one listener for another causes no rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Null-safe comparison: two null codes are equal, while a null and a non-null code are not.
    if (akrCode != null ? !akrCode.equals(that.akrCode) : that.akrCode != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 for a set listener and 0 for an absent one, so models that equals
    // treats as equal always hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // empty slot, contributes nothing but the factor
    result = 31 * result;
    result = 31 * result + (akrCode != null ? akrCode.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the inflated layout declares no variable with this id, so a
    // mismatch between model and layout fails at bind time instead of leaving the banner blank.
    if (!dataBinding.setVariable(BR.akrCode, akrCode)) {
      throw new IllegalStateException("The attribute akrCode was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in "
          + "the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
    // Without a previous model of this same type there is nothing to diff against, so every
    // variable is bound.
    if (!(previousModel instanceof HandyQscBannerBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    HandyQscBannerBindingModel that = (HandyQscBannerBindingModel) previousModel;
    // Rebinds only when the code changed, for example from "A" to "B" or from null to "A"; unlike
    // the full bind, the setVariable result is not checked here.
    if (akrCode != null ? !akrCode.equals(that.akrCode) : that.akrCode != null) {
      dataBinding.setVariable(BR.akrCode, this.akrCode);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Epoxy's own unbind runs first, so the listener sees the holder after the model has been
    // unbound.
    super.unbind(holder);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public HandyQscBannerBindingModel show(boolean shown) {
    super.show(shown);
    return this;
  }


  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public HandyQscBannerBindingModel setAkrCode(java.lang.String akrCode) {
    // Called before the field changes so Epoxy can refuse edits to a model that is already added
    // to a controller.
    onMutation();
    this.akrCode = akrCode;
    return this;
  }

  @Override
  public void addTo(
      com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration so the debug check covers a model that has already been
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public HandyQscBannerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "HandyQscBannerBindingModel_{"
        + "akrCode=" + akrCode
        + "}"
        + super.toString();
  }

  public HandyQscBannerBindingModel setId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * @return this for chaining.
   */
  public HandyQscBannerBindingModel setBoundListener(
      com.airbnb.epoxy.OnModelBoundListener<HandyQscBannerBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      // The listener runs before the validation, so a listener that changes this model makes the
      // check below throw for that position.
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Catches any change made between adding the model to a controller and binding it, before any
    // variable is set.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   *
   * @return this for chaining.
   */
  public HandyQscBannerBindingModel setVisibilityListener(
      com.airbnb.epoxy.OnModelVisibilityStateChangedListener<HandyQscBannerBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener) {
    onMutation();
    this.visibilityListener = visibilityListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      // The listener is told before the base class handles the new state.
      visibilityListener.onVisibilityStateChanged(this, holder,
              visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }
}

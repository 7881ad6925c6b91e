/*
 * An Epoxy data-binding model for a section header that pushes two optional Integer values into
 * its layout's data variables. Epoxy's bind hooks cast the holder and forward to dispatch methods
 * that check the model was not changed after addTo. setDataBindingVariables sets both variables,
 * unless the previous model was of the same class; then it sets only the ones whose value differs.
 * Setters call onMutation before writing. equals and hashCode compare the two values by equality
 * but the listeners only by presence.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public class RealtimeSectionHeaderModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Receives this model, the holder and the position after every bind, via dispatchBind.
   */
  private OnModelBoundListener clickListener;
  private OnModelUnboundListener visibilityStateChangedListener;
  /**
   * Invoked from bindWithPosition ahead of the superclass when the visibility state changes.
   */
  private OnModelVisibilityStateChangedListener visibilityChangedListener;
  /**
   * May be null; null is pushed to the layout as is, and equals treats two nulls as equal.
   */
  private Integer textStringId_Integer;
  private Integer logoDrawableId_Integer;

  @Override
  public void handlePostBind(Object dataBindingOnBindListener, int position) {
    // The holder must be a DataBindingEpoxyModel.DataBindingHolder. Any other type fails the cast before dispatchBind runs.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Fixed layout resource id, used when no other layout is given.
    return 2131493427;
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
    // Null-safe value comparison: null equals only null, otherwise Integer.equals decides, so two
    // separate boxes both holding 3 match.
    if (textStringId_Integer != null ? !textStringId_Integer.equals(that.textStringId_Integer) : that.textStringId_Integer != null) {
      return false;
    }
    if (logoDrawableId_Integer != null ? !logoDrawableId_Integer.equals(that.logoDrawableId_Integer) : that.logoDrawableId_Integer != null) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float dx, float dy, int totalScrolledX, int totalScrolledY, DataBindingHolder dataBindingOnBindListener) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder dataBindingOnBindListener) {
    bindWithPosition(position, (DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener);
  }

  @Override
  public int hashCode() {
    int __result = super.hashCode();
    __result = 31 * __result + (clickListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityStateChangedListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityChangedListener != null ? 1 : 0);
    // slot that always contributes 0
    __result = 31 * __result;
    // Values add their own hash and null adds 0; an Integer hashes to its int value, so a
    // textStringId of 5 contributes 5 at this step.
    __result = 31 * __result + (textStringId_Integer != null ? textStringId_Integer.hashCode() : 0);
    __result = 31 * __result + (logoDrawableId_Integer != null ? logoDrawableId_Integer.hashCode() : 0);
    return __result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for this id, and that becomes
    // an IllegalStateException at bind time.
    if (!binding.setVariable(116, textStringId_Integer)) {
      throw new IllegalStateException("The attribute textStringId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Checked after textStringId, so a layout missing both variables reports textStringId first.
    if (!binding.setVariable(67, logoDrawableId_Integer)) {
      throw new IllegalStateException("The attribute logoDrawableId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model that is absent or of another type gets every variable written, with the
    // missing-variable checks; the return skips the diff below.
    if (!(previousModel instanceof RealtimeSectionHeaderModel)) {
      setDataBindingVariables(binding);
      return;
    }
    RealtimeSectionHeaderModel that = (RealtimeSectionHeaderModel) previousModel;
    // Only changed values are pushed. Previous 5 and new 5 skips the call; previous null and new 7
    // sets 7; previous 7 and new null sets null.
    if (this.textStringId_Integer != null ? !this.textStringId_Integer.equals(that.textStringId_Integer) : that.textStringId_Integer != null) {
      binding.setVariable(116, this.textStringId_Integer);
    }
    if (this.logoDrawableId_Integer != null ? !this.logoDrawableId_Integer.equals(that.logoDrawableId_Integer) : that.logoDrawableId_Integer != null) {
      binding.setVariable(67, this.logoDrawableId_Integer);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundDataBindingHolder, Object currentDataBindingHolder, int position) {
    dispatchBindMismatch(boundDataBindingHolder, (DataBindingEpoxyModel.DataBindingHolder) currentDataBindingHolder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // Superclass unbind first, then the unbound listener if one is set.
    super.unbind(dataBindingHolder);
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onModelUnbound(this, dataBindingHolder);
    }
  }

  /**
   * Notifies the listener, then checks that the model was not changed during binding.
   */
  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    if (clickListener != null) {
      clickListener.onModelBound(this, dataBindingHolder, position);
    }
    // Follows the listener, so changes made inside onModelBound are also checked.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks that the model was not changed since it was added to the controller.
   */
  public void dispatchBindMismatch(EpoxyViewHolder boundDataBindingHolder,
                                   DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
                                   int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RealtimeSectionHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  public RealtimeSectionHeaderModel setTitle(CharSequence title) {
    // The title only feeds the id. No field stores it, and toString omits it.
    super.id(title);
    return this;
  }

  @Override
  public String toString() {
    // Lists both values before the superclass text, e.g. textStringId=null, logoDrawableId=null
    // when neither was set.
    return "RealtimeSectionHeaderBindingModel_{" +
      "textStringId=" + textStringId_Integer +
      ", logoDrawableId=" + logoDrawableId_Integer +
      "}" + super.toString();
  }

  public RealtimeSectionHeaderModel setTextStringId(Integer textStringId) {
    // onMutation() runs before the field changes. Keep it first, as every setter here does.
    onMutation();
    // No range check: any Integer or null is accepted and handed to the layout on the next bind.
    this.textStringId_Integer = textStringId;
    return this;
  }

  public void bindWithSize(float dx, float dy, int totalScrolledX, int totalScrolledY,
                           DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // Passes the scroll deltas and totals to the superclass unchanged.
    super.onVisibilityChanged(dx, dy, totalScrolledX, totalScrolledY, dataBindingHolder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records state after the superclass add, which the two validate calls later compare against.
    addWithDebugValidation(controller);
  }

  public void bindWithPosition(int position, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // Listener before superclass; skipped when null.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, dataBindingHolder, position);
    }
    super.onVisibilityStateChanged(position, dataBindingHolder);
  }

  @Override
  public RealtimeSectionHeaderModel show(boolean changesSupported) {
    // Returns this for chaining.
    super.show(changesSupported);
    return this;
  }

  public RealtimeSectionHeaderModel setLogoDrawableId(Integer logoDrawableId) {
    // The hook precedes the write. A changed value alters equals and hashCode, and a rebind over a
    // previous model of this class then pushes variable 67.
    onMutation();
    this.logoDrawableId_Integer = logoDrawableId;
    return this;
  }
}

/*
 * An Epoxy data-binding model that shows one calendar week row by passing a
 * TransferPageDtoCalendar.WeekRow into its layout. Callers configure it through the builder
 * methods setRow, setIdentifier and setBoundListener. Each of these mutators calls onMutation, so
 * all must run before addTo. On a rebind, the row variable is rewritten only when the new row is
 * not equal to the previous model's row. Equality and hashing use the row's own equals and
 * hashCode, while the three listener fields count only by presence.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import app.payment.calendar.TransferPageDtoCalendar;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TransferCalendarRowBindingModel extends DataBindingEpoxyModel implements GeneratedModel,
    TransferCalendarRowBuilder {
  /**
   * Set through setBoundListener; invoked from dispatchBound after every bind.
   */
  private OnModelBoundListener boundListener;
  /**
   * Notified from unbind after the parent has unbound the holder.
   */
  private OnModelUnboundListener attachListener;
  private OnModelVisibilityStateChangedListener visibilityListener;
  /**
   * The week row bound into the layout; null is allowed and is bound as null.
   */
  private TransferPageDtoCalendar.WeekRow row;

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBound((DataBindingHolder) holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout resource Epoxy inflates for this row.
    return 2131493472;
  }

  public void dispatchBound(DataBindingHolder holder, int position) {
    OnModelBoundListener boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, holder,position);
    }
    // Follows the listener call, so a listener that changes the row during binding is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TransferCalendarRowBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferCalendarRowBindingModel setIdentifier(CharSequence p0) {
    // Forwards the CharSequence to the parent id overload, making it the model id.
    super.id(p0);
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferCalendarRowBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransferCalendarRowBindingModel that = (TransferCalendarRowBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((attachListener == null) != (that.attachListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Null-safe row comparison: two null rows match, one null row does not, and two non-null rows
    // defer to WeekRow.equals.
    if (row != null ? !row.equals(that.row) : that.row != null) {
      return false;
    }

    return true;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id. That case is turned
    // into an exception instead of an empty row.
    if (!binding.setVariable(145, row)) {
      throw new IllegalStateException("The attribute varRow was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gets the full setup and returns before the cast below.
    if (!(previousModel instanceof TransferCalendarRowBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    TransferCalendarRowBindingModel that = (TransferCalendarRowBindingModel) previousModel;
    // Example: with previous row R1 and new row R2 where R1.equals(R2) is true, the variable is
    // left as is. If the rows differ, or exactly one is null, the new row (null included) is set.
    if (row != null ? !row.equals(that.row) : that.row != null) {
      binding.setVariable(145, row);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, Object holder, int position) {
    // Runs the pre-bind state check on the cast holder.
    warnChangedBeforeBind(diffInfo, (DataBindingHolder) holder,position);
  }

  public void warnChangedBeforeBind(EpoxyViewHolder diffInfo, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void bindWithOffsets(float topOffsetPx, float bottomOffsetPx, int currentPosition, int previousPosition, DataBindingHolder holder) {
    // Hands the offsets and positions straight to the parent.
    super.onVisibilityChanged(topOffsetPx, bottomOffsetPx, currentPosition, previousPosition, holder);
  }

  public void dispatchVisibilityChanged(int visibilityPercentage,
                                        DataBindingHolder holder) {
    OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder,visibilityPercentage);
    }
    // The optional listener sees the percentage before the parent does.
    super.onVisibilityStateChanged(visibilityPercentage, holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener fields add 1 or 0 by presence, mirroring equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (attachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // A multiply by 31 with nothing added before the row is folded in.
    result = 31 * result;
    // A null row adds 0, consistent with equals treating two null rows as equal.
    result = 31 * result + (row != null ? row.hashCode() : 0);
    return result;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (attachListener != null) {
      attachListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float topOffsetPx, float bottomOffsetPx, int currentPosition, int previousPosition,
      DataBindingHolder holder) {
    bindWithOffsets(topOffsetPx, bottomOffsetPx, currentPosition, previousPosition, (DataBindingHolder)holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityPercentage, DataBindingHolder holder) {
    dispatchVisibilityChanged(visibilityPercentage,(DataBindingHolder)holder);
  }

  @Override
  public void addTo(EpoxyController holderInfo) {
    super.addTo(holderInfo);
    // Records the state that handlePreBind and dispatchBound later compare against.
    addWithDebugValidation(holderInfo);
  }

  @Override
  public TransferCalendarRowBindingModel show(boolean hasStableIds) {
    super.show(hasStableIds);
    return this;
  }

  @Override
  public String toString() {
    // Unlike the parent's text, this prints the row under the varRow label.
    return "TransferCalendarRowBindingModel_{"
        + "varRow=" + row
        + "}"
        + super.toString();
  }

  @Override
  public TransferCalendarRowBindingModel setBoundListener(OnModelBoundListener boundListener) {
    // onMutation runs first, so a model already added to a controller reports the change instead
    // of accepting it.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public TransferCalendarRowBindingModel setRow(TransferPageDtoCalendar.WeekRow row) {
    // The row is replaced only after onMutation, so a rejected change leaves the previous row in
    // place.
    onMutation();
    this.row = row;
    return this;
  }
}

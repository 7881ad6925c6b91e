package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.batch.DisplayItem;

/**
 * Row model binding a DisplayItem, a nullable gourmet-only flag and a click listener. It
 * implements StoreSummaryItemCustomizeInvisibleModelBuilder, so callers can configure it through
 * that interface.
 */
public class AddItemModel extends DataBindingEpoxyModel implements GeneratedModel, StoreSummaryItemCustomizeInvisibleModelBuilder {
  private OnModelBoundListener onModelBoundListener;
  private OnModelUnboundListener onModelUnboundListener;
  private OnModelVisibilityStateChangedListener onModelVisibilityChangedListener;
  private DisplayItem item;
  /**
   * Boxed Boolean: null is a third state, and equals keeps it apart from false.
   */
  private Boolean isShowGourmetOnlyLabel;
  private View.OnClickListener listener;

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected int C0() {
    return 2131493461;
  }

  @Override
  public void U0(float width, float height, int position, int total, Object holder) {
    bindWithSize(width, height, position, total, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void V0(int index, Object holder) {
    notifyVisibilityChanged(index, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void a1(Object holder) {
    p1((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddItemModel that = (AddItemModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // item and the flag are compared by value and null-safely. The listener is compared only by
    // presence.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (isShowGourmetOnlyLabel != null ? !isShowGourmetOnlyLabel.equals(that.isShowGourmetOnlyLabel) : that.isShowGourmetOnlyLabel != null) {
      return false;
    }
    // Swapping one non-null click listener for another leaves the models equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void g1(float width, float height, int position, int total, EpoxyHolder holder) {
    bindWithSize(width, height, position, total, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void h1(int index, EpoxyHolder holder) {
    notifyVisibilityChanged(index, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result; // empty slot
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0. So true, false and
    // null all hash differently.
    result = 31 * result + (isShowGourmetOnlyLabel != null ? isShowGourmetOnlyLabel.hashCode() : 0);
    // Listener presence hashes as 1 or 0, matching the presence-only test in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void m1(ViewDataBinding dataBinding) {
    // Variables are set in order: item, flag, listener. A variable missing from the layout throws
    // IllegalStateException, and later ones stay unset.
    if (!dataBinding.setVariable(65, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
    if (!dataBinding.setVariable(58, isShowGourmetOnlyLabel)) {
      throw new IllegalStateException("The attribute isShowGourmetOnlyLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
  }

  @Override
  protected void n1(ViewDataBinding binding, EpoxyModel prev) {
    // A previous model of another class gives nothing to diff, so m1 binds all three variables.
    if (!(prev instanceof AddItemModel)) {
      m1(binding);
      return;
    }
    AddItemModel that = (AddItemModel) prev;
    // Only values that differ from prev are pushed. Here a false return from setVariable is not
    // checked.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(65, item);
    }
    if (isShowGourmetOnlyLabel != null ? !isShowGourmetOnlyLabel.equals(that.isShowGourmetOnlyLabel) : that.isShowGourmetOnlyLabel != null) {
      binding.setVariable(58, isShowGourmetOnlyLabel);
    }
    // The listener is pushed only when it appears or disappears. If a new non-null listener
    // replaces an old one, it does not reach the binding.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(66, listener);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleChangeBeforeBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void p1(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.p1(holder);
    if (onModelUnboundListener != null) {
      // The unbound listener fires only after super.p1 completes.
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs before b1 gets the position and the "changed during the bind call"
      // message.
      onModelBoundListener.onModelBound(this, holder, position);
    }
    b1("The model was changed during the bind call.", position);
  }

  public void handleChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Here b1 gets the message for a change made between being added to the controller and being
    // bound.
    b1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddItemModel K0(long id) {
    super.K0(id);
    return this;
  }

  @Override
  public AddItemModel setText(CharSequence charSequence) {
    // Calls L0 without R0, unlike setItem, setListener and setIsShowGourmetOnlyLabel.
    super.L0(charSequence);
    return this;
  }

  @Override
  public String toString() {
    return "StoreSummaryItemCustomizeInvisibleBindingModel_{" +
        "item=" + item +
        ", isShowGourmetOnlyLabel=" + isShowGourmetOnlyLabel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public AddItemModel setIsShowGourmetOnlyLabel(Boolean isShowGourmetOnlyLabel) {
    // R0 precedes the write, matching the other field setters.
    R0();
    this.isShowGourmetOnlyLabel = isShowGourmetOnlyLabel;
    return this;
  }

  @Override
  public AddItemModel setItem(DisplayItem item) {
    R0();
    this.item = item;
    return this;
  }

  @Override
  public void w0(EpoxyController controller) {
    super.w0(controller);
    x0(controller);
  }

  @Override
  public AddItemModel setListener(View.OnClickListener listener) {
    R0();
    this.listener = listener;
    return this;
  }

  public void bindWithSize(float width, float height, int position, int total, DataBindingEpoxyModel.DataBindingHolder holder) {
    // Calls super.g1 directly; calling g1 would re-enter this override and never return.
    super.g1(width, height, position, total, holder);
  }

  public void notifyVisibilityChanged(int index, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      // The visibility listener is told first, then super.h1 runs.
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, holder, index);
    }
    super.h1(index, holder);
  }

  @Override
  public AddItemModel Y0(boolean show) {
    // Overridden only to narrow the return type so chained calls keep this class.
    super.Y0(show);
    return this;
  }
}

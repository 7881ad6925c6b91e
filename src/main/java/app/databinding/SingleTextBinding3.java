/*
 * Binds an optional click listener to a layout whose root is a single TextView. setClickListener,
 * or setVariable with id 66, stores the listener in the inherited field, marks bit 0x1 and
 * requests a rebind. executeBindings then wraps the listener in a reusable forwarding handler and
 * attaches it to the text view, or removes the click listener when it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding3 extends ClickableBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * With no id table, the single slot from mapBindings is the root, found through its binding tag.
   */
  private static final SparseIntArray viewsWithIds = null;

  // views
  @NonNull
  private final TextView mboundView0;

  // listeners
  @Nullable
  private SingleTextBinding3.SingleTextClickListener clickHandler;

  // state
  private long mDirtyFlags = -1L;

  public SingleTextBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private SingleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces a full rebind and 0x1 marks a new listener; executeBindings tests both with
        // mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 66 is the only accepted variable; any other id returns false, and a value that is not an
    // OnClickListener fails the cast.
    if (66 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    } else  {
    variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener ClickListener = mClickListener;
    SingleTextBinding3.SingleTextClickListener mClickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListenerRootGetContextToViewHandler = null;

    // The handler is made once and reused across passes; for a null listener this block is skipped
    // and the local stays null.
    if ((dirtyFlags & 0x3L) != 0 && ClickListener != null) {
        // read clickHandler.setListener(ClickListener)
        if (clickHandler == null) {
            clickHandler = new SingleTextBinding3.SingleTextClickListener();
        }
        mClickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListenerRootGetContextToViewHandler = clickHandler.setListener(ClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Setting the null local removes any click listener from the text view.
        this.mboundView0.setOnClickListener(mClickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListenerRootGetContextToViewHandler);
    }
  }
  // Listener Stub Implementations
  public static class SingleTextClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;

    public SingleTextClickListener setListener(android.view.View.OnClickListener listener) {
        this.listener = listener;
        // Returning null for a null listener tells executeBindings to attach nothing, so onClick
        // never runs with an empty listener.
        return (listener == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0);
    }
  }
}

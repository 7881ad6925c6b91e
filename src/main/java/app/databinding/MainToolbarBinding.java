/*
 * Concrete binding for a layout with a fragment host and an included app bar, and no variables.
 * mapBindings locates the views, the constructor wraps the include in its own binding, and the
 * dirty flags only record that the first pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.valnoria.R;

public class MainToolbarBinding extends MainLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The ids fill slots 1 to 3 of the 4-entry array from mapBindings; slot 0 is the root.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.container, 1);
    viewsWithIds.put(R.id.appBar, 2);
    viewsWithIds.put(R.id.fragmentContainer, 3);
  }

  // state
  private long mDirtyFlags = -1L;

  public MainToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private MainToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included view is given its own IncludedItemBinding; when that view is missing, appBar
    // becomes null rather than failing.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (FragmentContainerView) bindings[3]
        , bindings[1] != null ? IncludedItemBinding.bind((View) bindings[1]) : null
        , (Toolbar) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // With no variables, every id is reported as handled and its value is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so a pass only clears the pending flag.
        mDirtyFlags = 0;
    }
  }
}

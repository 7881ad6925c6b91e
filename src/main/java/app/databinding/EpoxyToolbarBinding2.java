/*
 * Binds a layout whose LinearLayout root holds a Toolbar and an EpoxyRecyclerView, passing the two
 * children to RecyclerToolbarBinding4 and keeping the root. There are no variables; invalidateAll
 * raises dirtyFlags and executeBindings only lowers it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class EpoxyToolbarBinding2 extends RecyclerToolbarBinding4 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  private final LinearLayout rootLayout;

  public EpoxyToolbarBinding2(DataBindingComponent bindingComponent, View view) {
    // Three slots: the root at index 0, then the ids in viewIdMap at indexes 1 and 2.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
  }

  private EpoxyToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the list before the toolbar, so index 2 is passed ahead of index 1.
    super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[2], (Toolbar) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view is updated; clearing the bits is what makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131298123, 1);
    viewIdMap.put(2131297843, 2);
  }
}

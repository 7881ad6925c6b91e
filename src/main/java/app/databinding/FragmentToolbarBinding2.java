/*
 * Binds a layout whose ConstraintLayout root holds a Toolbar and a FragmentContainerView, passing
 * all three, root included, to ContainerToolbarBinding2. It keeps no variables and tracks one
 * dirty bit, raised by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentToolbarBinding2 extends ContainerToolbarBinding2 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  public FragmentToolbarBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
  }

  private FragmentToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the other toolbar bindings here, this one hands the root at index 0 to the
    // superclass, so the rootLayout used next is the inherited field.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[2], (Toolbar) bindings[1]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces the initial all-ones value with the single bit;
      // requestRebind then schedules executeBindings.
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131298123, 1);
    viewIdMap.put(2131297182, 2);
  }
}

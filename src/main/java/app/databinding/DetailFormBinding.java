/*
 * Binds a toolbar screen layout that has no bound variables: mapBindings collects eight views into
 * an array, the private constructor hands seven of them to ToolbarScreenBinding and keeps the
 * root, and dirtyFlags, guarded by this object's lock, is raised by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class DetailFormBinding extends ToolbarScreenBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  private final LinearLayout rootLayout;

  public DetailFormBinding(DataBindingComponent bindingComponent, View view) {
    // The array has 8 slots: the root lands at index 0 and each id in viewIdMap lands at its
    // mapped index, 1 to 7.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
  }

  private DetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of argument order; for example, the view whose id maps to 6 is cast to
    // Button and passed first.
    super(bindingComponent, root, 0, (Button) bindings[6], (FragmentContainerView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (Toolbar) bindings[1], (TextView) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's view tag, which placed it at index 0 during mapping and is not needed
    // afterwards.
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
    viewIdMap.put(2131297596, 3);
    viewIdMap.put(2131297493, 4);
    viewIdMap.put(2131298182, 5);
    viewIdMap.put(2131296450, 6);
    viewIdMap.put(2131297602, 7);
  }
}

/*
 * Binds a layout whose root view is itself the EpoxyRecyclerView, with no variables or observed
 * fields. Its dirty flag works as in the other bindings here: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class EpoxyListBinding4 extends RecyclerViewBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  public EpoxyListBinding4(DataBindingComponent bindingComponent, View view) {
    // One slot and a null viewIdMap, so only the root is mapped, into index 0.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includedLayouts, viewIdMap));
  }

  private EpoxyListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is also the list, so index 0 is cast to EpoxyRecyclerView; a localFieldCount of 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[0]);
    this.recyclerView.setTag(null);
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
    // Nothing is stored for any variableId, yet true is still returned.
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
    viewIdMap = null;
  }
}

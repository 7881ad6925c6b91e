/*
 * Maps a three-view layout: a LinearLayout root, plus a Toolbar and an EpoxyRecyclerView that are
 * both found by resource id. It passes the list and the toolbar to RecyclerToolbarBinding3. The
 * root is kept only in mboundView0, so that its binding tag can be cleared. There are no
 * variables: invalidateAll sets one dirty bit and executeBindings clears it without writing to any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class ListToolbarBinding2 extends RecyclerToolbarBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    // Slot 1 becomes the Toolbar and slot 2 the EpoxyRecyclerView; the superclass takes them in
    // the order list, then toolbar.
    sViewsWithIds.put(2131298123, 1);
    sViewsWithIds.put(2131297843, 2);
  }

  public ListToolbarBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[2], (Toolbar) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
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
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}

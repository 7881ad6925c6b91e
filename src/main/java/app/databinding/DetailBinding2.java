/*
 * Holds twelve id-located views plus a root LinearLayout for a layout that has no variables and no
 * expressions to evaluate. Every view is mapped once at construction and handed to the superclass.
 * The dirty flags only track whether the first pass has run: invalidateAll marks 0x1,
 * hasPendingBindings reports it, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

public class DetailBinding2 extends DetailSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Each id maps to a fixed slot in the 13-entry array from mapBindings; slot 0 is the root, so
   * slots 1 to 12 are the views passed to the superclass.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.leftSpace, 1);
    viewsWithIds.put(R.id.brandImage, 2);
    viewsWithIds.put(R.id.brand, 3);
    viewsWithIds.put(R.id.brandSalesTarget, 4);
    viewsWithIds.put(R.id.brandTargetRate, 5);
    viewsWithIds.put(R.id.brandVisitorTarget, 6);
    viewsWithIds.put(R.id.brandVisitorTargetRate, 7);
    viewsWithIds.put(R.id.categorySalesTarget, 8);
    viewsWithIds.put(R.id.categoryTargetRate, 9);
    viewsWithIds.put(R.id.categoryVisitorTarget, 10);
    viewsWithIds.put(R.id.categoryVisitorTargetRate, 11);
    viewsWithIds.put(R.id.labelSales, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // state
  private long mDirtyFlags = -1L;

  public DetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }

  private DetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot number, so these indexes must stay in step with the id table
    // above; a view of the wrong type fails its cast at construction.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag drops the marker that mapBindings read from the layout.
    this.mboundView0.setTag(null);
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
    // There are no layout variables, so every id is reported as handled and its value is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here; clearing the flags only makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Binds one nullable Boolean selection state to the background of the row's root view.
 * setSelected, or setVariable with id 55, stores the value in the inherited field, marks bit 0x1
 * and requests a rebind. executeBindings then picks one of two stroke drawables and hands the
 * choice to ImageBindings.setBackgroundResource together with the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ImageBindings;
import jp.valnoria.R;

public class FavoriteToggleBinding extends IconRowBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.root, 1);
    viewsWithIds.put(R.id.icon_view, 2);
    viewsWithIds.put(R.id.headline_left, 3);
    viewsWithIds.put(R.id.description, 4);
  }

  // state
  private long mDirtyFlags = -1L;

  public FavoriteToggleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private FavoriteToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[4]
        );
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces a full rebind and 0x1 marks a changed selection; mask 0x3 in executeBindings
        // covers both.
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
    // Id 55 is the only accepted variable. Other ids return false, and a non-Boolean value fails
    // the cast.
    if (55 == variableId) {
        setSelected((Boolean) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Null is accepted here and is later treated as not selected.
   */
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int selectedBgResId = 0;
    Boolean Selected = mSelected;

    if ((dirtyFlags & 0x3L) != 0) {

        if((dirtyFlags & 0x3L) != 0) {
            if(ViewDataBinding.safeUnbox(Selected)) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // safeUnbox turns null into false, so true gives bg_headline_color_stroke, while false or
        // null give bg_outline_stroke.
        selectedBgResId = ViewDataBinding.safeUnbox(Selected) ? R.drawable.bg_headline_color_stroke : R.drawable.bg_outline_stroke;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Reached only when one of the two bits was pending; on other passes the background is
        // left as it was.
        ImageBindings.setBackgroundResource(this.mRoot, selectedBgResId);
    }
  }
}

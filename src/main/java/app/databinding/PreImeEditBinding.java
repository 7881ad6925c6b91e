/*
 * Binds a form layout whose six child views are found by resource id and handed to the superclass.
 * It has no variables and no observed fields, so the dirty flag only records whether the first
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import jp.valnoria.ui.dailyreport.cost.PreImeEditText;
import jp.valnoria.view.JpCenterVerticalTextView;

public class PreImeEditBinding extends CostFormBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot, here 1 to 6. Slot 0 holds the root, which is why
     * mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131297200, 1);
        sViewsWithIds.put(2131297193, 2);
        sViewsWithIds.put(2131298187, 3);
        sViewsWithIds.put(2131297194, 4);
        sViewsWithIds.put(2131297680, 5);
        sViewsWithIds.put(2131297681, 6);
    }

    public PreImeEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PreImeEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts take slots in the order the superclass constructor declares its views, not in
        // slot order. A new or reordered view must change both this list and the id map, and a
        // view of a different type fails here with ClassCastException.
        super(bindingComponent, view, 0, (JpCenterVerticalTextView) bindings[2], (PreImeEditText) bindings[4], (JpCenterVerticalTextView) bindings[1], (SwitchCompat) bindings[5], (JpCenterVerticalTextView) bindings[6], (JpCenterVerticalTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used, before setRootTag ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}

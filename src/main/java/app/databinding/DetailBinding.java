/*
 * Binding for a detail layout with a LinearLayout root and seven views located by id. No view is
 * bound to a variable: setVariable accepts any id, and executeBindings only clears the pending
 * flag that invalidateAll sets. The mapped views go to the superclass, and the root is kept
 * privately here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailBinding extends DetailBindingBase {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;

    static {
        // Seven ids fill slots 1 to 7; slot 0 holds the root.
        sViewsWithIds.put(2131298030, 1);
        sViewsWithIds.put(2131297938, 2);
        sViewsWithIds.put(2131298062, 3);
        sViewsWithIds.put(2131296419, 4);
        sViewsWithIds.put(2131298063, 5);
        sViewsWithIds.put(2131296420, 6);
        sViewsWithIds.put(2131298058, 7);
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in slot order:
        // first 4 and 6 as plain views, then 2, then the constraint layout from 1, then the text
        // views from 7, 3 and 5.
        super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[6], (View) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5]);
        this.mRoot = (LinearLayout) bindings[0];
        // The root is the only view with a binding tag to clear; the others were found by id.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 marks the pending pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
            this.mDirtyFlags = 0;
        }
    }
}

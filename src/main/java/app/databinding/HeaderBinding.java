/*
 * Binding for a header layout with an image, two text views and a constraint root that accepts a
 * single VeltaTix item. setItem only stores the item: it sets no dirty bit and requests no rebind.
 * executeBindings just clears the flags, so this class writes nothing from the item to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dorvitix.VeltaTix;

public class HeaderBinding extends ImageCaptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root through its binding tag, and the other three by view id
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
        );
        // Only the root carries a binding tag to clear; the three views found by id have none.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 19 is accepted. Any other id returns false. A value that is not a VeltaTix
        // throws ClassCastException at the cast.
        if (19 == variableId) {
            this.setItem((VeltaTix) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(VeltaTix Item) {
        this.item = Item;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false after the first pass, even
        // though no view is changed.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Each entry maps a layout view id to its slot in the bindings array, here slots 1 to 3;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297349, 1);
        sViewsWithIds.put(2131296384, 2);
        sViewsWithIds.put(2131297350, 3);
    }
}

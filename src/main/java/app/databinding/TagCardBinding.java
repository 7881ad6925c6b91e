/*
 * Binds a card layout whose nineteen child views are found by resource id and passed, together
 * with the root, to the superclass. It has no variables and no observed fields, so the dirty flag
 * only records whether the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

public class TagCardBinding extends DetailBinding3 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 1 to 19. Slot 0 is the root, hence the 20 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131298111, 1);
        sViewsWithIds.put(2131296384, 2);
        sViewsWithIds.put(2131297377, 3);
        sViewsWithIds.put(2131297567, 4);
        sViewsWithIds.put(2131297887, 5);
        sViewsWithIds.put(2131297884, 6);
        sViewsWithIds.put(2131297888, 7);
        sViewsWithIds.put(2131297568, 8);
        sViewsWithIds.put(2131297886, 9);
        sViewsWithIds.put(2131297885, 10);
        sViewsWithIds.put(2131297221, 11);
        sViewsWithIds.put(2131297566, 12);
        sViewsWithIds.put(2131297549, 13);
        sViewsWithIds.put(2131297548, 14);
        sViewsWithIds.put(2131297550, 15);
        sViewsWithIds.put(2131297565, 16);
        sViewsWithIds.put(2131297388, 17);
        sViewsWithIds.put(2131297387, 18);
        sViewsWithIds.put(2131297389, 19);
    }

    public TagCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private TagCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root at slot 0 goes to the superclass as a ConstraintLayout instead of into a local
        // field, so the layout's root must be one. The other casts follow the superclass parameter
        // order, not slot order, and a mismatched view type fails with ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[11], (FlexboxLayout) bindings[3], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[15], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[8], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[1]);
        // Clears the mapping tag on the superclass's firstRow view before setRootTag ties the root
        // view to this binding.
        this.firstRow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value dropped, because the layout has nothing to bind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // invalidateAll sets the flag to 1 and this pass clears it. With no bound expressions
            // there is nothing else to write.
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

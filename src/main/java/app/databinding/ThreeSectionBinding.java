/*
 * Binds a layout with a ConstraintLayout root and three child views, found by resource id and
 * handed to the superclass. It has no variables, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ThreeSectionBinding extends EmptyBinding3 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from resource ids, and slot 0 is the root, giving the 4 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding is pending until the first pass. invalidateAll then sets it to
     * 1.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131297947, 1);
        sViewsWithIds.put(2131297944, 2);
        sViewsWithIds.put(2131296353, 3);
    }

    public ThreeSectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ThreeSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts take slots 3, 2 and 1 in the superclass's parameter order. The layout's view
        // types must match, or construction fails with ClassCastException.
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Any id is accepted and the value dropped, because the layout has no bound expressions.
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

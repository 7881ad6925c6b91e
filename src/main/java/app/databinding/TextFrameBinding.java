/*
 * Binds a FrameLayout root holding a progress view and a retry text view, with no variables or
 * expressions. The constructor locates the three views, clears the tag on staffNameParent, tags
 * the root and calls invalidateAll; executeBindings then only zeroes dirtyFlags, so the pass does
 * no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextFrameBinding extends FrameItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // progress and button_retry are found by id into slots 1 and 2; slot 0 is the root frame.
        VIEW_ID_MAP.put(R.id.progress, 1);
        VIEW_ID_MAP.put(R.id.button_retry, 2);
    }

    // dirty flag
    private long dirtyFlags = -1;

    public TextFrameBinding(DataBindingComponent component, View v) {
        this(component, v, ViewDataBinding.mapBindings(component, v, 3, INCLUDES, VIEW_ID_MAP));
    }

    private TextFrameBinding(DataBindingComponent component, View v, Object[] objs) {
        // The 0 passed to super means no observable fields, so onFieldChange has nothing to
        // dispatch.
        super(component, v, 0
                // buttonRetry
                , (TextView) objs[2]
                // frame
                , (FrameLayout) objs[0]
                // progress
                , (View) objs[1]
        );
        this.staffNameParent.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts any id without storing the value.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // Instance Methods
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
    public void invalidateAll() {
        synchronized(this) {
                // Makes hasPendingBindings report true until the next executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}

/*
 * Binds a ConstraintLayout root holding a toolbar and a fragment container, with no variables or
 * expressions. The constructor casts the three mapped views, clears mRoot's tag, tags the root
 * view and calls invalidateAll; executeBindings only zeroes dirtyFlags, and hasPendingBindings
 * reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarFrameBinding extends ToolbarContainerBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // toolbar and fragment_container are found by id into slots 1 and 2 and passed on as the
        // toolbar and fragment container; slot 0 is the root ConstraintLayout.
        VIEW_ID_MAP.put(R.id.toolbar, 1);
        VIEW_ID_MAP.put(R.id.fragment_container, 2);
    }

    // dirty flag
    private long dirtyFlags = -1;

    public ToolbarFrameBinding(DataBindingComponent component, View v) {
        this(component, v, ViewDataBinding.mapBindings(component, v, 3, INCLUDES, VIEW_ID_MAP));
    }

    private ToolbarFrameBinding(DataBindingComponent component, View v, Object[] objs) {
        // The 0 passed to super means no observable fields, so onFieldChange always reports no
        // change.
        super(component, v, 0
                , (ConstraintLayout) objs[0]
                // fragmentContainer
                , (FrameLayout) objs[2]
                // toolbar
                , (Toolbar) objs[1]
        );
        this.mRoot.setTag(null);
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
            // Accepts every id and ignores the value.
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}

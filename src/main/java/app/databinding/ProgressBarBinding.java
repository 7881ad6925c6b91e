/*
 * Binds a layout made of a single ProgressBar with no variables or expressions, so the binding
 * only tracks whether its one pass has run. mapBindings fills a single slot, the ProgressBar
 * itself, and VIEW_ID_MAP is null because no view is looked up by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBarBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;

    private final ProgressBar progressBar;
    // dirty flag
    private long dirtyFlags = -1;

    public ProgressBarBinding(DataBindingComponent component, View v) {
        this(component, v, ViewDataBinding.mapBindings(component, v, 1, INCLUDES, VIEW_ID_MAP));
    }

    private ProgressBarBinding(DataBindingComponent component, View v, Object[] objs) {
        // The 0 passed to super means no observable fields, which is why onFieldChange always
        // returns false.
        super(component, v, 0
        );
        this.progressBar = (ProgressBar) objs[0];
        this.progressBar.setTag(null);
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
            // Returns true for any id and stores nothing.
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
                // One bit is enough: executeBindings only zeroes it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}

/*
 * Holds a LinearLayout root and one child view found by id. No binding expression updates either
 * view, so a binding pass only clears the dirty flags. The checked variable is accepted through
 * setVariable and stored in its field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToggleBinding extends ToggleBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The child view has an id but no expression, so it is found by id and placed at index 1.
        // The root is at index 0.
        viewsWithIds.put(2131297235, 1);
    }

    private long dirtyFlags = -1;

    public ToggleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));

    }

    private ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that this layout does not take
        // it.
        if (46 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the flags is all this pass does, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x2 bit keeps hasPendingBindings true until the next executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}

/*
 * Binds a footer whose root LinearLayout holds a text view with id text. The text view is handed
 * to the DataBindingBase constructor, and the root is kept in a private field. Nothing is bound to
 * the views. The dirty flag only records a pending pass: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ProgressFooterBinding extends DataBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The text view is found by id into slot 1; the root container fills slot 0.
        sViewsWithIds.put(R.id.text, 1);
    }
    // views
    private final LinearLayout container;
    // runtime
    private long mDirtyFlags = -1L;

    public ProgressFooterBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Two slots are mapped, then passed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressFooterBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // No observed fields; only the text view goes up to the base class.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // The root is kept here rather than in the base class, and its mapping tag is cleared
        // before setRootTag.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag; no view is changed.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit, so hasPendingBindings reports true until the scheduled
            // pass runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}

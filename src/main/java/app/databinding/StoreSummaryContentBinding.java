/*
 * Wraps the inflated store_summary_content layout in a ViewDataBinding with no variables or
 * observed fields; the layout's root is itself the FrameLayout exposed as contentContainer.
 * Construction tags the root, marks the binding dirty and requests a rebind. executeBindings then
 * only clears that flag, so hasPendingBindings is true from construction until the first binding
 * pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Binding of store_summary_content: the root frame (content_container) that holds the embedded
 * web page of one all-store summary period. It has no variables.
 */
public class StoreSummaryContentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * The invalidateAll call in the constructor overwrites this with 1; 0 means no binding pass is
     * pending.
     */
    private long dirtyFlags = -1;

    protected StoreSummaryContentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.contentContainer = (FrameLayout) root;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static StoreSummaryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_summary_content, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException. Inflating with attach false and adding afterwards still gives
            // the root the layout params that parent generated.
            parent.addView(root);
        }
        return new StoreSummaryContentBinding(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}

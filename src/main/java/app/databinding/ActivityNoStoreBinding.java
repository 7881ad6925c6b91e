/*
 * Binds activity_no_store and exposes its toolbar, the no-store container, its button and a
 * progress bar to the screen code. sViewsWithIds gives those four ids slots 1 to 4, and
 * mapBindings fills a five-slot array with the LinearLayout root at 0. The private constructor
 * copies each slot into its field before clearing the root's tag. With no variables,
 * executeBindings only clears the dirty flags that invalidateAll set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of activity_no_store, constructed by the mapper: toolbar, the container with the
 * button back to login, and the progress bar shown while the store list loads.
 */
public class ActivityNoStoreBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The put calls fix the slots; another id-mapped view would take slot 5, and the count in
        // the public constructor would have to become 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.no_store_container, 2);
        sViewsWithIds.put(R.id.no_store_button, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout noStoreContainer;
    @NonNull
    public final android.widget.Button noStoreButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNoStoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNoStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's class in the layout, or construction fails with a
        // ClassCastException.
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.noStoreContainer = (android.widget.LinearLayout) bindings[2];
        this.noStoreButton = (android.widget.Button) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityNoStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityNoStoreBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_no_store, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityNoStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

/*
 * Concrete binding of the store summary container. mapBindings fills five slots: the root at 0 and
 * four views found by id at 1 to 4. Slot 2 is wrapped with ErrorContainerBinding.bind so its retry
 * button can be reached. setOnRetryClickListener stores the retry listener, marks bit 0 dirty and
 * requests a rebind. executeBindings then puts the listener on errorLayout.retryButton, so a new
 * listener takes effect on the next rebind rather than at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of fragment_store_summary_detail_container, constructed by the mapper; the layout binds only its tagged root.
 */
public class FabProgressBinding extends FabProgressBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes the private constructor casts: content_layout
        // 1, error_container 2, progress_bar 3 and the button 4.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.error_container, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.selectable_dalle_tia_button, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FabProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FabProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The error view is wrapped at once, so it must already contain retry_button when this
        // constructor runs.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1],
            ErrorContainerBinding.bind((View) bindings[2]), (android.widget.ProgressBar) bindings[3],
            (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag registers this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnRetryClickListener(@Nullable View.OnClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
        synchronized(this) {
            // The OR keeps any other pending bits; the one variable only uses bit 0.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        // The flags are cleared before the listener is read. A set that lands after this point
        // marks bit 0 again and schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs on every rebind, so a null listener removes the button's click handler.
        errorLayout.retryButton.setOnClickListener(mOnRetryClickListener);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to bit 0.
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
            // Bit 0 alone is enough, because it is the only bit the listener uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

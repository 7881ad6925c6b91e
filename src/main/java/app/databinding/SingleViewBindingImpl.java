/*
 * Holds the inflated single_view tree for a layout with nothing to bind, so each pass only clears
 * the dirty flag and the value view keeps the text given in the layout. The constructor maps the
 * two tagged views, clears their tags and queues one initial pass through invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.valnoria.view.JpCenterVerticalTextView;

/**
 * Binding of single_view (the own comment's action sheet), constructed by the mapper: the value view (binding_1)
 * holds its words in the layout. The layout has no variables.
 */
public class SingleViewBindingImpl extends SingleViewBinding {

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public SingleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (JpCenterVerticalTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings false until invalidateAll sets the
            // bit again.
            mDirtyFlags = 0;
        }
    }
}

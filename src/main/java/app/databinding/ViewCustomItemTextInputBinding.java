/*
 * Maps the custom item's name text and its value field, a PreImeEditText, and binds nothing, so
 * each pass only clears the dirty flag. The constructor clears the three views' tags and queues
 * one pass through invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.ui.dailyreport.cost.PreImeEditText;

/**
 * Binding of view_custom_item_text_input (CustomItemBinding), constructed by the mapper: the item's name (binding_1)
 * and its value field (binding_2). The layout has no variables; the cost input sets the views itself.
 */
public class ViewCustomItemTextInputBinding extends CustomItemBinding  {

    public ViewCustomItemTextInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewCustomItemTextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (PreImeEditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.customItemName.setTag(null);
        this.customItemValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns false, telling the caller that the variable was not taken.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to draw; clearing the flag is what lets hasPendingBindings return
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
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
            // Any nonzero value would serve here, since executeBindings reads no individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

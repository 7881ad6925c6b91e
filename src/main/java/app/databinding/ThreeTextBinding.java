/*
 * Binds a row with a LinearLayout root and three text views, all found by id and passed to
 * TextRowBinding. There are no variables and no observed fields. executeBindings only clears the
 * flag that invalidateAll leaves.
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

import jp.valnoria.view.JpCenterVerticalTextView;

@SuppressWarnings("unchecked")
public class ThreeTextBinding extends TextRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The three children map to slots 1 to 3. With the root in slot 0, that makes the four
        // slots passed to mapBindings.
        viewIdMap.put(2131298111, 1);
        viewIdMap.put(2131298156, 2);
        viewIdMap.put(2131297508, 3);
    }

    private long dirtyFlags = -1;
    public ThreeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ThreeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order rather than numeric
        // order: the root first, then slot 3, slot 1 and slot 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (JpCenterVerticalTextView) bindings[3]
                , (TextView) bindings[1]
                , (JpCenterVerticalTextView) bindings[2]
        );
        // Only the root was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

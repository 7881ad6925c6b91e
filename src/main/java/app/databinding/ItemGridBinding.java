/*
 * Binds a card layout whose views are all located by id and handed to StatusCardBinding. It stores
 * two object variables but evaluates no expressions, so a rebind only clears the dirty flag. The
 * static map places eight views into slots 1 to 8, and slot 0 is the root LinearLayout kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public class ItemGridBinding extends StatusCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are their slots in the nine-element bindings array passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297154, 1);
        sViewsWithIds.put(2131298045, 2);
        sViewsWithIds.put(2131297441, 3);
        sViewsWithIds.put(2131297589, 4);
        sViewsWithIds.put(2131297535, 5);
        sViewsWithIds.put(2131298142, 6);
        sViewsWithIds.put(2131297533, 7);
        sViewsWithIds.put(2131298233, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentLayout;

    public ItemGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (JpCenterVerticalTextView) bindings[2]
            , (JpCenterVerticalTextView) bindings[6]
            , (View) bindings[8]
            );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit. Nothing in executeBindings reads it, but it keeps
            // hasPendingBindings true until the first pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 128 routes to the secondary item and id 127 to the primary item; any other id returns
        // false.
        if (128 == variableId) {
            setSecondaryItem(variable);
        }
        else if (127 == variableId) {
            setPrimaryItem(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
     * reads neither item.
     */
    public void setPrimaryItem(@Nullable java.lang.Object primaryItem) {
        this.mPrimary = primaryItem;
    }

    public void setSecondaryItem(@Nullable java.lang.Object secondaryItem) {
        this.mSecondary = secondaryItem;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout whose views are looked up once and handed to ButtonPanelBinding2. It has no
 * variables of its own, so a rebind only clears the dirty flag. The static id table tells
 * mapBindings which slot of the ten-element bindings array each view with an id goes into. The
 * constructor passes those slots to the parent, and invalidateAll followed by executeBindings
 * makes up the whole update cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPanelBinding3 extends ButtonPanelBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 are not
        // listed here; they are found through their layout tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297301, 2);
        sViewsWithIds.put(2131298184, 3);
        sViewsWithIds.put(2131297600, 4);
        sViewsWithIds.put(2131297614, 5);
        sViewsWithIds.put(2131298216, 6);
        sViewsWithIds.put(2131298217, 7);
        sViewsWithIds.put(2131298215, 8);
        sViewsWithIds.put(2131296459, 9);
    }
    /**
     * All bits are set at construction, so hasPendingBindings reports true even before
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentLayout;

    public ButtonPanelBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ButtonPanelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the root view of an included row, so it is wrapped with
        // ThreeTextRowBinding.bind only when present. The other slots are cast straight to the
        // view types the parent expects.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , bindings[2] != null ? ThreeTextRowBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rowTwo.setTag(null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so this only resets the flag that
        // hasPendingBindings reads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

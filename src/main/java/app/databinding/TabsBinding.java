/*
 * Finds and keeps the views of a layout that has a tab layout, a frame layout and a view pager
 * under a LinearLayout root, and binds no data variables. invalidateAll marks the binding as
 * pending, and executeBindings clears that flag without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabsBinding extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // These three views have no binding tags, so they are located by id into slots 1 to 3.
        // Slot 0, the root, comes from its tag.
        viewsWithIds.put(2131298060, 1);
        viewsWithIds.put(2131297370, 2);
        viewsWithIds.put(2131297784, 3);
    }

    // Pending-change bits; this layout has no variables, only invalidateAll()
    private long dirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[3], (com.google.android.material.tabs.TabLayout) bindings[1]);
        // The root is kept in its own field because the superclass constructor does not receive
        // it, and its tag is cleared before setRootTag ties the root to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings
        // returns false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

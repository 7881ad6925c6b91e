/*
 * Wires the main screen layout to MainActivityBinding without any variables. The constructor maps
 * seven slots: the FrameLayout root at 0 and six views placed by id. It then hands them to the
 * superclass in that class's parameter order, which differs from slot order. invalidateAll,
 * hasPendingBindings and executeBindings manage a single dirty bit, so a binding pass changes no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainWithTabsBinding extends MainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put gives a view id and its slot. Only the slot values matter, not the order of the
     * calls.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131298123, 1);
        sViewsWithIds.put(2131297373, 2);
        sViewsWithIds.put(2131296425, 3);
        sViewsWithIds.put(2131296424, 4);
        sViewsWithIds.put(2131297367, 5);
        sViewsWithIds.put(2131297362, 6);
    }

    // views with listeners and identifiable fields
    private final FrameLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public MainWithTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainWithTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[4]
            , (FragmentContainerView) bindings[3]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so the pass only resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}

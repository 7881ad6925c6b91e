/*
 * Binds a layout with a LinearLayout root and a FragmentContainerView but no variables or
 * expressions, so its data-binding cycle only tracks whether the one pending pass has run. The
 * constructor locates both views, clears mFragmentContainerFrame's tag and calls invalidateAll;
 * executeBindings then just zeroes dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding extends FragmentHostBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The content id fills slot 1, which the constructor passes on as the fragment container
        // view.
        VIEW_ID_MAP.put(R.id.content, 1);
    }

    // dirty flag
    private long dirtyFlags = -1;

    public FragmentContainerBinding(DataBindingComponent component, View v) {
        // mapBindings fills a 2-slot array; slot 0 is the root LinearLayout.
        this(component, v, ViewDataBinding.mapBindings(component, v, 2, INCLUDES, VIEW_ID_MAP));
    }

    private FragmentContainerBinding(DataBindingComponent component, View v, Object[] objs) {
        super(component, v, 0
                // container
                , (LinearLayout) objs[0]
                // fragmentContainerView
                , (FragmentContainerView) objs[1]
        );
        this.mFragmentContainerFrame.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // Instance Methods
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
                // Sets one bit so hasPendingBindings reports true until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}

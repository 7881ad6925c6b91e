/*
 * Concrete binding for a vertical layout with two JpCenterVerticalTextView children. mapBindings
 * collects the root into slot 0 and the two views found by id into slots 1 and 2, and the private
 * constructor hands all three to CenterTextBinding2. setVariable routes one variable id to
 * setIndex. No view is updated from data, so executeBindings only clears the dirty flags that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public class CenteredTextBinding3 extends CenterTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each id maps to its slot in the array returned by mapBindings; slot 0 is the root
        // container.
        viewIdMap.put(2131298170, 1);
        viewIdMap.put(2131298158, 2);
    }

    // one bit per variable, the highest one set by invalidateAll
    private long dirtyFlags = -1L;

    public CenteredTextBinding3(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includes, viewIdMap));

    }

    private CenteredTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (JpCenterVerticalTextView) bindings[2]
                , (JpCenterVerticalTextView) bindings[1]
        );
        // initialize
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 131 is handled. A value that is not an Integer throws ClassCastException from
        // the cast, and any other id returns false.
        if (131 == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setIndex(Integer index) {
        this.index = index;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit; it keeps hasPendingBindings true until the rebind runs
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

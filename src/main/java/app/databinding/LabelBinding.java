/*
 * Binding for a LinearLayout root with two text views found by id. It accepts one untyped variable
 * but writes nothing into any view. setBindingData only stores the value, and executeBindings only
 * clears the dirty bits, so the views keep whatever text the layout or other code gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelBinding extends TextPairBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by view id, and slot 0 is the root.
        viewsWithIds.put(2131298213, 1);
        viewsWithIds.put(2131298200, 2);
    }
    
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public LabelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed first and slot 1 second, following the superclass parameter order.
        super(bindingComponent, view, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 127 is the only one this layout accepts.
        if (127 == variableId) {
            setBindingData((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    
    public void setBindingData(java.lang.Object bindingData) {
        this.bindingData = bindingData;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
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
                // Sets a bit so hasPendingBindings reports true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}

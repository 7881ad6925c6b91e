/*
 * Holds a Toolbar and an EpoxyRecyclerView under a LinearLayout root and binds no variables, so
 * the binding work reduces to clearing the dirty flags. Both child views are found by view id
 * through viewIndexMap and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * An epoxy scroller with top app bar.
 */
public class EpoxyToolbarBinding extends RecyclerScreenBinding   {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Slot 1 goes to the superclass as the Toolbar and slot 2 as the EpoxyRecyclerView; slot 0
        // is the root.
        viewIndexMap.put(2131298123, 1);
        viewIndexMap.put(2131297843, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    
    public EpoxyToolbarBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includedLayouts, viewIndexMap));
    }
    private EpoxyToolbarBinding(DataBindingComponent _bindingComponent, View _root01, Object[] _bindings) {
        super(_bindingComponent, _root01, 0, (EpoxyRecyclerView) _bindings[2]
            , (Toolbar) _bindings[1]
        );
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root01);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    /**
     * Accepts every id and returns true without storing anything, since this binding holds no
     * variables.
     */
    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variableValue) {
        boolean _variableSet = true;
        return _variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        return false;
    }
    /**
     * There is nothing to draw; clearing the flags is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

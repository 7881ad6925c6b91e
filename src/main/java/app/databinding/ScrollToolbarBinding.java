/*
 * Holds a Toolbar, a ScrollView and a set of text and image views under a LinearLayout root, and
 * binds no variables. The binding only finds the views and clears its dirty flags. All twelve
 * child views are found by view id through viewIndexMap and passed to the superclass in a fixed
 * order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A scrollable form with top app bar.
 */
public class ScrollToolbarBinding extends DetailScreenBinding   {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Each entry maps a view id to a slot of the 13-slot array. Slot 0 is the root, and slots
        // 1 and 2 reach the superclass as the Toolbar and the ScrollView.
        viewIndexMap.put(2131298123, 1);
        viewIndexMap.put(2131297914, 2);
        viewIndexMap.put(2131297249, 3);
        viewIndexMap.put(2131297490, 4);
        viewIndexMap.put(2131297492, 5);
        viewIndexMap.put(2131297487, 6);
        viewIndexMap.put(2131297489, 7);
        viewIndexMap.put(2131297484, 8);
        viewIndexMap.put(2131297486, 9);
        viewIndexMap.put(2131297460, 10);
        viewIndexMap.put(2131297458, 11);
        viewIndexMap.put(2131297854, 12);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    
    public ScrollToolbarBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 13, includedLayouts, viewIndexMap));
    }
    private ScrollToolbarBinding(DataBindingComponent _bindingComponent, View _root01, Object[] _bindings) {
        // The superclass parameters follow their own order, not slot order: slot 3 first, then 11,
        // 10, 8, 9, 6, 7, 4, 5 and 12, then the ScrollView and Toolbar last. Swapping entries
        // would give a view to the wrong field or fail a cast.
        super(_bindingComponent, _root01, 0
            , (TextView) _bindings[3], (TextView) _bindings[11], (TextView) _bindings[10], (ImageView) _bindings[8], (TextView) _bindings[9]
            , (TextView) _bindings[6], (TextView) _bindings[7], (TextView) _bindings[4], (ImageView) _bindings[5], (TextView) _bindings[12]
            , (ScrollView) _bindings[2], (Toolbar) _bindings[1]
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
     * Returns true for any id and stores nothing, since there is no variable to set.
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
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

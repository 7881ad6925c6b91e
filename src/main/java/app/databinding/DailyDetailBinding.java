/*
 * Binds a layout whose ConstraintLayout root holds nine child views, all found by id, and passes
 * them to the GridBinding constructor. Two untyped values can arrive through setVariable or their
 * setters, and each is kept in a field. executeBindings writes nothing to the views. It only
 * clears the pending state, so hasPendingBindings turns false after the first pass.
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

@SuppressWarnings("unchecked")
public class DailyDetailBinding extends GridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so these slots run from 1 to 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131298239, 1);
        viewIdMap.put(2131298236, 2);
        viewIdMap.put(2131297601, 3);
        viewIdMap.put(2131298045, 4);
        viewIdMap.put(2131297441, 5);
        viewIdMap.put(2131298219, 6);
        viewIdMap.put(2131297531, 7);
        viewIdMap.put(2131298238, 8);
        viewIdMap.put(2131298233, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings first
     * runs. The constructor's invalidateAll narrows it to the single full-rebind bit 0x4.
     */
    private long dirtyFlags = -1;
    public DailyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private DailyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, and onFieldChange likewise never reports a change.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[3]
                , (JpCenterVerticalTextView) bindings[4]
                , (JpCenterVerticalTextView) bindings[6]
                , (View) bindings[9]
                , (View) bindings[2]
                , (View) bindings[8]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag links the root view back to this binding.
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
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids other than 128 and 127 return false, telling the caller the variable does not belong
        // to this layout.
        if (128 == variableId) {
            setData(variable);
        } else if (127 == variableId) {
            setFirstData(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // These values are stored only; they do not trigger a rebind.
    public void setFirstData(@Nullable Object FirstData) {
        this.firstData = FirstData;
    }
    public void setData(@Nullable Object Data) {
        this.secondData = Data;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

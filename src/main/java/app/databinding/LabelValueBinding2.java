/*
 * Binds one string variable, the value, into valueView of a label/value row. setValue, called
 * directly or through setVariable with id 129, stores the string, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then writes the text when that bit or the full-invalidation bit 0x2 is
 * set. The remaining views are only located and passed to LabelValueBinding2Base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelValueBinding2 extends LabelValueBinding2Base  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root (slot 0) and valueView (slot 1) are not listed; the two id-mapped views land in
     * slots 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131298045, 2);
        sViewsWithIds.put(2131296418, 3);
    }

    // views with listeners and identifiable fields
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public LabelValueBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, valueView and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LabelValueBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.valueView.setTag(null);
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
        // 0x2 marks every binding as dirty
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (129 == variableId) {
            // A value that is not a String fails the cast with a ClassCastException. null is
            // accepted and passed on to setText.
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValue(String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mValue is read after the lock is released. A setValue racing this line still leaves bit
        // 0x1 set, so the next pass picks it up.
        java.lang.String value = mValue;
        // 0x3 covers the value bit and the full-invalidation bit. For example, after
        // setValue("12") the flags are 0x1, 0x1 & 0x3 is nonzero, and the text is written. A pass
        // with no flags set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
        }
    }
}

/*
 * Concrete LabelBinding3 whose only variable is a click listener. setVariable or setClickListener
 * stores the listener and marks a dirty bit, and executeBindings later wraps it in a reused
 * ClickDelegate and installs it on the label. Bit 0x1 flags a listener change and bit 0x2 a full
 * rebind set by invalidateAll; both are read and cleared together under the lock before the view
 * is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public class LabelBindingImpl extends LabelBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private ClickDelegate clickDelegate;
    private long dirtyFlags = -1;

    public LabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is no id map and only one slot, so the layout's root view is itself the label at
        // bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (JpCenterVerticalTextView) bindings[0]
                );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the state untouched and returns false, which tells the
        // caller the variable was not consumed.
        if (66 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.mClickListener;
        ClickDelegate delegate;
        long ce0 = dirtyFlags & 0x3L;
        // Example: setClickListener(null) sets bit 0x1, so ce0 is nonzero but no delegate is
        // built, and the label's listener is cleared by passing null.
        if (ce0 != 0 && ClickListener != null) {
            // reuse one delegate instance across rebinds
            ClickDelegate current = this.clickDelegate;

            if (current == null) {

                current = new ClickDelegate();
                this.clickDelegate = current;
            }

            delegate = current.setListener(ClickListener);
        }
        else {
            delegate = null;
        }
        if (ce0 != 0) {
            this.label.setOnClickListener(delegate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public static class ClickDelegate implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returning null for a null listener means the delegate is installed on the view only
         * while it wraps a real listener, and onClick relies on that.
         */
        public ClickDelegate setListener(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

}

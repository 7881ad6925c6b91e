/*
 * Binds a click listener to a ConstraintLayout root that holds an image and a text view, both
 * found by id and owned by IconTextBinding2. setClickListener stores the listener, marks bit 0x1
 * and requests a rebind. executeBindings then installs on the root either a reused
 * OnClickForwarder wrapping the listener or null. The constructor sets 0x2, the invalidate bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReportActionBinding extends IconTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 and 2 take the image and text views; slot 0 is the tagged root.
        viewIdMap.put(2131297441, 1);
        viewIdMap.put(2131298115, 2);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private OnClickForwarder clickForwarder;

    // one bit per variable, the highest one set by invalidateAll
    private long dirtyFlags = -1L;

    public ReportActionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includes, viewIdMap));

    }

    private ReportActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        // Only id 66 is handled. A value that is not a View.OnClickListener throws
        // ClassCastException.
        if (66 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        OnClickForwarder clickListenerForwarder = null;
        // 0x3 covers a listener change or a full refresh. Example: setClickListener(null) sets
        // 0x1, the guard skips the wrap, and the root gets null, which removes the handler.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            if (this.clickForwarder == null) {
                this.clickForwarder = new OnClickForwarder();
            }
            clickListenerForwarder = this.clickForwarder.wrap(clickListener);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(clickListenerForwarder);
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
            // 0x2 also matches the 0x3 mask, so the first pass installs whatever listener is set,
            // or none.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class OnClickForwarder implements View.OnClickListener {
        /**
         * The latest wrapped listener; wrap overwrites it, so the root keeps one forwarder
         * instance across changes.
         */
        private View.OnClickListener delegate;

        public OnClickForwarder wrap(View.OnClickListener value) {
            this.delegate = value;
            // A null value yields null, so clearing the listener needs no extra check.
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}

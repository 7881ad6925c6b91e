/*
 * Binds a title, a subtitle and a click listener to a ConstraintLayout root holding two labels.
 * Each setter stores its value in an inherited field, marks its own dirty bit and requests a
 * rebind. executeBindings then writes only the parts whose bit, or the invalidate bit, is set. The
 * listener is installed through a reused OnClickForwarder, so the root keeps one listener object
 * across changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelActionBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private OnClickForwarder clickForwarder;

    // one bit per variable, the highest one set by invalidateAll
    private long dirtyFlags = -1L;

    public LabelActionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots come from binding tags: the root at 0 and the two labels at 1 and 2.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includes, viewIdMap));

    }

    private LabelActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The labels are fields of TwoTextBinding, filled from slots 2 and 1 in that order by the
        // super call.
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);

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
        // Ids 107, 66 and 109 map to title, listener and subtitle; other ids return false.
        if (107 == variableId) {
            setTitle((String) variable);
        } else if (66 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (109 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setTitle(String title) {
        // The title is kept in secondaryText but written to primaryLabel in executeBindings; the
        // subtitle goes the other way, from primaryText to secondaryLabel.
        this.secondaryText = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.primaryText = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.secondaryText;
        View.OnClickListener clickListener = this.clickListener;
        String subtitle = this.primaryText;
        OnClickForwarder clickListenerForwarder = null;
        // Bits are title 0x1, listener 0x2, subtitle 0x4 and invalidate 0x8, so 0xa means a
        // listener change or a full refresh. The forwarder is created once and rewrapped. A null
        // listener leaves the local null, which clears the root's click handler.
        if ((dirtyFlags & 0xaL) != 0 && clickListener != null) {
            if (this.clickForwarder == null) {
                this.clickForwarder = new OnClickForwarder();
            }
            clickListenerForwarder = this.clickForwarder.wrap(clickListener);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setOnClickListener(clickListenerForwarder);
        }
        // 0x9 pairs the title bit with the invalidate bit. Example: after setTitle alone
        // dirtyFlags is 0x1, so only this text is written.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, subtitle);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class OnClickForwarder implements View.OnClickListener {
        /**
         * Holds the current listener; wrap replaces it, so the single forwarder calls whichever
         * listener was wrapped last.
         */
        private View.OnClickListener delegate;

        public OnClickForwarder wrap(View.OnClickListener value) {
            this.delegate = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener.
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
}

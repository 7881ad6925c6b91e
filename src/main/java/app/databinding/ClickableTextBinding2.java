/*
 * Binds a String label into a title TextView and a click listener onto a ConstraintLayout
 * container. Each setter stores its value, sets its own dirty bit (label 0x1, listener 0x2) and
 * requests a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the bits,
 * then applies the text and the listener only when their own bit or 0x4 is set. The listener is
 * not installed directly but routed through one ClickForwarder that the binding reuses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableTextBinding2 extends ClickableCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // The view with this id has no binding tag, so it is located by id into slot 2, which the
        // superclass receives as a plain View.
        viewsWithIds.put(2131297574, 2);
    }

    /**
     * Created on the first non-null listener and then kept, so later listener changes only swap
     * the forwarder's target instead of allocating a new object.
     */
    private app.databinding.ClickableTextBinding2.ClickForwarder clickForwarder;

    // Pending-change bits: one per variable plus one for invalidateAll()
    private long dirtyFlags = -1L;

    public ClickableTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ClickableTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[2]);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The label is registered under variable id 117 and the click listener under 66; other ids
        // return false.
        if (117 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (66 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setLabel(@Nullable java.lang.String Label) {
        this.text = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets its bit again for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Label = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        app.databinding.ClickableTextBinding2.ClickForwarder clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder = null;

        // 0x6 is the listener bit or the invalidate bit. With a null listener the local stays
        // null, and the later setOnClickListener call clears click handling on the container.
        if ((dirtyFlags & 0x6L) != 0) {

            if (clickListener != null) {
                clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder = (((this.clickForwarder == null) ? (this.clickForwarder = new app.databinding.ClickableTextBinding2.ClickForwarder()) : this.clickForwarder).wrap(clickListener));}
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, Label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, after setting listener A and then listener B, both passes go through
            // the same forwarder: wrap swaps A for B and returns that same instance.
            this.container.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNullableAndroidViewViewOnClickListenerClickForwarder);
        }
    }

    /**
     * Passes each click on to the listener it last wrapped. wrap returns null for a null listener,
     * so its result can go straight to setOnClickListener.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

}

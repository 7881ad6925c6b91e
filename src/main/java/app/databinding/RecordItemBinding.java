/*
 * Binds a record row from five variables: title and subtitle strings, two Boolean flags and a
 * click listener. Each setter stores its value in an InfoRowBinding2 field, sets its own dirty bit
 * and requests a rebind. executeBindings then updates only the views whose bits, or the
 * full-invalidation bit 0x20, are set. The visible flag shows or hides statusView, the enabled
 * flag shows or hides titleView, and the listener reaches the root layout through a reused
 * ClickForwarder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecordItemBinding extends InfoRowBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the ImageView is placed by id, into slot 4. The root and the three text views
        // occupy slots 0 to 3.
        sViewsWithIds.put(2131297670, 4);
    }

    /**
     * Created on the first non-null listener and reused afterwards; each rebind swaps its
     * delegate.
     */
    private ClickForwarder mClickForwarder;

    // rooted view and resources
    private final ConstraintLayout mRootLayout;

    /**
     * Bits: 0x1 title, 0x2 visible, 0x4 enabled, 0x8 subtitle, 0x10 click listener, 0x20
     * everything.
     */
    private long mDirtyFlags = -1L;

    // Forwards clicks to the currently bound listener
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;
        /**
         * Returns this only for a non-null listener, so the result can go straight to
         * setOnClickListener.
         */
        public ClickForwarder withListener(View.OnClickListener listener) {
            this.delegate = listener;
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View v) {
            // Delegates to the listener from the most recent withListener call.
            this.delegate.onClick(v);
        }
    }

    public RecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 4 and 3 fill the superclass's four view parameters, in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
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
        // 0x20 marks every binding as dirty
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        if (69 == variableId) {
            setTitle((String) variable);
        }
        else if (59 == variableId) {
            // null passes the Boolean cast and later unboxes to false, which hides statusView.
            setVisible((Boolean) variable);
        }
        else if (63 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (14 == variableId) {
            setSubtitle((String) variable);
        }
        else if (66 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean visible = mVisible;
        java.lang.Boolean enabled = mEnabled;
        java.lang.String subtitle = mSubtitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        int visibleVisibleGone1 = 0;
        int enabledVisibleGone6 = 0;
        ClickForwarder androidViewViewOnClickListenerNull8 = null;

        if ((dirtyFlags & 0x22L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset flag gives GONE. For example,
            // setVisible(true) sets 0x2; 0x2 & 0x22 is nonzero, so statusView becomes VISIBLE.
            boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x22L) != 0) {
                if (visibleUnboxed) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }

            visibleVisibleGone1 = visibleUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x24L) != 0) {
                if (enabledUnboxed) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Same pattern as the visible flag, but the result is applied to titleView below.
            enabledVisibleGone6 = enabledUnboxed ? View.VISIBLE : View.GONE;
        }
        // With a null listener the forwarder is left untouched and the local stays null, so the
        // root's click handler is cleared below.
        if ((dirtyFlags & 0x30L) != 0 && clickListener != null) {
            if (mClickForwarder == null) {
                mClickForwarder = new ClickForwarder();
            }
            androidViewViewOnClickListenerNull8 = mClickForwarder.withListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Subtitle text changes only on 0x8 or 0x20; the other text views are untouched in
            // that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.statusView.setVisibility(visibleVisibleGone1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs on either the listener bit or full invalidation. A non-null forwarder also
            // makes the root clickable, as View.setOnClickListener does.
            this.mRootLayout.setOnClickListener(androidViewViewOnClickListenerNull8);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // titleView's visibility follows the enabled flag, not the visible flag. Its text and
            // visibility can both change in the same pass.
            this.titleView.setVisibility(enabledVisibleGone6);
        }
    }
}

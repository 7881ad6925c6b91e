/*
 * Binds a single nullable click listener onto the root FrameLayout of an inflated layout.
 * setClickListener stores the listener, sets dirty bit 1 and requests a rebind. executeBindings
 * then reads and clears the dirty bits under the object lock. When bit 1 or the full-invalidation
 * bit 2 is set, it installs the listener through a reused wrapper. The constructor maps one view,
 * clears its tag and calls invalidateAll, so the first pass applies the current listener even when
 * it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableFrameBinding extends ClickableBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a non-null listener and then reused, so a rebind only
     * changes the listener it forwards to.
     */
    private ClickableFrameBinding.ClickListenerWrapper mClickClickableAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a changed listener and bit 2 a full invalidation; executeBindings consumes both.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        IncludedLayouts i_2Var = null;
        sIncludes = i_2Var;
        sViewsWithIds = null;
    }

    public ClickableFrameBinding(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j10;
        ClickableFrameBinding.ClickListenerWrapper clickListenerWrapper;
        // The flags are read and cleared together under the lock, so a setter running at the same
        // time leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 3 covers both bits. A null listener gives a null wrapper, which removes click
        // handling from the root when it is set below.
        if ((j10 & 3) != 0 && onClickListener != null) {
            ClickableFrameBinding.ClickListenerWrapper clickListenerWrapper3 = this.mClickClickableAndroidViewViewOnClickListener;
            if (clickListenerWrapper3 == null) {
                clickListenerWrapper3 = new ClickableFrameBinding.ClickListenerWrapper();
                this.mClickClickableAndroidViewViewOnClickListener = clickListenerWrapper3;
            }
            clickListenerWrapper = clickListenerWrapper3.wrap(onClickListener);
        } else {
            clickListenerWrapper = null;
        }
        if ((j10 & 3) != 0) {
            this.mboundView0.setOnClickListener(clickListenerWrapper);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        if (66 != i10) {
            return false;
        }
        setClickListener((View.OnClickListener) obj);
        return true;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private ClickableFrameBinding(DataBindingComponent eVar, View view, Object[] objArr) {
        super(eVar, view, 0);
        // This -1 is replaced straight away by the 2 that invalidateAll writes.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * Returns null for a null listener so the result can go straight to setOnClickListener,
         * but the stored value is still overwritten.
         */
        public ClickListenerWrapper wrap(View.OnClickListener onClickListener) {
            this.value = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // The wrapper is installed on a view only when wrap returned this, which happens only
            // for a non-null value.
            this.value.onClick(view);
        }
    }
}

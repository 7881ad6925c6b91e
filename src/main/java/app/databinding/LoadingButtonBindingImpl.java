/*
 * Binds a three-slot layout and applies two variables to the loading image view: a click listener
 * (id 66) and a text (id 44). Each setter stores its value, sets its dirty bit, notifies the
 * property and requests a rebind. executeBindings takes a snapshot of the flags and clears them
 * under the lock, then updates only the parts whose bits are set. Clicks pass through a
 * ClickDelegate that is created once and reused, so a new listener changes the delegate's target
 * without allocating another wrapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.LoadingImageViewKt;
import jp.valnoria.ui.common.LoadingImageView;

public class LoadingButtonBindingImpl extends LoadingButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private ClickDelegate listenerCache;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the label, slot 2, is found by id. Slot 0 is the root ConstraintLayout and slot 1
        // the loading image.
        sparseIntArray.put(2131297947, 2);
    }

    public LoadingButtonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LoadingButtonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 goes to loadingImage and slot 2 to label, in the base constructor's order.
        super(dataBindingComponent, view, 0, (LoadingImageView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        this.loadingImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 66 sets the listener and id 44 sets the text. Any other id returns false, reporting
        // it as unhandled.
        if (66 == i) {
            setClickListener((View.OnClickListener) obj);
        } else if (44 != i) {
            return false;
        } else {
            setText((String) obj);
        }
        return true;
    }

    public void setText(@Nullable String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        ClickDelegate clickDelegate;
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener2 = this.clickListener;
        String str2 = this.text;
        // Bit 0: click listener changed, bit 1: text changed, bit 2: initial binding
        long j2 = j & 5;
        // A null listener gives a null delegate, which is then set on the view below. In that case
        // the cached delegate is left untouched.
        if (j2 == 0 || onClickListener2 == null) {
            clickDelegate = null;
        } else {
            clickDelegate = this.listenerCache;
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
                this.listenerCache = clickDelegate;
            }
            // The listener is non-null here, so setDelegate returns the same cached instance.
            clickDelegate = clickDelegate.setDelegate(onClickListener2);
        }
        // The text is only applied when its own bit or the invalidate bit is set. For example,
        // flags 1 give 1 & 6 = 0, so the text is left alone.
        long j3 = j & 6;
        if (j3 == 0) {
            str = null;
        } else {
            str = str2;
        }
        if (j2 != 0) {
            // Runs for a listener change or a full invalidation, and also sets a null listener
            // when the variable is null.
            this.loadingImage.setOnClickListener(clickDelegate);
        }
        if (j3 != 0) {
            // The text goes to the loading image through the helper, not to label.
            LoadingImageViewKt.bindLoadingText(this.loadingImage, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is in both masks, 5 and 6, so the first executeBindings applies the listener
            // and the text together.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Kept in listenerCache, so the view holds one stable listener whose target can change.
     */
    public static class ClickDelegate implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickDelegate setDelegate(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            // Returning null for a null listener lets the result go straight to
            // setOnClickListener.
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Forwards to the current target. executeBindings only installs this wrapper after
            // giving it a non-null target.
            this.delegate.onClick(view);
        }
    }
}

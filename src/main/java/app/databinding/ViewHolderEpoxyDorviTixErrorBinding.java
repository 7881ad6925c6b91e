/*
 * Binds the error row: a title string goes into titleText, and a click listener goes onto
 * retryButton. The setters store values and raise one bit each: 0x1 for title, 0x2 for listener.
 * invalidateAll sets 0x4, the full-rebind bit. executeBindings takes and clears the bits under the
 * lock, then updates only the views whose bits, or 0x4, are set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.valnoria.BR;
import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_regi_check_error, constructed by the mapper; it shows the title and calls the listener on a tap of its button.
 */
public class ViewHolderEpoxyDorviTixErrorBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView retryButton;
    @Nullable
    private String mTitle;
    @Nullable
    private View.OnClickListener mListener;

    public ViewHolderEpoxyDorviTixErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the button at 2, all found by binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyDorviTixErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        // A TextView rather than a Button, so any view type with a click listener works here.
        this.retryButton = (android.widget.TextView) bindings[2];
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyDorviTixErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyDorviTixErrorBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_regi_check_error, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyDorviTixErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value of the wrong type makes the cast throw ClassCastException; unknown ids return
        // false without storing anything.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the title and raises 0x1; notifyPropertyChanged(BR.title) tells observers of this
     * binding, and requestRebind queues the pass that writes it.
     */
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Stores the listener and raises 0x2; the button gets it on the next pass, not here.
     */
    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is title or full rebind. For example, after only setTitle the flags are 0x1:
        // 0x1 & 0x5 is nonzero, so the text is set, while 0x1 & 0x6 is 0, so the listener is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // The library adapter leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        // Mask 0x6 is listener or full rebind, so the first pass after construction (0x4) sets
        // both views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.retryButton.setOnClickListener(mListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which by itself passes both masks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

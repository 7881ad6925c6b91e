/*
 * Binds the daily report cross-sell row: setTitle feeds the text view, and setListener handles
 * clicks on the whole row. Each setter stores its value, marks its bit and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then updates only what changed or
 * what the full-rebind bit 0x4 forces. The constructor maps the root LinearLayout and the text
 * view, clears their tags and queues the first full pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_daily_report_cross_sell (DailyReportCrossSellModel): the link's title, and the row's
 * click listener. Bits of mDirtyFlags: 0x1 listener, 0x2 title, 0x4 full rebind.
 */
public class ViewHolderEpoxyDailyReportCrossSellBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView;
    @Nullable
    protected View.OnClickListener mListener;
    @Nullable
    protected String mTitle;

    public ViewHolderEpoxyDailyReportCrossSellBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyDailyReportCrossSellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyDailyReportCrossSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout resource with no DataBindingComponent and casts the result to this
        // binding.
        return (ViewHolderEpoxyDailyReportCrossSellBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_daily_report_cross_sell, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyDailyReportCrossSellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two ids are accepted, BR.listener and BR.title; any other id returns false and leaves
        // the binding unchanged.
        boolean variableSet = true;
        if (jp.valnoria.BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (jp.valnoria.BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(jp.valnoria.BR.listener);
        requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(jp.valnoria.BR.title);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here under the lock means a setter that runs during the pass keeps its bit,
            // and its own requestRebind brings another pass.
            mDirtyFlags = 0;
        }
        // 0x5 means listener or full rebind. For example, setTitle alone marks 0x2, and 0x2 & 0x5
        // = 0, so the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(mListener);
        }
        // 0x6 means title or full rebind; a null title leaves the text view empty.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, mTitle);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

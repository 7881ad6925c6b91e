/*
 * Shows one note stamp: an icon chosen from the stamp code, and a name text, both read from a
 * single NoteStamp2. setVariable stores the stamp under id 80, marks the binding dirty and
 * requests a rebind. executeBindings then clears the flags and writes both views on every pass,
 * whatever bits were set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_daily_report_item_stamp, constructed by the mapper: one stamp of a note, its icon
 * and the name of who stamped it.
 */
public class ViewHolderEpoxyDailyReportItemStampBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView stampIcon;
    @NonNull
    private final android.widget.TextView nameView;
    /**
     * Holds the stamp between setVariable and executeBindings. It is null until id 80 is set, and
     * while it is null both views receive null.
     */
    @Nullable
    private app.dailyreport.note.NoteStamp2 stamp;

    public ViewHolderEpoxyDailyReportItemStampBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the FrameLayout root at 0, the icon at 1 and the name text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyDailyReportItemStampBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stampIcon = (android.widget.ImageView) bindings[1];
        this.stampIcon.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyDailyReportItemStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyDailyReportItemStampBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_daily_report_item_stamp, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyDailyReportItemStampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 80 is accepted. The cast throws ClassCastException for a value that isn't a
        // NoteStamp2, and null is stored as it is.
        if (variableId != 80) return false;
        stamp = (app.dailyreport.note.NoteStamp2) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There is no mask check, so every pass rewrites both views; setting the stamp and
        // invalidateAll refresh icon and name the same way. A null stamp yields null for both the
        // code and the name.
        bindingadapter.ReviewBindings.setStampCode(stampIcon, stamp == null ? null : stamp.getStampCode());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, stamp == null ? null : stamp.getRepresentName());
    }
    /**
     * Starts as all ones. Java runs this initializer right after the super constructor returns,
     * before the constructor's invalidateAll sets it to 0x1.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

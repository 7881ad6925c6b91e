/*
 * Binds one visible entry of the summary item list. setVariable copies three variables into
 * fields, and executeBindings pushes them into the name text, the restaurants-only label and the
 * button. A single dirty bit stands for all three, so setting any variable, or calling
 * invalidateAll, rebinds every view at the next scheduled rebind. The views are found once, in the
 * constructor, from the tags the data binding library placed in the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.batch.DisplayItem;
import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_store_summary_item_customize_visible, constructed by the mapper: a visible summary
 * item's name, its restaurants-only label and the button that hides it (item 65, label flag 58, listener 66).
 */
public class ViewHolderEpoxyStoreSummaryItemCustomizeVisibleBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Both are null because the layout has no include tags and no views that must be looked up by
     * id alone; mapBindings finds all four views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView gourmetOnlyLabel;
    @NonNull
    private final android.widget.TextView button;
    @Nullable
    private DisplayItem item;
    @Nullable
    private Boolean showGourmetOnlyLabel;
    @Nullable
    private View.OnClickListener listener;

    public ViewHolderEpoxyStoreSummaryItemCustomizeVisibleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyStoreSummaryItemCustomizeVisibleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are tracked, which is why onFieldChange never
        // has anything to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the views keep no binding markers;
        // setRootTag then ties the root to this binding, and invalidateAll schedules the first
        // bind.
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.gourmetOnlyLabel = (android.widget.TextView) bindings[2];
        this.gourmetOnlyLabel.setTag(null);
        this.button = (android.widget.TextView) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyStoreSummaryItemCustomizeVisibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyStoreSummaryItemCustomizeVisibleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_store_summary_item_customize_visible, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyStoreSummaryItemCustomizeVisibleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false before any dirty bit is set, which
        // tells the caller the variable was not taken.
        if (65 == variableId) {
            this.item = (DisplayItem) variable;
        } else if (58 == variableId) {
            this.showGourmetOnlyLabel = (Boolean) variable;
        } else if (66 == variableId) {
            this.listener = (View.OnClickListener) variable;
        } else {
            return false;
        }
        synchronized(this) {
            // All three variables share bit 0x1 because executeBindings rebinds every view,
            // whichever variable changed.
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
        // A null item clears the name; otherwise the item's type supplies a string resource id,
        // resolved against the root's resources, so the text follows the current configuration.
        TextViewBindingAdapter.setText(this.nameText, item != null ? getRoot().getResources().getString(item.getType().getNameRes()) : null);
        // Boolean.TRUE.equals treats both false and a never-set null as hidden, and GONE also
        // gives up the label's space.
        this.gourmetOnlyLabel.setVisibility(Boolean.TRUE.equals(showGourmetOnlyLabel) ? View.VISIBLE : View.GONE);
        // A null listener replaces whatever listener an earlier bind left on the button.
        this.button.setOnClickListener(listener);
    }
    /**
     * Starts with every bit set, so hasPendingBindings stays true until the first executeBindings
     * clears it.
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

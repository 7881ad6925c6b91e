/*
 * Wraps the segmented period-tab layout in a ViewDataBinding that finds each tab container, title,
 * value, the custom-period tab and the indicator by id in the constructor. Only the no-parent
 * inflate exists, and it passes a null binding component. With no variables or observed fields,
 * the binding cycle reduces to a dirty flag. invalidateAll sets it to 1 at construction,
 * hasPendingBindings reports it, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

/**
 * Binding of view_dalle_tia_bottom_segmented_group_layout: the all-store summary period tabs (this
 * month, last month, yesterday, custom period) with their titles, values and the selected-tab
 * indicator. It has no variables.
 */
public class ViewDalleTiaBottomSegmentedGroupLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final LinearLayout tabThisMonth;

    @NonNull
    public final TextView thisMonthTitle;

    @NonNull
    public final TextView thisMonthValue;

    @NonNull
    public final LinearLayout tabLastMonth;

    @NonNull
    public final TextView lastMonthTitle;

    @NonNull
    public final TextView lastMonthValue;

    @NonNull
    public final LinearLayout tabYesterday;

    @NonNull
    public final TextView yesterdayTitle;

    @NonNull
    public final TextView yesterdayValue;

    @NonNull
    public final TextView tabCustomPeriod;

    @NonNull
    public final View selectedIndicator;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1 before any
     * caller can read it.
     */
    private long dirtyFlags = -1;

    protected ViewDalleTiaBottomSegmentedGroupLayoutBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a ConstraintLayout; otherwise construction
        // throws ClassCastException.
        this.constraintRoot = (ConstraintLayout) root;
        // Each lookup is unchecked: a missing id leaves that field null while the other fields are
        // still filled.
        this.tabThisMonth = root.findViewById(R.id.tabThisMonth);
        this.thisMonthTitle = root.findViewById(R.id.thisMonthTitle);
        this.thisMonthValue = root.findViewById(R.id.thisMonthValue);
        this.tabLastMonth = root.findViewById(R.id.tabLastMonth);
        this.lastMonthTitle = root.findViewById(R.id.lastMonthTitle);
        this.lastMonthValue = root.findViewById(R.id.lastMonthValue);
        this.tabYesterday = root.findViewById(R.id.tabYesterday);
        this.yesterdayTitle = root.findViewById(R.id.yesterdayTitle);
        this.yesterdayValue = root.findViewById(R.id.yesterdayValue);
        this.tabCustomPeriod = root.findViewById(R.id.tabCustomPeriod);
        this.selectedIndicator = root.findViewById(R.id.selectedIndicator);
        // Tags the root with this binding, so later lookups from the root view can return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    /** Inflated with no parent; the caller adds the root to its hierarchy. */
    @NonNull
    public static ViewDalleTiaBottomSegmentedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.view_dalle_tia_bottom_segmented_group_layout, null, false);
        return new ViewDalleTiaBottomSegmentedGroupLayoutBinding(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules the pass rather than running it, so executeBindings happens on a later frame
        // or through executePendingBindings.
        requestRebind();
    }
}

/*
 * Holds the daily report list screen's views so the fragment can reach them without doing its own
 * lookups. The constructor takes the root frame from slot 0 of the mapped bindings. It finds the
 * banner, refresh layout, list and add button by id under the root, and hands the banner to
 * AppBarBinding.bind. No expression binds any view, so a rebind only clears the dirty flags, and
 * the view model is just stored and returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of fragment_daily_report_list (the daily report feed), constructed by the mapper: the delay banner,
 * the pull-to-refresh list and the add button.
 */
public class FragmentDailyReportListBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Both are null because there are no included layouts and no id-to-slot map, so mapBindings
     * fills only slot 0, the tagged root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /** The OES-delay banner; callers show or hide its root. */
    @NonNull
    public final AppBarBinding delayBanner;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final View addButton;

    @Nullable
    protected dailyreport.note.DailyReportViewModel viewModel;

    public FragmentDailyReportListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentDailyReportListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, which leaves it free for
        // setRootTag below.
        this.mboundView0.setTag(null);
        // These four come from findViewById under the root rather than from the mapped array, so
        // each id must exist in the layout.
        this.delayBanner = AppBarBinding.bind(root.findViewById(R.id.delayBanner));
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.addButton = root.findViewById(R.id.addButton);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the view model: no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable dailyreport.note.DailyReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public dailyreport.note.DailyReportViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentDailyReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentDailyReportListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_report_list, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentDailyReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so no variable, the view model included, can be set this way.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding reports pending work until its first pass; the
     * constructor's invalidateAll narrows this to 0x1.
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

    /**
     * Sets the single dirty bit and has requestRebind schedule executeBindings rather than running
     * it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

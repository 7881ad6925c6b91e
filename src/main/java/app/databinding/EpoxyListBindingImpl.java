/*
 * Binds a SalesTopicsViewModel to the pull-to-refresh list screen. The only view it drives is
 * refreshLayout's refreshing state, which follows the view model's loading LiveData. Setters and
 * LiveData callbacks OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings swaps the flags out and re-reads the view model. It then re-registers the
 * LiveData observer in local field slot 0, so later loading changes come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sales.topics.SalesTopicsViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class EpoxyListBindingImpl extends EpoxyListBinding3 {

    /**
     * Null because the layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes. The view with the bottomBar id (slot 2) is wrapped as the
        // barStoreNameWithPeldeMex binding, while the bottomBar field comes from tagged slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.bottomBar, 2);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.container, 3);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.icon, 4);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.title, 5);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.list, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public EpoxyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots. Slots 0 and 1 come from tagged views, and slots 2 to 6
        // come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EpoxyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for viewModel.loading. Slot 2 is
        // wrapped only when that view exists, so the nested binding can be null.
        super(bindingComponent, root, 1
            , (bindings[2] != null) ? DualTextBinding.bind((View) bindings[2]) : null
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (EpoxyRecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[5]
            );
        // Tags are cleared after mapping so that later lookups do not mistake these views for
        // bound tags.
        this.bottomBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the refresh state is set even if no view model is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: the 0x4 full-rebind bit alone already makes
            // executeBindings re-read everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 152 is the id of the viewModel variable. Any other id returns false, and nothing is
        // stored.
        if (152 == variableId) {
            setViewModel((SalesTopicsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SalesTopicsViewModel ViewModel) {
        // The field is written outside the lock. Only the dirty bit is guarded.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings, so a loading change lands
                // here.
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // 0 stands for any change of the observed value
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelLoading = null;
        SalesTopicsViewModel viewModel = this.viewModel;
        boolean roomViewModelGetLoadingGetValueBoolean = false;
        Boolean roomViewModelGetLoadingGetValue = null;

        // 0x1: loading value changed, 0x2: view model changed, 0x4: full rebind
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoadingLive();
            }
            // Registering with a null LiveData, for example when viewModel is null, drops any
            // observer left from an earlier view model.
            updateLiveDataRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                roomViewModelGetLoadingGetValue = viewModelLoading.getValue();
            }

            // safeUnbox turns a null value into false. For example, a null view model or a loading
            // LiveData that has not emitted yet both give false.
            roomViewModelGetLoadingGetValueBoolean = ViewDataBinding.safeUnbox(roomViewModelGetLoadingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits re-applies the value. For example, flags 0x1 after a loading
            // change from false to true make the refresh spinner show.
            this.refreshLayout.setRefreshing(roomViewModelGetLoadingGetValueBoolean);
        }
    }
}

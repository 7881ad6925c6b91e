/*
 * Binds a list screen to a DailyReportViewModel and an optional click listener. Three LiveData
 * values from the view model are observed in local field slots 0 to 2: loading hides mContent,
 * submitEnabled dims and disables the action button, and reporting swaps visibility between the
 * progress bar and the list. Each LiveData change or setter sets one bit in dirtyFlags and
 * requests a rebind; executeBindings snapshots those bits, re-registers the LiveData it reads,
 * computes the view values and applies only those whose bits are set. Clicks go through one reused
 * ClickForwarder.
 */
package app.databinding;

import jp.valnoria.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.store.report.DailyReportViewModel;

public class ListScreenBinding2 extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Toolbar and content are found by id into slots 5 and 6 of the 7-slot array.
        VIEW_ID_MAP.put(R.id.toolbar, 5);
        VIEW_ID_MAP.put(R.id.content, 6);
    }

    /**
     * Created lazily on the first bind with a non-null click listener and kept for the binding's
     * lifetime.
     */
    private ClickForwarder clickForwarder;
    // dirty flag
    private long dirtyFlags = -1;

    public ListScreenBinding2(DataBindingComponent component, View v) {
        this(component, v, ViewDataBinding.mapBindings(component, v, 7, INCLUDES, VIEW_ID_MAP));
    }

    private ListScreenBinding2(DataBindingComponent component, View v, Object[] objs) {
        // The 3 passed to super reserves the three observable slots that onFieldChange dispatches.
        super(component, v, 3
                , (LinearLayout) objs[3], (FrameLayout) objs[6]
                , (LinearLayout) objs[0]
                , (ProgressBar) objs[2]
                , (EpoxyRecyclerView) objs[1]
                , (Button) objs[4]
                , (Toolbar) objs[5]
        );
        this.mContent.setTag(null);
        this.mBottomBar.setTag(null);
        this.mProgress.setTag(null);
        this.mList.setTag(null);
        this.mActionButton.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 loading, 1
        // submitEnabled, 2 reporting.
        switch(localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeStatusLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeCountLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData liveData, int mDirtyFlagsId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; other field ids are
        // ignored. The next two handlers follow the same rule with bits 0x2 and 0x4.
        if (mDirtyFlagsId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLiveData(androidx.lifecycle.LiveData liveData, int mDirtyFlagsId) {
        if (mDirtyFlagsId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountLiveData(androidx.lifecycle.LiveData liveData, int mDirtyFlagsId) {
        if (mDirtyFlagsId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 66 and 154 set the click listener and view model; other ids return false, and a
            // wrong type throws ClassCastException at the cast.
            if (66 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (154 == variableId) {
                setViewModel((DailyReportViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DailyReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 loading, 0x2 submitEnabled, 0x4 reporting, 0x8 click listener, 0x10 view
        // model, 0x20 full rebind; bits from 0x40 up are only written to the local copy. Reading
        // and zeroing under one lock keeps changes that arrive during the pass for the next one.
        long dirtyFlagsValue = 0L;
        synchronized(this) {
            dirtyFlagsValue = dirtyFlags;
            dirtyFlags = 0;
        }
        float viewModelGetSubmitEnabledGetValueIntegerTo1PointobjectFloat10Float = 0.0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue = false;
        int viewModelGetLoadingGetValueIntegerTo0PointobjectInteger08Integer = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValueIntegerTo82Integer = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValueIntegerTo80Integer = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        DailyReportViewModel viewModel = mViewModel;
        ClickForwarder mClickListenerAndroidViewViewOnClickListenerNull = null;

        // Rebuilt on a listener change or full pass; a null listener leaves the wrapped value
        // null, so the button's listener is cleared.
        if ((dirtyFlagsValue & 0x28L) != 0) {
            if (clickListener != null) {
                // reuse one forwarder for every bound click listener
                ClickForwarder forwarder = clickForwarder;
                if (forwarder == null) {
                    forwarder = new ClickForwarder();
                    clickForwarder = forwarder;
                }
                // wrap replaces the forwarder's target, so the button keeps one listener object
                // that always calls the latest listener.
                mClickListenerAndroidViewViewOnClickListenerNull = forwarder.wrap(clickListener);
            }
        }
        // 0x37 is the union of the three LiveData bits, the view model bit and the full bit; each
        // inner block then checks just its own LiveData bit plus 0x30.
        if ((dirtyFlagsValue & 0x37L) != 0) {


            if ((dirtyFlagsValue & 0x31L) != 0) {
                    androidx.lifecycle.LiveData viewModelGetLoading = null;

                    // read viewModel != null ? viewModel.getLoading() : null
                    if (viewModel != null) {
                        viewModelGetLoading = viewModel.getLoading();
                    }
                    // Registering on each recompute moves the observer to the current view model's
                    // LiveData; with no view model a null is registered and the value reads as
                    // null.
                    updateLiveDataRegistration(0, viewModelGetLoading);
                    // read viewModel.getLoading().getValue()
                    java.lang.Boolean viewModelGetLoadingGetValue = ((viewModelGetLoading != null) ? (java.lang.Boolean) viewModelGetLoading.getValue() : null);
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoadingGetValue = safeUnbox(viewModelGetLoadingGetValue);
                if((dirtyFlagsValue & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoadingGetValue) {
                            dirtyFlagsValue |= 0x80L;
                    }
                    else {
                            dirtyFlagsValue |= 0x40L;
                    }
                }


                    // A null or false loading value unboxes to false and gives 0 (View.VISIBLE);
                    // true gives 4 (View.INVISIBLE).
                    viewModelGetLoadingGetValueIntegerTo0PointobjectInteger08Integer = (androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoadingGetValue) ? (4) : (0);
            }


            if ((dirtyFlagsValue & 0x32L) != 0) {
                    androidx.lifecycle.LiveData viewModelGetSubmitEnabled = null;

                    // read viewModel != null ? viewModel.getSubmitEnabled() : null
                    if (viewModel != null) {
                        viewModelGetSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelGetSubmitEnabled);
                    // read viewModel.getSubmitEnabled().getValue()
                    java.lang.Boolean viewModelGetSubmitEnabledGetValue = ((viewModelGetSubmitEnabled != null) ? (java.lang.Boolean) viewModelGetSubmitEnabled.getValue() : null);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue = safeUnbox(viewModelGetSubmitEnabledGetValue);
                if((dirtyFlagsValue & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue) {
                            dirtyFlagsValue |= 0x800L;
                    }
                    else {
                            dirtyFlagsValue |= 0x400L;
                    }
                }


                    // Example: submitEnabled true gives alpha 1.0 and an enabled button; false or
                    // null gives alpha 0.4 and a disabled one.
                    viewModelGetSubmitEnabledGetValueIntegerTo1PointobjectFloat10Float = (androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue) ? (1.0f) : (0.4f);
            }


            if ((dirtyFlagsValue & 0x34L) != 0) {
                    androidx.lifecycle.LiveData viewModelGetReporting = null;

                    // read viewModel != null ? viewModel.getReporting() : null
                    if (viewModel != null) {
                        viewModelGetReporting = viewModel.getReporting();
                    }
                    updateLiveDataRegistration(2, viewModelGetReporting);
                    // read viewModel.getReporting().getValue()
                    java.lang.Boolean viewModelGetReportingGetValue = ((viewModelGetReporting != null) ? (java.lang.Boolean) viewModelGetReporting.getValue() : null);
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValue = safeUnbox(viewModelGetReportingGetValue);
                if((dirtyFlagsValue & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValue) {
                            dirtyFlagsValue |= 0x200L;
                    }
                    else {
                            dirtyFlagsValue |= 0x100L;
                    }
                }
                if((dirtyFlagsValue & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValue) {
                            dirtyFlagsValue |= 0x2000L;
                    }
                    else {
                            dirtyFlagsValue |= 0x1000L;
                    }
                }


                    // The two values are opposites: reporting true shows the progress bar (0) and
                    // hides the list (8, View.GONE); false or null does the reverse.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValueIntegerTo82Integer = (androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValue) ? (0) : (8);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValueIntegerTo80Integer = (androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValue) ? (8) : (0);
            }


        }
        if ((dirtyFlagsValue & 0x32L) != 0) {
                // setAlpha is applied only when getBuildSdkInt() is at least 11; the enabled state
                // is set on every SDK.
                if (getBuildSdkInt() >= 11) {
                    this.mActionButton.setAlpha(viewModelGetSubmitEnabledGetValueIntegerTo1PointobjectFloat10Float);
                }
                this.mActionButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlagsValue & 0x28L) != 0) {
            this.mActionButton.setOnClickListener(mClickListenerAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlagsValue & 0x34L) != 0) {
            this.mProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValueIntegerTo82Integer);
            this.mList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetReportingGetValueIntegerTo80Integer);
        }
        // Example: a loading emission sets 0x1, which matches 0x37 and 0x31 but not 0x32 or 0x34,
        // so only mContent's visibility is recomputed and applied.
        if ((dirtyFlagsValue & 0x31L) != 0) {
            this.mContent.setVisibility(viewModelGetLoadingGetValueIntegerTo0PointobjectInteger08Integer);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder wrap(android.view.View.OnClickListener l) {
            this.listener = l;
            return ( l == null ) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
                // Calls the target last given to wrap.
                this.listener.onClick(view);
        }
    }

    // Instance Methods
    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including one set by a LiveData change, has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, which every mask in executeBindings includes, so the next pass
                // recomputes and applies everything.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

}

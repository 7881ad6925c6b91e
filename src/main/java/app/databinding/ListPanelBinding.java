/*
 * Binds a panel to a ReportModel and two plain values: the id becomes the title after a resource
 * prefix, showEmpty picks one of two subtitle strings, and the current Event held by the model's
 * LiveData goes to ImageBindings.setEvent on mRoot. That LiveData is observed in local field slot
 * 0, so its changes set bit 0x1 through onChangeCheckedLiveData and lead to a rebind just as the
 * setters do. The divider's listener is a Callbacks built with this binding, and onClick calls
 * onToggleClick on whatever model is set at that moment.
 */
package app.databinding;

import jp.valnoria.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ImageBindings;
import app.callback.Callbacks;
import app.collections.Event;
import app.format.MoneyFormatter;
import app.regi.ReportModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class ListPanelBinding extends RecyclerScreenBinding2 implements Callbacks.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.top_divider, 5);
        VIEW_ID_MAP.put(R.id.list, 6);
    }

    private final CoordinatorLayout coordinator;
    // dirty flag
    private long dirtyFlags = -1;
    private final android.view.View.OnClickListener clickListener;

    public ListPanelBinding(DataBindingComponent component, View v) {
        this(component, v, ViewDataBinding.mapBindings(component, v, 7, INCLUDES, VIEW_ID_MAP));
    }

    private ListPanelBinding(DataBindingComponent component, View v, Object[] objs) {
        // The 1 passed to super reserves one observable slot, used for the model's LiveData.
        super(component, v, 1
                , (ConstraintLayout) objs[2]
                , (View) objs[1]
                // topDivider
                , (View) objs[5]
                // list
                , (EpoxyRecyclerView) objs[6]
                , (TextView) objs[4]
                , (TextView) objs[3]
        );
        this.mRoot.setTag(null);
        this.mTopDivider.setTag(null);
        this.coordinator = (CoordinatorLayout) objs[0];
        this.coordinator.setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        setRootTag(v);
        // Built once with callback id 1 and reused; it is attached to the divider only during a
        // full pass.
        this.clickListener = new Callbacks(this, 1);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot reports no change.
        switch(localFieldId) {
            case 0 :
                return onChangeCheckedLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedLiveData(androidx.lifecycle.LiveData liveData, int mDirtyFlagsId) {
        // Only a whole-object change (BR._all) marks the event bit; any other field id returns
        // false.
        if (mDirtyFlagsId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 110, 47 and 154 set id, showEmpty and model; any other id returns false, and a
            // value of the wrong type throws ClassCastException at the cast.
            if (110 == variableId) {
                setId((java.lang.Long) variable);
            }
            else if (47 == variableId) {
                setShowEmpty((java.lang.Boolean) variable);
            }
            else if (154 == variableId) {
                setModel((ReportModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setId(Long Id) {
        this.mId = Id;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setModel(ReportModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Reads mModel at click time, so a model set after binding is the one called; with no
        // model the click does nothing. The callback id and view are not consulted.
        ReportModel modelSelectReport = mModel;
        boolean modelSelectReportJavaLangObjectNull = false;



        modelSelectReportJavaLangObjectNull = (modelSelectReport) != (null);
        if (modelSelectReportJavaLangObjectNull) {


            modelSelectReport.onToggleClick();
        }
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 event LiveData, 0x2 id, 0x4 showEmpty, 0x8 model, 0x10 full rebind. The
        // snapshot and reset happen together under the lock, so a change arriving mid-pass is kept
        // for the next one.
        long dirtyFlagsValue = 0L;
        synchronized(this) {
            dirtyFlagsValue = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.Long id = mId;
        java.lang.String mTitleMViewGetResourcesGetString = null;
        java.lang.String subtitleText = null;
        ReportModel modelSelectReport = mModel;
        java.lang.Boolean showEmpty = mShowEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEmpty = false;
        Event modelSelectReportGetValue = null;

        // Example: setId alone leaves 0x2, which matches 0x12, so only the title is rebuilt as the
        // resource string followed by the grouped id; the subtitle (0x14) and event (0x19) checks
        // fail.
        if ((dirtyFlagsValue & 0x12L) != 0) {
            // read MoneyFormatter.formatGrouped(id)
            java.lang.String formattedId = MoneyFormatter.formatGrouped(id);
            mTitleMViewGetResourcesGetString = ((mTitle.getResources().getString(2131953200)) + (formattedId));
        }
        if ((dirtyFlagsValue & 0x14L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showEmpty)
                androidxDatabindingViewDataBindingSafeUnboxShowEmpty = safeUnbox(showEmpty);
            if((dirtyFlagsValue & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowEmpty) {
                        dirtyFlagsValue |= 0x40L;
                }
                else {
                        dirtyFlagsValue |= 0x20L;
                }
            }


                // safeUnbox turns a null showEmpty into false, so a missing value selects the
                // second string.
                subtitleText = androidxDatabindingViewDataBindingSafeUnboxShowEmpty ? mSubtitle.getResources().getString(2131952860) : mSubtitle.getResources().getString(2131952861);
        }
        if ((dirtyFlagsValue & 0x19L) != 0) {
                androidx.lifecycle.LiveData modelGetEvent = null;
                if(modelSelectReport != null) {
                    modelGetEvent = modelSelectReport.getEvent();
                }
                // Re-registers slot 0 on every model or event change so that the observed LiveData
                // follows the current model.
                updateLiveDataRegistration(0, modelGetEvent);
                if(modelGetEvent != null) {
                    // Stays null when there is no model or no LiveData, and that null is passed on
                    // to setEvent.
                    modelSelectReportGetValue = (Event) modelGetEvent.getValue();
                }


        }
        if ((dirtyFlagsValue & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, subtitleText);
        }
        if ((dirtyFlagsValue & 0x10L) != 0) {
            // The listener never changes, so it is set only on the full pass that invalidateAll
            // requests.
            this.mTopDivider.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsValue & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, mTitleMViewGetResourcesGetString);
        }
        if ((dirtyFlagsValue & 0x19L) != 0) {
            ImageBindings.setEvent(this.mRoot, modelSelectReportGetValue);
        }
    }
    // Instance Methods
    @Override
    public boolean hasPendingBindings() {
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
                // 0x10 alone satisfies every mask in executeBindings.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}

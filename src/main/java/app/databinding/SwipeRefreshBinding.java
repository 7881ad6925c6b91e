/*
 * Connects a SwipeRefreshLayout to a controller view model: the controller's loading LiveData
 * drives the refreshing indicator, and a pull gesture calls controller.refresh(). The binding
 * observes one local field, the loading LiveData in field 0, and a change there sets bit 0x1.
 * setController sets 0x2 and invalidateAll sets 0x4. executeBindings re-registers the LiveData on
 * every pass, so swapping controllers moves the observation to the new one. The refresh listener
 * is installed only under the full-refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.RefreshCallbacks;
import com.airbnb.epoxy.EpoxyRecyclerView;
import jp.valnoria.R;
import app.regi.VeltaTixViewModel;

public class SwipeRefreshBinding extends RecyclerRefreshBinding implements RefreshCallbacks.RefreshCallback {

    private static final ViewDataBinding.IncludedLayouts nullBinding = null;


    private static final SparseIntArray sparseIds;

    static {

        sparseIds = new SparseIntArray();
        // listItems is mapped by id into slot 2. The refresh layout in slot 1 is found by its tag.
        sparseIds.put(R.id.listItems, 2);
    }

    private final ConstraintLayout root;

    private final SwipeRefreshLayout.OnRefreshListener refreshListener;


    private long dirtyFlags = -1;

    public SwipeRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                nullBinding, sparseIds));
    }
    private SwipeRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 reserves one observed local field, used for the loading LiveData.
        super(bindingComponent, root, 1
                , (EpoxyRecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
                );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);


        // The binding itself is the RefreshCallback target, with 1 as the source id. The listener
        // is created once and installed in executeBindings.
        refreshListener = new RefreshCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onLoadingChanged(androidx.lifecycle.LiveData value, int fieldId ) {
        // Only fieldId 0 marks the loading bit and returns true, which asks for a rebind. Any
        // other id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 154, the controller, is accepted. Other ids return false.
        if (154 == variableId) {
            setController((VeltaTixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(VeltaTixViewModel Controller) {
        this.controller = Controller;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId ) {

        // Reading the field once means the null check and the call use the same controller, even
        // if setController runs in between.
        VeltaTixViewModel controller = this.controller;
        if (controller != null) {
            controller.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData controllerLoading = null;
        boolean controllerLoadingGet = false;
        VeltaTixViewModel controller = this.controller;

        // This runs for a loading change, a controller change or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (controller != null) {
                        // A null controller leaves controllerLoading null. Registering null then
                        // drops any earlier observation of field 0.
                        controllerLoading = controller.getLoading();
                    }
                    updateLiveDataRegistration(0, controllerLoading);


                    // A missing LiveData or a null value unboxes to false, which turns the
                    // refreshing indicator off.
                    controllerLoadingGet = ViewDataBinding.safeUnbox(controllerLoading != null ? (Boolean) controllerLoading.getValue() : null);
        }
        // Only the full-refresh bit 0x4 installs the listener. That covers the first pass after
        // construction and any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

                this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.refreshLayout.setRefreshing(controllerLoadingGet);
        }
    }

}

/*
 * Drives a SwipeRefreshLayout's refreshing spinner from the view model's loading LiveData.
 * setViewModel stores the model and marks bit 0x2. executeBindings then fetches the loading
 * LiveData, registers it as observed field 0 and sets refreshing from its current value. Later
 * LiveData changes arrive through onFieldChange, which marks bit 0x1 so the next pass reads the
 * value again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.StoreDetailViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

    /** A recycler view wrapped by a SwipeRefreshLayout. */
    public class RefreshableListBinding extends RefreshListBinding  {
        // included layout & viewIndexes.
        @Nullable
        private static final IncludedLayouts includedLayouts = null;
        @Nullable
        private static final SparseIntArray viewIndexMap = new SparseIntArray();
        static {
            viewIndexMap.put(2131297843, 1);
        }
        /**
         * Bits are 0x1 loading LiveData changed, 0x2 view model replaced and 0x4 full
         * invalidation.
         */
        private long dirtyFlags = -1;
        
        public RefreshableListBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
            this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, includedLayouts, viewIndexMap));
        }
        private RefreshableListBinding(DataBindingComponent _bindingComponent, View _root01, Object[] _bindings) {
            // A localFieldCount of 1 reserves the single observed slot, index 0, which the loading
            // LiveData uses.
            super(_bindingComponent, _root01, 1, (EpoxyRecyclerView) _bindings[1], (SwipeRefreshLayout) _bindings[0]);
            this.refreshLayout.setTag(null);
            setRootTag(_root01);
            invalidateAll();
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 0x4L;
            }
            requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        /**
         * Only id 154 is accepted, and its value must be a StoreDetailViewModel or null; other ids
         * return false.
         */
        @Override
        public boolean setVariable(int _variableId, @Nullable Object _variableValue) {
            boolean _variableSet = true;
                if (154 == _variableId) {
                    setViewModel((StoreDetailViewModel) _variableValue);
                }
                else {
                    _variableSet = false;
                }
            return _variableSet;
        }

        @Override
        public void setViewModel(@Nullable StoreDetailViewModel viewModel) {
            this.viewModel = viewModel;
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(154);
            super.requestRebind();
        }
        
        @Override
        protected boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
            // Field 0 is the only observed field; any other id returns false and marks nothing.
            switch (_localFieldId) {
                case 0 :
                    return onRefreshingChanged((LiveData<Boolean>) _object, _fieldId);
            }
            return false;
        }
        /**
         * Returning true after marking 0x1 tells the base class a rebind is needed; other field
         * ids return false.
         */
        private boolean onRefreshingChanged(LiveData<Boolean> viewModelGetLoadingLiveData, int _fieldId) {
            switch (_fieldId) {
                case 0: {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            return false;
        }
        
        @Override
        protected void executeBindings() {
            long _dirtyFlags = 0;
            synchronized(this) {
                _dirtyFlags = dirtyFlags;
                dirtyFlags = 0;
            }
            LiveData<Boolean> viewModelGetLoadingLiveData0 = null;
            Boolean viewModelGetLoadingBoxed = null;
            boolean viewModelGetLoadingUnboxed = false;
            StoreDetailViewModel viewModel0 = viewModel;
            // Any of the three bits repeats the whole read. A null view model leaves the LiveData
            // null, and registering null drops any earlier observation, so refreshing ends up off.
            if ((_dirtyFlags & 0x7L) != 0) {
                if (viewModel0 != null) {
                    // read viewModel.loading
                    viewModelGetLoadingLiveData0 = viewModel0.getLoading();
                }
                // Registration moves the observer to the current LiveData, so a new view model's
                // loading state replaces the old one. In data binding, LiveData changes reach
                // onFieldChange only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelGetLoadingLiveData0);
                if (viewModelGetLoadingLiveData0 != null) 
                    viewModelGetLoadingBoxed = viewModelGetLoadingLiveData0.getValue();
                // safeUnbox turns a missing value into false: a LiveData with no value yet returns
                // null from getValue, and the spinner stops.
                viewModelGetLoadingUnboxed = safeUnbox(viewModelGetLoadingBoxed);
            }
            if ((_dirtyFlags & 0x7L) != 0) {
                this.refreshLayout.setRefreshing(viewModelGetLoadingUnboxed);
            }
        }
    }

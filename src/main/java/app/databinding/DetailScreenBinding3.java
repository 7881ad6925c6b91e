/*
 * Colors the two header strips of a detail screen according to the summary type held in a
 * StoreSummaryViewModel's LiveData. Setting the view model marks a bit and requests a rebind.
 * executeBindings then reads the LiveData, registers it as observed field 0 so that later value
 * changes come back through onFieldChange, and picks the warn or sub color for each strip. Three
 * bits track work: 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for invalidateAll.
 * Any of the three triggers the full color pass.
 */
package app.databinding;

public class DetailScreenBinding3 extends DetailScreenBinding2{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Eleven views are found by id, in slots 3 to 13; slots 0 to 2 are not in this table and
        // are located by their tags.
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.statusTabLayout, 3);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.overlay, 4);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.contentLayoutList, 5);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.tabHeaderTitle, 6);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.tabHeaderCount, 7);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.detailViewListHeaderTotalCount, 8);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.detailViewListHeaderTotalAmount, 9);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.bottomTitle, 10);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.bottomCount, 11);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.bottomTax, 12);
        viewsWithIds.put(jp.valnoria.ui.common.app.R.id.bottomTotal, 13);
    }

    private long dirtyFlags = -1L;

    /**
     * Constructs a binding object for associated with a view hierarchy rooted
     * at {@code rootView}.
     *
     * @param component The bindings's owning component.
     * @param rootView The root view of the layout to be bound.
     */
    public DetailScreenBinding3(androidx.databinding.DataBindingComponent component, android.view.View rootView) {
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 14, includes, viewsWithIds));
    }
    private DetailScreenBinding3(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which executeBindings fills with the
        // summary-type LiveData.
        super(component, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.headerLayout.setTag(null);
                this.subHeaderLayout.setTag(null);
        setRootTag(root);
        // rebind everything
        invalidateAll();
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


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed slot, and the cast matches what
                // updateLiveDataRegistration(0, ...) registers there.
                return onStateChanged((androidx.lifecycle.LiveData<app.datefilter.StoreSummaryViewModel.StoreSummaryType>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.datefilter.StoreSummaryViewModel.StoreSummaryType> State, int fieldId) {
        // Only fieldId 0 sets the LiveData bit. Returning true tells the base class that a rebind
        // is needed; returning false leaves the flags untouched.
        switch (fieldId) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 154 is the view model id, and setViewModel announces the same id through
        // notifyPropertyChanged.
        if (154 == variableId) {
                setViewModel((app.datefilter.StoreSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable app.datefilter.StoreSummaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        // The new view model's LiveData is read only in the next executeBindings pass, not here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and zeros the flags under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.datefilter.StoreSummaryViewModel viewModel = this.viewModel;
        // The 0x7 mask covers all three bits, so a view model swap, a LiveData change or
        // invalidateAll each recompute both colors.
        long stateDirtyFlags = dirtyFlags & 0x7L;
        int headerLayoutColor = 0;
        int subHeaderLayoutColor;

        if (stateDirtyFlags != 0) {
            app.datefilter.StoreSummaryViewModel.StoreSummaryType viewModelState = null;
            androidx.lifecycle.LiveData<app.datefilter.StoreSummaryViewModel.StoreSummaryType> viewModelStateLiveData;
            if (viewModel != null) {
                // read viewModel.state
                viewModelStateLiveData = viewModel.getSummaryTypeLiveData();
            }
            else {
                viewModelStateLiveData = null;
            }
            // Registering on every pass moves the observer to the current LiveData; passing null,
            // when there is no view model, drops any earlier observer and leaves the state null.
            updateLiveDataRegistration(0, viewModelStateLiveData);
            if (viewModelStateLiveData != null) {
                viewModelState = (app.datefilter.StoreSummaryViewModel.StoreSummaryType) viewModelStateLiveData.getValue();
            }
            // Reference comparison is enough for enum constants. A null state matches neither
            // constant, so both strips fall back to the sub color.
            boolean viewModelStateSTORE_ITEM = (viewModelState) == (app.datefilter.StoreSummaryViewModel.StoreSummaryType.STORE_ITEM);
            boolean viewModelStateITEM_STORE = (viewModelState) == (app.datefilter.StoreSummaryViewModel.StoreSummaryType.ITEM_STORE);
            if (stateDirtyFlags != 0) {
                dirtyFlags |= viewModelStateSTORE_ITEM ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelStateITEM_STORE ? 0x40L : 0x20L;
            }
            // highlight the layout of the selected summary type
            subHeaderLayoutColor = ((viewModelStateSTORE_ITEM) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.subHeaderLayout, jp.valnoria.ui.common.app.R.color.app_color_warn)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.subHeaderLayout, jp.valnoria.ui.common.app.R.color.app_color_sub)));
            // Example: ITEM_STORE gives the header the warn color and the sub header the sub
            // color; STORE_ITEM gives the reverse.
            headerLayoutColor = ((viewModelStateITEM_STORE) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.headerLayout, jp.valnoria.ui.common.app.R.color.app_color_warn)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.headerLayout, jp.valnoria.ui.common.app.R.color.app_color_sub)));
        }
        else {
            // This 0 never reaches a view, because the background setters below run under the same
            // 0x7 test.
            subHeaderLayoutColor = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // convertColorToDrawable wraps the int color in a ColorDrawable before it is set as
            // the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(headerLayoutColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subHeaderLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(subHeaderLayoutColor));
        }
    }
}

/*
 * Binds a screen whose ConstraintLayout root holds an included error layout, a fragment container,
 * a progress bar, a tab strip inside a horizontal scroll view, a ViewPager2 and two plain views.
 * The included error binding is treated as a child: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and each executeBindings pass are passed on to it. The only variable, the tab
 * click listener, is forwarded to the error binding's click listener. On a full rebind the error
 * binding also receives its text from a string resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import jp.valnoria.ui.realtime.detail.RealtimeTopTabLinearLayout;

@SuppressWarnings("unchecked")
public class RealtimeDetailBinding extends TopTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Nine slots. The included layout sits under the root in slot 0 and fills slot 1, and the
        // remaining children are id-mapped into slots 2 to 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
                new String[] {"view_holder_error"},
                new int[] {1}, new int[] {2131493494});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297182, 2);
        viewIdMap.put(2131298258, 3);
        viewIdMap.put(2131298275, 4);
        viewIdMap.put(2131298276, 5);
        viewIdMap.put(2131298024, 6);
        viewIdMap.put(2131297913, 7);
        viewIdMap.put(2131297817, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: error view changed, 0x2: tab click listener set, 0x4: full rebind
    private long dirtyFlags = -1;
    public RealtimeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private RealtimeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included error binding, which onFieldChange
        // receives as field 0.
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[2]
                , (ErrorViewHolderBinding) bindings[1]
                , (ProgressBar) bindings[8]
                , (RealtimeTopTabLinearLayout) bindings[7]
                , (HorizontalScrollView) bindings[6]
                , (ViewPager2) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
        );
        // Registers errorState as this binding's child, the included layout that the methods below
        // keep in step with it.
        setContainedBinding(this.errorState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so the screen is not reported settled while the
        // error view still has updates to apply.
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well keeps its views from being left out of the full rebind.
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        switch (localFieldId) {
            case 0: {
                return onChangeErrorView((ErrorViewHolderBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * A change to field 0 of the child marks bit 0x1 and returns true to report it. Any other
     * field id is ignored.
     */
    private boolean onChangeErrorView(ErrorViewHolderBinding callee, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included error layout uses the same lifecycle owner as this
        // binding.
        this.errorState.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 92 :
                setTabClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setTabClickListener(@Nullable View.OnClickListener TabClickListener) {
        this.tabClickListener = TabClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener tabClickListener = this.tabClickListener;

        // 0x6 means a new tab click listener or a full rebind. The listener, which may be null,
        // becomes the error view's click listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorState.setClickListener(tabClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The text comes from a string resource and does not depend on any variable, so it is
            // set only on the full-rebind bit.
            this.errorState.setText(getRoot().getResources().getString(2131952790));
        }
        // Runs the child's pending bindings in the same pass, so the values set above are applied
        // to its views within this pass.
        ViewDataBinding.executeBindingsOn(this.errorState);
    }
}

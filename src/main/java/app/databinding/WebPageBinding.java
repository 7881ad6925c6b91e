/*
 * Binds a web page screen: a LinearLayout root holding a FrameLayout with an included error
 * layout, a toolbar, a SwipeRefreshLayout and a WebView. The included error binding is kept in
 * step as a child: invalidation, pending-state checks and each executeBindings pass are forwarded
 * to it. The click listener variable is handed to the error binding, which also gets its text from
 * a string resource on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

@SuppressWarnings("unchecked")
public class WebPageBinding extends RefreshWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Six slots. The error layout is included inside slot 1, the FrameLayout, and is placed in
        // slot 2, while slots 3 to 5 are id-mapped.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
                new String[] {"view_holder_error"},
                new int[] {2}, new int[] {2131493494});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131298123, 3);
        viewIdMap.put(2131298052, 4);
        viewIdMap.put(2131298273, 5);
    }

    // 0x1: error view changed, 0x2: click listener set, 0x4: full rebind
    private long dirtyFlags = -1;
    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included error binding, delivered to onFieldChange as
        // field 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (SwipeRefreshLayout) bindings[4]
                , (Toolbar) bindings[3]
                , (ErrorViewHolderBinding) bindings[2]
                , (WebView) bindings[5]
        );
        // Clears the lookup tags of the FrameLayout and the root.
        this.contentFrame.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.includedLayout);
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
        // Pending work in the included binding also counts as pending for this screen.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well brings its views into the full rebind.
        includedLayout.invalidateAll();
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
     * A change to field 0 of the included binding sets bit 0x1 and returns true. Any other field
     * id is ignored.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 96 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // 0x6 means a new click listener or a full rebind. Example: setClickListener(l) sets 0x2,
        // so 0x2 & 0x6 passes l to the error view. Since 0x2 & 0x4 is zero, its text is not reset.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedLayout.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.includedLayout.setText(getRoot().getResources().getString(2131952061));
        }
        // Executes the included binding's pending work within this pass, so the values set above
        // are applied to its views.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}

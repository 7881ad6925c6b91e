/*
 * Binds a row with an icon whose visibility follows a Boolean, and a container that forwards
 * clicks to an optional listener. The dirty bits are 0x1 visible, 0x2 click listener and 0x4 full
 * refresh. The icon is refreshed when 0x5 matches and the listener when 0x6 matches, and
 * invalidateAll in the constructor sets 0x4 so the first pass sets both. Setters store their
 * value, mark a bit and request a rebind. executeBindings takes and clears the bits under the lock
 * and then updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding2 extends VisibilityBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The TextView has an id but no binding expression, so it is found by id at index 2.
        viewsWithIds.put(2131298013, 2);
    }

    private VisibilityBinding2.VisibilityClickForwarder listenerCache;
    private long dirtyFlags = -1;

    public VisibilityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views in total: the container at index 0 and the icon at index 1, both found by
        // tag, plus the TextView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));

    }

    private VisibilityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.targetIcon.setTag(null);
        this.clickTarget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (56 == variableId) {
            setVisible((Boolean) variable);
        } else if (66 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter that runs during this pass marks
            // its bit again for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        android.view.View.OnClickListener clickListener = this.clickListener;

        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;
        int voiceRunningVisibleViewVISIBLEViewINVISIBLE = 0;
        VisibilityBinding2.VisibilityClickForwarder fragmentVisibilityModelClickListenerAndroidViewViewOnClickListenerNullFragmentVisibilityModelClickListenerNewVisibilityClickForwarder = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox maps null to false, so an unset value hides the icon. For example,
            // setVisible(true) leaves flags 0x1, 0x1 & 0x5 is non-zero, and the icon becomes
            // VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxVisible = safeUnbox(visible);
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // INVISIBLE rather than GONE keeps the icon's space in the layout while it is hidden.
            voiceRunningVisibleViewVISIBLEViewINVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxVisible) ?
                    (View.VISIBLE)
                    : (View.INVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null listener the local stays null, so the click target's listener is
            // removed. Otherwise the single cached forwarder is reused with the new delegate.
            if (clickListener != null) {

                if (this.listenerCache == null) {
                    this.listenerCache = new VisibilityBinding2.VisibilityClickForwarder();
                }
                fragmentVisibilityModelClickListenerAndroidViewViewOnClickListenerNullFragmentVisibilityModelClickListenerNewVisibilityClickForwarder = this.listenerCache.setDelegate(clickListener);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A change to only the listener gives flags 0x2, and 0x2 & 0x5 is 0, so the icon's
            // visibility is left as it was.
            this.targetIcon.setVisibility(voiceRunningVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.clickTarget.setOnClickListener(fragmentVisibilityModelClickListenerAndroidViewViewOnClickListenerNullFragmentVisibilityModelClickListenerNewVisibilityClickForwarder);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class VisibilityClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public VisibilityClickForwarder setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the caller clear the listener instead of
            // attaching a forwarder with nothing to call.
            return (delegate == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }

}

/*
 * Binds a ConstraintLayout container and a TextView: a string variable becomes the text, and an
 * optional click listener is attached to the container through a reusable forwarder. Each setter
 * stores its value, sets a dirty bit, notifies the change and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose bits are set. The
 * bits are 0x1 for the click handler, 0x2 for the label and 0x4 for a full refresh from
 * invalidateAll, which the constructor calls so that the first pass sets every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableLabelBinding extends ClickableLabelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private ClickableLabelBinding.LabelClickForwarder listenerCache;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with the
     * single full-refresh bit.
     */
    private long dirtyFlags = -1;

    public ClickableLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views by tag, the container at index 0 and the text at index 1, with no
        // included layouts and no id-only lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));

    }

    private ClickableLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.labelContainer.setTag(null);
        this.labelText.setTag(null);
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
        if (66 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (74 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setter that runs during this pass
        // marks its bit again for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String label = this.label;

        ClickableLabelBinding.LabelClickForwarder viewModelAndroidMaterialColorOnSurfaceViewModelLabelClickForwarder = null;

        // 0x5 is the click-handler bit or the full-refresh bit. For example, after only setLabel
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the listener is left alone while the 0x6 check
        // below updates the text.
        if ((dirtyFlags & 0x5L) != 0) {

            if (clickHandler != null) {

                if (this.listenerCache == null) {
                    this.listenerCache = new ClickableLabelBinding.LabelClickForwarder();
                }
                // One forwarder is reused across passes and only its delegate changes. When
                // clickHandler is null the local stays null, so the container's listener is
                // removed.
                viewModelAndroidMaterialColorOnSurfaceViewModelLabelClickForwarder = this.listenerCache.setDelegate(clickHandler);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.labelContainer.setOnClickListener(viewModelAndroidMaterialColorOnSurfaceViewModelLabelClickForwarder);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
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
    public static class LabelClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public LabelClickForwarder setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the result go straight to
            // setOnClickListener, which clears the listener instead of installing a forwarder with
            // nothing to call.
            return (delegate == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }

}

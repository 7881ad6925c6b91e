/*
 * Binds one String label to a badge row that shows it in captionView prefixed with "ID: ".
 * setLabel stores the label, sets bit 1, notifies id 97 and requests a rebind. executeBindings
 * snapshots and clears the flags, then rebuilds and writes the caption when bit 1 or the
 * invalidate-all bit 2 is set. The image view handed to IdBadgeTextBinding is found by view id
 * rather than by tag, so only the root and caption tags are cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IdBadgeBinding extends IdBadgeTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public IdBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: slots 0 and 1 by binding tag, slot 2 by view id through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IdBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 97 is the only variable; other ids return false, and a non-String value throws
        // ClassCastException at the cast.
        if (97 == variableId) {
            this.setLabel((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String label;
        String captionViewIDALabel1 = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        label = this.label;
        // Mask 3: the flags 2 left by invalidateAll give 2 & 3 = 2, so the first pass writes the
        // caption even before any label is set.
        long dirtyFlagsAnd3 = dirtyFlags & 3L;

        if (dirtyFlagsAnd3 != 0L) {
            // Java string concatenation renders a null label as "ID: null"; a label "A1" gives
            // "ID: A1".
            captionViewIDALabel1 = "ID: " + label;
        }
        if (dirtyFlagsAnd3 != 0L) {
            TextViewBindingAdapter.setText(this.captionView, captionViewIDALabel1);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the image view's id to slot 2, the one slot not found by tag.
        sViewsWithIds.put(2131296364, 2);
    }
}

/*
 * Shows a single String variable in a title TextView inside a LinearLayout container. setText
 * stores the value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the object lock, and writes the text only when the text bit or the invalidate-all
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CaptionBinding2 extends TextLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // Pending-change bits: one per variable plus one for invalidateAll()
    private long dirtyFlags = -1L;

    public CaptionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from their binding tags, slot 0 the container and slot 1
        // the title, because this layout has no includes and no views that are found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CaptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[0]);
        // The tags that mapBindings used to locate the views are cleared, and setRootTag then ties
        // the root view to this binding.
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones flags with only the invalidate bit 0x2, which still
        // matches the 0x3 mask, so the first pass binds the text even before setText is called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the variable id this layout maps to setText; any other id returns false, so the
        // caller knows nothing was stored.
        if (27 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Text = this.text;

        // 0x3 is the text bit 0x1 or the invalidate bit 0x2. For example, after setText alone the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and the title is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, Text);
        }
    }

}

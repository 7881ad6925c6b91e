/*
 * Binds one String variable into the label TextView of a layout that also holds an icon ImageView
 * inside a LinearLayout container. setText sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and writes the
 * label when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconTextBinding4 extends ImageLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // The icon has no binding tag, so it is located by this id into slot 2; slots 0 and 1, the
        // container and the label, come from tags.
        viewsWithIds.put(2131297493, 2);
    }

    // Pending-change bits: one per variable plus one for invalidateAll()
    private long dirtyFlags = -1L;

    public IconTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private IconTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon is passed to the superclass but is not part of any expression, so none of the
        // code below changes it.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The string is registered under variable id 70; any other id returns false and stores
        // nothing.
        if (70 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value goes into the inherited text field, and executeBindings reads that field as the
     * label's content.
     */
    public void setText(@Nullable java.lang.String message) {
        this.text = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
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
            // Because 0x2 falls inside the 0x3 mask, the first rebind writes the label even before
            // setText is called, using the field's current value.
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
        java.lang.String message = this.text;

        // For example, after setText("x") the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // label is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, message);
        }
    }

}

/*
 * Binds a click listener and an icon drawable onto a frame layout that holds an image view and a
 * button. Each setter stores its value, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and pushes only the changed values to the
 * views. Bit 0x1 marks the listener, 0x2 the icon and 0x4 a full refresh from invalidateAll, which
 * the constructor calls so that the first pass applies everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ButtonBinding extends BaseButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private ClickDelegate clickDelegate;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1L;
    // views
    private final FrameLayout rootFrame;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root frame, 1 the image view and 2 the button. With no id
        // map, every view is found by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[2]
            );
        // The tag that marked this view for mapBindings is cleared once the view has been
        // captured.
        this.iconImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id that matches neither branch leaves variableSet false, which tells the caller this
        // binding has no such variable.
        if (66 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (43 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Locked because executeBindings reads and clears the flags under the same monitor, so
            // a bit set during a pass survives for the next one.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches for this listener.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickDelegate buttonAndroidWidgetViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.graphics.drawable.Drawable icon = this.icon;

        // 0x5 is the listener bit or the full-refresh bit. For example, right after construction
        // the flags are 0x4, so 0x4 & 0x5 is nonzero and the listener is applied; after only
        // setIcon the flags are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null listener the local stays null, so the button's listener is cleared
            // further down.
            if (clickListener != null) {
                // Created lazily on the first non-null listener and then reused, so later passes
                // only swap its target.
                if (clickDelegate == null) {
                    clickDelegate = new ClickDelegate();
                }
                buttonAndroidWidgetViewViewOnClickListener = clickDelegate.setListener(clickListener);
            }            
        }
        // 0x6 is the icon bit or the full-refresh bit, so setClickListener alone never touches the
        // image.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.button.setOnClickListener(buttonAndroidWidgetViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to whichever listener was set last. setListener returns the delegate itself
     * for a non-null target and null otherwise, so its result can go straight to
     * setOnClickListener.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener{
        private View.OnClickListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }

        public ClickDelegate setListener(View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            else {
                return this;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and after any setter until
            // the next pass.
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
}

/*
 * Binds an icon-and-text row. A title drives the label text, an icon drives the ImageView's
 * drawable and visibility, and a click listener is attached to the root LinearLayout. Each setter
 * stores its value, sets one dirty bit and schedules a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose bit, or the all bit 0x8, is set.
 * Click listeners reach the view through one reused wrapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public class IconTextItemBinding2 extends IconLabelBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private ClickListenerWrapper mClickListenerHolder;

    public IconTextItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so all three slots (root, icon, label) are filled from the views'
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTextItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (JpCenterVerticalTextView) bindings[2]
            );
        // Each mapped view's tag is cleared here now that the view is held in a field.
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false, so the caller knows this binding has no such variable.
        if (149 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (123 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (133 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters share one pattern: store the value, OR in its dirty bit under the lock, notify the
     * property, then request a rebind. Several setter calls before the next pass collapse into one
     * executeBindings run.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags in one locked step, so a setter that runs during this pass
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = mTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.graphics.drawable.Drawable icon = mIcon;
        IconTextItemBinding2.ClickListenerWrapper clickListenerOnClickMClickListenerInt = null;
        int iconIsNotNullViewVISIBLEViewGONE = 0;
        boolean iconIsNotNull = false;

        // 0xa is the clickListener bit 0x2 plus the all bit 0x8. For example, a setIcon call alone
        // (0x4) skips this block and leaves the current listener on the view.
        if ((dirtyFlags & 0xaL) != 0) {

                if(clickListener != null) {
                    // read clickListener::onClick
                    if(mClickListenerHolder == null) {
                        // Created once and reused, so every rebind retargets the same wrapper
                        // instead of allocating a new listener.
                        mClickListenerHolder = new ClickListenerWrapper();
                    }
                    clickListenerOnClickMClickListenerInt = mClickListenerHolder.wrap(clickListener);
                }
        }
        // 0xc covers the icon bit 0x4 and the all bit. A null icon hides the ImageView (GONE); any
        // drawable shows it.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read icon != null
                    iconIsNotNull = (icon) != (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(iconIsNotNull) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                    // read icon != null ? View.VISIBLE : View.GONE
                    iconIsNotNullViewVISIBLEViewGONE = ((iconIsNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
            this.icon.setVisibility(iconIsNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // When clickListener is null the local stays null, so the row's listener is cleared.
            this.mboundView0.setOnClickListener(clickListenerOnClickMClickListenerInt);
        }
        // 0x9 is the title bit plus the all bit, so a setTitle call alone reaches only this block.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public ClickListenerWrapper wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): icon
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a row with a label, an icon and a value view. A badge flag sets the icon's visibility, a
 * second flag sets the value view's visibility, a string fills the label, and a click listener
 * goes on the root layout. Each setter stores into a NoticeRowBinding field, sets its dirty bit
 * (0x1 badge, 0x2 flag, 0x4 text, 0x8 listener), notifies observers and requests a rebind; 0x10 is
 * the invalidate-all bit. executeBindings unboxes the flags, reading null as false, and wraps the
 * listener in a reused OnClickListenerImpl.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconTextItemBinding extends NoticeRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created lazily on the first non-null listener and reused afterward; only its target changes.
     */
    private OnClickListenerImpl mClickListenerImpl;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public IconTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IconTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask below (0x11, 0x12, 0x14, 0x18), so a full invalidation
            // reapplies all four properties.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setShowBadge((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setHideFlag((java.lang.Boolean) variable);
        }
        else if (68 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (83 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowBadge(@Nullable java.lang.Boolean showBadge) {
        this.mShowBadge = showBadge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setHideFlag(@Nullable java.lang.Boolean hideFlag) {
        // The value is stored in mShowIcon, but in executeBindings it controls valueView, not the
        // icon.
        this.mShowIcon = hideFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mLabel = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mOnClick = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showBadge = mShowBadge;
        java.lang.Boolean hideFlag = mShowIcon;
        java.lang.String label = mLabel;
        android.view.View.OnClickListener clickListener = mOnClick;
        OnClickListenerImpl clickListenerImpl = null;
        boolean showBadgeBoolean0 = false;
        boolean hideFlagBooleanFALSE = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset badge leaves the icon
                // invisible.
                showBadgeBoolean0 = ViewDataBinding.safeUnbox(showBadge);
            if((dirtyFlags & 0x11L) != 0) {
                if(showBadgeBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                hideFlagBooleanFALSE = ViewDataBinding.safeUnbox(hideFlag);
            if((dirtyFlags & 0x12L) != 0) {
                if(hideFlagBooleanFALSE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // With a null listener no wrapper is taken and clickListenerImpl stays null, so the root's
        // listener is cleared below.
        if ((dirtyFlags & 0x18L) != 0 && clickListener != null) {

                    if (mClickListenerImpl == null) {
                        mClickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerImpl = mClickListenerImpl.setValue(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // INVISIBLE keeps the icon's space in the layout, while the value view below uses GONE
            // and gives its space up.
            this.iconView.setVisibility(showBadgeBoolean0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.valueView.setVisibility(hideFlagBooleanFALSE ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setClickListener(l) sets bit 0x8, and 0x8 & 0x18 is nonzero, so the wrapper
            // gets l and becomes the root's listener. A later setClickListener(null) installs null
            // instead.
            this.rootLayout.setOnClickListener(clickListenerImpl);
        }
    }
    /**
     * Forwards clicks to a swappable target, so the same object can stay on the view while the
     * listener behind it changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener rather than a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Within this binding the wrapper is installed only after a non-null setValue, so
            // value is set when a click arrives.
            this.value.onClick(view);
        }
    }
}

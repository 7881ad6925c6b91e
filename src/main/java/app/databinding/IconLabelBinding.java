/*
 * Binds two Integer variables to a row made of an icon image and a label text. The value given to
 * setTitleRes is kept in iconRes and resolved as a string resource for labelView; the value given
 * to setTintColor is passed to the image view as an image resource id. Each setter sets its dirty
 * bit (1 or 2), notifies and requests a rebind. executeBindings clears the bits under the lock and
 * touches only the view whose bit, or the invalidate-all bit 4, is set.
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

public class IconLabelBinding extends ImageIconBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root and the label are held only by this class; the icon is cast into the superclass
     * constructor instead.
     */
    private final LinearLayout rootLayout;
    private final TextView labelView;
    private long mDirtyFlags = -1L;

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped, all through binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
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
            // Bit 4 lies above both setter bits and is part of masks 5 and 6, so the next pass
            // writes both views.
            this.mDirtyFlags = 4L;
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
        // Id 116 routes to setTitleRes and id 67 to setTintColor; other ids return false, and a
        // non-Integer throws ClassCastException at the cast.
        if (116 == variableId) {
            this.setTitleRes((Integer) variable);
        } else if (67 == variableId) {
            this.setTintColor((Integer) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setTintColor(Integer tintColor) {
        this.tintColor = tintColor;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void setTitleRes(Integer TitleRes) {
        // The title resource is stored in the iconRes field, which executeBindings reads for
        // labelView's text.
        this.iconRes = TitleRes;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Integer titleRes;
        Integer tintColor;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        titleRes = this.iconRes;
        tintColor = this.tintColor;
        // Mask 5 is the title bit or bit 4, and mask 6 is the tint bit or bit 4; for example,
        // flags 2 from setTintColor give 2 & 5 = 0, so the string is not looked up again.
        long dirtyFlagsAnd5 = dirtyFlags & 5L;
        long dirtyFlagsAnd6 = dirtyFlags & 6L;

        int titleResSafeUnboxTitleRes2 = 0;
        int tintColorSafeUnboxTintColor3 = 0;
        String rootContextGetStringTitleResSafeUnboxTitleRes1 = null;
        if (dirtyFlagsAnd5 != 0L) {
            // safeUnbox turns a null Integer into 0, so an unset title reaches getString as id 0.
            titleResSafeUnboxTitleRes2 = ViewDataBinding.safeUnbox(titleRes);
            // The string is resolved through the root view's context, so it follows that context's
            // configuration.
            rootContextGetStringTitleResSafeUnboxTitleRes1 = this.getRoot().getContext().getString(titleResSafeUnboxTitleRes2);
        }
        if (dirtyFlagsAnd6 != 0L) {
            tintColorSafeUnboxTintColor3 = ViewDataBinding.safeUnbox(tintColor);
        }
        if (dirtyFlagsAnd6 != 0L) {
            // The tint value is used here as an image resource id, not as a color.
            this.iconView.setImageResource(tintColorSafeUnboxTintColor3);
        }
        if (dirtyFlagsAnd5 != 0L) {
            TextViewBindingAdapter.setText(this.labelView, rootContextGetStringTitleResSafeUnboxTitleRes1);
        }
    }

    static {
        sViewsWithIds = null;
    }
}

/*
 * Binds a nullable Boolean enabled flag and a String label onto a LinearLayout and its TextView.
 * Each setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits in one locked step and applies only the changed
 * values, while bit 0x4 from invalidateAll applies both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ImageViewBinder;
import jp.valnoria.R;

public class SalaryTextBinding extends BaseSalaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts all-ones so bindings count as pending until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final TextView valueText;

    public SalaryTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SalaryTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // mapBindings was asked for two views: index 0 is the root layout, index 1 the value text.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // No observable fields are watched, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a variable of the wrong type fails the
        // cast.
        if (53 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (117 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // Bit 0x1 marks the enabled value for the 0x5 checks in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing under the lock means a setter running afterwards sets a fresh bit for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        float rootLayoutAndroidDimenDisabledFloat = 0;
        boolean enabledBoolean = false;
        java.lang.String label = this.label;

        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns null into false, so a null enabled selects R.dimen.disabled.
            enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x5L) != 0) {
                if(enabledBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if(enabledBoolean) {
                rootLayoutAndroidDimenDisabledFloat = rootLayout.getResources().getDimension(R.dimen.enabled);
            }
            else {
                rootLayoutAndroidDimenDisabledFloat = rootLayout.getResources().getDimension(R.dimen.disabled);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBinder.setDimension(this.rootLayout, rootLayoutAndroidDimenDisabledFloat);
        }
        // Mask 0x6 matches a label change (0x2) or a full invalidation (0x4); an enabled-only
        // change (0x1) leaves the text alone.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, label);
        }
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
            // Assignment, not OR: 0x4 alone already makes executeBindings apply both values.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

/*
 * Builds the concrete ConfirmDialogBinding for target_setting_1_description_fragment. The public
 * constructor runs mapBindings over seven tagged slots; the private one hands six of them to the
 * superclass, clears all seven tags, tags the root and schedules a rebind. No variables are bound:
 * setVariable rejects every id and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import targetsetting.viewmodel.TargetSettingViewModel;

/**
 * Binding of target_setting_1_description_fragment, constructed by the mapper: the ConfirmDialogBinding the first
 * target-setting screen inflates (content with the store row and next button, retry footer).
 */
public class TargetSetting1DescriptionFragmentBinding extends ConfirmDialogBinding {

    public TargetSetting1DescriptionFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private TargetSetting1DescriptionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the array order: slots 3 and 6 are the Buttons, 1, 4
        // and 2 the LinearLayouts, and 5 the TextView. Slot 0 is not passed on.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[3], (android.widget.Button) bindings[6],
            (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[4],
            (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Removes the tags the mapper used for locating views, so later getTag calls on slots 1 to
        // 6 return null.
        for (int i = 1; i < 7; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable TargetSettingViewModel item) {
        // Only assigns the inherited field; no rebind is requested, and executeBindings does not
        // read it.
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

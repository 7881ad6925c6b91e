/*
 * Binds the first target-setting screen's description and chosen store name from a
 * TargetSettingViewModel. setItem stores the model and queues a full pass. Each pass reads the
 * model's selected-store StateFlow, registers it in observed slot 0 and writes its current store
 * name, so a new store value arriving through onFieldChange sets the bit and triggers another
 * pass. Indices 7 and 8 of the nine mapped views are kept in private fields, and indices 1 to 6 go
 * to the parent's constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;
import targetsetting.viewmodel.TargetSettingViewModel;

/**
 * Binding of target_setting_1_description_fragment, constructed by the mapper: the ConfirmDialogBinding the first
 * target-setting screen inflates (description, the store row with the chosen store and next button, retry footer).
 */
public class TargetSetting1DescriptionFragmentBinding extends ConfirmDialogBinding {

    public TargetSetting1DescriptionFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private TargetSetting1DescriptionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observed-field slot: the slot 0 that executeBindings
        // registers the flow in.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[3], (android.widget.Button) bindings[6],
            (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[4],
            (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 9; i++) ((View) bindings[i]).setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.storeNameText = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable TargetSettingViewModel item) {
        this.item = item;
        // There is no per-variable bit here; invalidateAll sets the flag and requests the pass,
        // which rereads everything.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selected store's flow: its new value is bound on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared but never consulted, so every pass rebinds both texts and
            // re-registers the flow, whatever set the bit.
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<jp.valnoria.domain.model.Store> store = item != null ? item.getSelectedStoreLive() : null;
        // Registering on every pass points slot 0 at the current model's flow, so after setItem
        // with a new model the flow being watched belongs to that model.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, store);
        descriptionText.setText(R.string.target_setting_description);
        // With no model, the store name is set to null, which leaves the text view empty.
        storeNameText.setText(store != null ? store.getValue().getStoreName() : null);
    }
    private final android.widget.TextView descriptionText;
    private final android.widget.TextView storeNameText;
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

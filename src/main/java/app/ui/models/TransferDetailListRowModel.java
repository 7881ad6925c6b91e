/*
 * Epoxy list item that binds a single PaymentPeriod into one variable of its data-binding layout.
 * The PaymentPeriod arrives through setPaymentModel and a bound listener through onBind; both call
 * onMutation before writing. On a first bind the variable is set and a missing layout variable
 * throws; on a rebind from a previous model of this class, and in equals and hashCode, the
 * PaymentPeriod is compared only by whether it is null, so replacing one non-null PaymentPeriod
 * with another is not treated as a change.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jp.valnoria.domain.model.payment.PaymentPeriod;

public class TransferDetailListRowModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PaymentModelBuilder {
    private OnModelBoundListener<TransferDetailListRowModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TransferDetailListRowModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TransferDetailListRowModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Null until setPaymentModel is called; passed to the layout as is, including null.
     */
    private PaymentPeriod varPaymentInfo_PaymentPeriod;

    @Override
    protected int getDefaultLayout() {
        // Layout resource id inflated by default; it must declare the variable set in
        // setDataBindingVariables.
        return 2131493478;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Stores the add-time state that the bind hooks validate against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        OnModelUnboundListener<TransferDetailListRowModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
        OnModelBoundListener<TransferDetailListRowModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, i);
        }
        // Validated after the listener, so a listener that calls setPaymentModel or onBind here
        // makes this fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
        // Fails if setPaymentModel or onBind was called after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TransferDetailListRowModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public TransferDetailListRowModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        // Prints the PaymentPeriod through its own toString, or null when none is set.
        return "TransferDetailListRowGopBindingModel_{varPaymentInfo=" + this.varPaymentInfo_PaymentPeriod + "}" + super.toString();
    }

    @Override
    public TransferDetailListRowModel onBind(OnModelBoundListener<TransferDetailListRowModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        // onMutation comes first, so if it throws, the previous listener stays in place; the
        // listener affects equals only by presence, so swapping one non-null listener for another
        // keeps the model equal.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public TransferDetailListRowModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    protected void setDataBindingVariables(final ViewDataBinding dataBinding) {
        // If the layout has no variable with this id, setVariable returns false and the
        // IllegalStateException stops the bind.
        if (!dataBinding.setVariable(143, this.varPaymentInfo_PaymentPeriod)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("The attribute varPaymentInfo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            throw new IllegalStateException(stringBuilder.toString());
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
        // Without a previous model of this class there is nothing to diff, so the checked full
        // setter runs.
        if (previousModel instanceof TransferDetailListRowModel == false) {
            setDataBindingVariables(dataBinding);
            return;
        }
        TransferDetailListRowModel that = (TransferDetailListRowModel) previousModel;
        // Only a change between null and non-null triggers setVariable; an old model holding one
        // PaymentPeriod and a new one holding another, both non-null, skips the call, so the
        // binding keeps the object it already had.
        if ((this.varPaymentInfo_PaymentPeriod == null) != (that.varPaymentInfo_PaymentPeriod == null)) {
            dataBinding.setVariable(143, this.varPaymentInfo_PaymentPeriod);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferDetailListRowModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransferDetailListRowModel that = (TransferDetailListRowModel) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The PaymentPeriod's contents are not compared, only its presence.
        if ((this.varPaymentInfo_PaymentPeriod == null) != (that.varPaymentInfo_PaymentPeriod == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        int i = 0;
        // Example with super hash 0, no listeners and a PaymentPeriod set: this line yields 0, i
        // becomes 1, and the result is 1; with no PaymentPeriod it is 0.
        result = ((((((result * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 961;
        if (this.varPaymentInfo_PaymentPeriod != null) {
            i = 1;
        }
        return result + i;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        OnModelVisibilityStateChangedListener<TransferDetailListRowModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            // Listener runs before the base class handles the new visibility state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TransferDetailListRowModel setPaymentModel(PaymentPeriod paymentPeriod) {
        // onMutation first, so if it throws, the earlier PaymentPeriod stays in the field.
        onMutation();
        this.varPaymentInfo_PaymentPeriod = paymentPeriod;
        return this;
    }
}

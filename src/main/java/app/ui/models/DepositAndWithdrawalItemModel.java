/*
 * Represents one deposit or withdrawal row, carrying a comment, a processing time and an amount
 * into its layout through data binding. Callers chain setComment, dateTime and setAmount, each of
 * which flags a mutation, and then add the model to an EpoxyController. After that, handlePreBind
 * and handlePostBind verify that the model has not changed. Binding either writes all three
 * variables or, given a previous model of the same type, writes only those whose values differ by
 * equals. The same null-safe value comparison drives equals and hashCode, so the diff treats rows
 * with equal field values as unchanged; the three callback hooks count only by presence.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

/**
 * Epoxy data binding model for a deposit or withdrawal entry with comment, processing time and amount.
 */
public class DepositAndWithdrawalItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, DepositAndWithdrawalItemModelBuilder {
    private com.airbnb.epoxy.OnModelBoundListener modelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener unbinder_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Comment text; null is allowed and is compared null-safely in the diff, equals and hashCode.
     */
    private java.lang.String comment;
    /**
     * Set through dateTime(...), whose name differs from the field's.
     */
    private java.time.LocalDateTime processedDateTime;
    /**
     * Boxed, so null is a valid value that equals and the diff treat as different from zero.
     */
    private java.lang.Long amount;

    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder view) {
        // The visibility hook is told first, then the base class handles the state.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState); }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493401;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding env) {
        // 17, 89 and 5: the layout's "comment", "processedDateTime" and "amount" variables
        if (!env.setVariable(17, this.comment))
          throw new IllegalStateException("The attribute comment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!env.setVariable(89, this.processedDateTime))
          throw new IllegalStateException("The attribute processedDateTime was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!env.setVariable(5, this.amount))
          throw new IllegalStateException("The attribute amount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding env, com.airbnb.epoxy.EpoxyModel previous) {
        // Anything other than a model of this class, including null, falls back to the full bind,
        // which throws if a variable is missing.
        if (!(previous instanceof DepositAndWithdrawalItemModel)) {
            setDataBindingVariables(env);
            return;
        }
        final DepositAndWithdrawalItemModel that = (DepositAndWithdrawalItemModel) previous;
        // Each field rebinds only on a value change. For example, previous amount 500 and new
        // amount 500 skip the amount, while a new comment alone rewrites just the comment
        // variable.
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) env.setVariable(17, this.comment);
        if (processedDateTime != null ? !processedDateTime.equals(that.processedDateTime) : that.processedDateTime != null) env.setVariable(89, this.processedDateTime);
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) env.setVariable(5, this.amount);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder objectHolder) {
        // The base unbind runs before the unbind hook is told.
        super.unbind(objectHolder);
        if (unbinder_epoxyGeneratedModel != null) { unbinder_epoxyGeneratedModel.onModelUnbound(this, objectHolder); }
    }

    @Override
    public void handlePostBind(Object objectHolder, int position) {
        handlePostBind((DataBindingEpoxyModel.DataBindingHolder) objectHolder, position);
    }

    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder objectHolder, int position) {
        if (modelBoundListener_epoxyGeneratedModel != null) { modelBoundListener_epoxyGeneratedModel.onModelBound(this, objectHolder, position); }
        // Checked after the bound hook, so an edit the hook makes is reported as a change during
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        // Follows super.addTo so the pre-bind and post-bind checks can compare against the state
        // recorded here.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object objectHolder, int position) {
        // A holder of another type makes the cast throw ClassCastException.
        handlePreBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) objectHolder, position);
    }

    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder objectHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DepositAndWithdrawalItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel setComment(java.lang.String comment) {
        // Comes before the write so the base class can refuse a change after the model has been
        // added.
        onMutation();
        this.comment = comment;
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel dateTime(java.time.LocalDateTime processedDateTime) {
        // Stores into processedDateTime; passing null clears the time, which then binds as null.
        onMutation();
        this.processedDateTime = processedDateTime;
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel setAmount(java.lang.Long amount) {
        onMutation();
        this.amount = amount;
        return this;
    }

    @Override
    public String toString() {
        return "DepositAndWithdrawalItemBindingModel_{"
                + "comment=" + comment
                + ", processedDateTime=" + processedDateTime
                + ", amount=" + amount
                + "}"
                + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbinder_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        // Field hashes follow the hook-presence terms. A null field adds 0, so null and a value
        // hashing to 0 give the same term but still differ in equals.
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (processedDateTime != null ? processedDateTime.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DepositAndWithdrawalItemModel)) return false;
        if (!super.equals(o)) return false;

        DepositAndWithdrawalItemModel that = (DepositAndWithdrawalItemModel) o;

        if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((unbinder_epoxyGeneratedModel == null) != (that.unbinder_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Null-safe equality: both null counts as equal, exactly one null counts as different.
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
        if (processedDateTime != null ? !processedDateTime.equals(that.processedDateTime) : that.processedDateTime != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;

        return true;
    }
}

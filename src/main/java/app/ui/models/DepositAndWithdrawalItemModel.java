package app.ui.models;

import androidx.databinding.n_2;

/**
 * Epoxy data binding model for a deposit or withdrawal entry with comment, processing time and amount.
 */
public class DepositAndWithdrawalItemModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, DepositAndWithdrawalItemModelBuilder {
    /**
     * Optional hooks. Only whether each one is set takes part in equals and hashCode.
     */
    private com.airbnb.epoxy.S_2 modelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.U_2 unbinder_epoxyGeneratedModel;
    private com.airbnb.epoxy.V_2 onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * All three values may be null. In equals and n1, null matches only null, and it hashes as 0.
     */
    private java.lang.String comment;
    private java.time.LocalDateTime processedDateTime;
    private java.lang.Long amount;

    /**
     * The view is cast to j_2.a_2, so a view of any other type throws ClassCastException.
     */
    @Override
    public void h1(int visibilityState, com.airbnb.epoxy.r_2 view) {
        onVisibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) view);
    }

    @Override
    public void V0(int visibilityState, Object view) {
        onVisibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) view);
    }

    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, view, visibilityState); }
        super.h1(visibilityState, view);
    }

    @Override
    protected int C0() {
        // layout resource id
        return 2131493401;
    }

    /**
     * Variables are set in this order. The first one missing from the layout throws, and the later
     * ones are not tried.
     */
    @Override
    protected void m1(n_2 env) {
        // 17, 89 and 5: the layout's "comment", "processedDateTime" and "amount" variables
        if (!env.M(17, this.comment))
          throw new IllegalStateException("The attribute comment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!env.M(89, this.processedDateTime))
          throw new IllegalStateException("The attribute processedDateTime was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!env.M(5, this.amount))
          throw new IllegalStateException("The attribute amount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    public void g1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.r_2 view) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (com.airbnb.epoxy.j_2.a_2) view);
    }

    @Override
    public void U0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (com.airbnb.epoxy.j_2.a_2) view);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.j_2.a_2 view) {
        super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * A previous model of another type gets a full bind. Otherwise only values that differ by
     * equals are passed again. Example: previous amount 500L and new 500L makes no call; new null
     * against previous 500L passes null. The indexes here must match those in m1.
     */
    @Override
    protected void n1(n_2 env, com.airbnb.epoxy.t_2 previous) {
        if (!(previous instanceof DepositAndWithdrawalItemModel)) {
            m1(env);
            return;
        }
        final DepositAndWithdrawalItemModel that = (DepositAndWithdrawalItemModel) previous;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) env.M(17, this.comment);
        if (processedDateTime != null ? !processedDateTime.equals(that.processedDateTime) : that.processedDateTime != null) env.M(89, this.processedDateTime);
        // Long.equals compares values, so two separately boxed 1000L count as unchanged.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) env.M(5, this.amount);
    }

    @Override
    public void p1(com.airbnb.epoxy.j_2.a_2 objectHolder) {
        super.p1(objectHolder);
        if (unbinder_epoxyGeneratedModel != null) { unbinder_epoxyGeneratedModel.a(this, objectHolder); }
    }

    @Override
    public void a1(Object objectHolder) {
        p1((com.airbnb.epoxy.j_2.a_2) objectHolder);
    }

    @Override
    public void A(Object objectHolder, int position) {
        handlePostBind((com.airbnb.epoxy.j_2.a_2) objectHolder, position);
    }

    /**
     * The bound listener, if set, is called before b1 gets the position.
     */
    public void handlePostBind(com.airbnb.epoxy.j_2.a_2 objectHolder, int position) {
        if (modelBoundListener_epoxyGeneratedModel != null) { modelBoundListener_epoxyGeneratedModel.a(this, objectHolder, position); }
        b1("The model was changed during the bind call.", position);
    }

    /**
     * super.w0 runs before x0.
     */
    @Override
    public void w0(com.airbnb.epoxy.o_2 holder) {
        super.w0(holder);
        x0(holder);
    }

    @Override
    public void o0(com.airbnb.epoxy.A_2 viewHolder, Object objectHolder, int position) {
        handlePreBind(viewHolder, (com.airbnb.epoxy.j_2.a_2) objectHolder, position);
    }

    public void handlePreBind(com.airbnb.epoxy.A_2 viewHolder, com.airbnb.epoxy.j_2.a_2 objectHolder, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DepositAndWithdrawalItemModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel id(CharSequence id) {
        super.L0(id);
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    /**
     * Each setter calls R0 before writing its field. Keep that order in any new setter.
     */
    @Override
    public DepositAndWithdrawalItemModel comment(java.lang.String comment) {
        R0();
        this.comment = comment;
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel processedDateTime(java.time.LocalDateTime processedDateTime) {
        R0();
        this.processedDateTime = processedDateTime;
        return this;
    }

    @Override
    public DepositAndWithdrawalItemModel amount(java.lang.Long amount) {
        R0();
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

    /**
     * Must match equals. Hooks count only by presence, while the content fields use their own
     * hashCode, with null as 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbinder_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (processedDateTime != null ? processedDateTime.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }

    /**
     * The content fields compare by value, and the hooks only by whether they are set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DepositAndWithdrawalItemModel)) return false;
        if (!super.equals(o)) return false;

        DepositAndWithdrawalItemModel that = (DepositAndWithdrawalItemModel) o;

        if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((unbinder_epoxyGeneratedModel == null) != (that.unbinder_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
        if (processedDateTime != null ? !processedDateTime.equals(that.processedDateTime) : that.processedDateTime != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;

        return true;
    }
}

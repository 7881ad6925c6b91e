package app.ui.models;

import androidx.databinding.n_2;

/**
 * Epoxy data binding model for the transfer detail list header columns.
 */
public class TransferDetailListHeaderColsModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, TransferDetailListHeaderColsModelBuilder {
    /**
     * Optional hooks. Only whether each one is set takes part in equals and hashCode, not which
     * object it is.
     */
    private com.airbnb.epoxy.S_2 modelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.U_2 unbinder_epoxyGeneratedModel;
    private com.airbnb.epoxy.V_2 onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * h1 and V0 both lead to onVisibilityStateChanged. The view is cast to j_2.a_2, so a view of
     * any other type throws ClassCastException.
     */
    @Override
    public void h1(int visibilityState, com.airbnb.epoxy.r_2 view) {
        onVisibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) view);
    }

    @Override
    public void V0(int visibilityState, Object view) {
        onVisibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) view);
    }

    /**
     * The visibility listener, if set, is called before super.h1.
     */
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, view, visibilityState); }
        super.h1(visibilityState, view);
    }

    @Override
    protected int C0() {
        // layout resource id
        return 2131493475;
    }

    /**
     * This layout binds no variables, so a full bind sets nothing.
     */
    @Override
    protected void m1(n_2 env) {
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
     * A previous model of another type gets a full bind through m1. A previous model of this type
     * leaves nothing to update, because the model has no bound attributes.
     */
    @Override
    protected void n1(n_2 env, com.airbnb.epoxy.t_2 previous) {
        if (!(previous instanceof TransferDetailListHeaderColsModel)) {
            m1(env);
        }
    }

    /**
     * super.p1 runs before the unbinder hook, if one is set.
     */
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

    /**
     * K0, id and Y0 only narrow the return type, so chained calls keep this class.
     */
    @Override
    public TransferDetailListHeaderColsModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public TransferDetailListHeaderColsModel id(CharSequence id) {
        super.L0(id);
        return this;
    }

    @Override
    public TransferDetailListHeaderColsModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    @Override
    public String toString() {
        return "TransferDetailListHeaderColsBindingModel_{"
                + "}"
                + super.toString();
    }

    /**
     * This must stay in step with equals. Each hook adds 1 when set and 0 when null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbinder_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        return result;
    }

    /**
     * Two models with different non-null hooks are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransferDetailListHeaderColsModel)) return false;
        if (!super.equals(o)) return false;

        TransferDetailListHeaderColsModel that = (TransferDetailListHeaderColsModel) o;

        if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((unbinder_epoxyGeneratedModel == null) != (that.unbinder_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;

        return true;
    }
}

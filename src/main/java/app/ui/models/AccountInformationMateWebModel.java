package app.ui.models;

import android.view.View;

import androidx.databinding.n_2;

/**
 * Epoxy data binding model for the account information web entry, bound to a click listener.
 */
public class AccountInformationMateWebModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2 {
    /**
     * Optional hooks. Only whether each one is set takes part in equals and hashCode.
     */
    private com.airbnb.epoxy.S_2 modelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.U_2 unbinder_epoxyGeneratedModel;
    private com.airbnb.epoxy.V_2 onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Only whether listener is null counts in equals, hashCode and the partial bind in n1.
     */
    private View.OnClickListener listener;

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
        return 2131493358;
    }

    /**
     * If env.M returns false for variable 66, the bind stops with IllegalStateException.
     */
    @Override
    protected void m1(n_2 env) {
        // 66: the layout's "listener" variable
        if (!env.M(66, this.listener))
          throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
     * With a previous model of this type, env.M runs only when listener changes between null and
     * non-null. Swapping one non-null listener for another makes no env.M call, so the value set
     * earlier stays.
     */
    @Override
    protected void n1(n_2 env, com.airbnb.epoxy.t_2 previous) {
        if (!(previous instanceof AccountInformationMateWebModel)) {
            m1(env);
            return;
        }
        final AccountInformationMateWebModel that = (AccountInformationMateWebModel) previous;
        if ((this.listener == null) != (that.listener == null)) env.M(66, this.listener);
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

    @Override
    public AccountInformationMateWebModel K0(long id) {
        super.K0(id);
        return this;
    }

    /**
     * R0 runs before the field is written. Keep that order in any new setter.
     */
    public AccountInformationMateWebModel listener(View.OnClickListener listener) {
        R0();
        this.listener = listener;
        return this;
    }

    @Override
    public AccountInformationMateWebModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    @Override
    public String toString() {
        return "AccountInformationMateWebBindingModel_{"
                + "listener=" + listener
                + "}"
                + super.toString();
    }

    /**
     * Must match equals. listener adds 1 when set and 0 when null, whatever the instance.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbinder_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountInformationMateWebModel)) return false;
        if (!super.equals(o)) return false;

        AccountInformationMateWebModel that = (AccountInformationMateWebModel) o;

        if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((unbinder_epoxyGeneratedModel == null) != (that.unbinder_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((listener == null) != (that.listener == null)) return false;

        return true;
    }
}

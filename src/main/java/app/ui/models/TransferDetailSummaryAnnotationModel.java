package app.ui.models;

import androidx.databinding.n_2;

/**
 * Same shape as the other header models, plus chained identifier and onBind setters from
 * BindingModelSetters.
 */
public class TransferDetailSummaryAnnotationModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, BindingModelSetters {
    private com.airbnb.epoxy.S_2 bindListener;
    private com.airbnb.epoxy.U_2 boundListener;
    private com.airbnb.epoxy.V_2 visibilityListener;

    public TransferDetailSummaryAnnotationModel() {
    }

    @Override // com.airbnb.epoxy.t_2
    protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
        // Only a model of another class triggers the full m1 pass. There are no fields to diff
        // against a model of this class.
        if (!(previousModel instanceof TransferDetailSummaryAnnotationModel)) {
            m1(dataBinding);
        }
    }

    @Override // com.airbnb.epoxy.t_2
    protected void m1(n_2 dataBinding) {
    }

    @Override // com.airbnb.epoxy.t_2
    protected int C0() {
        return 2131493482;
    }

    @Override // com.airbnb.epoxy.j_2
    public TransferDetailSummaryAnnotationModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2
    public TransferDetailSummaryAnnotationModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2
    public String toString() {
        return "TransferDetailSummaryAnnotationBindingModel_{}" + super.toString();
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.t_2
    public void w0(com.airbnb.epoxy.o_2 holder) {
        super.w0(holder);
        x0(holder);
    }

    @Override // com.airbnb.epoxy.j_2
    public void p1(com.airbnb.epoxy.j_2.a_2 previouslyBoundModel) {
        // The superclass step runs before the bound listener is called.
        super.p1(previouslyBoundModel);
        com.airbnb.epoxy.U_2 boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, previouslyBoundModel);
        }
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void a1(Object obj) {
        // A non-holder argument fails the cast with ClassCastException.
        p1((com.airbnb.epoxy.j_2.a_2) obj);
    }

    public void performBind(com.airbnb.epoxy.j_2.a_2 holder, int position) {
        com.airbnb.epoxy.S_2 bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        // This runs after the bind listener, so the listener's own changes fall under its
        // change-during-bind message.
        b1("The model was changed during the bind call.", position);
    }

    public void bindWithDimensions(float x, float y, int width, int height, com.airbnb.epoxy.j_2.a_2 holder) {
        // super.g1 is used because this class's g1 calls back into this method.
        super.g1(x, y, width, height, holder);
    }

    public void handleVisibilityChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 holder) {
        com.airbnb.epoxy.V_2 visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.a(this, holder, visibilityState);
        }
        // The visibility listener runs first, then super.h1. A plain h1 call would recurse through
        // the override.
        super.h1(visibilityState, holder);
    }

    public void warnChangedBeforeBind(com.airbnb.epoxy.A_2 holder, com.airbnb.epoxy.j_2.a_2 previouslyBoundModel, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // app.ui.models.BindingModelSetters
    public TransferDetailSummaryAnnotationModel identifier(CharSequence id) {
        // The key goes to L0, not R0, unlike the field setter below.
        super.L0(id);
        return this;
    }

    @Override // app.ui.models.BindingModelSetters
    public TransferDetailSummaryAnnotationModel onBind(com.airbnb.epoxy.S_2 listener) {
        // R0 runs before the listener field changes, as in every setter in these models.
        R0();
        this.bindListener = listener;
        return this;
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void U0(float x, float y, int width, int height, Object obj) {
        bindWithDimensions(x, y, width, height, (com.airbnb.epoxy.j_2.a_2) obj);
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void g1(float x, float y, int width, int height, com.airbnb.epoxy.r_2 other) {
        bindWithDimensions(x, y, width, height, (com.airbnb.epoxy.j_2.a_2) other);
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void V0(int state, Object obj) {
        handleVisibilityChanged(state, (com.airbnb.epoxy.j_2.a_2) obj);
    }

    @Override // com.airbnb.epoxy.j_2
    public void h1(int state, com.airbnb.epoxy.r_2 holder) {
        handleVisibilityChanged(state, (com.airbnb.epoxy.j_2.a_2) holder);
    }

    @Override // com.airbnb.epoxy.j_2
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferDetailSummaryAnnotationModel) || !super.equals(o)) {
            return false;
        }
        TransferDetailSummaryAnnotationModel that = (TransferDetailSummaryAnnotationModel) o;
        // Only whether each listener is set counts. Swapping one non-null listener for another
        // keeps the models equal.
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.j_2
    public int hashCode() {
        int result = super.hashCode();
        int i = 0;
        // With a super hash of 1 and all listeners null, the result is 31^4 = 923521. With all
        // three set, it is 954304.
        int result2 = ((result * 31) + (this.bindListener != null ? 1 : 0)) * 31;
        if (this.boundListener != null) {
            i = 1;
        }
        return (((result2 + i) * 31) + (this.visibilityListener == null ? 0 : 1)) * 31;
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void A(Object obj, int i) {
        performBind((com.airbnb.epoxy.j_2.a_2) obj, i);
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void o0(com.airbnb.epoxy.A_2 viewHolder, Object obj, int i) {
        warnChangedBeforeBind(viewHolder, (com.airbnb.epoxy.j_2.a_2) obj, i);
    }
}

package app.ui.models;

import androidx.databinding.n_2;

/**
 * Data-binding model with no fields of its own. Equality and hashing depend only on the superclass
 * and on which of the three listeners are non-null.
 */
public class SelectableDalleTiaHeaderModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2 {
    private com.airbnb.epoxy.S_2 bindListener;
    private com.airbnb.epoxy.U_2 boundListener;
    private com.airbnb.epoxy.V_2 visibilityListener;

    public SelectableDalleTiaHeaderModel() {
    }

    @Override // com.airbnb.epoxy.t_2
    protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
        // A previous model of another class gets the full m1 pass. A previous model of this class
        // needs nothing, since there are no fields to compare.
        if (!(previousModel instanceof SelectableDalleTiaHeaderModel)) {
            m1(dataBinding);
        }
    }

    @Override // com.airbnb.epoxy.t_2
    protected void m1(n_2 dataBinding) {
    }

    @Override // com.airbnb.epoxy.t_2
    protected int C0() {
        return 2131493442;
    }

    @Override // com.airbnb.epoxy.j_2
    public SelectableDalleTiaHeaderModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2
    public SelectableDalleTiaHeaderModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2
    public String toString() {
        return "SelectableDalleTiaHeaderBindingModel_{}" + super.toString();
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.t_2
    public void w0(com.airbnb.epoxy.o_2 holder) {
        super.w0(holder);
        x0(holder);
    }

    @Override // com.airbnb.epoxy.j_2
    public void p1(com.airbnb.epoxy.j_2.a_2 previouslyBoundModel) {
        // The superclass step runs first, so the bound listener is called after it.
        super.p1(previouslyBoundModel);
        com.airbnb.epoxy.U_2 boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, previouslyBoundModel);
        }
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void a1(Object obj) {
        // The argument is cast to the holder type. Any other type fails with ClassCastException.
        p1((com.airbnb.epoxy.j_2.a_2) obj);
    }

    public void performBind(com.airbnb.epoxy.j_2.a_2 holder, int position) {
        com.airbnb.epoxy.S_2 bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        // This comes after the bind listener, so its change-during-bind message also covers
        // anything the listener alters.
        b1("The model was changed during the bind call.", position);
    }

    public void bindWithDimensions(float x, float y, int width, int height, com.airbnb.epoxy.j_2.a_2 holder) {
        // This calls super.g1 directly. Calling g1 here would re-enter the override below and
        // recurse without end.
        super.g1(x, y, width, height, holder);
    }

    public void handleVisibilityChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 holder) {
        com.airbnb.epoxy.V_2 visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.a(this, holder, visibilityState);
        }
        // The listener is told before the superclass. super.h1 is used because h1 here loops back
        // into this method.
        super.h1(visibilityState, holder);
    }

    public void warnChangedBeforeBind(com.airbnb.epoxy.A_2 holder, com.airbnb.epoxy.j_2.a_2 previouslyBoundModel, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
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
        if (!(o instanceof SelectableDalleTiaHeaderModel) || !super.equals(o)) {
            return false;
        }
        SelectableDalleTiaHeaderModel that = (SelectableDalleTiaHeaderModel) o;
        // Listeners are compared by presence only, so two models holding different non-null
        // listeners are still equal.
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
        // Each listener adds 1 if set and 0 if not, matching equals. With a super hash of 1 and no
        // listeners the result is 31^4 = 923521.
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

package app.ui.models;

import androidx.databinding.n_2;

import jp.valnoria.domain.model.dailyreport.HandyQsc;

/**
 * Binds one HandyQsc to the layout through binding slot 35.
 */
public class HandyQscModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2 {
    private com.airbnb.epoxy.S_2 bindListener;
    private com.airbnb.epoxy.U_2 boundListener;
    private com.airbnb.epoxy.V_2 visibilityListener;
    private HandyQsc handyQsc;

    public HandyQscModel() {
    }

    @Override // com.airbnb.epoxy.t_2
    protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
        if (!(previousModel instanceof HandyQscModel)) {
            m1(dataBinding);
            return;
        }
        HandyQscModel that = (HandyQscModel) previousModel;
        HandyQsc handyQsc = this.handyQsc;
        // handyQsc is pushed again only when it differs by equals. Null is handled on both sides,
        // so two nulls count as unchanged.
        if (handyQsc == null ? that.handyQsc != null : !handyQsc.equals(that.handyQsc)) {
            dataBinding.M(35, this.handyQsc);
        }
    }

    @Override // com.airbnb.epoxy.t_2
    protected void m1(n_2 dataBinding) {
        // If M returns false for slot 35, the message treats it as the layout lacking a handyQsc
        // variable, and binding stops with IllegalStateException.
        if (!dataBinding.M(35, this.handyQsc)) {
            throw new IllegalStateException("The attribute handyQsc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override // com.airbnb.epoxy.t_2
    protected int C0() {
        return 2131493409;
    }

    @Override // com.airbnb.epoxy.j_2
    public HandyQscModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2
    public HandyQscModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2
    public String toString() {
        return "HandyQscBindingModel_{handyQsc=" + this.handyQsc + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.t_2
    public void w0(com.airbnb.epoxy.o_2 holder) {
        super.w0(holder);
        x0(holder);
    }

    @Override // com.airbnb.epoxy.j_2
    public void p1(com.airbnb.epoxy.j_2.a_2 previouslyBoundModel) {
        super.p1(previouslyBoundModel);
        com.airbnb.epoxy.U_2 boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, previouslyBoundModel);
        }
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void a1(Object obj) {
        p1((com.airbnb.epoxy.j_2.a_2) obj);
    }

    public void performBind(com.airbnb.epoxy.j_2.a_2 holder, int position) {
        com.airbnb.epoxy.S_2 bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        // This follows the bind listener, so changes the listener makes are within the scope of
        // this message.
        b1("The model was changed during the bind call.", position);
    }

    public void bindWithDimensions(float x, float y, int width, int height, com.airbnb.epoxy.j_2.a_2 holder) {
        // super.g1 keeps this from looping back through the g1 override below.
        super.g1(x, y, width, height, holder);
    }

    public HandyQscModel setHandyQsc(HandyQsc handyQsc) {
        // R0 runs before handyQsc is replaced, the same order as onBind.
        R0();
        this.handyQsc = handyQsc;
        return this;
    }

    public HandyQscModel identifier(CharSequence key) {
        super.L0(key);
        return this;
    }

    public HandyQscModel onBind(com.airbnb.epoxy.S_2 listener) {
        R0();
        this.bindListener = listener;
        return this;
    }

    public void handleVisibilityChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 holder) {
        com.airbnb.epoxy.V_2 visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.a(this, holder, visibilityState);
        }
        // super.h1 is called after the listener. The local h1 override would route straight back
        // here.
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
        if (!(o instanceof HandyQscModel) || !super.equals(o)) {
            return false;
        }
        HandyQscModel that = (HandyQscModel) o;
        // Listeners count by presence only. handyQsc is compared with equals, and two nulls are
        // equal.
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        HandyQsc handyQsc = this.handyQsc;
        if (handyQsc != null) {
            return handyQsc.equals(that.handyQsc);
        }
        if (that.handyQsc != null) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.j_2
    public int hashCode() {
        int result = super.hashCode();
        int i = 0;
        int result2 = ((result * 31) + (this.bindListener != null ? 1 : 0)) * 31;
        if (this.boundListener != null) {
            i = 1;
        }
        // 961 is 31*31, so a zero slot sits between the visibility term and handyQsc. For a super
        // hash of 1 with no listeners: 961, then 29791, then 28629151, plus handyQsc's hash (0 if
        // null).
        int result3 = (((result2 + i) * 31) + (this.visibilityListener != null ? 1 : 0)) * 961;
        HandyQsc handyQsc = this.handyQsc;
        return result3 + (handyQsc != null ? handyQsc.hashCode() : 0);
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

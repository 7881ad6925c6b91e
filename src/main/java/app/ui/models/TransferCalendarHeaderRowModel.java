package app.ui.models;

import androidx.databinding.n_2;

/**
 * Data-binding header row with no data variables of its own. Equality depends only on the
 * superclass and on which listeners are set.
 */
public class TransferCalendarHeaderRowModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, TitleClickBuilder {

    private com.airbnb.epoxy.S_2 boundListener;
    private com.airbnb.epoxy.U_2 unboundListener;
    private com.airbnb.epoxy.V_2 visibilityChangedListener;

    @Override
    public void A(Object object, int position) {
        notifyBound((com.airbnb.epoxy.j_2.a_2) object, position);
    }

    @Override
    protected int C0() {
        return 2131493471;
    }

    @Override
    public void U0(float width, float height, int widthSpec, int heightSpec, Object object) {
        bindWithSize(width, height, widthSpec, heightSpec, (com.airbnb.epoxy.j_2.a_2) object);
    }

    @Override
    public void V0(int visibilityState, Object object) {
        visibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) object);
    }

    @Override
    public void a1(Object object) {
        p1((com.airbnb.epoxy.j_2.a_2) object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferCalendarHeaderRowModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransferCalendarHeaderRowModel that = (TransferCalendarHeaderRowModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void g1(float width, float height, int widthSpec, int heightSpec, com.airbnb.epoxy.r_2 holder) {
        bindWithSize(width, height, widthSpec, heightSpec, (com.airbnb.epoxy.j_2.a_2) holder);
    }

    @Override
    public void h1(int visibilityState, com.airbnb.epoxy.r_2 holder) {
        visibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) holder);
    }

    @Override
    public int hashCode() {
        // With no listeners set, this yields super.hashCode() * 31^4 in wrapping int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // extra factor of 31 for a slot without a value
        result = 31 * result;
        return result;
    }

    @Override
    protected void m1(n_2 dataBinding) {
    }

    @Override
    protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
        // No return is needed after m1, since nothing follows for a matching previous model.
        if (!(previousModel instanceof TransferCalendarHeaderRowModel)) {
            m1(dataBinding);
        }
    }

    @Override
    public void o0(com.airbnb.epoxy.A_2 controller, Object object, int position) {
        notifyChangedBeforeBind(controller, (com.airbnb.epoxy.j_2.a_2) object, position);
    }

    @Override
    public void p1(com.airbnb.epoxy.j_2.a_2 object) {
        super.p1(object);
        if (unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    public void notifyBound(com.airbnb.epoxy.j_2.a_2 object, int position) {
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        b1("The model was changed during the bind call.", position);
    }

    public void notifyChangedBeforeBind(com.airbnb.epoxy.A_2 controller, com.airbnb.epoxy.j_2.a_2 object, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TransferCalendarHeaderRowModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public TransferCalendarHeaderRowModel setTitle(CharSequence title) {
        super.L0(title);
        return this;
    }

    @Override
    public String toString() {
        return "TransferCalendarHeaderRowBindingModel_{" +
                "}" +
                super.toString();
    }

    @Override
    public TransferCalendarHeaderRowModel setClickListener(com.airbnb.epoxy.S_2 clickListener) {
        R0();
        boundListener = clickListener;
        return this;
    }

    public void bindWithSize(float width, float height, int widthSpec, int heightSpec, com.airbnb.epoxy.j_2.a_2 object) {
        // This calls super.g1, not g1, which forwards back here and would recurse.
        super.g1(width, height, widthSpec, heightSpec, object);
    }

    @Override
    public void w0(com.airbnb.epoxy.o_2 modelView) {
        super.w0(modelView);
        x0(modelView);
    }

    public void visibilityStateChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 object) {
        // The visibility listener runs before the superclass handler.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, object, visibilityState);
        }
        super.h1(visibilityState, object);
    }

    @Override
    public TransferCalendarHeaderRowModel Y0(boolean hide) {
        super.Y0(hide);
        return this;
    }
}

package app.ui.models;

import android.view.View;

import androidx.databinding.n_2;

/**
 * Data-binding row showing a name, a click listener and an optional text colour. All three are
 * passed to the layout as data variables.
 */
public class AccountModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2 {

    private com.airbnb.epoxy.S_2 boundListener;
    private com.airbnb.epoxy.U_2 unboundListener;
    private com.airbnb.epoxy.V_2 visibilityChangedListener;
    private String name;
    private View.OnClickListener listener;
    private Integer textColor;

    @Override
    public void A(Object object, int position) {
        notifyBound((com.airbnb.epoxy.j_2.a_2) object, position);
    }

    @Override
    protected int C0() {
        return 2131493352;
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
        if (!(o instanceof AccountModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AccountModel that = (AccountModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        // The click listener counts only by presence, like the three listeners above. name and
        // textColor compare by value and may be null.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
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
        // With every field null, the result is super.hashCode() * 31^7, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // extra factor of 31 for a slot without a value
        result = 31 * result;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        return result;
    }

    @Override
    protected void m1(n_2 dataBinding) {
        // Each variable must be accepted or binding stops with an IllegalStateException naming it.
        // The checks run in field order, so an earlier failure leaves later variables unset.
        if (!dataBinding.M(74, name)) {
            throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.M(66, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.M(115, textColor)) {
            throw new IllegalStateException("The attribute textColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

    }

    @Override
    protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
        // Other model types get a full bind. For a previous AccountModel, only differing fields
        // are pushed.
        if (!(previousModel instanceof AccountModel)) {
            m1(dataBinding);
            return;
        }
        AccountModel that = (AccountModel) previousModel;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            dataBinding.M(74, name);
        }
        // Pushed only when the listener goes from null to set or back, matching how equals treats
        // it.
        if ((listener == null) != (that.listener == null)) {
            dataBinding.M(66, listener);
        }
        if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
            dataBinding.M(115, textColor);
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
    public AccountModel K0(long id) {
        super.K0(id);
        return this;
    }

    /**
     * Setters return this for chaining, and each calls R0() before writing its field.
     */
    public AccountModel listener(View.OnClickListener listener) {
        R0();
        this.listener = listener;
        return this;
    }

    @Override
    public String toString() {
        return "AccountBindingModel_{" +
                "name=" + name +
                ", listener=" + listener +
                ", textColor=" + textColor +
                "}" +
                super.toString();
    }

    public AccountModel name(String name) {
        R0();
        this.name = name;
        return this;
    }

    public void bindWithSize(float width, float height, int widthSpec, int heightSpec, com.airbnb.epoxy.j_2.a_2 object) {
        // This calls super.g1, not g1, which forwards here and would recurse.
        super.g1(width, height, widthSpec, heightSpec, object);
    }

    @Override
    public void w0(com.airbnb.epoxy.o_2 modelView) {
        super.w0(modelView);
        x0(modelView);
    }

    public void visibilityStateChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, object, visibilityState);
        }
        super.h1(visibilityState, object);
    }

    @Override
    public AccountModel Y0(boolean hide) {
        super.Y0(hide);
        return this;
    }

    /**
     * null is accepted and compares equal only to another null.
     */
    public AccountModel textColor(Integer textColor) {
        R0();
        this.textColor = textColor;
        return this;
    }
}

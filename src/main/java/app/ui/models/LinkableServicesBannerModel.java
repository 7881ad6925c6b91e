package app.ui.models;

import jp.valnoria.BR;

import android.view.View;

import androidx.databinding.n_2;

import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.j_2.a_2;
import com.airbnb.epoxy.o_2;

/**
 * List model that feeds one click listener into a data-binding layout. Equality looks only at
 * whether each listener is set, not at which listener it is.
 */
public class LinkableServicesBannerModel extends j_2 implements E_2 {

    private com.airbnb.epoxy.S_2 boundListener;
    private com.airbnb.epoxy.U_2 unbindListener;
    private com.airbnb.epoxy.V_2 visibilityListener;

    private View.OnClickListener clickListener;
@Override
    public void U0(float width, float height, int widthPx, int heightPx, Object object) {
        bindWithDims(width, height, widthPx, heightPx, (a_2)object);
    }

    @Override
    public void g1(float width, float height, int widthPx, int heightPx, com.airbnb.epoxy.r_2 object) {
        bindWithDims(width, height, widthPx, heightPx, (a_2) object);
    }

    public void bindWithDims(float width, float height, int widthPx, int heightPx, a_2 object) {
        super.g1(width, height, widthPx, heightPx, object);
    }

    @Override
    public void A(Object object, int position) {
        dispatchBind((a_2) object, position);
    }

    @Override
    public void o0(A_2 controller, Object object, int position) {
        dispatchAddedBind(controller, (a_2) object, position);
    }

    public void dispatchAddedBind(A_2 controller, a_2 object, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before b1, so anything it changes on the model is already in place
     * when b1 gets the message for this position.
     */
    public void dispatchBind(a_2 object, int position) {
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        b1("The model was changed during the bind call.", position);
    }

    @Override
    public void h1(int position, com.airbnb.epoxy.r_2 object) {
        dispatchVisibilityChanged(position, (a_2) object);
    }

    /**
     * The visibility listener is called before super.h1, not after it.
     */
    public void dispatchVisibilityChanged(int position, a_2 object) {
        if (visibilityListener != null) {
            visibilityListener.a(this, object, position);
        }
        super.h1(position, object);
    }

    @Override
    public void V0(int position, Object object) {
        dispatchVisibilityChanged(position, (a_2) object);
    }

    @Override
    public void a1(Object object) {
        p1((a_2) object);
    }

    @Override
    public void p1(a_2 object) {
        // super.p1 runs first, so the unbind listener only sees the object after that call.
        super.p1(object);
        if (unbindListener != null) {
            unbindListener.a(this, object);
        }
    }

    @Override
    public LinkableServicesBannerModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    protected int C0() {
        // layout resource id
        return 2131493414;
    }

    @Override
    public LinkableServicesBannerModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    public LinkableServicesBannerModel setClickListener(View.OnClickListener clickListener) {
        R0();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void w0(o_2 holder) {
        super.w0(holder);
        x0(holder);
    }

    /**
     * A previous model of another type gets a full bind through m1. Otherwise the listener is
     * pushed only when it flips between null and non-null. Swapping one non-null listener for
     * another pushes nothing here.
     */
    @Override
    protected void n1(n_2 binding, com.airbnb.epoxy.t_2 previousModel) {
        if (!(previousModel instanceof LinkableServicesBannerModel)) {
            m1(binding);
            return;
        }
        LinkableServicesBannerModel that = (LinkableServicesBannerModel)previousModel;
        if (this.clickListener == null != (that.clickListener == null)) {
            binding.M(BR.listener, clickListener);
        }
    }

    @Override
    protected void m1(n_2 binding) {
        // A false result means the layout has no "listener" variable, and that is treated as a
        // setup error.
        if (!binding.M(BR.listener, clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkableServicesBannerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LinkableServicesBannerModel that = (LinkableServicesBannerModel) o;

        // Listeners count only as set or unset, so two models holding different non-null listeners
        // are equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This hashes the same null flags that equals checks, so equal models get equal hashes.
        // Example: with a super hash of 1 and only clickListener set, 1*31*31*31 = 29791, then
        // 29791*961 + 1 = 28629152. Larger values wrap in int.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // 961 == 31 * 31
        result = 961 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed label and key follow the layout's binding names, not this class or its
        // field.
        return "LinkableServicesBannerBindingModel_{" +
                "listener=" + clickListener +
                "}" + super.toString();
    }
}

package app.ui.models;

import jp.valnoria.BR;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.n_2;

import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.j_2.a_2;
import com.airbnb.epoxy.o_2;

/**
 * List model that binds an icon, a click listener and a title into a data-binding layout. It also
 * serves as a ButtonModelBuilder.
 */
public class StoreSummaryDetailLinkModel extends j_2 implements E_2, ButtonModelBuilder {

    private com.airbnb.epoxy.S_2 boundListener;
    private com.airbnb.epoxy.U_2 unbindListener;
    private com.airbnb.epoxy.V_2 visibilityListener;
    private Drawable icon;
    private View.OnClickListener clickListener;
    private CharSequence title;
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
     * The bound listener runs before b1, so its changes are in place when b1 gets the message.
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
     * The visibility listener is called before super.h1.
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
        // super.p1 runs first, and only then is the unbind listener called.
        super.p1(object);
        if (unbindListener != null) {
            unbindListener.a(this, object);
        }
    }

    @Override
    public StoreSummaryDetailLinkModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public StoreSummaryDetailLinkModel setKey(CharSequence key) {
        super.L0(key);
        return this;
    }

    @Override
    protected int C0() {
        // layout resource id
        return 2131493451;
    }

    @Override
    public StoreSummaryDetailLinkModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    @Override
    public StoreSummaryDetailLinkModel setClickListener(View.OnClickListener clickListener) {
        // Every setter calls R0 before it writes its field. Keep that order in any new setter.
        R0();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public StoreSummaryDetailLinkModel setIcon(Drawable icon) {
        R0();
        this.icon = icon;
        return this;
    }

    @Override
    public StoreSummaryDetailLinkModel setTitle(CharSequence title) {
        R0();
        this.title = title;
        return this;
    }

    @Override
    public void w0(o_2 holder) {
        super.w0(holder);
        x0(holder);
    }

    @Override
    protected void n1(n_2 binding, com.airbnb.epoxy.t_2 previousModel) {
        // A previous model of another type gets a full bind. Otherwise icon and title are pushed
        // only when equals finds a difference, with null matching null. The click listener is
        // pushed only when it flips between null and non-null.
        if (!(previousModel instanceof StoreSummaryDetailLinkModel)) {
            m1(binding);
            return;
        }
        StoreSummaryDetailLinkModel that = (StoreSummaryDetailLinkModel)previousModel;
        if (this.icon != null ? !this.icon.equals(that.icon) : that.icon != null) {
            binding.M(BR.varIcon, icon);
        }
        if (this.clickListener == null != (that.clickListener == null)) {
            binding.M(BR.varClickListener, clickListener);
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            binding.M(BR.varTitle, title);
        }
    }

    @Override
    protected void m1(n_2 binding) {
        // Each variable must exist in the layout. The first missing one throws, and the variables
        // after it are left unset.
        if (!binding.M(BR.varIcon, icon)) {
            throw new IllegalStateException("The attribute varIcon was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!binding.M(BR.varClickListener, clickListener)) {
            throw new IllegalStateException("The attribute varClickListener was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!binding.M(BR.varTitle, title)) {
            throw new IllegalStateException("The attribute varTitle was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreSummaryDetailLinkModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        StoreSummaryDetailLinkModel that = (StoreSummaryDetailLinkModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Icon and title compare by value through equals; listeners compare only by null-ness. A
        // String title and a StringBuilder holding the same text are not equal.
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // 961 == 31 * 31
        result = 961 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed label and keys follow the layout's binding variable names, not the Java
        // names.
        return "StoreSummaryDetailLinkBindingModel_{" +
                "varIcon=" + icon +
                ", varClickListener=" + clickListener +
                ", varTitle=" + title +
                "}" + super.toString();
    }
}

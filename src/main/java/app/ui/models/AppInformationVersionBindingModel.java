package app.ui.models;

import jp.valnoria.BR;

import androidx.databinding.n_2;

import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;

/**
 * Data-binding model whose only value pushed into the layout's binding is version.
 */
public class AppInformationVersionBindingModel extends j_2 implements E_2 {

    private String version;
    private S_2 boundListener;
    private U_2 visibilityChangedListener;
    private V_2 visibilityStateChangedListener;

    /**
     * The cast throws ClassCastException if the object is not an a_2. The same holds for the other
     * overrides that take Object or r_2.
     */
    @Override
    public void A(Object object, int i) {
        onBindInternal((a_2) object, i);
    }

    @Override
    protected int C0() {
        return 2131493362;
    }

    @Override
    public void U0(float widthDp, float heightDp, int widthPx, int heightPx, Object object) {
        bindSizedInternal(widthDp, heightDp, widthPx, heightPx, (a_2) object);
    }

    @Override
    public void V0(int i, Object object) {
        bindPositionedInternal(i, (a_2) object);
    }

    @Override
    public void a1(Object object) {
        p1((a_2) object);
    }

    /**
     * Listeners are compared only by whether they are null. Version is compared by value, and two
     * null versions are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AppInformationVersionBindingModel)) {
            return false;
        }
        AppInformationVersionBindingModel other = (AppInformationVersionBindingModel) object;
        if (!super.equals(object)) {
            return false;
        }
        if ((this.boundListener == null) != (other.boundListener == null)) {
            return false;
        } else if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
            return false;
        } else if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
            return false;
        } else if (this.version != null) {
            if (!this.version.equals(other.version)) {
                return false;
            }
            return true;
        } else if (other.version == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Routes through bindSizedInternal, which calls super.g1 directly. Calling this.g1 from there
     * would recurse.
     */
    @Override
    public void g1(float widthDp, float heightDp, int widthPx, int heightPx, r_2 holder) {
        bindSizedInternal(widthDp, heightDp, widthPx, heightPx, (a_2) holder);
    }

    /**
     * Same pattern: bindPositionedInternal calls super.h1, not this override.
     */
    @Override
    public void h1(int i, r_2 holder) {
        bindPositionedInternal(i, (a_2) holder);
    }

    @Override
    public int hashCode() {
        // Mirrors equals, with no click-listener slot. With every field null the result is
        // super.hashCode() * 31^5, and a non-null version adds its own hash. Int overflow wraps
        // silently.
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31) + 0;
        int i = 0;
        if (this.version != null) {
            i = this.version.hashCode();
        }
        return hashCode * 31 + i;
    }

    /**
     * A false return from binding.M throws IllegalStateException. Id 153 is reused in n1 and must
     * stay in step.
     */
    @Override
    protected void m1(n_2 binding) {
        if (!binding.M(153/*BR.version*/, version)) {
            throw new IllegalStateException("The attribute version was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Rebinds version only when it differs from the previous model's. A previous model of any
     * other type gets a full bind through m1.
     */
    @Override
    protected void n1(n_2 binding, t_2 previousModel) {
        if (!(previousModel instanceof AppInformationVersionBindingModel)) {
            m1(binding);
            return;
        }
        AppInformationVersionBindingModel previous = (AppInformationVersionBindingModel) previousModel;
        if (this.version != null) {
            if (!this.version.equals(previous.version)) {
                binding.M(153/*BR.version*/, version);
            }
        } else if (previous.version != null) {
            binding.M(153/*BR.version*/, version);
        }
    }

    @Override
    public void o0(A_2 viewHolder, Object object, int i) {
        onBindChangedBeforeBind(viewHolder, (a_2) object, i);
    }

    @Override
    public void p1(a_2 holder) {
        super.p1(holder);
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.a(this, holder);
        }
    }

    /**
     * The bound listener runs before b1, which receives the message for a model changed during the
     * bind call.
     */
    public void onBindInternal(a_2 holder, int i) {
        if (this.boundListener != null) {
            this.boundListener.a(this, holder, i);
        }
        b1("The model was changed during the bind call.", i);
    }

    public void onBindChangedBeforeBind(A_2 viewHolder, a_2 holder, int i) {
        b1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public AppInformationVersionBindingModel K0(long id) {
        super.K0(id);
        return this;
    }

    public void bindSizedInternal(float widthDp, float heightDp, int widthPx, int heightPx, a_2 holder) {
        super.g1(widthDp, heightDp, widthPx, heightPx, holder);
    }

    @Override
    public String toString() {
        return "AppInformationVersionBindingModel_{version=" + this.version + "}" + super.toString();
    }

    /**
     * The visibility-state listener is called before super.h1.
     */
    public void bindPositionedInternal(int i, a_2 holder) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.a(this, holder, i);
        }
        super.h1(i, holder);
    }

    @Override
    public AppInformationVersionBindingModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    @Override
    public void w0(o_2 controller) {
        super.w0(controller);
        x0(controller);
    }

    public AppInformationVersionBindingModel setVersion(String version) {
        R0();
        this.version = version;
        return this;
    }
}

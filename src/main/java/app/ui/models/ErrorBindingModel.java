package app.ui.models;

import jp.valnoria.BR;

import android.view.View;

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
 * Data-binding model for title and listener. It implements ErrorModelBuilder with setters that
 * return this concrete type.
 */
public class ErrorBindingModel extends j_2 implements E_2, ErrorModelBuilder {

    private String title;
    private View.OnClickListener listener;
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
        return 2131493404;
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
     * Listeners are compared only by whether they are null. Two models that differ just in which
     * non-null listener they hold are equal. Title is compared by value, and two null titles are
     * equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ErrorBindingModel)) {
            return false;
        }
        ErrorBindingModel other = (ErrorBindingModel) object;
        if (!super.equals(object)) {
            return false;
        }
        if ((this.boundListener == null) != (other.boundListener == null)) {
            return false;
        } else if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
            return false;
        } else if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
            return false;
        } else if (this.title != null) {
            if (!this.title.equals(other.title)) {
                return false;
            }
        } else if (other.title != null) {
            return false;
        }
        return (this.listener == null) == (other.listener == null);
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
        // Mirrors equals: each listener adds 1 if set and 0 if not, and the trailing + 0 leaves an
        // empty slot. With every field null the result is super.hashCode() * 31^6, and setting
        // only listener adds 1. Int overflow wraps silently.
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31) + 0;
        int i = 0;
        int hashCode2 = ((hashCode * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31;
        if (this.listener != null) {
            i = 1;
        }
        return hashCode2 + i;
    }

    /**
     * A false return from binding.M throws IllegalStateException. Title is set first, so if it
     * fails, listener is never set.
     */
    @Override
    protected void m1(n_2 binding) {
        // The ids 117 and 66 are reused in n1 and must stay in step with it.
        if (!binding.M(117/*BR.title*/, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.M(66/*BR.listener*/, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Rebinds only what differs from the previous model. A previous model of any other type gets a
     * full bind through m1.
     */
    @Override
    protected void n1(n_2 binding, t_2 previousModel) {
        if (!(previousModel instanceof ErrorBindingModel)) {
            m1(binding);
            return;
        }
        ErrorBindingModel previous = (ErrorBindingModel) previousModel;
        if (this.title != null) {
            if (!this.title.equals(previous.title)) {
                binding.M(117/*BR.title*/, title);
            }
        } else if (previous.title != null) {
            binding.M(117/*BR.title*/, title);
        }
        // Matches equals: listener is re-set only when it appears or disappears, not when one
        // non-null listener replaces another.
        if ((this.listener == null) != (previous.listener == null)) {
            binding.M(66/*BR.listener*/, listener);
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
    public ErrorBindingModel K0(long id) {
        super.K0(id);
        return this;
    }

    /**
     * Forwards to super.L0 and returns this, so a builder chain keeps the concrete type.
     */
    @Override
    public ErrorBindingModel setId(CharSequence charSequence) {
        super.L0(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "ErrorBindingModel_{title=" + this.title + ", listener=" + this.listener + "}" + super.toString();
    }

    public void bindSizedInternal(float widthDp, float heightDp, int widthPx, int heightPx, a_2 holder) {
        super.g1(widthDp, heightDp, widthPx, heightPx, holder);
    }

    @Override
    public void w0(o_2 controller) {
        super.w0(controller);
        x0(controller);
    }

    @Override
    public ErrorBindingModel setTitle(String title) {
        R0();
        this.title = title;
        return this;
    }

    @Override
    public ErrorBindingModel setListener(View.OnClickListener onClickListener) {
        R0();
        this.listener = onClickListener;
        return this;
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
    public ErrorBindingModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }
}

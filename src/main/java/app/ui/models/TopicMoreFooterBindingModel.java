package app.ui.models;

import android.view.View;

import androidx.databinding.n_2;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;

/**
 * Row model whose only bound attribute is the click listener. Equality and hashing look at whether
 * the listener is set, not at which listener it is.
 */
public class TopicMoreFooterBindingModel extends j_2 implements E_2 {

    private S_2 onBindListener;
    private U_2 onUnbindListener;
    private V_2 onVisibilityChangedListener;
    private View.OnClickListener clickListener;

    /**
     * A and U0 cast the holder to j_2.a_2, so any other holder type throws ClassCastException
     * here.
     */
    @Override
    public void A(Object object, int position) {
        dispatchBind((j_2.a_2) object, position);
    }

    @Override
    protected int C0() {
        // layout resource id
        return 2131493469;
    }

    @Override
    public void U0(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, Object object) {
        applySizeChanged(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, (j_2.a_2) object);
    }

    @Override
    public void V0(int previousVisibleState, Object object) {
        applyVisibilityChanged(previousVisibleState, (j_2.a_2) object);
    }

    @Override
    public void a1(Object object) {
        p1((j_2.a_2) object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicMoreFooterBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopicMoreFooterBindingModel that = (TopicMoreFooterBindingModel) o;
        // Listeners count only as null or non-null, so two models holding different non-null
        // listeners compare equal.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void g1(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, r_2 holder) {
        applySizeChanged(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, (j_2.a_2) holder);
    }

    @Override
    public void h1(int previousVisibleState, r_2 holder) {
        applyVisibilityChanged(previousVisibleState, (j_2.a_2) holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when not, in the same order as the checks in equals.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void m1(n_2 module) {
        // Throws IllegalStateException as soon as module.M returns false for the listener
        // attribute.
        if (!module.M(66, clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void n1(n_2 module, com.airbnb.epoxy.t_2 previousModel) {
        // A previous model of another class gives nothing to compare against, so m1 runs in full,
        // including its exception.
        if (!(previousModel instanceof TopicMoreFooterBindingModel)) {
            m1(module);
            return;
        }
        TopicMoreFooterBindingModel that = (TopicMoreFooterBindingModel) previousModel;
        // The listener is passed again only when it goes from null to non-null or back. Replacing
        // one non-null listener with another does not reach module.M here.
        if ((clickListener == null) != (that.clickListener == null)) {
            module.M(66, clickListener);
        }
    }

    @Override
    public void o0(com.airbnb.epoxy.A_2 viewHolder, Object object, int position) {
        dispatchBindAfterChange(viewHolder, (j_2.a_2) object, position);
    }

    /**
     * The unbind listener runs only after super.p1 has returned.
     */
    @Override
    public void p1(a_2 holder) {
        super.p1(holder);
        U_2 unbindListener = this.onUnbindListener;
        if (unbindListener != null) {
            unbindListener.a(this, holder);
        }
    }

    /**
     * The bind listener runs first, so b1 is called with the model as the listener left it.
     */
    public void dispatchBind(a_2 holder, int position) {
        S_2 bindListener = this.onBindListener;
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        b1("The model was changed during the bind call.", position);
    }

    public void dispatchBindAfterChange(com.airbnb.epoxy.A_2 viewHolder, a_2 holder, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TopicMoreFooterBindingModel K0(long id) {
        super.K0(id);
        return this;
    }

    public TopicMoreFooterBindingModel setText(CharSequence charSequence) {
        super.L0(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "TopicMoreFooterBindingModel_{listener=" + clickListener +
                "}" + super.toString();
    }

    public TopicMoreFooterBindingModel setClickListener(View.OnClickListener view) {
        R0();
        this.clickListener = view;
        return this;
    }

    public void applySizeChanged(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, a_2 holder) {
        super.g1(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void w0(o_2 controller) {
        super.w0(controller);
        x0(controller);
    }

    /**
     * The visibility listener gets the state before super.h1 handles it.
     */
    public void applyVisibilityChanged(int visibleState, a_2 holder) {
        com.airbnb.epoxy.V_2 visibleChange = this.onVisibilityChangedListener;
        if (visibleChange != null) {
            visibleChange.a(this, holder, visibleState);
        }
        super.h1(visibleState, holder);
    }

    @Override
    public TopicMoreFooterBindingModel Y0(boolean value) {
        super.Y0(value);
        return this;
    }
}

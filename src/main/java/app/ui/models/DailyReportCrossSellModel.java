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
 * List model that binds a click listener and a String title into a data-binding layout.
 */
public class DailyReportCrossSellModel extends j_2 implements E_2 {

    private com.airbnb.epoxy.S_2 boundListener;
    private com.airbnb.epoxy.U_2 unbindListener;
    private com.airbnb.epoxy.V_2 visibilityListener;

    private View.OnClickListener clickListener;
    private String title;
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

    /**
     * The bound listener runs before b1, so its changes are in place when b1 gets the message.
     */
    public void dispatchBind(a_2 object, int position) {
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        b1("The model was changed during the bind call.", position);
    }
    public void dispatchAddedBind(A_2 controller, a_2 object, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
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
    public DailyReportCrossSellModel K0(long id) {
        super.K0(id);
        return this;
    }

    /**
     * This passes the text to L0, not to the title field. The bound title comes only from
     * setTitle.
     */
    public DailyReportCrossSellModel setTitleText(CharSequence titleText) {
        super.L0(titleText);
        return this;
    }

    @Override
    protected int C0() {
        // layout resource id
        return 2131493373;
    }

    @Override
    public DailyReportCrossSellModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    public DailyReportCrossSellModel setClickListener(View.OnClickListener clickListener) {
        R0();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * A new visibility listener changes equality only when it goes from unset to set or back.
     */
    public DailyReportCrossSellModel setVisibilityListener(com.airbnb.epoxy.V_2 visibilityListener) {
        R0();
        this.visibilityListener = visibilityListener;
        return this;
    }

    public DailyReportCrossSellModel setTitle(String title) {
        R0();
        this.title = title;
        return this;
    }

    @Override
    public void w0(o_2 holder) {
        super.w0(holder);
        x0(holder);
    }

    /**
     * A previous model of another type gets a full bind. Otherwise the title is pushed when equals
     * finds a difference. The listener is pushed only when it flips between null and non-null.
     */
    @Override
    protected void n1(n_2 binding, com.airbnb.epoxy.t_2 previousModel) {
        if (!(previousModel instanceof DailyReportCrossSellModel)) {
            m1(binding);
            return;
        }
        DailyReportCrossSellModel that = (DailyReportCrossSellModel)previousModel;
        if (this.clickListener == null != (that.clickListener == null)) {
            binding.M(BR.listener, clickListener);
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            binding.M(BR.title, title);
        }
    }

    @Override
    protected void m1(n_2 binding) {
        // A missing "listener" variable throws before the title is set at all.
        if (!binding.M(BR.listener, clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!binding.M(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyReportCrossSellModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DailyReportCrossSellModel that = (DailyReportCrossSellModel) o;

        // Listeners count only as set or unset. The title must match by equals, and two null
        // titles count as equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (clickListener == null != (that.clickListener == null)) {
            return false;
        }
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        // This hashes the same fields that equals checks. Example: with a super hash of 0, no
        // listeners and title "a", every step gives 0 until the last, which gives 31*0 + 97 = 97.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // 961 == 31 * 31
        result = 961 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DailyReportCrossSellBindingModel_{" +
                "listener=" + clickListener +
                ", title=" + title +
                "}" + super.toString();
    }
}

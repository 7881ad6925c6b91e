package app.ui.models;

import androidx.databinding.n_2;

import app.dailyreport.note.NoteStamp2;

/**
 * Data-binding row model for one NoteStamp2. Equality and rebinding depend on noteStamp and on
 * which of the three listeners are set.
 */
public class DailyReportItemStampModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, TextEventBuilder {

    private com.airbnb.epoxy.S_2 boundListener;
    private com.airbnb.epoxy.U_2 unboundListener;
    private com.airbnb.epoxy.V_2 visibilityChangedListener;
    private NoteStamp2 noteStamp;

    @Override
    public void A(Object object, int position) {
        // The cast throws ClassCastException if the object is not a j_2.a_2. The other Object
        // overloads below cast the same way.
        notifyBound((com.airbnb.epoxy.j_2.a_2) object, position);
    }

    @Override
    protected int C0() {
        return 2131493393;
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
        if (!(o instanceof DailyReportItemStampModel)) {
            return false;
        }
        // Listeners count only by presence, so two models whose non-null listeners differ still
        // compare equal. hashCode adds 1 or 0 per listener to match.
        if (!super.equals(o)) {
            return false;
        }
        DailyReportItemStampModel that = (DailyReportItemStampModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (noteStamp != null ? !noteStamp.equals(that.noteStamp) : that.noteStamp != null) {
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
        // With no listeners and a null noteStamp, this yields super.hashCode() * 31^5 in wrapping
        // int arithmetic. Keep the field order in step with equals.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // extra factor of 31 for a slot without a value
        result = 31 * result;
        result = 31 * result + (noteStamp != null ? noteStamp.hashCode() : 0);
        return result;
    }

    @Override
    protected void m1(n_2 dataBinding) {
        // A false result stops binding with an IllegalStateException naming noteStamp.
        if (!dataBinding.M(80, noteStamp)) {
            throw new IllegalStateException("The attribute noteStamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
        // Any other model type gets a full bind through m1, and the return skips the diff.
        if (!(previousModel instanceof DailyReportItemStampModel)) {
            m1(dataBinding);
            return;
        }
        DailyReportItemStampModel that = (DailyReportItemStampModel) previousModel;
        // This is the same null-safe test as equals, so noteStamp is pushed only when it differs
        // from the previous model's.
        if (noteStamp != null ? !noteStamp.equals(that.noteStamp) : that.noteStamp != null) {
            dataBinding.M(80, noteStamp);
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
        // The listener runs before b1, so any change it makes to the model happens before that
        // call.
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        b1("The model was changed during the bind call.", position);
    }

    public void notifyChangedBeforeBind(com.airbnb.epoxy.A_2 controller, com.airbnb.epoxy.j_2.a_2 object, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DailyReportItemStampModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public DailyReportItemStampModel setTitle(CharSequence title) {
        super.L0(title);
        return this;
    }

    @Override
    public String toString() {
        return "DailyReportItemStampBindingModel_{" +
                "noteStamp=" + noteStamp +
                "}" +
                super.toString();
    }

    @Override
    public DailyReportItemStampModel setEventListener(NoteStamp2 noteStamp) {
        R0();
        this.noteStamp = noteStamp;
        return this;
    }

    public void bindWithSize(float width, float height, int widthSpec, int heightSpec, com.airbnb.epoxy.j_2.a_2 object) {
        // This calls super.g1, not g1: the g1 override forwards here, so calling it would recurse
        // without end.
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
    public DailyReportItemStampModel Y0(boolean hide) {
        super.Y0(hide);
        return this;
    }
}

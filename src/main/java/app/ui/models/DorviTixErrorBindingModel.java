/*
 * Epoxy list model that puts a title and a click listener into a data-binding layout. A controller
 * adds it via addTo, which records its hash. The adapter then calls handlePreBind, then the base
 * bind, which calls one of the setDataBindingVariables overloads, then handlePostBind; unbind and
 * the visibility callbacks come afterward. Equality treats title by value and each listener by
 * presence alone. The same fields feed hashCode, which the pre- and post-bind checks compare with
 * the recorded value.
 */
package app.ui.models;

import jp.valnoria.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public class DorviTixErrorBindingModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Text for the layout's title variable. null is allowed and only equals another null.
     */
    private String title;
    /**
     * Only whether this is null matters to equals, hashCode and partial rebinding.
     */
    private View.OnClickListener listener;
    /**
     * Optional callbacks, each invoked only when non-null: by onBindInternal, unbind and
     * bindPositionedInternal in turn.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener visibilityChangedListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

    /**
     * The cast throws ClassCastException if the object is not an DataBindingHolder. The same holds for the other
     * overrides that take Object or EpoxyHolder.
     */
    @Override
    public void handlePostBind(Object object, int i) {
        // Runs after the base bind. The callback goes first, then a check that the hash still
        // matches the one taken at addTo.
        onBindInternal((DataBindingHolder) object, i);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493436;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DorviTixErrorBindingModel)) {
            return false;
        }
        DorviTixErrorBindingModel other = (DorviTixErrorBindingModel) object;
        // The base class's equality must hold before title and the listeners are looked at.
        if (!super.equals(object)) {
            return false;
        }
        // If the models differ in which callbacks are set, they are unequal even with the same
        // title.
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
        // Last check, by presence only: any two non-null listeners pass.
        return (this.listener == null) == (other.listener == null);
    }

    @Override
    public void onVisibilityChanged(float widthDp, float heightDp, int widthPx, int heightPx, DataBindingHolder holder) {
        bindSizedInternal(widthDp, heightDp, widthPx, heightPx, (DataBindingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingHolder holder) {
        bindPositionedInternal(i, (DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 fold over the same fields as equals, wrapping on int overflow. The result
        // is h*31^6 + a*31^5 + b*31^4 + c*31^3 + title hash*31, plus 1 if listener is set, where
        // a, b, c are the callback-presence bits. With h = 0, no callbacks, title "A" (hash 65)
        // and no listener, it gives 65*31 = 2015.
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31) + 0;
        int i = 0;
        int hashCode2 = ((hashCode * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31;
        if (this.listener != null) {
            i = 1;
        }
        return hashCode2 + i;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Sets title, then listener, and fails on the first variable the layout lacks.
        // setVariable's false return is what signals the missing variable.
        if (!binding.setVariable(117/*BR.title*/, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(66/*BR.listener*/, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class, or null, forces the full bind.
        if (!(previousModel instanceof DorviTixErrorBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        DorviTixErrorBindingModel previous = (DorviTixErrorBindingModel) previousModel;
        // Null-safe diff: title is set only if it differs, so "Error" after "Error" skips the
        // call.
        if (this.title != null) {
            if (!this.title.equals(previous.title)) {
                binding.setVariable(117/*BR.title*/, title);
            }
        } else if (previous.title != null) {
            binding.setVariable(117/*BR.title*/, title);
        }
        // Rebound only when exactly one listener is null, matching equals.
        if ((this.listener == null) != (previous.listener == null)) {
            binding.setVariable(66/*BR.listener*/, listener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int i) {
        onBindChangedBeforeBind(viewHolder, (DataBindingHolder) object, i);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onModelUnbound(this, holder);
        }
    }

    public void onBindInternal(DataBindingHolder holder, int i) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public void onBindChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        // Runs before the base bind and throws if a setter changed the hash after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Returns this type so chained setters stay available.
     */
    @Override
    public DorviTixErrorBindingModel id(long id) {
        super.id(id);
        return this;
    }

    public DorviTixErrorBindingModel setTitle(String title) {
        // Called before the field changes so the base class can refuse edits once the model is in
        // a controller.
        onMutation();
        this.title = title;
        return this;
    }

    public DorviTixErrorBindingModel setListener(View.OnClickListener onClickListener) {
        onMutation();
        this.listener = onClickListener;
        return this;
    }

    @Override
    public String toString() {
        return "DorviTixErrorBindingModel_{title=" + this.title + ", listener=" + this.listener + "}" + super.toString();
    }

    public void bindSizedInternal(float widthDp, float heightDp, int widthPx, int heightPx, DataBindingHolder holder) {
        super.onVisibilityChanged(widthDp, heightDp, widthPx, heightPx, holder);
    }

    public void bindPositionedInternal(int i, DataBindingHolder holder) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base add and stores the hash used by the pre- and post-bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public DorviTixErrorBindingModel show(boolean show) {
        super.show(show);
        return this;
    }
}

/*
 * Epoxy list item that carries four values, two Strings and two Booleans, plus a click listener,
 * and pushes them into matching variables of its data-binding layout. Callers fill it through the
 * chained setters from TalraDorReportCategoryBuilder, each of which calls onMutation before
 * writing so Epoxy can flag changes made after the model was added. On a first bind every variable
 * is set and a missing one throws; on a rebind from a previous model of this class only values
 * that differ are set. equals and hashCode compare the values by content but listeners only by
 * presence.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TalraDorReportCategoryModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TalraDorReportCategoryBuilder {
    private OnModelBoundListener<TalraDorReportCategoryModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TalraDorReportCategoryModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TalraDorReportCategoryModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Value fields may be null; null is passed to the layout as is and compared null-safely in
     * equals and in the rebind diff.
     */
    private String categoryName;

    private String menuNum;

    /**
     * Boxed Booleans, so null is a possible third state and reaches the layout unchanged.
     */
    private Boolean isVisibleMenuNum;

    private Boolean isTempStop;

    /**
     * Set through listener(...); the error text in setDataBindingVariables refers to it by that
     * name, listener.
     */
    private View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        // Layout resource id inflated by default; the variables set below must be declared in that
        // layout.
        return 2131493405;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the state at add time that the two bind hooks later validate against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        OnModelUnboundListener<TalraDorReportCategoryModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
        OnModelBoundListener<TalraDorReportCategoryModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, i);
        }
        // Validated after the bound listener, so a listener that changes any value field makes
        // this fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
        // Fails if any setter was called after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TalraDorReportCategoryModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public TalraDorReportCategoryModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public TalraDorReportCategoryModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TalraDorReportCategoryModel categoryName(String categoryName) {
        // onMutation runs before the field changes, so if it throws, the old value stays in place;
        // the other setters follow the same order.
        onMutation();
        this.categoryName = categoryName;
        return this;
    }

    @Override
    public TalraDorReportCategoryModel menuNum(String menuNum) {
        onMutation();
        this.menuNum = menuNum;
        return this;
    }

    @Override
    public TalraDorReportCategoryModel isVisibleMenuNum(Boolean isVisibleMenuNum) {
        onMutation();
        this.isVisibleMenuNum = isVisibleMenuNum;
        return this;
    }

    @Override
    public TalraDorReportCategoryModel isTempStop(Boolean isTempStop) {
        onMutation();
        this.isTempStop = isTempStop;
        return this;
    }

    @Override
    public TalraDorReportCategoryModel listener(View.OnClickListener listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    public String toString() {
        // Includes every value and the listener, so log output shows the full bound state.
        return "TalraDorReportCategoryBindingModel_{categoryName=" + this.categoryName + ", menuNum=" + this.menuNum + ", isVisibleMenuNum=" + this.isVisibleMenuNum
                + ", isTempStop=" + this.isTempStop + ", listener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    protected void setDataBindingVariables(final ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable with that id; the first
        // such failure throws, and the variables after it are left unset. The numeric ids must
        // match the binding's variable ids for this layout.
        if (!dataBinding.setVariable(14, this.categoryName)) {
            throw new IllegalStateException("The attribute categoryName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(69, this.menuNum)) {
            throw new IllegalStateException("The attribute menuNum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(63, this.isVisibleMenuNum)) {
            throw new IllegalStateException("The attribute isVisibleMenuNum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(59, this.isTempStop)) {
            throw new IllegalStateException("The attribute isTempStop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(66, this.clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
        // Without a previous model of this class there is nothing to diff against, so every
        // variable goes through the checked full path.
        if (previousModel instanceof TalraDorReportCategoryModel == false) {
            setDataBindingVariables(dataBinding);
            return;
        }
        TalraDorReportCategoryModel that = (TalraDorReportCategoryModel) previousModel;
        // Each value is compared null-safely with the previous model and set only on a difference:
        // previous "A" and current "A" skip the call, previous null and current "A" set it, and
        // both null skip it.
        if (this.categoryName != null ? !this.categoryName.equals(that.categoryName) : that.categoryName != null) {
            dataBinding.setVariable(14, this.categoryName);
        }
        if (this.menuNum != null ? !this.menuNum.equals(that.menuNum) : that.menuNum != null) {
            dataBinding.setVariable(69, this.menuNum);
        }
        if (this.isVisibleMenuNum != null ? !this.isVisibleMenuNum.equals(that.isVisibleMenuNum) : that.isVisibleMenuNum != null) {
            dataBinding.setVariable(63, this.isVisibleMenuNum);
        }
        if (this.isTempStop != null ? !this.isTempStop.equals(that.isTempStop) : that.isTempStop != null) {
            dataBinding.setVariable(59, this.isTempStop);
        }
        // The click listener is compared only by presence, not by identity
        if ((this.clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(66, this.clickListener);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TalraDorReportCategoryModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TalraDorReportCategoryModel that = (TalraDorReportCategoryModel) o;
        // The three Epoxy listeners are compared only by whether each is null.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Value fields use null-safe equals: null matches only null, otherwise String or Boolean
        // equals decides.
        if (this.categoryName != null ? !this.categoryName.equals(that.categoryName) : that.categoryName != null) {
            return false;
        }
        if (this.menuNum != null ? !this.menuNum.equals(that.menuNum) : that.menuNum != null) {
            return false;
        }
        if (this.isVisibleMenuNum != null ? !this.isVisibleMenuNum.equals(that.isVisibleMenuNum) : that.isVisibleMenuNum != null) {
            return false;
        }
        if (this.isTempStop != null ? !this.isTempStop.equals(that.isTempStop) : that.isTempStop != null) {
            return false;
        }
        // clickListener counts by presence only, which matches hashCode adding 0 or 1 for it.
        return (this.clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example with super hash 0, no listeners and only isTempStop set to Boolean.TRUE (hash
        // 1231): this line gives 0, categoryName, menuNum and isVisibleMenuNum keep it 0,
        // isTempStop gives (0+1231)*31 = 38161, and a missing clickListener adds 0, so the result
        // is 38161.
        result = ((((((result * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 961;
        result = (result + (this.categoryName != null ? this.categoryName.hashCode() : 0)) * 31;
        result = (result + (this.menuNum != null ? this.menuNum.hashCode() : 0)) * 31;
        result = (result + (this.isVisibleMenuNum != null ? this.isVisibleMenuNum.hashCode() : 0)) * 31;
        result = (result + (this.isTempStop != null ? this.isTempStop.hashCode() : 0)) * 31;
        return result + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        OnModelVisibilityStateChangedListener<TalraDorReportCategoryModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            // Listener runs before the base class handles the new visibility state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
}

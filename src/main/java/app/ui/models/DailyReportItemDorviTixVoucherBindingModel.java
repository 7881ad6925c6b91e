/*
 * Describes one daily-report list row for Epoxy data binding. It shows a title resource, a voucher
 * count and a voucher total amount as strings, plus a tooltip icon, its layout pair and a tooltip
 * click listener. Chained setters fill the fields. A full bind pushes all six into the row's
 * ViewDataBinding and throws on the first variable the layout does not declare, while a rebind
 * after an earlier model of this class sets only the changed ones. equals and hashCode cover the
 * values but only the nullness of listeners, and both the diff and the after-add state checks rely
 * on them.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;

public class DailyReportItemDorviTixVoucherBindingModel extends DataBindingEpoxyModel implements
        GeneratedModel {

    /**
     * Only whether this listener is null affects equals and hashCode; dispatchBind calls it after
     * each bind.
     */
    private OnModelBoundListener onBindListener;
    private OnModelUnboundListener onUnbindListener;
    private OnModelVisibilityStateChangedListener onVisibilityChangedListener;
    /**
     * The title resource id is bound as an Integer; null is allowed and reaches the layout as
     * null.
     */
    private Integer titleStringResId;
    /**
     * Count and amount are held as ready-made strings that this class never formats or parses;
     * equals compares them as text, so "1,000" and "1000" count as different values.
     */
    private String voucherCount;
    private String voucherTotalAmount;
    private Integer tooltipIconResId;
    private kotlin.Pair tooltipIconLayoutParams;
    /**
     * Held as an Android click listener but handed to the layout wrapped by tapOf; equality looks
     * only at whether it is null.
     */
    private View.OnClickListener tooltipListener;

    @Override
    public void handlePostBind(Object object, int position) {
        dispatchBind((DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    public DailyReportItemDorviTixVoucherBindingModel setTooltipIconResId(Integer num) {
        // onMutation comes first so the base class can refuse the change once the model has been
        // added to a controller, leaving the field as it was.
        onMutation();
        this.tooltipIconResId = num;
        return this;
    }

    public DailyReportItemDorviTixVoucherBindingModel setTooltipListener(View.OnClickListener tooltipTabListener) {
        // Only null versus non-null of the new listener reaches equals, hashCode and the
        // incremental rebind, so replacing one non-null listener with another does not rebind the
        // row.
        onMutation();
        this.tooltipListener = tooltipTabListener;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493392;
    }

    public DailyReportItemDorviTixVoucherBindingModel setVoucherCount(String str) {
        // Same guard as the other setters: onMutation runs before the field changes, and a null
        // count is stored and later bound as null.
        onMutation();
        this.voucherCount = str;
        return this;
    }

    public DailyReportItemDorviTixVoucherBindingModel setVoucherTotalAmount(String str) {
        // A changed amount string alters equals and hashCode, which makes the diff treat the row
        // as changed and rebind only this variable.
        onMutation();
        this.voucherTotalAmount = str;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyReportItemDorviTixVoucherBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DailyReportItemDorviTixVoucherBindingModel that =
                (DailyReportItemDorviTixVoucherBindingModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Null-safe comparison: both null counts as equal, exactly one null counts as different,
        // and otherwise equals on the field decides.
        if (titleStringResId != null ? !titleStringResId.equals(that.titleStringResId) :
                that.titleStringResId != null) {
            return false;
        }
        if (voucherCount != null ? !voucherCount.equals(that.voucherCount) :
                that.voucherCount != null) {
            return false;
        }
        if (voucherTotalAmount != null ? !voucherTotalAmount.equals(that.voucherTotalAmount) :
                that.voucherTotalAmount != null) {
            return false;
        }
        if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) :
                that.tooltipIconResId != null) {
            return false;
        }
        if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
            return false;
        }
        // Two different non-null tooltip listeners pass this check, so they do not make the models
        // unequal.
        if ((tooltipListener == null) != (that.tooltipListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        applySizeChanged(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int previousVisibleState, DataBindingHolder holder) {
        applyVisibilityChanged(previousVisibleState, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * 31 * result + (titleStringResId != null ? titleStringResId.hashCode() : 0);
        result = 31 * result + (voucherCount != null ? voucherCount.hashCode() : 0);
        result = 31 * result + (voucherTotalAmount != null ? voucherTotalAmount.hashCode() : 0);
        result = 31 * result + (tooltipIconResId != null ? tooltipIconResId.hashCode() : 0);
        result = 31 * result + (tooltipIconLayoutParams != null ?
                tooltipIconLayoutParams.hashCode() : 0);
        result = 31 * result + (tooltipListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding module) {
        if (!module.setVariable(118, titleStringResId)) {
            throw new IllegalStateException("The attribute titleStringResId was defined in your " +
                    "data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" +
                    " was not found in the layout.");
        }
        if (!module.setVariable(156, voucherCount)) {
            throw new IllegalStateException("The attribute voucherCount was defined in your data" +
                    " binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!module.setVariable(157,
                voucherTotalAmount)) {
            throw new IllegalStateException("The attribute voucherTotalAmount was defined in your" +
                    " data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!module.setVariable(120, tooltipIconResId)) {
            throw new IllegalStateException("The attribute tooltipIconResId was defined in your " +
                    "data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data " +
                    "variable of that name was not found in the layout.");
        }
        if (!module.setVariable(119,
                tooltipIconLayoutParams)) {
            throw new IllegalStateException("The attribute tooltipIconLayoutParams was defined in" +
                    " your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        // The listener is wrapped first, so a null listener binds a null callback.
        if (!module.setVariable(121, tapOf(tooltipListener))) {
            throw new IllegalStateException("The attribute tooltipListener was defined in your " +
                    "data binding model "
                    + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" +
                    " was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding module, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof DailyReportItemDorviTixVoucherBindingModel)) {
            setDataBindingVariables(module);
            return;
        }
        DailyReportItemDorviTixVoucherBindingModel that =
                (DailyReportItemDorviTixVoucherBindingModel) previousModel;
        if (titleStringResId != null ? !titleStringResId.equals(that.titleStringResId) : that.titleStringResId != null) {
            module.setVariable(118,
                    titleStringResId);
        }
        // String.equals decides, so a new String object with the same text as before skips this
        // setVariable call.
        if (voucherCount != null ? !voucherCount.equals(that.voucherCount) : that.voucherCount != null) {
            module.setVariable(156,
                    voucherCount);
        }
        if (voucherTotalAmount != null ? !voucherTotalAmount.equals(that.voucherTotalAmount) : that.voucherTotalAmount != null) {
            module.setVariable(157, voucherTotalAmount);
        }
        if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) : that.tooltipIconResId != null) {
            module.setVariable(120,
                    tooltipIconResId);
        }
        if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
            module.setVariable(119, tooltipIconLayoutParams);
        }
        // Only nullness is compared, so a different non-null listener keeps the callback already
        // set from the previous model.
        if ((tooltipListener == null) != (that.tooltipListener == null)) {
            module.setVariable(121,
                    tapOf(tooltipListener));
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object object, int position) {
        dispatchBindAfterChange(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base unbind runs first, then the optional unbind listener receives this model and
        // the holder.
        super.unbind(holder);
        OnModelUnboundListener unbindListener = this.onUnbindListener;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Calls the bind listener, if one is set, with the position, then runs the state check, so a
     * hash change during the bind is reported with the message below.
     */
    public void dispatchBind(DataBindingHolder holder, int position) {
        OnModelBoundListener bindListener = this.onBindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void dispatchBindAfterChange(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // Only the state check runs here, and its message names the window between adding the
        // model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DailyReportItemDorviTixVoucherBindingModel id(long id) {
        super.id(id);
        return this;
    }

    public DailyReportItemDorviTixVoucherBindingModel setText(CharSequence charSequence) {
        // Sets the model id from the char sequence through the base class; no binding variable
        // changes.
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "DailyReportItemDorviTixVoucherBindingModel_{titleStringResId=" + titleStringResId +
                ", voucherCount=" + voucherCount +
                ", voucherTotalAmount=" + voucherTotalAmount +
                ", tooltipIconResId=" + tooltipIconResId +
                ", tooltipIconLayoutParams=" + tooltipIconLayoutParams +
                "}" + super.toString();
    }

    public DailyReportItemDorviTixVoucherBindingModel setOnBindListener(com.airbnb.epoxy.OnModelBoundListener onModelBoundListener) {
        onMutation();
        this.onBindListener = onModelBoundListener;
        return this;
    }

    public void applySizeChanged(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.onVisibilityChanged(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void applyVisibilityChanged(int visibleState, DataBindingHolder holder) {
        // The listener receives the new state before the base class handles it.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibleChange =
                this.onVisibilityChangedListener;
        if (visibleChange != null) {
            visibleChange.onVisibilityStateChanged(this, holder, visibleState);
        }
        super.onVisibilityStateChanged(visibleState, holder);
    }

    @Override
    public DailyReportItemDorviTixVoucherBindingModel show(boolean value) {
        super.show(value);
        return this;
    }

    public DailyReportItemDorviTixVoucherBindingModel setTitleStringResId(Integer num) {
        // onMutation runs first; the new id counts as a change only if Integer.equals differs from
        // the old one.
        onMutation();
        this.titleStringResId = num;
        return this;
    }

    /**
     * The kotlin.Pair is compared with equals in equals and n1, so a new kotlin.Pair with equal contents does
     * not count as a change.
     */
    public DailyReportItemDorviTixVoucherBindingModel setTooltipIconLayoutParams(kotlin.Pair pair) {
        onMutation();
        this.tooltipIconLayoutParams = pair;
        return this;
    }

  /** The regi-check rows' layouts take the tooltip tap as a (View) -> Unit callback (variable 121). */
  private static kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> tapOf(android.view.View.OnClickListener listener) {
    // A null listener gives a null callback rather than a no-op, so the layout sees the same null
    // as when no listener was set.
    if (listener == null) return null;
    // The lambda captures the parameter, so a later setTooltipListener call does not alter a
    // callback already handed to the layout.
    return view -> {
      listener.onClick(view);
      return kotlin.Unit.INSTANCE;
    };
  }
}

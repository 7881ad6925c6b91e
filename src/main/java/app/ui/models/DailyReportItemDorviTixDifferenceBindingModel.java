/*
 * Describes one daily-report row for an Epoxy controller and pushes its four values (tooltip icon
 * id, tooltip icon layout pair, tooltip click listener and a DailyReport) into the row's layout
 * through data binding. Chained setters store the values. The base class then calls one of the
 * setDataBindingVariables overloads: the full one on a first bind or after a model of another
 * class, and the comparing one when this view last showed a model of this class. equals and
 * hashCode drive the controller's diffing and the state checks run before and after binding, so
 * values must not change once the model is added.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import jp.valnoria.domain.model.dailyreport.DailyReport;

/**
 * Epoxy data-binding model for a daily-report row. Setters call onMutation() before writing. equals,
 * hashCode, m1 and n1 must cover the same four fields, with tooltipListener compared only by
 * null-ness.
 */
public class DailyReportItemDorviTixDifferenceBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {
  /**
   * Run by notifyBound after each bind when set; equals and hashCode count only whether it is set.
   */
  private com.airbnb.epoxy.OnModelBoundListener<DailyReportItemDorviTixDifferenceBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<DailyReportItemDorviTixDifferenceBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<DailyReportItemDorviTixDifferenceBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateListener_epoxyGeneratedModel;

  /**
   * Called by the base class once binding is done; notifyBound runs the bound listener and then
   * the state check.
   */
  @Override
  public void handlePostBind(Object holder, int position) {
    // The cast throws ClassCastException if the holder is not a DataBindingEpoxyModel.DataBindingHolder.
    notifyBound((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  /**
   * onMutation runs before the write, as in every setter here, so the base class can check the
   * change; returning this lets setters chain.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setTooltipIconResId(Integer tooltipIconResId) {
    onMutation();
    this.tooltipIconResId = tooltipIconResId;
    return this;
  }

  /**
   * Equality looks only at whether a listener is set, so replacing one non-null listener with
   * another changes neither equals nor hashCode and does not rebind variable 121.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setTooltipListener(
      View.OnClickListener tooltipListener) {
    onMutation();
    this.tooltipListener = tooltipListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493389;
  }

  /**
   * Returns false at the first mismatch: class, base-class state, which lifecycle listeners are
   * set, then the value fields in the same order hashCode folds them.
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DailyReportItemDorviTixDifferenceBindingModel)) return false;
    if (!super.equals(o)) return false;
    DailyReportItemDorviTixDifferenceBindingModel that = (DailyReportItemDorviTixDifferenceBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) : that.tooltipIconResId != null) {
      return false;
    }
    if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
      return false;
    }
    if ((tooltipListener == null) != (that.tooltipListener == null)) {
      return false;
    }
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * Folds the same slots as equals with the usual multiply-by-31 scheme, and overflow wraps
   * silently. With every listener and field null except tooltipListener, the result is
   * super.hashCode() times 31 to the 8th plus 31: the listener adds 1 at the seventh step and the
   * dailyReport step multiplies it by 31 once more.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result; // reserved slot, always contributes 0
    result = 31 * result + (tooltipIconResId != null ? tooltipIconResId.hashCode() : 0);
    result = 31 * result + (tooltipIconLayoutParams != null ? tooltipIconLayoutParams.hashCode() : 0);
    result = 31 * result + (tooltipListener != null ? 1 : 0);
    result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
    return result;
  }

  /**
   * Full bind: every variable is set by id. A false return from setVariable means the layout
   * declares no variable with that id, and it throws IllegalStateException, so a layout and model
   * out of step fail on the first bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(120, tooltipIconResId)) {
      throw new IllegalStateException("The attribute tooltipIconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(119, tooltipIconLayoutParams)) {
      throw new IllegalStateException("The attribute tooltipIconLayoutParams was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // tapOf gives null for a null listener, so the layout receives null rather than an empty
    // wrapper.
    if (!dataBinding.setVariable(121, tapOf(tooltipListener))) {
      throw new IllegalStateException("The attribute tooltipListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(20, dailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds against the model that last filled this view: each variable is set only when its value
   * differs from that model's, and unlike the full bind a false result from setVariable is not
   * checked.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // instanceof is false for null too, so a missing or foreign previous model falls back to
    // setting everything.
    if (!(previousModel instanceof DailyReportItemDorviTixDifferenceBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    DailyReportItemDorviTixDifferenceBindingModel that = (DailyReportItemDorviTixDifferenceBindingModel) previousModel;
    if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) : that.tooltipIconResId != null) {
      dataBinding.setVariable(120, tooltipIconResId);
    }
    if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
      dataBinding.setVariable(119, tooltipIconLayoutParams);
    }
    // Only a switch between set and unset reaches the binding; a different non-null listener
    // leaves the old wrapper in place.
    if ((tooltipListener == null) != (that.tooltipListener == null)) {
      dataBinding.setVariable(121, tapOf(tooltipListener));
    }
    if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
      dataBinding.setVariable(20, dailyReport);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewFocuser, Object holder, int position) {
    notifyChangedBeforeBind(viewFocuser, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * DailyReport is compared with its own equals, so setting a new but equal report causes no
   * change and no rebind of variable 20.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setDailyReport(DailyReport dailyReport) {
    onMutation();
    this.dailyReport = dailyReport;
    return this;
  }

  /**
   * The listener runs before the state check, so a listener that mutates this model makes the
   * check throw with the during-bind message.
   */
  public void notifyBound(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Throws when the model's state differs from when it was added, that is, when a setter ran in
   * between.
   */
  public void notifyChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder viewFocuser,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DailyReportItemDorviTixDifferenceBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "DailyReportItemDorviTixDifferenceBindingModel_{tooltipIconResId=" + tooltipIconResId
        + ", tooltipIconLayoutParams=" + tooltipIconLayoutParams
        + ", dailyReport=" + dailyReport
        + "}"
        + super.toString();
  }

  /**
   * Sets the id from a text key through the base class; the same key always gives the same id, so
   * distinct rows need distinct keys.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setSequenceId(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Switching this between null and non-null changes equals and hashCode, so it counts as a
   * mutation like any value setter.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setOnModelBoundListener(com.airbnb.epoxy.OnModelBoundListener<DailyReportItemDorviTixDifferenceBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base class adds the model first; addWithDebugValidation then lets the base class detect
   * later changes in the state checks.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController totalSpanCount) {
    super.addTo(totalSpanCount);
    addWithDebugValidation(totalSpanCount);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityStateListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DailyReportItemDorviTixDifferenceBindingModel show(boolean disabled) {
    super.show(disabled);
    return this;
  }

  /**
   * The kotlin.Pair is compared with its own equals. A new kotlin.Pair equal to the old one causes no rebind in
   * n1.
   */
  public DailyReportItemDorviTixDifferenceBindingModel setTooltipIconLayoutParams(
      kotlin.Pair tooltipIconLayoutParams) {
    onMutation();
    this.tooltipIconLayoutParams = tooltipIconLayoutParams;
    return this;
  }

  private Integer tooltipIconResId;

  private View.OnClickListener tooltipListener;

  private DailyReport dailyReport;

  private kotlin.Pair tooltipIconLayoutParams;

  /** The regi-check rows' layouts take the tooltip tap as a (View) -> Unit callback (variable 121). */
  private static kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> tapOf(android.view.View.OnClickListener listener) {
    if (listener == null) return null;
    // Each call builds a new wrapper that hands the clicked view to onClick and returns
    // Unit.INSTANCE, the value a Kotlin Unit-returning function must yield.
    return view -> {
      listener.onClick(view);
      return kotlin.Unit.INSTANCE;
    };
  }
}

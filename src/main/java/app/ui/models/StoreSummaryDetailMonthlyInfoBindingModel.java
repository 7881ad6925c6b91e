/*
 * Carries a monthly summary object, help-icon settings, and the image, texts, visibility flags and
 * link handler of a varMateKun block, plus a sales-diff help callback, and writes them into an
 * Android data binding for an Epoxy row. A full bind writes all eleven variables and throws if the
 * layout lacks any, while a rebind against an earlier model of this class rewrites only those that
 * differ. Value fields are compared with equals, but the two handlers count only as set or unset,
 * and the hash taken at add time is checked again around binding.
 */
package app.ui.models;

import android.graphics.drawable.Drawable;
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

import app.model.MonthlySummary;

public class StoreSummaryDetailMonthlyInfoBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with its own equals, so whether an equal but distinct instance triggers a rebind
   * depends on MonthlySummary.Summary.
   */
  private MonthlySummary.Summary summary_Summary;
  /**
   * Boxed, so null is a possible value and stays distinct from 0 in rebinding and equals, since
   * Integer.equals matches only another Integer of the same value.
   */
  private Integer helpIconResId_Integer;
  /**
   * Raw kotlin.Pair; Pair compares both components with equals, so a fresh Pair holding equal
   * values counts as unchanged.
   */
  private kotlin.Pair helpIconLayoutParams_Pair;
  /**
   * Drawable does not override equals, so only the same instance counts as unchanged; loading a
   * new Drawable for the same image forces a rewrite of this variable and gives a different hash.
   */
  private Drawable varMateKunImage_Drawable;
  /**
   * Texts compare with the equals of their concrete class: two Strings with equal content match.
   */
  private CharSequence varMateKunText1_CharSequence;
  private CharSequence varMateKunText2_CharSequence;
  /**
   * Boxed flags with three states; null differs from both TRUE and FALSE, so switching from null
   * to FALSE still rewrites the variable.
   */
  private Boolean varMateKunText2Visible_Boolean;
  private Boolean varMateKunLinkVisible_Boolean;
  private CharSequence varMateKunLinkText_CharSequence;
  /**
   * Handlers for the link and the sales-diff help; unlike the value fields, they are compared only
   * by whether they are set.
   */
  private View.OnClickListener varMateKunLinkClick_OnClickListener;
  private kotlin.jvm.functions.Function1<View, kotlin.Unit> salesDiffHelpListener_SwitchTabListener;
  /**
   * Bound and unbound callbacks, read by handlePostBind and unbind when non-null.
   */
  private OnModelBoundListener<StoreSummaryDetailMonthlyInfoBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyGeneratedModel;
  private OnModelUnboundListener<StoreSummaryDetailMonthlyInfoBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoreSummaryDetailMonthlyInfoBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_EpoxyGeneratedModel;

  /**
   * Every setter follows one pattern: onMutation first, so the base class can flag a change made
   * after the model went to a controller, then the store, then return this for chaining.
   */
  public StoreSummaryDetailMonthlyInfoBindingModel setSummary(
      MonthlySummary.Summary summary) {
    onMutation();
    this.summary_Summary = summary;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setHelpIconResId(
      Integer helpIconResId) {
    onMutation();
    this.helpIconResId_Integer = helpIconResId;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setHelpIconLayoutParams(
      kotlin.Pair helpIconLayoutParams) {
    onMutation();
    this.helpIconLayoutParams_Pair = helpIconLayoutParams;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setVarMateKunImage(
      Drawable varMateKunImage) {
    onMutation();
    this.varMateKunImage_Drawable = varMateKunImage;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setVarMateKunText1(
      CharSequence varMateKunText1) {
    onMutation();
    this.varMateKunText1_CharSequence = varMateKunText1;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setVarMateKunText2(
      CharSequence varMateKunText2) {
    onMutation();
    this.varMateKunText2_CharSequence = varMateKunText2;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setVarMateKunText2Visible(
      Boolean varMateKunText2Visible) {
    onMutation();
    this.varMateKunText2Visible_Boolean = varMateKunText2Visible;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setVarMateKunLinkVisible(
      Boolean varMateKunLinkVisible) {
    onMutation();
    this.varMateKunLinkVisible_Boolean = varMateKunLinkVisible;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setVarMateKunLinkText(
      CharSequence varMateKunLinkText) {
    onMutation();
    this.varMateKunLinkText_CharSequence = varMateKunLinkText;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setVarMateKunLinkClick(
      View.OnClickListener varMateKunLinkClick) {
    onMutation();
    this.varMateKunLinkClick_OnClickListener = varMateKunLinkClick;
    return this;
  }

  public StoreSummaryDetailMonthlyInfoBindingModel setSalesDiffHelpListener(
      kotlin.jvm.functions.Function1<View, kotlin.Unit> salesDiffHelpListener) {
    onMutation();
    this.salesDiffHelpListener_SwitchTabListener = salesDiffHelpListener;
    return this;
  }

  /**
   * The one listener with a setter here; onVisibilityStateChanged calls it with this model, the
   * holder and the new state.
   */
  public StoreSummaryDetailMonthlyInfoBindingModel setVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<StoreSummaryDetailMonthlyInfoBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener_EpoxyGeneratedModel = visibilityChangedListener;
    return this;
  }

  /**
   * Full bind: writes each variable by its binding id in a fixed order and throws at the first one
   * the layout does not declare.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binder) {
    // setVariable returns false when the layout has no variable with this id; the exception names
    // the attribute so a renamed layout variable is easy to trace.
    if (!binder.setVariable(111, summary_Summary)) {
      throw new IllegalStateException(
          "The attribute summary was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(40, helpIconResId_Integer)) {
      throw new IllegalStateException(
          "The attribute helpIconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(39, helpIconLayoutParams_Pair)) {
      throw new IllegalStateException(
          "The attribute helpIconLayoutParams was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Nulls are passed through unchanged; how the layout shows a null image or text is up to its
    // binding expressions.
    if (!binder.setVariable(134, varMateKunImage_Drawable)) {
      throw new IllegalStateException(
          "The attribute varMateKunImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(138, varMateKunText1_CharSequence)) {
      throw new IllegalStateException(
          "The attribute varMateKunText1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(139, varMateKunText2_CharSequence)) {
      throw new IllegalStateException(
          "The attribute varMateKunText2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(140, varMateKunText2Visible_Boolean)) {
      throw new IllegalStateException(
          "The attribute varMateKunText2Visible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(137, varMateKunLinkVisible_Boolean)) {
      throw new IllegalStateException(
          "The attribute varMateKunLinkVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(136, varMateKunLinkText_CharSequence)) {
      throw new IllegalStateException(
          "The attribute varMateKunLinkText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Handlers are bound like any other variable in the full bind; only the rebind path below
    // treats them differently.
    if (!binder.setVariable(135, varMateKunLinkClick_OnClickListener)) {
      throw new IllegalStateException(
          "The attribute varMateKunLinkClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(100, salesDiffHelpListener_SwitchTabListener)) {
      throw new IllegalStateException(
          "The attribute salesDiffHelpListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebind path for a view whose binding already holds a previous model's values; each variable is
   * written only when it differs.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binder, final EpoxyModel<?> previousModel) {
    // A previous model of another class gives no baseline, so everything is written and each
    // variable's presence in the layout is checked.
    if (!(previousModel instanceof StoreSummaryDetailMonthlyInfoBindingModel)) {
      setDataBindingVariables(binder);
      return;
    }
    StoreSummaryDetailMonthlyInfoBindingModel that = (StoreSummaryDetailMonthlyInfoBindingModel) previousModel;
    // Null-safe test repeated for every value field: null against null skips, null on one side
    // only writes, otherwise equals decides.
    if (summary_Summary != null ? !summary_Summary.equals(that.summary_Summary)
            : that.summary_Summary != null) {
      binder.setVariable(111, summary_Summary);
    }
    if (helpIconResId_Integer != null ? !helpIconResId_Integer.equals(that.helpIconResId_Integer)
            : that.helpIconResId_Integer != null) {
      binder.setVariable(40, helpIconResId_Integer);
    }
    if (helpIconLayoutParams_Pair != null ? !helpIconLayoutParams_Pair.equals(that.helpIconLayoutParams_Pair)
            : that.helpIconLayoutParams_Pair != null) {
      binder.setVariable(39, helpIconLayoutParams_Pair);
    }
    // For the Drawable this is an identity test: the same instance skips, any other instance is
    // rewritten.
    if (varMateKunImage_Drawable != null ? !varMateKunImage_Drawable.equals(that.varMateKunImage_Drawable)
            : that.varMateKunImage_Drawable != null) {
      binder.setVariable(134, varMateKunImage_Drawable);
    }
    if (varMateKunText1_CharSequence != null ? !varMateKunText1_CharSequence.equals(that.varMateKunText1_CharSequence)
            : that.varMateKunText1_CharSequence != null) {
      binder.setVariable(138, varMateKunText1_CharSequence);
    }
    if (varMateKunText2_CharSequence != null ? !varMateKunText2_CharSequence.equals(that.varMateKunText2_CharSequence)
            : that.varMateKunText2_CharSequence != null) {
      binder.setVariable(139, varMateKunText2_CharSequence);
    }
    // Example: previous TRUE and current FALSE writes FALSE; previous null and current FALSE also
    // writes, since null equals nothing but null.
    if (varMateKunText2Visible_Boolean != null ? !varMateKunText2Visible_Boolean.equals(that.varMateKunText2Visible_Boolean)
            : that.varMateKunText2Visible_Boolean != null) {
      binder.setVariable(140, varMateKunText2Visible_Boolean);
    }
    if (varMateKunLinkVisible_Boolean != null ? !varMateKunLinkVisible_Boolean.equals(that.varMateKunLinkVisible_Boolean)
            : that.varMateKunLinkVisible_Boolean != null) {
      binder.setVariable(137, varMateKunLinkVisible_Boolean);
    }
    if (varMateKunLinkText_CharSequence != null ? !varMateKunLinkText_CharSequence.equals(that.varMateKunLinkText_CharSequence)
            : that.varMateKunLinkText_CharSequence != null) {
      binder.setVariable(136, varMateKunLinkText_CharSequence);
    }
    // Presence test only: going from no handler to a handler or back rewrites the variable, but a
    // new non-null handler after an old non-null one is not written here.
    if ((varMateKunLinkClick_OnClickListener == null) != (that.varMateKunLinkClick_OnClickListener == null)) {
      binder.setVariable(135, varMateKunLinkClick_OnClickListener);
    }
    if ((salesDiffHelpListener_SwitchTabListener == null) != (that.salesDiffHelpListener_SwitchTabListener == null)) {
      binder.setVariable(100, salesDiffHelpListener_SwitchTabListener);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493452;
  }

  @Override
  public StoreSummaryDetailMonthlyInfoBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityChanged(float x, float y, int width, int height,
      DataBindingEpoxyModel.DataBindingHolder boundObject) {
    super.onVisibilityChanged(x, y, width, height, boundObject);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder boundObject) {
    // The visibility listener, when set, runs before the base class handles the same state change.
    OnModelVisibilityStateChangedListener<StoreSummaryDetailMonthlyInfoBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener_EpoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, boundObject, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, boundObject);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder _boundModel,
      DataBindingEpoxyModel.DataBindingHolder viewDataBinding, int position) {
    // Fails when the hash differs from the one recorded at add time, which is what any setter call
    // after adding causes.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder viewDataBinding, int position) {
    OnModelBoundListener<StoreSummaryDetailMonthlyInfoBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener_EpoxyGeneratedModel;
    if (listener != null) {
      // Runs before the second hash check, so a bound listener that calls a setter is reported
      // with the during-bind message.
      listener.onModelBound(this, viewDataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // After the base add, records the hash that handlePreBind and handlePostBind compare against.
    addWithDebugValidation(holder);
  }

  @Override
  public StoreSummaryDetailMonthlyInfoBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder viewDataBinding) {
    // The base unbind runs before the unbound listener, if any, is told.
    super.unbind(viewDataBinding);
    OnModelUnboundListener<StoreSummaryDetailMonthlyInfoBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener_EpoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, viewDataBinding);
    }
  }

  @Override
  public String toString() {
    return "StoreSummaryDetailMonthlyInfoBindingModel_{summary=" + summary_Summary + ", helpIconResId=" + helpIconResId_Integer + ", helpIconLayoutParams=" + helpIconLayoutParams_Pair + ", varMateKunImage=" + varMateKunImage_Drawable + ", varMateKunText1=" + varMateKunText1_CharSequence + ", varMateKunText2=" + varMateKunText2_CharSequence + ", varMateKunText2Visible=" + varMateKunText2Visible_Boolean + ", varMateKunLinkVisible=" + varMateKunLinkVisible_Boolean + ", varMateKunLinkText=" + varMateKunLinkText_CharSequence + ", varMateKunLinkClick=" + varMateKunLinkClick_OnClickListener + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoreSummaryDetailMonthlyInfoBindingModel)) {
      return false;
    }
    // Base-class state must match before any field here is compared.
    if (!super.equals(o)) {
      return false;
    }
    StoreSummaryDetailMonthlyInfoBindingModel that = (StoreSummaryDetailMonthlyInfoBindingModel) o;
    // Listener fields match on presence alone: both set or both null.
    if ((boundListener_EpoxyGeneratedModel == null) != (that.boundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_EpoxyGeneratedModel == null) != (that.unboundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_EpoxyGeneratedModel == null) != (that.visibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((summary_Summary != null ? !summary_Summary.equals(that.summary_Summary) : that.summary_Summary != null)) {
      return false;
    }
    if ((helpIconResId_Integer != null ? !helpIconResId_Integer.equals(that.helpIconResId_Integer) : that.helpIconResId_Integer != null)) {
      return false;
    }
    if ((helpIconLayoutParams_Pair != null ? !helpIconLayoutParams_Pair.equals(that.helpIconLayoutParams_Pair) : that.helpIconLayoutParams_Pair != null)) {
      return false;
    }
    // Same identity rule for the Drawable as in the rebind path, which keeps equals consistent
    // with what would be rewritten.
    if ((varMateKunImage_Drawable != null ? !varMateKunImage_Drawable.equals(that.varMateKunImage_Drawable) : that.varMateKunImage_Drawable != null)) {
      return false;
    }
    if ((varMateKunText1_CharSequence != null ? !varMateKunText1_CharSequence.equals(that.varMateKunText1_CharSequence) : that.varMateKunText1_CharSequence != null)) {
      return false;
    }
    if ((varMateKunText2_CharSequence != null ? !varMateKunText2_CharSequence.equals(that.varMateKunText2_CharSequence) : that.varMateKunText2_CharSequence != null)) {
      return false;
    }
    if ((varMateKunText2Visible_Boolean != null ? !varMateKunText2Visible_Boolean.equals(that.varMateKunText2Visible_Boolean) : that.varMateKunText2Visible_Boolean != null)) {
      return false;
    }
    if ((varMateKunLinkVisible_Boolean != null ? !varMateKunLinkVisible_Boolean.equals(that.varMateKunLinkVisible_Boolean) : that.varMateKunLinkVisible_Boolean != null)) {
      return false;
    }
    if ((varMateKunLinkText_CharSequence != null ? !varMateKunLinkText_CharSequence.equals(that.varMateKunLinkText_CharSequence) : that.varMateKunLinkText_CharSequence != null)) {
      return false;
    }
    // Handlers are matched by presence, consistent with the rebind path and with hashCode.
    if ((varMateKunLinkClick_OnClickListener == null) != (that.varMateKunLinkClick_OnClickListener == null)) {
      return false;
    }
    if ((salesDiffHelpListener_SwitchTabListener == null) != (that.salesDiffHelpListener_SwitchTabListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step is 31 * result plus the next part, wrapping on int overflow; every field that
    // equals compares is folded in, so equal models get equal hashes.
    int result = super.hashCode();
    // Listeners add 1 when set and 0 when null, e.g. only a visibility listener set makes these
    // three steps add 0, 0 and 1.
    result = 31 * result + (boundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    // slot of a listener this model never sets
    result = 31 * result;
    result = 31 * result + (summary_Summary != null ? summary_Summary.hashCode() : 0);
    result = 31 * result + (helpIconResId_Integer != null ? helpIconResId_Integer.hashCode() : 0);
    result = 31 * result + (helpIconLayoutParams_Pair != null ? helpIconLayoutParams_Pair.hashCode() : 0);
    // Drawable's hashCode is identity-based, matching its equals.
    result = 31 * result + (varMateKunImage_Drawable != null ? varMateKunImage_Drawable.hashCode() : 0);
    result = 31 * result + (varMateKunText1_CharSequence != null ? varMateKunText1_CharSequence.hashCode() : 0);
    result = 31 * result + (varMateKunText2_CharSequence != null ? varMateKunText2_CharSequence.hashCode() : 0);
    result = 31 * result + (varMateKunText2Visible_Boolean != null ? varMateKunText2Visible_Boolean.hashCode() : 0);
    result = 31 * result + (varMateKunLinkVisible_Boolean != null ? varMateKunLinkVisible_Boolean.hashCode() : 0);
    result = 31 * result + (varMateKunLinkText_CharSequence != null ? varMateKunLinkText_CharSequence.hashCode() : 0);
    // Handlers contribute only 1 or 0, matching the presence test in equals.
    result = 31 * result + (varMateKunLinkClick_OnClickListener != null ? 1 : 0);
    result = 31 * result + (salesDiffHelpListener_SwitchTabListener != null ? 1 : 0);
    return result;
  }
}

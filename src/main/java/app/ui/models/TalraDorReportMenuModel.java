/*
 * Describes one Epoxy list row for a menu entry with a name, an isTempStop flag, an isSelected
 * flag and a click listener. Each is set through a chainable setter declared by the builder
 * interface. A controller calls addTo, which adds the model and lets the base class record its
 * state. Epoxy then calls handlePreBind, the binding setters and handlePostBind, and both hooks
 * check that nothing changed since the add. equals and hashCode compare the name and flags by
 * value, and the click listener and three optional callbacks only by presence. A partial rebind
 * pushes just the values those comparisons find changed.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * TalraDorReportMenuBindingModel_
 */
public class TalraDorReportMenuModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, TalraDorReportMenuBuilder {
  /**
   * Four values are pushed to the binding: menuName 68, isTempStop 59, isSelected 56 and
   * onClickMenuListener 83. DorviTixStoreListAllModel also uses 56 for isSelected. The three
   * listeners below count only by presence.
   */
  private String menuName_String;
  /**
   * Set by isTempStop(). null, TRUE and FALSE are three distinct states for equals and hashCode.
   */
  private Boolean temporaryStop_Boolean;
  private Boolean selected_Boolean;
  /**
   * Set by onClickMenuListener(). It counts only by presence, so replacing one listener with
   * another leaves equals and hashCode unchanged.
   */
  private View.OnClickListener menuListener_OnClickListener;
  /**
   * Optional callbacks that may be null; only whether each one is set counts.
   */
  private com.airbnb.epoxy.OnModelBoundListener modelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener_epoxyGeneratedModel;


  @Override
  public void handlePostBind(Object holder, int position) {
    bindAndNotify((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public TalraDorReportMenuModel show(boolean hide) {
    // Returns this typed as the subclass so a chain can continue with the menu setters.
    super.show(hide);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // The base class adds the model first. The next call then records its current state for the
    // bind-time checks.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493406;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TalraDorReportMenuModel)) return false;
    // This class's own values are checked only when the base class comparison finds a match.
    if (!super.equals(o)) return false;
    TalraDorReportMenuModel that = (TalraDorReportMenuModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (menuName_String != null ? !menuName_String.equals(that.menuName_String) : that.menuName_String != null) {
      return false;
    }
    // Null-safe: isTempStop(null) and isTempStop(false) give unequal models, and the same holds
    // for the selected flag.
    if (temporaryStop_Boolean != null ? !temporaryStop_Boolean.equals(that.temporaryStop_Boolean) : that.temporaryStop_Boolean != null) {
      return false;
    }
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      return false;
    }
    if ((menuListener_OnClickListener == null) != (that.menuListener_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    // Worked example with no callbacks, menuName null, isTempStop TRUE (hash 1231) and isSelected
    // FALSE (hash 1237). From base hash h, the steps so far give 31^4 times h. This line gives
    // 31^5 times h, and the next gives 31^6 times h plus 1231. Then comes 31 times that plus 1237,
    // and finally 31 times that again, with int overflow wrapping silently.
    result = 31 * result + (menuName_String != null ? menuName_String.hashCode() : 0);
    result = 31 * result + (temporaryStop_Boolean != null ? temporaryStop_Boolean.hashCode() : 0);
    result = 31 * result + (selected_Boolean != null ? selected_Boolean.hashCode() : 0);
    result = 31 * result + (menuListener_OnClickListener != null ? 1 : 0);
    return result;
  }


  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The four pushes run in a fixed order: name, isTempStop, isSelected, then listener. The first
    // variable the layout lacks throws and stops the rest from being pushed.
    if (!binding.setVariable(68, menuName_String)) {
      throw new IllegalStateException("The attribute menuName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(59, temporaryStop_Boolean)) {
      throw new IllegalStateException("The attribute isTempStop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(56, selected_Boolean)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(83, menuListener_OnClickListener)) {
      throw new IllegalStateException("The attribute onClickMenuListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebinds only the variables that differ from the previous model; binds all of them otherwise.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare with, so the full bind
    // runs instead.
    if (!(previousModel instanceof TalraDorReportMenuModel)) {
      setDataBindingVariables(binding);
      return;
    }

    TalraDorReportMenuModel that = (TalraDorReportMenuModel) previousModel;

    // Each value below is pushed only if it differs. Renaming from "A" to "B" while both flags
    // stay the same pushes variable 68 alone.
    if (menuName_String != null ? !menuName_String.equals(that.menuName_String) : that.menuName_String != null) {
      binding.setVariable(68, menuName_String);
    }
    if (temporaryStop_Boolean != null ? !temporaryStop_Boolean.equals(that.temporaryStop_Boolean) : that.temporaryStop_Boolean != null) {
      binding.setVariable(59, temporaryStop_Boolean);
    }
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      binding.setVariable(56, selected_Boolean);
    }
    // The listener is pushed only when its presence changes. A different non-null listener pushes
    // nothing, and the binding keeps the previous one.
    if ((menuListener_OnClickListener == null) != (that.menuListener_OnClickListener == null)) {
      binding.setVariable(83, menuListener_OnClickListener);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, Object holder, int position) {
    // Called before the binding setters; this catches changes made after addTo but before the row
    // was bound.
    reportChangedBeforeBind(boundModel, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base class unbinds first; the listener, if set, is told afterwards.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @SuppressWarnings("unchecked")
  public void bindAndNotify(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes this model during the bind makes
    // this check report the given message as a failure.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder boundModel, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TalraDorReportMenuModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TalraDorReportMenuModel id(CharSequence key) {
    // Both id overloads return this class's type, so either one can start a chain of the menu
    // setters.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "TalraDorReportMenuBindingModel_{"
        + "menuName="
        + menuName_String
        + ", isTempStop="
        + temporaryStop_Boolean
        + ", isSelected="
        + selected_Boolean
        + ", onClickMenuListener="
        + menuListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Every setter below calls onMutation() before assigning and accepts null.
   */
  @Override
  public TalraDorReportMenuModel isSelected(Boolean isSelected) {
    onMutation();
    this.selected_Boolean = isSelected;
    return this;
  }

  @Override
  public TalraDorReportMenuModel isTempStop(Boolean isTempStop) {
    onMutation();
    this.temporaryStop_Boolean = isTempStop;
    return this;
  }

  @Override
  public TalraDorReportMenuModel menuName(String menuName) {
    onMutation();
    this.menuName_String = menuName;
    return this;
  }

  @Override
  public TalraDorReportMenuModel onClickMenuListener(
      View.OnClickListener onClickMenuListener) {
    onMutation();
    this.menuListener_OnClickListener = onClickMenuListener;
    return this;
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener hears the new visibility state before the base class handles it.
      visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }
}

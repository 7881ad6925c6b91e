/*
 * Binds a title string and a click listener into its layout as an Epoxy data binding model. It
 * also fills the setter contract of TalraDorReportSettingStoreStatusViewBuilder, whose
 * setStoreName and setClickListener write these two fields. The title counts by value in equals
 * and hashCode, while the listener and the callbacks count only by presence. A rebind over a
 * previous model of this class sets only the variables whose comparison differs, and each bind is
 * bracketed by checks that the model was not changed after being added.
 */
package app.ui.models;

import jp.valnoria.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class SelectYearMonthItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TalraDorReportSettingStoreStatusViewBuilder {
  private com.airbnb.epoxy.OnModelBoundListener<SelectYearMonthItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private com.airbnb.epoxy.OnModelUnboundListener<SelectYearMonthItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> detachListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SelectYearMonthItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  private String title;
  private android.view.View.OnClickListener listener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_epoxy_select_year_month_item;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SelectYearMonthItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectYearMonthItemBindingModel that = (SelectYearMonthItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // The title is compared by null-safe value.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // The listener is compared by presence only, so two different non-null listeners leave the
    // models equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a base hash of 0 and only title set to "A", the title step yields 65. The listener step
    // then multiplies by 31, giving 2015.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // empty slot, contributes nothing but the factor
    result = 31 * result;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The title is set first. Either variable missing from the layout throws, and a missing title
    // stops the listener from being set.
    if (!dataBinding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in "
          + "the layout.");
    }
    if (!dataBinding.setVariable(BR.listener, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in "
          + "the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
    // A null previous model or one of another type falls back to the full bind.
    if (!(previousModel instanceof SelectYearMonthItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    SelectYearMonthItemBindingModel that = (SelectYearMonthItemBindingModel) previousModel;
    // A title change from "A" to "B" is written, but the listener is written only when it changes
    // between null and non-null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(BR.title, this.title);
    }
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(BR.listener, this.listener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The detach callback runs only after the base unbind has completed.
    super.unbind(holder);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The callback runs before the validation, so model changes it makes are caught by the check.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder,
              visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SelectYearMonthItemBindingModel show(boolean shown) {
    super.show(shown);
    return this;
  }


  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SelectYearMonthItemBindingModel setStoreName(java.lang.String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public SelectYearMonthItemBindingModel setClickListener(
      View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void addTo(
      com.airbnb.epoxy.EpoxyController controller) {
    // The model is added first, and the debug validation then runs against that same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SelectYearMonthItemBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "SelectYearMonthItemBindingModel_{"
        + "title=" + title
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public SelectYearMonthItemBindingModel setIdSequence(CharSequence id) {
    super.id(id);
    return this;
  }

}

/*
 * Describes a header row in an Epoxy list that binds a title string and a Boolean isTopSection
 * flag into its data-binding layout. setLabel and setFlag store these values after onMutation.
 * addTo records the model's hash, and the pre-bind and post-bind hooks check it again so that
 * edits made after adding are caught. A full bind sets both variables and throws if the layout
 * lacks one; a bind against a previous model of this class sets only the values that changed.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import jp.valnoria.BR;
import app.R;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The builder methods of SimpleItemModelBuilder write the two data fields here and return this for
 * chaining.
 */
public class StoreSummaryItemCustomizeHeaderModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SimpleItemModelBuilder {
  /**
   * The optional hooks for bind, unbind and visibility state are compared in equals and hashCode
   * only by whether each one is set.
   */
  private OnModelBoundListener<StoreSummaryItemCustomizeHeaderModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

  private OnModelUnboundListener<StoreSummaryItemCustomizeHeaderModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<StoreSummaryItemCustomizeHeaderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangeListener;

  private String title;

  /**
   * A Boolean, so it may be null, and null is bound to the layout as is.
   */
  private Boolean isTopSection;

  /**
   * Calls the bind listener if one is set, then checks that the hash recorded by addTo is
   * unchanged, which catches edits made during binding.
   */
  public void onBindInternal(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches edits made between addTo and bind, with a message that tells them apart from edits
   * made during bind.
   */
  public void validateChangeBeforeBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Epoxy's pre-bind hook runs only the validation.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateChangeBeforeBind(viewHolder, holder, position);
  }

  /**
   * Epoxy's post-bind hook forwards to onBindInternal.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    onBindInternal(holder, position);
  }

  /**
   * Notifies the visibility state listener, then the base model.
   */
  public void bindWithVisibility(int position, DataBindingEpoxyModel.DataBindingHolder holder) {
    // The listener sees the visibility state first, then the base model receives the same value.
    OnModelVisibilityStateChangedListener<StoreSummaryItemCustomizeHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangeListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  public StoreSummaryItemCustomizeHeaderModel() {
  }

  /**
   * The visibility metrics reach the base model through notifyVisibilityChanged.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    bindWithVisibility(visibilityState, holder);
  }

  /**
   * Sets title and then isTopSection; the first variable the layout does not declare throws
   * IllegalStateException, and a null value is still set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    if (!viewDataBinding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(BR.isTopSection, isTopSection)) {
      throw new IllegalStateException("The attribute isTopSection was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Falls back to the full bind when the previous model is of another class; otherwise it sets
   * only the fields that differ. Example: with the previous title "A" and the new title "A", and
   * the flag changing from true to false, only isTopSection is set.
   */
  @Override
  @SuppressWarnings({"unchecked"})
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof StoreSummaryItemCustomizeHeaderModel)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }
    StoreSummaryItemCustomizeHeaderModel that = (StoreSummaryItemCustomizeHeaderModel) previousModel;
    if((title != null ? !title.equals(that.title) : that.title != null)) {
      viewDataBinding.setVariable(BR.title, title);
    }
    if((isTopSection != null ? !isTopSection.equals(that.isTopSection) : that.isTopSection != null)) {
      viewDataBinding.setVariable(BR.isTopSection, isTopSection);
    }
  }

  /**
   * The base model unbinds first, then the unbind listener is told.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public StoreSummaryItemCustomizeHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoreSummaryItemCustomizeHeaderModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the write so that the base model can report a change to a model already
   * added to a controller.
   */
  @Override
  public StoreSummaryItemCustomizeHeaderModel setLabel(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public StoreSummaryItemCustomizeHeaderModel setFlag(Boolean isTopSection) {
    onMutation();
    this.isTopSection = isTopSection;
    return this;
  }

  @Override
  public StoreSummaryItemCustomizeHeaderModel show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Prints both data fields, then the base model's string; the hooks are left out.
   */
  @Override
  public String toString() {
    return "StoreSummaryItemCustomizeHeaderBindingModel_{"
        + "title=" + title
        + ", isTopSection=" + isTopSection
        + "}"
        + super.toString();
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * addWithDebugValidation records the hash right after the model is added, and the bind hooks
   * compare against that recorded hash.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Equal when the base model is equal, the hooks match by presence only, and the title and flag
   * are equal with nulls matching.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreSummaryItemCustomizeHeaderModel)) return false;
    if (!super.equals(o)) return false;
    StoreSummaryItemCustomizeHeaderModel that = (StoreSummaryItemCustomizeHeaderModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false; 
    if ((unbindListener == null) != (that.unbindListener == null)) return false; 
    if ((visibilityChangeListener == null) != (that.visibilityChangeListener == null)) return false; 
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (isTopSection != null ? !isTopSection.equals(that.isTopSection) : that.isTopSection != null) return false;
    return true;
  }

  /**
   * Each step multiplies by 31 and adds one part: 1 or 0 for each hook, and the hash of each data
   * field or 0; the bind-time validation compares this value.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangeListener != null ? 1 : 0);
    // slot without a value
    result = 31 * result;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (isTopSection != null ? isTopSection.hashCode() : 0);
    return result;
  }

  /**
   * The layout must declare the title and isTopSection variables, or a full bind throws.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_epoxy_store_summary_item_customize_header;
  }
}

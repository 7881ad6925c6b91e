/*
 * Describes one list row for an Epoxy controller that inflates a fixed layout and binds no data
 * variables, so its identity in diffs comes only from the base model's state plus which of its
 * three listener fields are non-null. The controller calls addTo, which records the model for
 * debug validation. Binding then runs handlePreBind, the base class's variable binding and
 * handlePostBind, and the pre- and post-bind steps each recheck that the model has not changed
 * since it was added. Unbind and visibility callbacks reach the listeners only when they are set.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DailyReportFooterBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<DailyReportFooterBindingModel, DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DailyReportFooterBindingModel, DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DailyReportFooterBindingModel, DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    // Layout resource this row inflates unless another layout is set on the model.
    return 2131493378;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Runs before the view is bound; when debug validation recorded a hash at addTo, a different
    // hashCode now means the model was mutated after it was handed to the controller, and the base
    // class reports it with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bind listener runs before the check below, so a listener that mutates the model is
      // reported as a change during the bind call.
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind runs first, so the unbind listener sees the holder after the base class has
    // finished with it.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DailyReportFooterBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DailyReportFooterBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "DailyReportItemFotterBindingModel_{}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float width, float height, int dynamicWidthSpec, int dynamicHeightSpec,
      DataBindingHolder holder) {
    super.onVisibilityChanged(width, height, dynamicWidthSpec, dynamicHeightSpec, holder);
  }

  @Override
  public void onVisibilityStateChanged(final int visibility, final DataBindingHolder holder) {
    if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
      this.onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibility);
    }
    super.onVisibilityStateChanged(visibility, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the controller and the current hashCode when debug validation is on; this is the
    // baseline the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public DailyReportFooterBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportFooterBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DailyReportFooterBindingModel that = (DailyReportFooterBindingModel) o;
    // Listeners count only by whether they are set, so two footers that differ only in listener
    // instance are equal and a diff does not rebind them.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example with base hash h and only the bind listener set: h*31+1, then two slots adding 0,
    // then the final *31, giving (h*31+1)*31*31*31; int overflow simply wraps.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot of a listener that is always null
    result = 31 * result;
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // The footer has no variables, so whichever branch runs, nothing is written to the binding.
    if (!(previouslyBoundModel instanceof DailyReportFooterBindingModel)) {
      setDataBindingVariables(binding);
    }
  }
}

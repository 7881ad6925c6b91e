/*
 * Builds one Epoxy list row that binds a title string and a click listener into a layout through
 * two data-binding variables. The model is added to an EpoxyController. On bind, both variables
 * are set on first use, or only the changed ones when diffing against an earlier model of this
 * class. Checks before and after each bind catch changes made after the model was added, and
 * optional callbacks fire on bind, unbind and visibility changes.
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

public class TopicErrorModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Text bound to variable 117; it is compared by String equals, so two equal titles count as
   * unchanged.
   */
  private String title;
  /**
   * Click handler bound to variable 66. Only whether it is null matters for equality and for the
   * diffing bind.
   */
  private View.OnClickListener listener;
  private OnModelBoundListener<TopicErrorModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<TopicErrorModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;
  private OnModelVisibilityStateChangedListener<TopicErrorModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Default layout id handed to the base class; it must declare variables 117 and 66.
    return 2131493463;
  }

  @Override
  public TopicErrorModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;

    }
    if (!(o instanceof TopicErrorModel)) {
      return false;

    }
    if (!super.equals(o)) {
      return false;

    }
    TopicErrorModel that = (TopicErrorModel)o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;

    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;

    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;

    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;

    }
    if ((listener == null) != (that.listener == null)) {
      return false;

    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // Multiplies by 31 twice in one step. With base hash 1 and nothing set, this gives 28629151;
    // the listener step then makes it 887503681.
    result = 961 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  /**
   * Sets every attribute of this model on the layout's binding. Fails if the layout declares no
   * data variable for one of them.
   * @param dataBinding
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding dataBinding) {
    // The title is checked first. If it is missing from the layout, the exception is thrown before
    // the listener is set.
    if (!dataBinding.setVariable(117, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

  }

  /**
   * Sets only the attributes that differ from the previously bound model. If the previous model is
   * of another type, all attributes are set.
   * @param dataBinding
   * @param previousModel
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding dataBinding, final EpoxyModel<?> previousModel) {
    // Without a previous model of this class, both variables are set through the full bind.
    if (!(previousModel instanceof TopicErrorModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TopicErrorModel that = (TopicErrorModel)previousModel;
    // Null-safe: a title going from null to "x" is written, while two equal titles are skipped.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(117, this.title);
    }
    // The listener is rewritten only when it appears or disappears.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(66, this.listener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The base unbind runs before the optional unbound callback.
    super.unbind(dataBinding);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    // The callback runs before the validation, so a change it makes to the model is reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    // Fails if the model changed after being added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(final float width, final float height, final int widthSpec,
      final int heightSpec, final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // Forwards size changes to the base class unchanged.
    super.onVisibilityChanged(width, height, widthSpec, heightSpec, dataBinding);
  }

  @Override
  public String toString() {
    return "TopicErrorBindingModel_{" +
        "title=" + title +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The optional callback runs before the base class handles the state.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public TopicErrorModel show(boolean shown) {
    // Narrows the return type so show can be chained.
    super.show(shown);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model through the base class, then runs the debug validation for the same
    // controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}

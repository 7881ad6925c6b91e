/*
 * Binds a single nullable String, title, into an Epoxy list row through Android data binding. A
 * full bind fails fast if the layout lacks the variable, and a diff bind against a previous model
 * of the same type rewrites title only when it differs. Binding passes through handlePreBind and
 * then handlePostBind, and each checks that the state is unchanged since addTo. handlePostBind
 * also notifies any bind listener before it checks. equals and hashCode combine the base state,
 * whether each listener is set, and title.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class VeltaTixHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Each listener counts in equals and hashCode only by being null or not.
   */
  private OnModelBoundListener bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener visibilityListener_epoxyGeneratedModel;
  private String title;

  @Override
  public void handlePostBind(Object object, int position) {
    bindModel((DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable reports false when no layout variable has this id, and that turns into an
    // immediate exception.
    if (!dataBinding.setVariable(117, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff, so the full checked bind
    // runs.
    if (!(previousModel instanceof VeltaTixHeaderBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    VeltaTixHeaderBindingModel that = (VeltaTixHeaderBindingModel) previousModel;
    // The string is compared with equals, not by identity, and a null on both sides skips the
    // write. Failure of setVariable is not checked on this path.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(117, title);
    }
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // Base unbind work completes before the listener hears of it.
    super.unbind(object);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public void bindModel(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // Placed after the listener so that a listener that mutates the model during bind triggers the
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    bindWithDiff(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  public void bindWithDiff(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Detects changes made after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VeltaTixHeaderBindingModel)) {
      return false;
    }
    // The base model's state is checked before title.
    if (!super.equals(o)) {
      return false;
    }
    VeltaTixHeaderBindingModel that = (VeltaTixHeaderBindingModel) o;
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    // 961 is 31 squared. For title "ab", whose hash is 97*31+98 = 3105, and no listeners, the
    // result is h*31*31*31*961 + 3105.
    result = 961 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VeltaTixHeaderBindingModel_{" +
        "title=" + title +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource inflated when the model sets no other layout.
    return 2131493369;
  }

  @Override
  public VeltaTixHeaderBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public VeltaTixHeaderBindingModel withId(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo and records the state that bind-time validation compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public VeltaTixHeaderBindingModel show(boolean flag) {
    super.show(flag);
    return this;
  }

  public VeltaTixHeaderBindingModel setTitle(String title) {
    // Called before the write, so a model that is already added to a controller is refused before
    // title changes.
    onMutation();
    this.title = title;
    return this;
  }
}

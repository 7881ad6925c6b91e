/*
 * Binds a View.OnClickListener into an Epoxy list row through Android data binding, so the layout
 * can attach it to a view. The full bind checks that the layout declares the variable. The diff
 * bind and also equals and hashCode look only at whether the click listener is set, never at which
 * listener it is. handlePreBind and then handlePostBind check that the state is unchanged since
 * addTo, and handlePostBind first notifies any bind listener. setListener, id, withId and show
 * return this model for chaining.
 */
package app.ui.models;

import android.view.View;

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

public class VeltaTixNavigateToDetailBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Like the click listener, these fields count in equals and hashCode only by presence.
   */
  private OnModelBoundListener bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener visibilityListener_epoxyGeneratedModel;
  private View.OnClickListener listener;

  @Override
  public void handlePostBind(Object object, int position) {
    bindModel((DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return means the layout declares no variable under this id, and it fails at once
    // instead of leaving the view without a listener.
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so the checked full bind sets the
    // listener.
    if (!(previousModel instanceof VeltaTixNavigateToDetailBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    VeltaTixNavigateToDetailBindingModel that = (VeltaTixNavigateToDetailBindingModel) previousModel;
    // only rebound when the listener appears or disappears
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(66, listener);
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
    // Base unbind finishes before the unbind listener is called.
    super.unbind(object);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public void bindModel(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // Comes after the bind listener, so a listener that changes this model while it is being bound
    // is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    bindWithDiff(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  public void bindWithDiff(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Detects changes made after addTo but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VeltaTixNavigateToDetailBindingModel)) {
      return false;
    }
    // Base Epoxy state is compared before the listener fields.
    if (!super.equals(o)) {
      return false;
    }
    VeltaTixNavigateToDetailBindingModel that = (VeltaTixNavigateToDetailBindingModel) o;
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two models holding different non-null click listeners compare equal here.
    if ((listener == null) != (that.listener == null)) {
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
    // Adds 1 for a set listener and 0 otherwise, so for example two distinct non-null listeners
    // hash alike. 961 is 31 squared, which applies two multiplier steps at once.
    result = 961 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is printed through its own toString.
    return "VeltaTixNavigateToDetailBindingModel_{" +
        "listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource used when the model specifies no other layout.
    return 2131493370;
  }

  @Override
  public VeltaTixNavigateToDetailBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public VeltaTixNavigateToDetailBindingModel withId(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  public VeltaTixNavigateToDetailBindingModel setListener(View.OnClickListener listener) {
    // onMutation precedes the write, letting the base class reject changes to a model that is
    // already added to a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo to record the state that the bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public VeltaTixNavigateToDetailBindingModel show(boolean flag) {
    super.show(flag);
    return this;
  }

}

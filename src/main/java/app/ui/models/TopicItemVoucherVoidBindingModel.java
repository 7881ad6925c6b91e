/*
 * Describes one voucher-void topic row for an Epoxy controller: a topic, a click listener and a
 * read flag that data binding pushes into the row's layout. The base class binds every variable on
 * a first bind or after a model of another class, and otherwise only those that differ from the
 * previous model. equals and hashCode, which also count which lifecycle listeners are set, drive
 * the controller's diffing and the checks that no setter runs once the model has been added.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import app.model.Topic;

/**
 * Epoxy data-binding model for a voucher-void topic row. Setters call onMutation() before writing. equals,
 * hashCode, m1 and n1 must list the same three fields.
 */
public class TopicItemVoucherVoidBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {
  /**
   * The presence of this listener and the next two counts in equals and hashCode, not their
   * identity.
   */
  private com.airbnb.epoxy.OnModelBoundListener<TopicItemVoucherVoidBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<TopicItemVoucherVoidBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TopicItemVoucherVoidBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(Object holder, int position) {
    // The cast throws ClassCastException if the holder is not a DataBindingEpoxyModel.DataBindingHolder.
    notifyBound((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493467;
  }

  /**
   * Stops at the first mismatch; topic and isMarkedRead use null-safe equals, and listener only
   * its presence.
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopicItemVoucherVoidBindingModel)) return false;
    if (!super.equals(o)) return false;
    TopicItemVoucherVoidBindingModel that = (TopicItemVoucherVoidBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // Boxed Boolean: null and false are different values, so moving between them counts as a
    // change and rebinds variable 55.
    if (isMarkedRead != null ? !isMarkedRead.equals(that.isMarkedRead) : that.isMarkedRead != null) {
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
   * Seven steps of multiply-by-31 follow the base hash. With only isMarkedRead set, to true, the
   * result is super.hashCode() times 31 to the 7th plus 1231, the hash of Boolean.TRUE; false
   * would add 1237 instead.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result; // reserved slot, always contributes 0
    result = 31 * result + (topic != null ? topic.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (isMarkedRead != null ? isMarkedRead.hashCode() : 0);
    return result;
  }

  /**
   * Full bind: a false setVariable result means the layout has no variable with that id, and it is
   * raised as an IllegalStateException.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(122, topic)) {
      throw new IllegalStateException("The attribute topic was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(55, isMarkedRead)) {
      throw new IllegalStateException("The attribute isMarkedRead was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Writes only the values that differ from the previous model of this class, without checking
   * setVariable's result.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null or foreign previous model falls back to the full bind.
    if (!(previousModel instanceof TopicItemVoucherVoidBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TopicItemVoucherVoidBindingModel that = (TopicItemVoucherVoidBindingModel) previousModel;
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      dataBinding.setVariable(122, topic);
    }
    // A new non-null listener replacing another is not written, so the view keeps the listener it
    // already has.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(66, listener);
    }
    if (isMarkedRead != null ? !isMarkedRead.equals(that.isMarkedRead) : that.isMarkedRead != null) {
      dataBinding.setVariable(55, isMarkedRead);
    }
  }

  /**
   * Checks before binding that no setter has run since the model was added.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewFocuser, Object holder, int position) {
    notifyChangedBeforeBind(viewFocuser, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  /**
   * The unbound listener runs after the base class has unbound the holder.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The listener runs before the check, so a listener that mutates the model makes the check throw
   * with the during-bind message.
   */
  public void notifyBound(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void notifyChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder viewFocuser,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TopicItemVoucherVoidBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from a text key through the base class; equal keys give equal ids.
   */
  public TopicItemVoucherVoidBindingModel setSequenceId(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Includes the listener, printed by its own toString, before the base class text.
   */
  @Override
  public String toString() {
    return "TopicItemVoucherVoidBindingModel_{topic=" + topic
        + ", listener=" + listener
        + ", isMarkedRead=" + isMarkedRead
        + "}"
        + super.toString();
  }

  /**
   * Stored as isMarkedRead and bound as variable 55; null is kept as null, not turned into false.
   */
  public TopicItemVoucherVoidBindingModel setMarkedRead(Boolean markedRead) {
    onMutation();
    this.isMarkedRead = markedRead;
    return this;
  }

  /**
   * Setting a different non-null listener changes neither equals nor hashCode.
   */
  public TopicItemVoucherVoidBindingModel setListener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * The base class adds first, then addWithDebugValidation records the state that the bind checks
   * compare against.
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

  /**
   * The custom listener runs first, then the base class handling.
   */
  public void notifyVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityStateListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TopicItemVoucherVoidBindingModel show(boolean disabled) {
    super.show(disabled);
    return this;
  }

  /**
   * Topic.VoucherVoidTopic is compared with its own equals, both for diffing and for rebinding
   * variable 122.
   */
  public TopicItemVoucherVoidBindingModel setTopic(Topic.VoucherVoidTopic topic) {
    onMutation();
    this.topic = topic;
    return this;
  }

  private Topic.VoucherVoidTopic topic;

  private View.OnClickListener listener;

  private Boolean isMarkedRead;
}

/*
 * Epoxy list model that binds a NoteComment2, an editable flag and an ItemDelegate into a
 * data-binding layout row. Chained setters call onMutation before storing a value. addTo registers
 * the model and records its state, and the pre- and post-bind hooks then check that nothing
 * changed. On bind, Epoxy either writes every layout variable or, given the previously bound model
 * of this type, only those that differ. equals and hashCode, which decide whether a row is
 * rebound, compare data values but only the presence of listeners and the delegate.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import app.dailyreport.note.NoteComment2;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import dailyreport.note.ItemDelegate;

public class DailyReportItemCommentModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemModelBuilder {
  /**
   * Set only through setOnBindListener; handlePostBind calls it with the holder and position after
   * each bind, before the change check.
   */
  private OnModelBoundListener<DailyReportItemCommentModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DailyReportItemCommentModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DailyReportItemCommentModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private NoteComment2 noteComment;

  private Boolean isEditable;

  /**
   * Held by reference and compared only by whether it is null, both in equals and in partial
   * rebinding.
   */
  private ItemDelegate delegate;

  /**
   * Epoxy inflates the layout returned here for this row; that layout must declare noteComment,
   * isEditable and delegate variables, or the full bind throws.
   */
  @Override
  protected int getDefaultLayout() {
    return 2131493377;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the listener, so a listener that edits the model also fails the check against the
    // state captured when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DataBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DailyReportItemCommentModel setItem(NoteComment2 noteComment) {
    // Called before the field is written, so Epoxy can reject a change to a model already in a
    // controller's built list.
    onMutation();
    this.noteComment = noteComment;
    return this;
  }

  @Override
  public DailyReportItemCommentModel setFlag(Boolean isEditable) {
    onMutation();
    this.isEditable = isEditable;
    return this;
  }

  @Override
  public DailyReportItemCommentModel setOptions(ItemDelegate delegate) {
    onMutation();
    this.delegate = delegate;
    return this;
  }

  @Override
  public DailyReportItemCommentModel setOnBindListener(OnModelBoundListener onBindListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onBindListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so the recorded state matches what the controller holds; a later setter
    // call then trips the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding NModule2) {
    // setVariable returns false when the layout has no variable for that id, so a layout lacking
    // any of the three throws here instead of binding a partial row.
    if (!NModule2.setVariable(78, noteComment)) {
      throw new IllegalStateException("The attribute noteComment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!NModule2.setVariable(49, isEditable)) {
      throw new IllegalStateException("The attribute isEditable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!NModule2.setVariable(26, delegate)) {
      throw new IllegalStateException("The attribute delegate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding NModule2, final EpoxyModel<?> that) {
    // With no previous model of this type there is nothing to diff against, so every variable is
    // written.
    if (!(that instanceof DailyReportItemCommentModel)) {
      setDataBindingVariables(NModule2);
      return;
    }
    DailyReportItemCommentModel that2 = (DailyReportItemCommentModel) that;
    // Null-safe comparison: old null and new non-null rewrites the variable, both null skips it,
    // equal comments skip it.
    if (noteComment != null ? !noteComment.equals(that2.noteComment) : that2.noteComment != null) {
      NModule2.setVariable(78, noteComment);
    }
    if (isEditable != null ? !isEditable.equals(that2.isEditable) : that2.isEditable != null) {
      NModule2.setVariable(49, isEditable);
    }
    // Only a switch between null and non-null rewrites the delegate; a different non-null delegate
    // leaves the bound one in place.
    if ((delegate == null) != (that2.delegate == null)) {
      NModule2.setVariable(26, delegate);
    }
  }

  @Override
  public DailyReportItemCommentModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DailyReportItemCommentModel setIdentifier(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DailyReportItemCommentModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DailyReportItemCommentModel)) return false;
    if (!super.equals(o)) return false;
    DailyReportItemCommentModel that = (DailyReportItemCommentModel) o;
    // Listeners count only by presence, so two models holding different non-null bound listeners
    // are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (noteComment != null ? !noteComment.equals(that.noteComment) : that.noteComment != null) {
      return false;
    }
    if (isEditable != null ? !isEditable.equals(that.isEditable) : that.isEditable != null) {
      return false;
    }
    if ((delegate == null) != (that.delegate == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // 961 is 31 × 31. With base hash 1 and no listeners, the steps above give 31, 961, 29791, then
    // 961 × 29791 plus the comment's hash, wrapping on int overflow.
    result = 961 * result + (noteComment != null ? noteComment.hashCode() : 0);
    result = 31 * result + (isEditable != null ? isEditable.hashCode() : 0);
    // Matches equals: the delegate adds 1 or 0, never its own hash.
    result = 31 * result + (delegate != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DailyReportItemCommentBindingModel_{"
        + "noteComment=" + noteComment
        + ", isEditable=" + isEditable
        + ", delegate=" + delegate
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}

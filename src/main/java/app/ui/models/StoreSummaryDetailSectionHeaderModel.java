/*
 * Epoxy list model for a section header that holds a title and top and bottom padding values, set
 * through chained StoreSummaryHeaderModelBuilder setters that call onMutation before storing.
 * addTo registers the model and records its state. handlePreBind and handlePostBind then check
 * that no setter ran since. Binding writes the two padding values and the title either all at once
 * or, against the previously bound model of this type, only those that changed. equals and
 * hashCode compare the three values but the listeners only by presence.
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

public class StoreSummaryDetailSectionHeaderModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, StoreSummaryHeaderModelBuilder {
  private OnModelBoundListener<StoreSummaryDetailSectionHeaderModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StoreSummaryDetailSectionHeaderModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StoreSummaryDetailSectionHeaderModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Compared with equals, so whether two titles with the same characters match depends on the
   * CharSequence classes involved; a String and a StringBuilder never match.
   */
  private CharSequence varTitle;

  /**
   * Primitive, so it is 0 until set and is compared with !=; the same holds for varPaddingBottom.
   */
  private int varPaddingTop;

  private int varPaddingBottom;

  public StoreSummaryDetailSectionHeaderModel() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // The layout Epoxy inflates here must declare varPaddingTop, varPaddingBottom and varTitle, or
    // the full bind throws.
    return 2131493458;
  }

  @Override
  public StoreSummaryDetailSectionHeaderModel setVarTitle(CharSequence varTitle) {
    // Every setter calls onMutation before writing, letting Epoxy refuse edits to a model already
    // added to a controller.
    onMutation();
    this.varTitle = varTitle;
    return this;
  }

  @Override
  public StoreSummaryDetailSectionHeaderModel setVarPaddingTop(int varPaddingTop) {
    onMutation();
    this.varPaddingTop = varPaddingTop;
    return this;
  }

  @Override
  public StoreSummaryDetailSectionHeaderModel setVarPaddingBottom(int varPaddingBottom) {
    onMutation();
    this.varPaddingBottom = varPaddingBottom;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object, final int position) {
    // Reports the row position if any setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that calls a setter is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding NModule2) {
    // The int is boxed for setVariable; a false return, meaning no matching layout variable,
    // becomes an exception naming the attribute.
    if (!NModule2.setVariable(142, varPaddingTop)) {
      throw new IllegalStateException("The attribute varPaddingTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!NModule2.setVariable(141, varPaddingBottom)) {
      throw new IllegalStateException("The attribute varPaddingBottom was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!NModule2.setVariable(149, varTitle)) {
      throw new IllegalStateException("The attribute varTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding NModule2, final EpoxyModel<?> that) {
    if (!(that instanceof StoreSummaryDetailSectionHeaderModel)) {
      // A previous model of another type cannot be diffed, so all three variables are written.
      setDataBindingVariables(NModule2);
      return;
    }
    StoreSummaryDetailSectionHeaderModel that2 = (StoreSummaryDetailSectionHeaderModel) that;
    // Example: previous top 8 and new top 8 skips the write; previous bottom 4 and new bottom 12
    // rewrites only the bottom.
    if (varPaddingTop != that2.varPaddingTop) {
      NModule2.setVariable(142, varPaddingTop);
    }
    if (varPaddingBottom != that2.varPaddingBottom) {
      NModule2.setVariable(141, varPaddingBottom);
    }
    if (varTitle != null ? !varTitle.equals(that2.varTitle) : that2.varTitle != null) {
      NModule2.setVariable(149, varTitle);
    }
  }

  @Override
  public StoreSummaryDetailSectionHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoreSummaryDetailSectionHeaderModel setIdentifier(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoreSummaryDetailSectionHeaderModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StoreSummaryDetailSectionHeaderModel)) return false;
    if (!super.equals(o)) return false;
    StoreSummaryDetailSectionHeaderModel that = (StoreSummaryDetailSectionHeaderModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Any padding difference alone makes the models unequal, so the row is rebound.
    if (varPaddingTop != that.varPaddingTop) {
      return false;
    }
    if (varPaddingBottom != that.varPaddingBottom) {
      return false;
    }
    if (varTitle != null ? !varTitle.equals(that.varTitle) : that.varTitle != null) {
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
    // Example with base hash 0, no listeners, top 8, bottom 4 and a null title: 961 × 0 + 8 = 8,
    // then 31 × 8 + 4 = 252, then 31 × 252 + 0 = 7812.
    result = 961 * result + varPaddingTop;
    result = 31 * result + varPaddingBottom;
    result = 31 * result + (varTitle != null ? varTitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StoreSummaryDetailSectionHeaderBindingModel_{"
        + "varPaddingTop=" + varPaddingTop
        + ", varPaddingBottom=" + varPaddingBottom
        + ", varTitle=" + varTitle
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    // The listener runs after the superclass has released the holder.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    // The listener sees the new state before the superclass processes it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }
}

/*
 * Describes one row of an Epoxy list that shows a store name through a data-binding layout and
 * hands clicks to an optional listener. Callers configure it with chained setters, each calling
 * onMutation before assigning, then addTo registers it with a controller. At bind time
 * setDataBindingVariables pushes storeName and a click callback into the binding, either all at
 * once or only what differs from the previously bound model. The handlePreBind and handlePostBind
 * checks detect changes made around a bind, and the optional bound, unbound and visibility hooks
 * run at their points. equals and hashCode drive Epoxy's diffing.
 */
package app.ui.models;

import android.view.View;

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

/**
 * Model for the store name header. It binds storeName and an View.OnClickListener listener. The listener
 * counts only by whether it is set, in both diffing and partial rebinding.
 */
public class DailyReportItemHeaderStoreNameBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  /**
   * Optional hooks; null skips the matching callback, and only whether each is set takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<DailyReportItemHeaderStoreNameBindingModel, DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DailyReportItemHeaderStoreNameBindingModel, DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DailyReportItemHeaderStoreNameBindingModel, DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Compared by value; null is allowed and equals only another null.
   */
  private String storeName;
  private View.OnClickListener listener;

  @Override
  protected int getDefaultLayout() {
    return 2131493379;
  }

  /**
   * onMutation runs before the assignment so the change is checked against the model's added
   * state; returning this allows chaining.
   */
  public DailyReportItemHeaderStoreNameBindingModel setStoreName(String value) {
    onMutation();
    this.storeName = value;
    return this;
  }

  public DailyReportItemHeaderStoreNameBindingModel setListener(View.OnClickListener value) {
    onMutation();
    this.listener = value;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Runs before the binding variables are set, so a setter called after addTo is reported with
    // this message and the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bound hook runs after the variables are set, and the check that follows also catches a
    // hook that mutates the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, so the unbound hook sees the holder after the base cleanup.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DailyReportItemHeaderStoreNameBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DailyReportItemHeaderStoreNameBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "DailyReportItemHeaderStoreNameBindingModel_{"
        + "storeName=" + storeName
        + "}"
        + super.toString();
  }

  public DailyReportItemHeaderStoreNameBindingModel setOnBindListener(
      OnModelBoundListener<DailyReportItemHeaderStoreNameBindingModel, DataBindingHolder> onBind) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBind;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the debug validation works with the model as registered.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float width, float height, int dynamicWidthSpec, int dynamicHeightSpec,
      DataBindingHolder holder) {
    super.onVisibilityChanged(width, height, dynamicWidthSpec, dynamicHeightSpec, holder);
  }

  @Override
  public void onVisibilityStateChanged(final int visibility, final DataBindingHolder holder) {
    // The user hook is told first, then the base class gets the new visibility.
    if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
      this.onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibility);
    }
    super.onVisibilityStateChanged(visibility, holder);
  }

  @Override
  public DailyReportItemHeaderStoreNameBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Order of checks: same reference, type, base state, then each field. Example: two models with
    // storeName "A" and different non-null listeners are equal, so diffing treats the row as
    // unchanged.
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportItemHeaderStoreNameBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DailyReportItemHeaderStoreNameBindingModel that = (DailyReportItemHeaderStoreNameBindingModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field as 31 * result + term in the same order as equals, so equal models give
    // equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot of a listener that is always null
    result = 31 * result;
    result = 31 * result + (storeName != null ? storeName.hashCode() : 0);
    // Agrees with equals: a set listener adds 1 and a null listener adds 0, whichever
    // View.OnClickListener it is.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 109 and 66 are the data binding variable ids of storeName and listener
    if (!binding.setVariable(109, storeName)) {
      throw new IllegalStateException("The attribute storeName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The callback hands the listener this binding's root view; a null listener becomes a null
    // callback.
    if (!binding.setVariable(66, callbackOf(listener, binding.getRoot()))) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // Without a previous model of this type nothing can be compared, so every variable is pushed.
    if (!(previouslyBoundModel instanceof DailyReportItemHeaderStoreNameBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DailyReportItemHeaderStoreNameBindingModel that = (DailyReportItemHeaderStoreNameBindingModel) previouslyBoundModel;
    // Pushed only on a value change: "A" to "A" skips, "A" to null pushes null.
    if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null) {
      binding.setVariable(109, this.storeName);
    }
    if ((listener == null) != (that.listener == null)) {
      // A new non-null View.OnClickListener replacing a non-null one is not pushed here. Only a change
      // between null and set rebinds the listener.
      binding.setVariable(66, callbackOf(listener, binding.getRoot()));
    }
  }

  /** The store-name row's layout takes its click as a no-argument callback (variable 66). */
  private static kotlin.jvm.functions.Function0<kotlin.Unit> callbackOf(View.OnClickListener listener) {
    if (listener == null) return null;
    // Returns Unit.INSTANCE because a Kotlin no-argument function must produce a value; the
    // listener gets a null view.
    return () -> {
      listener.onClick(null);
      return kotlin.Unit.INSTANCE;
    };
  }

  /** Like callbackOf(listener), but hands the row's view to the listener when clicked. */
  private static kotlin.jvm.functions.Function0<kotlin.Unit> callbackOf(View.OnClickListener listener, View view) {
    if (listener == null) return null;
    // The view is captured when the callback is built, so it is the root passed in at bind time.
    return () -> {
      listener.onClick(view);
      return kotlin.Unit.INSTANCE;
    };
  }
}

/*
 * Binds a banner layout through Epoxy data binding, pushing an image URL and a click listener into
 * the layout's variables. Setters store the values after calling onMutation(), and binding either
 * sets both variables or, when the previous model is of this class, only the ones that differ.
 * Pre-bind and post-bind hooks check that the model did not change after being added to a
 * controller or during the bind. Visibility, size and unbind callbacks reach optional listeners
 * and then the base class. The click listener counts in equality, hashing and rebinding only by
 * whether it is set, while the URL is compared by value.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class DailyReportCrossSellBannerBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel {
  private OnModelBoundListener bindListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityListener;
  /**
   * Compared only by null-ness throughout this class, so replacing one non-null listener with
   * another leaves the model equal and does not rebind it.
   */
  private View.OnClickListener listener;
  private String imageUrl;

  public DailyReportCrossSellBannerBindingModel_() {
    super();
  }

  @Override
  public void handlePostBind(Object dataBinding, int position) {
    bindWithListener((DataBindingHolder) dataBinding, position);
  }

  @Override
  public void onVisibilityChanged(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      DataBindingHolder carousel) {
    bindSize(offsetTop, offsetPercentX, offsetPx, carouselWidth, (DataBindingHolder) carousel);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder carousel) {
    bindVisibility(visibilityState, (DataBindingHolder) carousel);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id, and each such miss
    // becomes an IllegalStateException; the listener is checked before the URL.
    if (!binding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(44, imageUrl)) {
      throw new IllegalStateException("The attribute imageUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so both variables
    // are set along with their missing-variable checks.
    if (!(previousModel instanceof DailyReportCrossSellBannerBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DailyReportCrossSellBannerBindingModel_ that = (DailyReportCrossSellBannerBindingModel_) previousModel;
    // Rebinds the listener only when it flips between set and unset; for example, a previous null
    // and a current non-null listener trigger a set.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(66, listener);
    }
    // Null-safe comparison: null against null skips the set, while null against a URL, or two
    // unequal URLs, rebinds.
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      binding.setVariable(44, imageUrl);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493374;
  }

  @Override
  public DailyReportCrossSellBannerBindingModel_ show(boolean hide) {
    super.show(hide);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportCrossSellBannerBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
     DailyReportCrossSellBannerBindingModel_ that = (DailyReportCrossSellBannerBindingModel_) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // These two checks mirror the rebinding rules, so a model equal to its predecessor causes no
    // variable to be set.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example with a base hash of 1, no bind, unbind or visibility listener, a click listener set
    // and a null URL: 923521 after four steps, 28629152 after adding 1, then 887503712.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DailyReportCrossSellBannerBindingModel_{"
        + "listener=" + listener
        + ", imageUrl=" + imageUrl
        + "}"
        + super.toString();
  }

  @Override
  public DailyReportCrossSellBannerBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DailyReportCrossSellBannerBindingModel_ setImageUrl(String imageUrl) {
    // onMutation() is called before each field write here; keep that order in new setters.
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public DailyReportCrossSellBannerBindingModel_ setListener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * The bind listener, if any, runs before the during-bind check, so its changes to the model are
   * covered.
   */
  public void bindWithListener(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkNotChangedBeforeBind(EpoxyViewHolder modelInfo, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelInfo, Object object, int position) {
    checkNotChangedBeforeBind(modelInfo, (DataBindingHolder) object, position);
  }

  public void bindVisibility(int visibilityState, DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void bindSize(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      DataBindingHolder holder) {
    super.onVisibilityChanged(offsetTop, offsetPercentX, offsetPx, carouselWidth, holder);
  }

  /**
   * Despite the parameter name, this writes visibilityListener; the click listener is set only
   * through setListener.
   */
  public DailyReportCrossSellBannerBindingModel_ setVisibilityListener(OnModelVisibilityStateChangedListener listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbinding completes before the unbind listener receives the holder.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController modelInfo) {
    // Registers with the controller through the base class first, then runs the debug validation
    // step.
    super.addTo(modelInfo);
    addWithDebugValidation(modelInfo);
  }

  /**
   * Passes the key to the base CharSequence id overload and returns this so it chains with the
   * other setters.
   */
  public DailyReportCrossSellBannerBindingModel_ setKey(CharSequence key) {
    super.id(key);
    return this;
  }
}

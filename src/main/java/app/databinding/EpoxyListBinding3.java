/*
 * Describes a pull-to-refresh screen built from a list view, a notice area with icon and text, a
 * bottom bar and a nested two-text binding. The screen is driven by a SalesTopicsViewModel.
 * Callers create it through inflate, then pass the view model to setViewModel.
 * EpoxyListBindingImpl supplies that setter and turns the view model's loading state into the
 * refresh indicator.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sales.topics.SalesTopicsViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class EpoxyListBinding3 extends ViewDataBinding {
  @NonNull
  public final DualTextBinding barStoreNameWithPeldeMex;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EpoxyRecyclerView storeSummaryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView noticeText;

  /**
   * Holds the value last given to setViewModel. It is read in executeBindings, not when it is
   * assigned.
   */
  @Bindable
  protected SalesTopicsViewModel viewModel;

  protected EpoxyListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DualTextBinding barStoreNameWithPeldeMex, ConstraintLayout noticeLayout, ImageView icon, LinearLayout bottomBar,
      EpoxyRecyclerView storeSummaryRecyclerView, SwipeRefreshLayout refreshLayout, TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barStoreNameWithPeldeMex = barStoreNameWithPeldeMex;
    this.noticeLayout = noticeLayout;
    this.icon = icon;
    this.bottomBar = bottomBar;
    this.storeSummaryRecyclerView = storeSummaryRecyclerView;
    this.refreshLayout = refreshLayout;
    this.noticeText = noticeText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. The views change only
   * when bindings next execute.
   */
  public abstract void setViewModel(@Nullable SalesTopicsViewModel viewModel);

  /**
   * Returns the stored field, which stays null until setViewModel runs.
   */
  @Nullable
  public SalesTopicsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EpoxyListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is fetched and dropped, and inflation continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static EpoxyListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The parent and attachToParent values pass straight to the runtime. The cast relies on this
    // layout mapping to an EpoxyListBinding3 subclass.
    return (EpoxyListBinding3) ViewDataBinding.inflateInternal(inflater, 2131493189, parent, attachToParent, component);
  }
}

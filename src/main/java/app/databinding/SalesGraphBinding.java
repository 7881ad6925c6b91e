/*
 * Abstract data-binding base for a screen with daily, weekly, monthly and yearly graph item views,
 * holding twenty views as final fields and seven protected variables. The subclass constructor
 * passes in every view already located, and subclass setters assign the variables, which stay null
 * until then.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.RealTimeStoreStatus2;
import app.realtime.RealTimeForecastSales2;
import app.status.ViewType;
import jp.valnoria.ui.realtime.detail.RealtimeForecastSalesGraphItemView;

public abstract class SalesGraphBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout dailyContainer;

  @NonNull
  public final LinearLayout weeklyContainer;

  @NonNull
  public final LinearLayout monthlyContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RealtimeForecastSalesGraphItemView dailyGraph;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RealtimeForecastSalesGraphItemView weeklyGraph;

  @NonNull
  public final ConstraintLayout monthlyPanel;

  @NonNull
  public final RealtimeForecastSalesGraphItemView monthlyGraph;

  @NonNull
  public final RealtimeForecastSalesGraphItemView yearlyGraph;

  @NonNull
  public final ConstraintLayout yearlyPanel;

  /**
   * Where Kotlin types appear in these variables they are raw, so Pair and the function types
   * carry no generic checks on the Java side.
   */
  protected RealTimeStoreStatus2 mViewModel;

  protected RealTimeForecastSales2 mDataItem;

  /**
   * A Kotlin no-argument function, called from Java through invoke().
   */
  protected kotlin.jvm.functions.Function0 mClickHandler;

  protected Integer mTitleResId;

  protected kotlin.Pair mGraphItem;

  /**
   * A Kotlin one-argument function; its raw type accepts any argument and return value.
   */
  protected kotlin.jvm.functions.Function1 mCallback;

  protected ViewType mFormatter;

  /**
   * Many parameters share a type, so swapping two ConstraintLayout or graph arguments in a
   * subclass call still compiles but binds the wrong views; the order must match the field list.
   */
  protected SalesGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dailyContainer, LinearLayout weeklyContainer, LinearLayout monthlyContainer,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, TextView titleView,
      ConstraintLayout summaryLayout, TextView valueView, TextView unitView,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      RealtimeForecastSalesGraphItemView dailyGraph, ConstraintLayout emptyLayout,
      ProgressBar progressBar, ConstraintLayout footerLayout,
      RealtimeForecastSalesGraphItemView weeklyGraph, ConstraintLayout monthlyPanel,
      RealtimeForecastSalesGraphItemView monthlyGraph,
      RealtimeForecastSalesGraphItemView yearlyGraph, ConstraintLayout yearlyPanel) {
    // _localFieldCount is the number of observable fields the subclass watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyContainer = dailyContainer;
    this.weeklyContainer = weeklyContainer;
    this.monthlyContainer = monthlyContainer;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.summaryLayout = summaryLayout;
    this.valueView = valueView;
    this.unitView = unitView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.dailyGraph = dailyGraph;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.weeklyGraph = weeklyGraph;
    this.monthlyPanel = monthlyPanel;
    this.monthlyGraph = monthlyGraph;
    this.yearlyGraph = yearlyGraph;
    this.yearlyPanel = yearlyPanel;
  }
}

/*
 * Holds three row layouts, a title, a divider and two bindable values for a daily report row. The
 * constructor only stores the views it is given, and reading or writing dailyReport or selected is
 * left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.dailyreport.DailyReport;

public abstract class DailyReportBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * The report shown by this row. Nothing in this type assigns it, so it stays null until a
   * subclass sets it.
   */
  @Bindable
  protected DailyReport dailyReport;

  /**
   * The boxed Boolean can be null, so expressions that read it must allow for a missing value.
   */
  @Bindable
  protected Boolean selected;

  protected DailyReportBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, TextView title,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.title = title;
    this.divider = divider;
  }
}

/*
 * Abstract binding base for a daily report row. It keeps seven views as final public fields and
 * three protected variables, reportItem, isSelected and statusIcon, for a concrete subclass to
 * bind. The constructor forwards the component, root and local field count to ViewDataBinding and
 * stores each view exactly as it is passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.NoteComment2;
import dailyreport.note.ItemDelegate;
import jp.valnoria.ui.dailyreport.IconTextView;

public abstract class DailyReportBinding extends ViewDataBinding {


  protected DailyReportBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconView, TextView titleView, TextView dateView, TextView valueView, IconTextView statusView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.valueView = valueView;
    this.statusView = statusView;
    this.dividerView = dividerView;
  }

  protected NoteComment2 reportItem;
  /**
   * Boxed Boolean, so this variable can be null as well as true or false.
   */
  protected Boolean isSelected;
  protected ItemDelegate statusIcon;


  public final ConstraintLayout rootLayout;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView dateView;
  public final TextView valueView;
  public final IconTextView statusView;
  public final View dividerView;
}

/*
 * Binds one daily-report note row. It puts the note's message, its modified-at date formatted by
 * formatMmddEEEE, and its representName into the row's text views and status icon, and it shows or
 * hides the icon view from the expanded flag. Each setter stores its value, ORs its own bit into
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks match. The report and presenter are never drawn: onClick reads them
 * when the icon view is tapped and passes both, with the current note, to the presenter's
 * editNote.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.time.LocalDateTime;

import app.boxing.CalendarDateTimesKt;
import app.callback.Callbacks;
import app.dailyreport.note.Note2;
import dailyreport.note.DailyReportCallbacks;
import dailyreport.note.DailyReportNoteActions;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.dailyreport.IconTextView;

public class DailyReportItemBinding2 extends DailyReportItemBinding
    
implements Callbacks.ClickCallback
     {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(2131297294, 6);
  }

  /**
   * A single listener for the icon view, built with this binding as its ClickCallback and source
   * id 1. executeBindings attaches it only on a full rebind.
   */
  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * Bits are 0x1 item, 0x2 report, 0x4 expanded, 0x10 presenter and 0x20 full invalidation, and
   * any nonzero value means a bind is pending. The field starts with every bit set until the
   * constructor's invalidateAll narrows it to 0x20.
   */
  private long dirtyFlags = -1L;

  public DailyReportItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
  }

  private DailyReportItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (IconTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.dateView.setTag(null);
    this.valueView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new Callbacks(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 matches every mask in executeBindings (0x21, 0x24 and 0x20), so the next pass
      // refreshes all views and reattaches the listener.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (77 == variableId) {
      setItem((Note2) variable);
    }
    else if (20 == variableId) {
      setReport((DailyReport) variable);
    }
    else if (49 == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (12 == variableId) {
      setClickHandler((DailyReportCallbacks) variable);
    }
    else if (26 == variableId) {
      setPresenter((DailyReportNoteActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores the handler only: it sets no dirty bit, sends no notification and asks for no rebind,
   * and executeBindings never reads primaryAction.
   */
  public void setClickHandler(@Nullable DailyReportCallbacks clickHandler) {
    this.primaryAction = clickHandler;
  }

  /**
   * Bit 0x2 matches no mask in executeBindings, so setting the report redraws nothing; the value
   * is read only by onClick.
   */
  public void setReport(@Nullable DailyReport report) {
    this.report = report;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  public void setPresenter(@Nullable DailyReportNoteActions presenter) {
    this.secondaryAction = presenter;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  public void setExpanded(@Nullable Boolean expanded) {
    this.enabled = expanded;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  public void setItem(@Nullable Note2 item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the bits and clears them under the lock, so a setter that runs while views are being
    // updated marks its bit for a later pass instead of losing it.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Note2 item = this.item;
    Boolean enabled = this.enabled;
    LocalDateTime itemModifiedAt = null;
    String representName = null;
    String itemMessage;
    String dateViewFormatMmddEEEE;

    if ((dirtyFlags & 0x21L) != 0) {
        // With a null item the three texts become null; itemModifiedAt stays null and is still
        // passed to formatMmddEEEE.
        if (item != null) {
            // read item.modifiedAt
            itemModifiedAt = item.getModifiedAt();
            // read item.representName
            representName = item.getRepresentName();
            // read item.message
            itemMessage = item.getMessage();
        }
        else {
            itemMessage = null;
            representName = null;
        }
      // read formatMmddEEEE(item.modifiedAt)
      dateViewFormatMmddEEEE = CalendarDateTimesKt.formatMmddEEEE(itemModifiedAt);
    }
    else {
      itemMessage = null;
      dateViewFormatMmddEEEE = null;
    }
    int iconViewVisibleIconViewGone = 0;
    // Runs when expanded (0x4) or everything (0x20) is dirty. safeUnbox turns a null Boolean into
    // false, so expanded true leaves the icon at 0 (View.VISIBLE), while false or an unset value
    // gives View.GONE.
    if ((dirtyFlags & 0x24L) != 0) {
      // read enabled
      boolean enabledBoolean = ViewDataBinding.safeUnbox(enabled);
      if ((dirtyFlags & 0x24L) != 0) {
        if (enabledBoolean) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      // read enabled ? View.VISIBLE : View.GONE
      if (!enabledBoolean) {
        iconViewVisibleIconViewGone = View.GONE;
      }
    }

    if ((dirtyFlags & 0x20L) != 0) {
      this.iconView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.iconView.setVisibility(iconViewVisibleIconViewGone);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, itemMessage);
      TextViewBindingAdapter.setText(this.dateView, dateViewFormatMmddEEEE);
      TextViewBindingAdapter.setText(this.valueView, representName);
      this.statusView.setBackGround(representName);
      this.statusView.setIconText(representName);
    }
  }

  /**
   * Ignores sourceId and the clicked view. It copies report, note and presenter into locals first
   * and does nothing when no presenter is set; a null report or note is passed on as is.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // report
    final DailyReport report = this.report;
    // item
    final Note2 item = this.item;
    // presenter
    final DailyReportNoteActions presenter = this.secondaryAction;

    if(presenter != null) {
      presenter.editNote(report, item);
    }
  }
}

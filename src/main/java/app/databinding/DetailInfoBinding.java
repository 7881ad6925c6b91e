/*
 * Fills a summary row from one CashFlowEntity and two Boolean flags: the amount text and its
 * color, the short date and weekday, the comment, the processed time, a subtitle shown only for an
 * empty comment, the divider and the visibility of the two date labels. Each setter stores its
 * value in an inherited field, ORs in its own dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock and then updates only the view groups whose bit, or the
 * full-refresh bit 0x8, is set. The constructor calls invalidateAll, so the first pass writes
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.veltatix.CashFlowEntity;
import app.boxing.CalendarDatesKt;
import app.format.MoneyFormatter;
import java.time.LocalDate;

public class DetailInfoBinding extends SummaryBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to 0x8; every read and
   * write happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public DetailInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Maps the root's views into an 8-slot array; the private constructor casts each slot to the
    // view type the superclass expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[1], (TextView) bindings[5], (TextView) bindings[6]);
    // Clears the binding tags that the mapping relied on, then tags the root so the binding can be
    // found from it.
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    this.unitView.setTag(null);
    this.labelView.setTag(null);
    this.container.setTag(null);
    this.divider.setTag(null);
    this.subtitleView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-refresh bit is set, and every mask in executeBindings includes 0x8, so the
      // next pass recomputes and writes every view.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // An unknown id returns false and leaves the state unchanged; a value of the wrong type for a
    // known id fails at the cast.
    if (13 == variableId) {
      setItem((CashFlowEntity) variable);
    } else if (147 == variableId) {
      setHighlighted((Boolean) variable);
    } else {
      if (146 != variableId) {
        return false;
      }
      setExpanded((Boolean) variable);
    }
    return true;
  }

  /**
   * Stored in the inherited mViewModel; the views change only when the requested rebind runs
   * executeBindings.
   */
  public void setItem(@Nullable CashFlowEntity Item) {
    this.mViewModel = Item;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setExpanded(@Nullable Boolean Expanded) {
    this.mIsActive = Expanded;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.mIsVisible = Highlighted;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long mDirtyFlags;
    synchronized (this) {
      // Snapshot and reset happen in one lock, so a setter that runs during the pass sets its bit
      // for the next pass and is not lost.
      mDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // 0x1: item, 0x2: highlighted, 0x4: expanded, 0x8: everything
    CashFlowEntity item = this.mViewModel;
    Boolean highlighted = this.mIsVisible;
    Boolean expanded = this.mIsActive;
    long itemDirty = mDirtyFlags & 0x9L;
    String itemProcessedTime;
    String itemComment;
    LocalDate itemBusinessDate;
    boolean hasBusinessDate;
    int commentEmptyVisibility;
    String amountText;
    int amountColor;
    if (itemDirty != 0L) {
      long itemAmount;
      if (item != null) {
        itemProcessedTime = item.getProcessedTime();
        itemComment = item.getComment();
        itemBusinessDate = item.getBusinessDate();
        itemAmount = item.getAmount();
      } else {
        // With no item the amount counts as 0, so the text shows the formatted zero in the
        // non-negative color, while the comment, processed time and date stay null.
        itemAmount = 0L;
        itemProcessedTime = null;
        itemComment = null;
        itemBusinessDate = null;
      }
      // A null comment counts as non-empty, so only an empty string makes subtitleView VISIBLE;
      // null or any text leaves it INVISIBLE.
      boolean itemCommentIsEmpty = itemComment != null ? itemComment.isEmpty() : false;
      if (itemDirty != 0L) {
        mDirtyFlags |= itemCommentIsEmpty ? 0x20L : 0x10L;
      }
      hasBusinessDate = itemBusinessDate != null;
      String formattedAmount = MoneyFormatter.formatGrouped(itemAmount);
      boolean amountNotNegative = itemAmount >= 0L;
      // 0x80 / 0x800: date texts are computed only when a business date exists
      if ((mDirtyFlags & 0x9L) != 0L) {
        mDirtyFlags |= hasBusinessDate ? 0x880L : 0x440L;
      }
      if ((mDirtyFlags & 0x9L) != 0L) {
        mDirtyFlags |= amountNotNegative ? 0x200L : 0x100L;
      }
      commentEmptyVisibility = itemCommentIsEmpty ? View.VISIBLE : View.INVISIBLE;
      amountText = titleView.getResources().getString(2131953200) + formattedAmount;
      // Zero or a positive amount picks the first color resource; for example, -500 picks the
      // second.
      amountColor = ViewDataBinding.getColorFromResource(titleView, amountNotNegative ? 2131034555 : 2131035268);
    } else {
      // These placeholders never reach a view, because the write block below runs under the same
      // 0x9 mask.
      commentEmptyVisibility = 0;
      amountText = null;
      amountColor = 0;
      itemProcessedTime = null;
      itemComment = null;
      itemBusinessDate = null;
      hasBusinessDate = false;
    }
    long highlightedDirty = mDirtyFlags & 0xaL;
    int highlightVisibility;
    if (highlightedDirty != 0L) {
      // safeUnbox turns a null Boolean into false, so an unset highlight hides the divider with
      // GONE and frees its space.
      boolean highlightedValue = ViewDataBinding.safeUnbox(highlighted);
      if (highlightedDirty != 0L) {
        mDirtyFlags |= highlightedValue ? 0x8000L : 0x4000L;
      }
      highlightVisibility = highlightedValue ? View.VISIBLE : View.GONE;
    } else {
      highlightVisibility = 0;
    }
    long expandedDirty = mDirtyFlags & 0xcL;
    int expandedVisibility;
    if (expandedDirty != 0L) {
      // A null expanded flag also unboxes to false, so the date labels become INVISIBLE and still
      // keep their space.
      boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
      if (expandedDirty != 0L) {
        mDirtyFlags |= expandedValue ? 0x2000L : 0x1000L;
      }
      expandedVisibility = expandedValue ? View.VISIBLE : View.INVISIBLE;
    } else {
      expandedVisibility = 0;
    }
    // Example: a dirty item with a business date sets 0x880, so both formatters run on that date;
    // without a date neither runs and both results stay null.
    String shortMonthDay = (mDirtyFlags & 0x80L) != 0L ? CalendarDatesKt.formatShortMonthDay(itemBusinessDate) : null;
    String dayOfWeek = (mDirtyFlags & 0x800L) != 0L ? CalendarDatesKt.dayOfWeekSymbol(itemBusinessDate) : null;
    long bindItemDirty = 0x9L & mDirtyFlags;
    String dayOfWeekText;
    String shortMonthDayText;
    if (bindItemDirty != 0L) {
      // Without a business date both labels get an empty string instead of null, which clears the
      // text from an earlier item.
      dayOfWeekText = !hasBusinessDate ? "" : dayOfWeek;
      shortMonthDayText = !hasBusinessDate ? "" : shortMonthDay;
    } else {
      shortMonthDayText = null;
      dayOfWeekText = null;
    }
    if (bindItemDirty != 0L) {
      TextViewBindingAdapter.setText(titleView, amountText);
      titleView.setTextColor(amountColor);
      TextViewBindingAdapter.setText(valueView, shortMonthDayText);
      TextViewBindingAdapter.setText(unitView, itemComment);
      TextViewBindingAdapter.setText(labelView, dayOfWeekText);
      subtitleView.setVisibility(commentEmptyVisibility);
      TextViewBindingAdapter.setText(footerView, itemProcessedTime);
    }
    // valueView and labelView receive both the date texts above and this visibility.
    if ((mDirtyFlags & 0xcL) != 0L) {
      valueView.setVisibility(expandedVisibility);
      labelView.setVisibility(expandedVisibility);
    }
    if ((mDirtyFlags & 0xaL) != 0L) {
      divider.setVisibility(highlightVisibility);
    }
  }
}

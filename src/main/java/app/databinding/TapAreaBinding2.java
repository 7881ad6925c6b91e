/*
 * Fills three text views and an InvisibleTapAreaView from ten variables. Each setter stores its
 * value, ORs one bit into dirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits, derives unboxed and chosen values, and updates each view only when its mask shares a bit
 * with the bits it took. TapAreaViewKt.bindTapArea sets up the tap area from the count, the user
 * pair and the banner function, and the visible flag hides it.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import app.ui.TapAreaViewKt;
import jp.valnoria.ui.common.InvisibleTapAreaView;

public class TapAreaBinding2 extends TapAreaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIndexMap = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView subtitleView;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final TextView valueView;

  /**
   * Bits are 0x1 banner, 0x2 iconRes, 0x4 subtitle, 0x8 spanned, 0x10 user, 0x20 title, 0x40
   * count, 0x80 visible, 0x100 note, 0x200 enabled and 0x400 full invalidation.
   */
  private long dirtyFlags = -1;

  public TapAreaBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, with no id map: the root, the title, subtitle and value text views, and the tap
    // area in slot 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
  }

  private TapAreaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (InvisibleTapAreaView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    this.valueView = (TextView) bindings[3];
    this.valueView.setTag(null);
    this.tapArea.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x400L;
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

  /**
   * Each of the ten ids routes to one setter through a cast. The Pair is cast raw, so its element
   * types are not checked here, and unknown ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (41 == variableId) {
      setBanner((Function1<android.view.View, kotlin.Unit>) variable);
    }
    else if (29 == variableId) {
      setIconRes((Integer) variable);
    }
    else if (101 == variableId) {
      setSubtitle((String) variable);
    }
    else if (28 == variableId) {
      setSpanned((Spanned) variable);
    }
    else if (39 == variableId) {
      setUser((Pair) variable);
    }
    else if (34 == variableId) {
      setTitle((String) variable);
    }
    else if (40 == variableId) {
      setCount((Integer) variable);
    }
    else if (64 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (117 == variableId) {
      setNote((String) variable);
    }
    else if (62 == variableId) {
      setEnabled((Boolean) variable);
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

  @Override
  public void setSpanned(@Nullable Spanned htmlText) {
    this.spanned = htmlText;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setIconRes(@Nullable Integer iconRes) {
    this.iconRes = iconRes;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable Pair user) {
    this.user = user;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.count = count;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setBanner(@Nullable Function1<android.view.View, kotlin.Unit> banner) {
    this.banner = banner;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  public void setNote(@Nullable String note) {
    this.note = note;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so setters that run during this pass mark bits for
    // the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The locals are renamed: viewModel is banner, badgeCount is iconRes, label is subtitle,
    // htmlText is spanned, tapListener is user, highlightText is title, tapIndex is count,
    // secondaryText is note and showHighlight is enabled.
    Function1<android.view.View, kotlin.Unit> viewModel = this.banner;
    Integer badgeCount = this.iconRes;
    String label = this.subtitle;
    Spanned htmlText = this.spanned;
    Pair tapListener = this.user;
    String highlightText = this.title;
    Integer tapIndex = this.count;
    Boolean visible = this.visible;
    String secondaryText = this.note;
    Boolean showHighlight = this.enabled;
    boolean showHighlightBoolean = false;
    int badgeCountSafeUnbox = 0;
    boolean visibleBoolean = false;
    String showHighlightHighlightTextLabel = null;
    int visibleViewVisibleViewGone = 0;

    // iconRes is unboxed with null becoming 0 and later used as the subtitle's text color; 0 as an
    // ARGB int is fully transparent.
    if ((dirtyFlags & 0x402L) != 0) {
      // read badgeCount
      badgeCountSafeUnbox = ViewDataBinding.safeUnbox(badgeCount);
    }
    // A null or false visible value gives View.GONE; only true gives View.VISIBLE.
    if ((dirtyFlags & 0x480L) != 0) {
      // read visible
      visibleBoolean = ViewDataBinding.safeUnbox(visible);
      if((dirtyFlags & 0x480L) != 0) {
        if(visibleBoolean) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }

      // read visible ? View.VISIBLE : View.GONE
      visibleViewVisibleViewGone = ((visibleBoolean) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0x624 means enabled, title, subtitle or full invalidation, since any of them can change
    // the chosen value text.
    if ((dirtyFlags & 0x624L) != 0) {
      // read showHighlight
      showHighlightBoolean = ViewDataBinding.safeUnbox(showHighlight);
      if((dirtyFlags & 0x624L) != 0) {
        if(showHighlightBoolean) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }
    }

    // For example, enabled true with title "Open" and subtitle "Closed" gives "Open"; a null
    // enabled unboxes to false and gives "Closed".
    if ((dirtyFlags & 0x624L) != 0) {
      // read showHighlight ? highlightText : label
      showHighlightHighlightTextLabel = ((showHighlightBoolean) ? (highlightText) : (label));
    }

    // titleView shows note, not title; mask 0x500 means note or full invalidation.
    if ((dirtyFlags & 0x500L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, secondaryText);
    }
    if ((dirtyFlags & 0x408L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, htmlText);
    }
    if ((dirtyFlags & 0x402L) != 0) {
      this.subtitleView.setTextColor(badgeCountSafeUnbox);
    }
    if ((dirtyFlags & 0x624L) != 0) {
      TextViewBindingAdapter.setText(this.valueView, showHighlightHighlightTextLabel);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      this.tapArea.setVisibility(visibleViewVisibleViewGone);
    }
    // 0x451 means banner, user, count or full invalidation. bindTapArea receives count, user and
    // banner, with null as its fourth argument, so a change to any one of the three rebinds the
    // tap area with all three current values.
    if ((dirtyFlags & 0x451L) != 0) {
      TapAreaViewKt.bindTapArea(this.tapArea, tapIndex, tapListener, null, viewModel);
    }
  }
}

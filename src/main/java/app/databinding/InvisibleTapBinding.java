/*
 * Fills a tap-area row from six settable values: a title and a subtitle string, a title string
 * resource id, an icon resource id, a Pair option and a click callback. Each setter stores its
 * value in an inherited field, ORs in its own dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits and writes only the views whose inputs changed, with 0x40 standing
 * for a full refresh. The title goes through two string resources into one TextView, the resource
 * text goes into textView, and the icon, option and callback go together to
 * TapAreaViewKt.bindTapArea.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.valnoria.ui.common.InvisibleTapAreaView;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import app.ui.TapAreaViewKt;

public class InvisibleTapBinding extends TapAreaBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Begins at -1 until invalidateAll sets the full-refresh bit 0x40; it is read and written only
   * under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView;

  /**
   * Holds slot 3 of the mapped array and receives the subtitle text.
   */
  private final TextView mboundView4;

  /**
   * Holds slot 4, not slot 5, and receives the formatted title.
   */
  private final TextView mboundView5;

  static {
    // The view with this id fills slot 5 and becomes the LinearLayout argument of the superclass;
    // the other slots come from binding tags.
    sViewsWithIds.put(2131297965, 5);
  }

  public InvisibleTapBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private InvisibleTapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[5], (InvisibleTapAreaView) bindings[2]);
    this.mboundView = (ConstraintLayout) bindings[0];
    this.mboundView.setTag(null);
    this.mboundView4 = (TextView) bindings[3];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[4];
    this.mboundView5.setTag(null);
    this.textView.setTag(null);
    this.tapArea.setTag(null);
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
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (157 == variableId) {
      setTitle((String) variable);
    } else if (121 == variableId) {
      // Generic arguments are erased, so this cast checks only that the value is a Function1.
      setClickListener((Function1<android.view.View, kotlin.Unit>) variable);
    } else if (119 == variableId) {
      setOption((Pair) variable);
    } else if (118 == variableId) {
      setTitleResId((Integer) variable);
    } else if (120 == variableId) {
      setCountRes((Integer) variable);
    } else {
      if (156 != variableId) {
        return false;
      }
      setSubtitle((String) variable);
    }
    return true;
  }

  public void setTitleResId(@Nullable Integer TitleResId) {
    this.mTitleResId = TitleResId;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  public void setOption(@Nullable Pair Option) {
    this.mItem = Option;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  public void setCountRes(@Nullable Integer CountRes) {
    // Stored in the inherited mIconResId, which executeBindings later passes to bindTapArea.
    this.mIconResId = CountRes;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(120);
    super.requestRebind();
  }

  public void setClickListener(@Nullable Function1<android.view.View, kotlin.Unit> ClickListener) {
    this.mCallback = ClickListener;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }

  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized (this) {
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(157);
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
      mDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // 0x1: title, 0x2: click listener, 0x4: option, 0x8: title res,
    // 0x10: count res, 0x20: subtitle, 0x40: everything
    String title = this.mTitle;
    Function1<android.view.View, kotlin.Unit> callback = this.mCallback;
    Pair item = this.mItem;
    Integer titleResId = this.mTitleResId;
    Integer iconResId = this.mIconResId;
    String subtitle = this.mSubtitle;
    // Each mask joins a field's bit with 0x40, so a full refresh recomputes every view.
    long titleDirty = 0x41L & mDirtyFlags;
    String bracketedTitle;
    if (titleDirty != 0L) {
      // For a title "A", the prefix resource is followed by "A", and that result becomes the only
      // argument of the second string resource; a null title is concatenated as the text null.
      String labelledTitle = mboundView5.getResources().getString(2131953200) + title;
      bracketedTitle = mboundView5.getResources().getString(2131952933, labelledTitle);
    } else {
      bracketedTitle = null;
    }
    // 0x56 joins 0x40 with the bits for the icon id, the option and the callback, so a change to
    // any of them reruns bindTapArea with all three.
    long tapAreaDirty = 0x56L & mDirtyFlags;
    long titleResDirty = 0x48L & mDirtyFlags;
    String titleResText;
    if (titleResDirty != 0L) {
      // safeUnbox maps a null Integer to 0, which is not a valid resource id for getString, so
      // titleResId must be set before any pass that has 0x8 or 0x40 dirty.
      int titleResValue = ViewDataBinding.safeUnbox(titleResId);
      titleResText = getRoot().getContext().getString(titleResValue);
    } else {
      titleResText = null;
    }
    // 0x60 is the subtitle bit joined with the full refresh.
    if ((mDirtyFlags & 0x60L) != 0L) {
      TextViewBindingAdapter.setText(mboundView4, subtitle);
    }
    if (titleDirty != 0L) {
      TextViewBindingAdapter.setText(mboundView5, bracketedTitle);
    }
    if (titleResDirty != 0L) {
      TextViewBindingAdapter.setText(textView, titleResText);
    }
    if (tapAreaDirty != 0L) {
      // The fourth argument is always null here.
      TapAreaViewKt.bindTapArea(this.tapArea, iconResId, item, null, callback);
    }
  }
}

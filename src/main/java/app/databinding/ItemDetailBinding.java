/*
 * Abstract base for a detail layout. It holds ten view references, three of them nested
 * TapAreaBinding objects, plus eleven bindable values for a subclass to set and apply: a
 * MonthlySummary.Summary view model, texts, a drawable, flags, a count, a kotlin Pair and a View
 * callback. The constructor forwards the first three arguments to ViewDataBinding and stores each
 * view in its final field.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;
import app.model.MonthlySummary;
import kotlin.jvm.functions.Function1;

public abstract class ItemDetailBinding extends ViewDataBinding {
  @Bindable
  protected MonthlySummary.Summary viewModel;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected CharSequence label;

  @Bindable
  protected Drawable icon;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected CharSequence subtitle;

  @Bindable
  protected CharSequence hint;

  /**
   * A raw kotlin Pair, so the element types are unchecked here and readers must cast.
   */
  @Bindable
  protected Pair state;

  @Bindable
  protected Integer count;

  @Bindable
  protected Function1<android.view.View, kotlin.Unit> callback;

  @Bindable
  protected Boolean highlighted;

  @NonNull
  public final View header;

  /**
   * firstCell, secondCell and thirdCell are bindings of their own, so their views are reached
   * through them rather than directly.
   */
  @NonNull
  public final TapAreaBinding firstCell;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TapAreaBinding secondCell;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TapAreaBinding thirdCell;

  @NonNull
  public final TextView caption;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, TapAreaBinding firstCell, View divider, ImageView thumbnail,
      TapAreaBinding secondCell, LinearLayout bodyLayout, ConstraintLayout rootLayout,
      LinearLayout footerLayout, TapAreaBinding thirdCell, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.firstCell = firstCell;
    this.divider = divider;
    this.thumbnail = thumbnail;
    this.secondCell = secondCell;
    this.bodyLayout = bodyLayout;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.thirdCell = thirdCell;
    this.caption = caption;
  }
}

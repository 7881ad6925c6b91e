/*
 * Describes a summary table layout. It holds a header, an action button, a nested three-text error
 * row, a content layout, a TableLayout and four text views for value, total, subtotal and footer.
 * Callers obtain it through the two inflate overloads, which inflate a fixed layout and cast the
 * result. There are no bindable variables, so its views are filled directly through these public
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button actionButton;

  /**
   * A nested binding for the error row, not a View. Its views are reached through its own fields.
   */
  @NonNull
  public final ThreeTextRowBinding errorHolder;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView footerText;

  protected SummaryTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, Button actionButton, ThreeTextRowBinding errorHolder,
      LinearLayout contentLayout, TableLayout table, TextView valueText, TextView totalText,
      TextView subtotalText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.actionButton = actionButton;
    this.errorHolder = errorHolder;
    this.contentLayout = contentLayout;
    this.table = table;
    this.valueText = valueText;
    this.totalText = totalText;
    this.subtotalText = subtotalText;
    this.footerText = footerText;
  }

  @NonNull
  public static SummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Drops the default component and continues with null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static SummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast succeeds only if the runtime maps this layout resource to a subclass of this type.
    return (SummaryTableBinding) ViewDataBinding.inflateInternal(inflater, 2131493318, parent, attachToParent, component);
  }
}

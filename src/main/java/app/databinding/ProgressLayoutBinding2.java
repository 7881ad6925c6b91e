/*
 * Abstract data-binding base that holds a LinearLayout and a ProgressBar as public final fields,
 * each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding2 extends ViewDataBinding {
  public final LinearLayout layout;

  public final ProgressBar progressBar;

  protected ProgressLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.progressBar = progressBar;
  }
}

/*
 * Abstract base that holds a row LinearLayout with a primary and a secondary text view. It
 * declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelPairBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout labelRow;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Order is row, primary, secondary, and subclasses must follow it.
     */
    protected LabelPairBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.labelRow = linearLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }
}

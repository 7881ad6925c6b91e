/*
 * Abstract data binding exposing three TextViews and their LinearLayout container; the protected
 * constructor takes firstText before container, so a subclass must pass views in that parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLinearBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected TextLinearBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, LinearLayout container, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.container = container;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}

/*
 * Abstract data binding exposing three TextViews and a ConstraintLayout container, with protected
 * enabled and listener variables for subclasses; the constructor takes the container third, after
 * firstText and secondText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dorvitix.VeltaTix;

public abstract class TextPairBinding2 extends ViewDataBinding {
    public final ConstraintLayout container;
    /**
     * Boxed Boolean, so it can be null until a subclass assigns it.
     */
    protected Boolean enabled;
    public final TextView firstText;
    protected VeltaTix listener;
    public final TextView secondText;
    public final TextView thirdText;

    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, ConstraintLayout container, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.thirdText = thirdText;
    }
}

/*
 * Holds the views of a panel layout for a subclass to bind: a submit button, an included header
 * binding, three row containers and four value text views. The constructor only stores the
 * references it is given. The static inflate overloads create the concrete binding from the layout
 * resource through ViewDataBinding.inflateInternal and return it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {

    public final Button submitButton;

    public final ThreeTextRowBinding headerBinding;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    protected ButtonPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, ThreeTextRowBinding headerBinding
        , LinearLayout rowOne, LinearLayout rowTwo
        , LinearLayout rowThree, TextView valueOne
        , TextView valueTwo, TextView valueThree
        , TextView valueFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.headerBinding = headerBinding;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }


    public static ButtonPanelBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not passed on; inflation continues with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ButtonPanelBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root. Even when it is false,
        // root can still supply layout parameters.
        return (ButtonPanelBinding2) ViewDataBinding.inflateInternal(inflater, 2131493317,
            root, attachToRoot, component);
    }
}

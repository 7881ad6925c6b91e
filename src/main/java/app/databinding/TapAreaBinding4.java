package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import jp.valnoria.ui.common.InvisibleTapAreaView;

/**
 * Abstract binding of a daily report form row: a title, a value and its unit text, and a tap area
 * with an icon. Subclasses implement the three variable setters.
 */
public abstract class TapAreaBinding4 extends ViewDataBinding {
    public final ConstraintLayout container;
    protected Pair iconSize;
    public final TextView valueText;
    protected Integer iconRes;
    public final InvisibleTapAreaView tapArea;
    public final TextView unitText;
    public final TextView titleText;
    protected Function1<android.view.View, kotlin.Unit> onTap;

    /**
     * The setters back the protected iconSize (width to height in dp), iconRes and onTap fields.
     */
    public abstract void setIconSize(Pair iconSize);

    public Pair getIconSize() {
        return iconSize;
    }

    public abstract void setIconRes(Integer iconRes);

    public Integer getIconRes() {
        return iconRes;
    }

    public abstract void setOnTap(Function1<android.view.View, kotlin.Unit> onTap);

    public Function1<android.view.View, kotlin.Unit> getOnTap() {
        return onTap;
    }

    /**
     * Constructor order is container, tap area, then title, value and unit text.
     */
    protected TapAreaBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, InvisibleTapAreaView tapArea, TextView titleText, TextView valueText, TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tapArea = tapArea;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    public static TapAreaBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * component may be null. The cast holds only if this layout's generated binding extends this
     * class.
     */
    public static TapAreaBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TapAreaBinding4) ViewDataBinding.inflateInternal(inflater, 2131493344, root, attachToRoot, component);
    }
}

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
 * Abstract binding for a tappable row with three text views. Subclasses implement the three
 * variable setters.
 */
public abstract class TapAreaBinding4 extends ViewDataBinding {
    public final ConstraintLayout container;
    protected Pair noteStatus;
    public final TextView secondText;
    protected Integer stateId;
    public final InvisibleTapAreaView tapArea;
    public final TextView thirdText;
    public final TextView titleText;
    protected Function1<android.view.View, kotlin.Unit> viewModel;

    /**
     * The setters back the protected noteStatus, stateId and viewModel fields. The first is named
     * setStatus, not setNoteStatus.
     */
    public abstract void setStatus(Pair noteStatus);

    public abstract void setStateId(Integer stateId);

    public abstract void setViewModel(Function1<android.view.View, kotlin.Unit> viewModel);

    /**
     * Constructor order is container, tap area, then title, second and third text.
     */
    protected TapAreaBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, InvisibleTapAreaView tapArea, TextView titleText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tapArea = tapArea;
        this.titleText = titleText;
        this.secondText = secondText;
        this.thirdText = thirdText;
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

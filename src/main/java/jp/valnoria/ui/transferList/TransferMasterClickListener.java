/*
 * Click listener that captures ten values when it is built and, on every click, passes them
 * together with the clicked view to HorizontalSelector.handleClick, which does the work. The
 * listener holds no logic of its own. Its fields are final, so each click passes the same objects.
 * The MutableStateFlow behind them can still hold a different value from one click to the next.
 */
package jp.valnoria.ui.transferList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.transition.Transition;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.List;

public final class TransferMasterClickListener implements View.OnClickListener {
  public TransferMasterClickListener(Function1 firstModel, Object tag, MutableStateFlow secondModel, List items, Function2 thirdModel, Function1 fourthModel, ConstraintSet layout, ConstraintLayout container, View anchorView, Transition transition) {
    this.firstModel = firstModel;
    this.tag = tag;
    this.secondModel = secondModel;
    this.items = items;
    this.thirdModel = thirdModel;
    this.fourthModel = fourthModel;
    this.layout = layout;
    this.container = container;
    this.anchorView = anchorView;
    this.transition = transition;
  }

    @Override
    public final void onClick(View it) {
        // The clicked view goes last, after the captured values in the order the constructor
        // received them.
        HorizontalSelector.handleClick(this.firstModel, this.tag, this.secondModel, this.items, this.thirdModel, this.fourthModel, this.layout, this.container, this.anchorView, this.transition, it);
    }

    public final Function1 firstModel;

    public final Object tag;

    public final MutableStateFlow secondModel;

    public final List items;

    public final Function2 thirdModel;

    public final Function1 fourthModel;

    public final ConstraintSet layout;

    public final ConstraintLayout container;

    public final View anchorView;

    public final Transition transition;
}

/*
 * Click handler that fixes ten values at construction. On each click it passes all of them, plus
 * the clicked view, to HorizontalSelector.handleClick, and it keeps no other state and does no
 * work of its own. The fields are public and final, so the constructor sets them once; after that
 * they can be read but not replaced.
 */
package jp.valnoria.ui.transferList;

import Ce.l_2;
import Ce.p_2;

import Ve.x_2;

import android.transition.Transition;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.d_2;

import java.util.List;

public final class TransferMasterClickListener implements View.OnClickListener {
  /**
   * Each argument is stored by reference, so later changes to the items list are visible when a
   * click arrives.
   */
  public TransferMasterClickListener(l_2 firstModel, Object tag, x_2 secondModel, List items, p_2 thirdModel, l_2 fourthModel, d_2 layout, ConstraintLayout container, View anchorView, Transition transition) {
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
        // The clicked view is passed separately from anchorView, so the handler receives both the
        // captured view and the one that got the click.
        HorizontalSelector.handleClick(this.firstModel, this.tag, this.secondModel, this.items, this.thirdModel, this.fourthModel, this.layout, this.container, this.anchorView, this.transition, it);
    }

    public final l_2 firstModel;

    public final Object tag;

    public final x_2 secondModel;

    public final List items;

    public final p_2 thirdModel;

    /**
     * Shares its type with firstModel, so a swap of these two constructor arguments would still
     * compile.
     */
    public final l_2 fourthModel;

    public final d_2 layout;

    public final ConstraintLayout container;

    public final View anchorView;

    public final Transition transition;
}

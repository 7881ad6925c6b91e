package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds seven included icon layouts. Each field is a nested SingleTextBinding rather than a view,
 * so reach its views through that binding. References are fixed at construction.
 */
public abstract class IconGroupBinding extends ViewDataBinding {
  public final SingleTextBinding iconOne;

  public final SingleTextBinding iconTwo;

  public final SingleTextBinding iconThree;

  public final SingleTextBinding iconFour;

  public final SingleTextBinding iconFive;

  public final SingleTextBinding iconSix;

  public final SingleTextBinding iconSeven;

  protected IconGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleTextBinding iconOne, SingleTextBinding iconTwo, SingleTextBinding iconThree,
      SingleTextBinding iconFour, SingleTextBinding iconFive, SingleTextBinding iconSix,
      SingleTextBinding iconSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
  }
}

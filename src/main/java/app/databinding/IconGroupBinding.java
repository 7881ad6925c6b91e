package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds seven included icon layouts. Each field is a nested IconButtonBinding rather than a view,
 * so reach its views through that binding. References are fixed at construction.
 */
public abstract class IconGroupBinding extends ViewDataBinding {
  public final IconButtonBinding iconOne;

  public final IconButtonBinding iconTwo;

  public final IconButtonBinding iconThree;

  public final IconButtonBinding iconFour;

  public final IconButtonBinding iconFive;

  public final IconButtonBinding iconSix;

  public final IconButtonBinding iconSeven;

  protected IconGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconButtonBinding iconOne, IconButtonBinding iconTwo, IconButtonBinding iconThree,
      IconButtonBinding iconFour, IconButtonBinding iconFive, IconButtonBinding iconSix,
      IconButtonBinding iconSeven) {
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

/*
 * Abstract binding for a store list card with a logo, a name and the card container. It also holds
 * a Store, a selection flag and a click listener, which subclasses receive through abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.Store;

public abstract class StoreItemBinding extends ViewDataBinding {
  public final ImageView logoView;

  public final ConstraintLayout card;

  public final TextView nameText;

  protected Store store;

  /**
   * A boxed Boolean that starts as null; null is distinct from false.
   */
  protected Boolean selected;

  protected View.OnClickListener clickListener;

  protected StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView, ConstraintLayout card, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.card = card;
    this.nameText = nameText;
  }

  public abstract void setStore(Store store);

  public abstract void setSelected(Boolean selected);

  public abstract void setClickListener(View.OnClickListener clickListener);
}

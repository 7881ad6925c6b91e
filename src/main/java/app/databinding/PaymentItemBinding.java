/*
 * Keeps the row's views in final fields, three JpCenterVerticalTextView texts and one ImageView,
 * next to the bindable PaymentPeriod. The constructor hands binding setup to ViewDataBinding, and
 * a subclass does the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.payment.PaymentPeriod;
import jp.valnoria.view.JpCenterVerticalTextView;

/**
 * Base for a payment row: an icon plus amount, date and balance text. The bound payment method is
 * held in paymentItem.
 */
public abstract class PaymentItemBinding extends ViewDataBinding {
  @Bindable
  protected PaymentPeriod paymentItem;

  @NonNull
  public final JpCenterVerticalTextView amountText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final JpCenterVerticalTextView dateText;

  @NonNull
  public final JpCenterVerticalTextView balanceText;

  /**
   * Views arrive in amount, icon, date, balance order, so a subclass must cast its mapped slots in
   * that order.
   */
  protected PaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JpCenterVerticalTextView amountText, ImageView icon, JpCenterVerticalTextView dateText,
      JpCenterVerticalTextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.icon = icon;
    this.dateText = dateText;
    this.balanceText = balanceText;
  }
}

/*
 * Abstract base that holds a title, an amount text and four loading image views as public fields.
 * It also has a bindable PaymentPeriod field that subclasses can read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.payment.PaymentPeriod;
import jp.valnoria.ui.common.LoadingImageView;

public abstract class PaymentDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LoadingImageView firstImage;

    @NonNull
    public final LoadingImageView fourthImage;

    @NonNull
    public final LoadingImageView secondImage;

    @NonNull
    public final LoadingImageView thirdImage;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected PaymentPeriod paymentMethod;

    /**
     * Parameter order is title, then the first to fourth images, then the amount text. This
     * differs from the field order, so subclasses must match this list.
     */
    protected PaymentDetailBinding(Object obj, View view, int i, TextView textView, LoadingImageView loadingImageView, LoadingImageView loadingImageView2, LoadingImageView loadingImageView3, LoadingImageView loadingImageView4, TextView textView2) {
        super(obj, view, i);
        this.titleText = textView;
        this.firstImage = loadingImageView;
        this.secondImage = loadingImageView2;
        this.thirdImage = loadingImageView3;
        this.fourthImage = loadingImageView4;
        this.amountText = textView2;
    }
}

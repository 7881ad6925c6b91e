package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract data-binding base. The three views arrive already resolved through the constructor, and
 * this class only keeps the references.
 */
public abstract class LottieOverlayBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final LottieAnimationView animationView;

  public final TextView messageText;

  protected View.OnClickListener clickListener;

  protected LottieOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LottieAnimationView animationView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.animationView = animationView;
    this.messageText = messageText;
  }
}

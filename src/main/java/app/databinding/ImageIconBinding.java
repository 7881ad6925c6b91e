/*
 * Abstract data-binding holder for one ImageView, with nullable boxed variables for an icon
 * resource and a tint colour that subclasses apply to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageIconBinding extends ViewDataBinding {

	public final ImageView iconView;

	protected Integer iconRes;

	protected Integer tintColor;

	protected ImageIconBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
	}
}

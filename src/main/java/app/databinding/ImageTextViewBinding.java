/*
 * Abstract data-binding holder that pairs an icon ImageView with a caption TextView, plus a
 * protected label string for subclasses to bind into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextViewBinding extends ViewDataBinding {
	public final ImageView iconView;

	public final TextView captionView;

	protected String label;

	protected ImageTextViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView captionView) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.captionView = captionView;
	}
}

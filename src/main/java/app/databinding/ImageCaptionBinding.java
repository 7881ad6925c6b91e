/*
 * Abstract data-binding holder for an icon, title and detail row inside a ConstraintLayout. It
 * stores the views given by a subclass and a protected VeltaTix item that subclasses read when
 * filling those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dorvitix.VeltaTix;

public abstract class ImageCaptionBinding extends ViewDataBinding {
	public final ImageView iconView;

	public final TextView titleView;

	public final TextView detailView;

	public final ConstraintLayout rootLayout;

	protected VeltaTix item;

	protected ImageCaptionBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, TextView detailView, ConstraintLayout rootLayout) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.titleView = titleView;
		this.detailView = detailView;
		this.rootLayout = rootLayout;
	}
}

/*
 * Abstract binding holding a ConstraintLayout root, an icon ImageView and a
 * JpCenterVerticalTextView. It declares no variables or setters, and the constructor fixes its
 * three fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class CenteredTextBinding2 extends ViewDataBinding {
	public final ImageView icon;
	public final JpCenterVerticalTextView centeredText;
	public final ConstraintLayout rootLayout;

	protected CenteredTextBinding2(
			Object component,
			View root,
			int flag,
			ConstraintLayout rootLayout,
			ImageView icon,
			JpCenterVerticalTextView centeredText
	) {
		super(component, root, flag);
		this.rootLayout = rootLayout;
		this.icon = icon;
		this.centeredText = centeredText;
	}
}

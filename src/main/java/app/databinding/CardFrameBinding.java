/*
 * Abstract binding that exposes a card's ConstraintLayout root and a divider view; the concrete
 * class supplies both once in its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardFrameBinding extends ViewDataBinding {
	public final View divider;
	public final ConstraintLayout rootLayout;

	protected CardFrameBinding(
			Object component,
			View root,
			int flag,
			ConstraintLayout rootLayout,
			View divider
	) {
		super(component, root, flag);
		this.rootLayout = rootLayout;
		this.divider = divider;
	}
}

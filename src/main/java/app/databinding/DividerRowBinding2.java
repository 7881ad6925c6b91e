/*
 * Abstract binding for a row with top and bottom dividers, a LinearLayout container and a spacer.
 * Its callback variable, a no-argument Kotlin function, is declared but has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class DividerRowBinding2 extends ViewDataBinding {
	public final LinearLayout container;
	protected Function0<kotlin.Unit> callback;
	public final View spacer;
	public final View topDivider;
	public final View bottomDivider;

	protected DividerRowBinding2(
			Object component,
			View root,
			int flag,
			View topDivider,
			View bottomDivider,
			LinearLayout container,
			View spacer
	) {
		super(component, root, flag);
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
		this.container = container;
		this.spacer = spacer;
	}
}

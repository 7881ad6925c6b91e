/*
 * Abstract binding for a title row holding a divider, a title text and a subtitle text, plus a
 * title string variable that has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBinding extends ViewDataBinding {
	public final View divider;
	public final TextView subtitleText;
	protected String title;
	public final TextView titleText;

	protected TitleRowBinding(
			Object component,
			View root,
			int flag,
			View divider,
			TextView titleText,
			TextView subtitleText
	) {
		super(component, root, flag);
		this.divider = divider;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}

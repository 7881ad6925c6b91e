package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Declares five bound variables but no setters. enabled and visible are Boolean objects and may be
 * null. Only the four views are assigned here.
 */
public abstract class InfoRowBinding2 extends ViewDataBinding {
	public final ImageView icon;
	protected View.OnClickListener clickListener;
	public final TextView detailText;
	public final TextView labelText;
	protected Boolean enabled;
	protected String label;
	protected String value;
	protected Boolean visible;
	public final TextView valueText;

	protected InfoRowBinding2(
			Object component,
			View root,
			int flag,
			TextView labelText,
			TextView valueText,
			ImageView icon,
			TextView detailText
	) {
		super(component, root, flag);
		this.labelText = labelText;
		this.valueText = valueText;
		this.icon = icon;
		this.detailText = detailText;
	}
}

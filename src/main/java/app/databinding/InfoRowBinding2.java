package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Declares five bound variables but no setters. mEnabled and mVisible are Boolean objects and may be
 * null. Only the four views are assigned here.
 */
public abstract class InfoRowBinding2 extends ViewDataBinding {
	public final ImageView icon;
	protected View.OnClickListener mClickListener;
	public final TextView titleView;
	public final TextView statusView;
	protected Boolean mEnabled;
	protected String mTitle;
	protected String mSubtitle;
	protected Boolean mVisible;
	public final TextView subtitleView;

	protected InfoRowBinding2(
			Object component,
			View root,
			int flag,
			TextView statusView,
			TextView subtitleView,
			ImageView icon,
			TextView titleView
	) {
		super(component, root, flag);
		this.statusView = statusView;
		this.subtitleView = subtitleView;
		this.icon = icon;
		this.titleView = titleView;
	}
}

/*
 * Abstract binding for a clickable label row: a caption, an icon, a LinearLayout container and a
 * label text. It declares a label string and a no-argument Kotlin callback, which the concrete
 * class stores and invokes on clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class TextLabelBinding extends ViewDataBinding {
	public final TextView caption;
	/**
	 * May be null; a click then does nothing.
	 */
	protected Function0<kotlin.Unit> callback;
	public final LinearLayout container;
	public final ImageView icon;
	public final TextView labelText;
	protected String label;

	protected TextLabelBinding(
			Object component,
			View root,
			int flag,
			TextView caption,
			ImageView icon,
			LinearLayout container,
			TextView labelText
	) {
		super(component, root, flag);
		this.caption = caption;
		this.icon = icon;
		this.container = container;
		this.labelText = labelText;
	}
}

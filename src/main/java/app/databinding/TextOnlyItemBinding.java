/*
 * View binding for a layout whose root is itself a single TextView, so rootView and textView are
 * the same object. inflate creates the view detached, adds it to parent only when asked, then
 * binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyItemBinding implements androidx.viewbinding.ViewBinding {
	private final TextView rootView;
	public final TextView textView;

	private TextOnlyItemBinding(
			TextView rootView,
			TextView textView
	) {
		this.rootView = rootView;
		this.textView = textView;
	}

	@Override
	public TextView getRoot() {
		return this.rootView;
	}

	public static TextOnlyItemBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// With attach set to false, inflate returns the layout's own root rather than parent,
		// which bind needs.
		View root = inflater.inflate(2131493109, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static TextOnlyItemBinding bind(
			View rootView
	) {
		if (rootView == null) {
			// A null root fails here, with a message naming the argument; a root that is not a
			// TextView fails on the cast below.
			throw new NullPointerException("rootView");
		}
		TextView textView = (TextView) rootView;
		return new TextOnlyItemBinding(textView, textView);
	}
}

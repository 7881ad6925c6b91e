/*
 * View binding for a dialog-style layout whose root is a FrameLayout. inflate builds the view tree
 * without attaching it, adds it to the parent if asked, then hands it to bind. bind looks up each
 * required child by ID and wraps them in one holder with final fields. Lookups run in a fixed
 * order and stop at the first missing child, whose resource name goes into a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jp.valnoria.view.JpCenterVerticalTextView;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {

	public final Button actionButton;

	public final JpCenterVerticalTextView textView;

	public final FrameLayout frameTop;

	public final FrameLayout frameMiddle;

	public final FrameLayout frameBottom;

	public final LinearLayout container;

	private final FrameLayout rootView;

	private DialogButtonsBinding(FrameLayout rootView, Button actionButton, JpCenterVerticalTextView textView, FrameLayout frameTop, FrameLayout frameMiddle, FrameLayout frameBottom, LinearLayout container) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.textView = textView;
		this.frameTop = frameTop;
		this.frameMiddle = frameMiddle;
		this.frameBottom = frameBottom;
		this.container = container;
	}

	/**
	 * Each lookup writes id before searching, so when a child is missing, id still holds the ID
	 * that failed and the error names exactly that view.
	 */
	public static DialogButtonsBinding bind(View view) {
		int id = 2131296449;
		Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
		if (actionButton != null) {
			id = 2131296458;
			JpCenterVerticalTextView textView = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
			if (textView != null) {
				id = 2131297365;
				FrameLayout frameTop = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
				if (frameTop != null) {
					id = 2131297369;
					FrameLayout frameMiddle = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
					if (frameMiddle != null) {
						// The root is cast, not looked up, so a root that is not a FrameLayout
						// throws ClassCastException here.
						FrameLayout root = (FrameLayout)view;
						id = 2131297608;
						LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
						if (container != null)
							return new DialogButtonsBinding(root, actionButton, textView, frameTop, frameMiddle, root, container);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToParent false and adding the view by hand keeps the returned view
		// as the layout root, so bind gets that root and not the parent.
		View view = inflater.inflate(2131493311, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}

	@Override
	public FrameLayout getRoot() {
		return this.rootView;
	}
}

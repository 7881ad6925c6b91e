/*
 * Abstract data-binding base for a layout with one JpCenterVerticalTextView, plus a protected text
 * variable for subclasses to bind into it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class CenterTextBinding extends ViewDataBinding {
	public final JpCenterVerticalTextView textView;

	protected String text;

	protected CenterTextBinding(Object bindingComponent, View root, int localFieldCount, JpCenterVerticalTextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.textView = textView;
	}
}

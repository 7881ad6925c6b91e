/*
 * Abstract data-binding base with no views of its own, only three protected string variables for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringHolderBinding extends ViewDataBinding {
	protected String firstText;

	protected String secondText;

	protected String thirdText;

	protected StringHolderBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}

/*
 * Abstract data-binding holder for a panel with a confirm button, a message text and four included
 * rows: one three-text row and three two-label rows. A concrete subclass fills the final fields
 * once in its constructor, and they then stay fixed for the binding's lifetime. Callers get an
 * instance through inflate, which hands this panel's layout resource to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ButtonPanelBinding extends ViewDataBinding {
	public final Button confirmButton;
	public final ThreeTextRowBinding firstRow;
	public final TwoLabelItemBinding fourthRow;
	public final TextView messageText;
	public final TwoLabelItemBinding secondRow;
	public final TwoLabelItemBinding thirdRow;

	/**
	 * The argument order (first to fourth row, then the message) must match what the subclass
	 * passes from its mapped views, whatever the field order. The flag goes straight to
	 * ViewDataBinding as its count of observed local fields.
	 */
	protected ButtonPanelBinding(
			Object component,
			View root,
			int flag,
			Button confirmButton,
			ThreeTextRowBinding firstRow,
			TwoLabelItemBinding secondRow,
			TwoLabelItemBinding thirdRow,
			TwoLabelItemBinding fourthRow,
			TextView messageText
	) {
		super(component, root, flag);
		this.confirmButton = confirmButton;
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.thirdRow = thirdRow;
		this.fourthRow = fourthRow;
		this.messageText = messageText;
	}

	public static ButtonPanelBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// The default component is fetched but not kept; this overload always inflates with a null
		// component.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, parent, attachToParent, (Object) null);
	}

	public static ButtonPanelBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent,
			Object component
	) {
		// ViewDataBinding inflates the layout and creates the matching binding; when
		// attachToParent is true, the new root is added to parent.
		return ViewDataBinding.inflateInternal(inflater, 2131493316, parent, attachToParent, component);
	}
}

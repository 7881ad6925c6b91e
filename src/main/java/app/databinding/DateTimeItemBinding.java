/*
 * Abstract data-binding holder for a row layout: it keeps five child views passed in by a subclass
 * constructor and three protected variables (a label, a Long timestamp and a LocalDateTime) that
 * subclasses read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.time.LocalDateTime;

public abstract class DateTimeItemBinding extends ViewDataBinding {
	public final TextView dateView;

	public final TextView timeView;

	public final ConstraintLayout rootLayout;

	public final TextView valueView;

	public final TextView extraView;

	protected String label;

	/**
	 * Boxed Long, so it can be null when no timestamp has been set.
	 */
	protected Long timestamp;

	protected LocalDateTime dateTime;

	protected DateTimeItemBinding(Object bindingComponent, View root, int localFieldCount, TextView dateView, TextView timeView, ConstraintLayout rootLayout, TextView valueView, TextView extraView) {
		super(bindingComponent, root, localFieldCount);
		this.dateView = dateView;
		this.timeView = timeView;
		this.rootLayout = rootLayout;
		this.valueView = valueView;
		this.extraView = extraView;
	}
}

/*
 * Abstract data-binding holder for a main screen layout: a fragment container, a toolbar with a
 * title, a progress bar, and two included layouts that have their own bindings, CardBinding and
 * ErrorViewHolderBinding. A click-listener variable is changed through an abstract setter that
 * subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainContentBinding extends ViewDataBinding {
	public final ConstraintLayout constraintLayout;

	public final FragmentContainerView fragmentContainer;

	/**
	 * Included layouts appear as their own binding objects, so their views and variables are
	 * reached through these fields.
	 */
	public final CardBinding contentInclude;

	public final ErrorViewHolderBinding errorInclude;

	public final ProgressBar progressBar;

	public final Toolbar toolbar;

	public final TextView titleView;

	protected View.OnClickListener clickListener;

	protected MainContentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainer, CardBinding contentInclude, ErrorViewHolderBinding errorInclude, ProgressBar progressBar, Toolbar toolbar, TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.constraintLayout = constraintLayout;
		this.fragmentContainer = fragmentContainer;
		this.contentInclude = contentInclude;
		this.errorInclude = errorInclude;
		this.progressBar = progressBar;
		this.toolbar = toolbar;
		this.titleView = titleView;
	}

	public abstract void setClickListener(View.OnClickListener clickListener);
}

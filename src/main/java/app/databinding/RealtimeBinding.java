/*
 * Abstract data-binding holder for the realtime screen layout: a ViewPager2 with a segmented group
 * in a bottom bar, progress and empty states, a reload button and an included error layout with
 * its own binding. The static inflate methods create the view through the data-binding framework
 * and cast the result. The click-listener variable is changed through an abstract setter that
 * subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.valnoria.ui.realtime.RealtimeBottomSegmentedGroupLayout;

public abstract class RealtimeBinding extends ViewDataBinding {
	public final RealtimeBottomSegmentedGroupLayout segmentedGroup;

	public final ConstraintLayout contentLayout;

	public final ViewPager2 pager;

	public final ConstraintLayout bottomLayout;

	public final ErrorViewHolderBinding errorInclude;

	public final ProgressBar progressBar;

	public final ConstraintLayout emptyLayout;

	public final View reloadButton;

	protected View.OnClickListener clickListener;

	protected RealtimeBinding(Object bindingComponent, View root, int localFieldCount, RealtimeBottomSegmentedGroupLayout segmentedGroup, ConstraintLayout contentLayout, ViewPager2 pager, ConstraintLayout bottomLayout, ErrorViewHolderBinding errorInclude, ProgressBar progressBar, ConstraintLayout emptyLayout, View reloadButton) {
		super(bindingComponent, root, localFieldCount);
		this.segmentedGroup = segmentedGroup;
		this.contentLayout = contentLayout;
		this.pager = pager;
		this.bottomLayout = bottomLayout;
		this.errorInclude = errorInclude;
		this.progressBar = progressBar;
		this.emptyLayout = emptyLayout;
		this.reloadButton = reloadButton;
	}

	public static RealtimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		DataBindingUtil.getDefaultComponent();
		return inflateInternal(inflater, parent, attachToParent, null);
	}

	public static RealtimeBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		// The framework inflates the layout and returns the binding registered for it; the cast
		// throws ClassCastException if that binding is not a RealtimeBinding.
		return (RealtimeBinding) ViewDataBinding.inflateInternal(inflater, 2131493183, parent, attachToParent, bindingComponent);
	}

	public abstract void setClickListener(View.OnClickListener clickListener);
}

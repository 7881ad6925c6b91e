/*
 * Abstract binding for a tabbed home screen. The screen has an app bar with header, logo and
 * arrow; a body with subtitle and count texts; a TabLayout paired with a ViewPager2; an
 * empty-state text; and a footer. Three variables feed it: a title string and two click listeners.
 * Each is written through an abstract setter, which the concrete class uses to mark the matching
 * dirty bit. inflate delegates to ViewDataBinding with the screen's layout resource and attaches
 * to parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedHomeBinding extends ViewDataBinding {
	public final AppBarLayout appBar;
	public final ImageView arrowImage;
	public final ConstraintLayout bodyLayout;
	public final TextView countText;
	public final CoordinatorLayout coordinatorLayout;
	public final TextView emptyText;
	public final ConstraintLayout footerLayout;
	public final ConstraintLayout headerLayout;
	/**
	 * The concrete binding attaches this listener to subtitleText.
	 */
	protected View.OnClickListener onActionClickListener;
	/**
	 * The concrete binding attaches this listener to its inner LinearLayout root.
	 */
	protected View.OnClickListener onRootClickListener;
	public final ImageView logoImage;
	public final TextView subtitleText;
	public final TabLayout tabLayout;
	public final LinearLayout tabContainer;
	public final ViewPager2 tabPager;
	public final TextView titleText;
	/**
	 * May be null; null and empty titles are bound differently.
	 */
	protected String title;

	/**
	 * Parameter order follows the concrete class's slot casts, not the field order, so both must
	 * change together.
	 */
	protected TabbedHomeBinding(
			Object component,
			View root,
			int flag,
			AppBarLayout appBar,
			ImageView logoImage,
			ConstraintLayout headerLayout,
			TextView titleText,
			ImageView arrowImage,
			ConstraintLayout bodyLayout,
			TextView subtitleText,
			TextView countText,
			LinearLayout tabContainer,
			ViewPager2 tabPager,
			CoordinatorLayout coordinatorLayout,
			TextView emptyText,
			ConstraintLayout footerLayout,
			TabLayout tabLayout
	) {
		super(component, root, flag);
		this.appBar = appBar;
		this.logoImage = logoImage;
		this.headerLayout = headerLayout;
		this.titleText = titleText;
		this.arrowImage = arrowImage;
		this.bodyLayout = bodyLayout;
		this.subtitleText = subtitleText;
		this.countText = countText;
		this.tabContainer = tabContainer;
		this.tabPager = tabPager;
		this.coordinatorLayout = coordinatorLayout;
		this.emptyText = emptyText;
		this.footerLayout = footerLayout;
		this.tabLayout = tabLayout;
	}

	public abstract void setTitle(
			String str
	);

	public abstract void setOnActionClickListener(
			View.OnClickListener listener
	);

	public abstract void setOnRootClickListener(
			View.OnClickListener listener
	);

	public static TabbedHomeBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// The default component is fetched and discarded; inflation proceeds with a null
		// component.
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, parent, attachToParent, (Object) null);
	}

	public static TabbedHomeBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent,
			Object component
	) {
		return ViewDataBinding.inflateInternal(inflater, 2131493187, parent, attachToParent, component);
	}
}

/*
 * Abstract binding base for a tabbed screen: a custom tab strip inside a horizontal scroll view, a
 * ViewPager2, a fragment container, a progress bar, an included error layout, and divider and
 * overlay views. Subclasses implement setTabClickListener, and tabClickListener holds the listener
 * that they bind. The inflate overloads follow LayoutInflater: the three-argument form delegates
 * with a null component, and the four-argument form inflates a fixed layout id through
 * inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import jp.valnoria.ui.realtime.detail.RealtimeTopTabLinearLayout;

public abstract class TopTabBinding extends ViewDataBinding {


  protected TopTabBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer, ErrorViewHolderBinding errorState, ProgressBar progressBar, RealtimeTopTabLinearLayout tabLayout, HorizontalScrollView tabScroll, ViewPager2 pager, View topDivider, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.errorState = errorState;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tabScroll = tabScroll;
    this.pager = pager;
    this.topDivider = topDivider;
    this.overlayView = overlayView;
  }

  protected android.view.View.OnClickListener tabClickListener;

  
  public abstract void setTabClickListener(android.view.View.OnClickListener tabClickListener);


  public final FragmentContainerView fragmentContainer;
  /**
   * A nested binding, so the error layout's views are reached through it rather than directly.
   */
  public final ErrorViewHolderBinding errorState;
  public final ProgressBar progressBar;
  public final RealtimeTopTabLinearLayout tabLayout;
  public final HorizontalScrollView tabScroll;
  public final ViewPager2 pager;
  public final View topDivider;
  public final View overlayView;

  public static TopTabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TopTabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater: when it is true the root view is added to root, and
    // when it is false root only supplies layout params.
    return (TopTabBinding) ViewDataBinding.inflateInternal(inflater, 2131493185, root, attachToRoot, component);
  }
}

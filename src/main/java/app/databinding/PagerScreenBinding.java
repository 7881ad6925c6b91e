/*
 * Holds direct references to twenty-seven child views of a pager screen with a LinearLayout root,
 * including an app bar, a Toolbar, a SwipeRefreshLayout, a ViewPager2 and several text buttons.
 * inflate builds the tree and hands it to bind. bind resolves each required id in a fixed order
 * and either constructs the binding with every view or throws an exception naming the first id it
 * could not resolve. All fields are final and set once, so nothing in the binding changes after
 * bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import jp.valnoria.view.JpCenterVerticalTextView;

public final class PagerScreenBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is exposed through getRoot rather than as a
   * public field.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final JpCenterVerticalTextView leadingTextButton;

  public final Button actionButton;

  public final JpCenterVerticalTextView centerTextButton;

  public final JpCenterVerticalTextView trailingTextButton;

  public final ImageButton backButton;

  public final ImageButton optionButton;

  public final JpCenterVerticalTextView linkTextButton;

  public final LinearLayout contentLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout mainLayout;

  public final FrameLayout fragmentHost;

  public final ImageView iconView;

  public final LinearLayout headerPanel;

  public final LinearLayout filterPanel;

  public final ConstraintLayout bottomBar;

  public final LinearLayout emptyPanel;

  /**
   * Held as a plain View: bind looks it up without a cast, so any view class under its id is
   * accepted.
   */
  public final View dividerView;

  public final View separatorView;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  public final JpCenterVerticalTextView messageText;

  public final View overlayView;

  /**
   * The ViewPager2 is bound like any other child; this class sets no adapter or page state on it.
   */
  public final ViewPager2 pager;

  /**
   * Private: bind is the only caller, and it passes every argument non-null.
   */
  private PagerScreenBinding(LinearLayout rootView, AppBarLayout appBar,
      JpCenterVerticalTextView leadingTextButton, Button actionButton,
      JpCenterVerticalTextView centerTextButton, JpCenterVerticalTextView trailingTextButton,
      ImageButton backButton, ImageButton optionButton, JpCenterVerticalTextView linkTextButton,
      LinearLayout contentLayout, CoordinatorLayout coordinatorLayout, ConstraintLayout mainLayout,
      FrameLayout fragmentHost, ImageView iconView, LinearLayout headerPanel,
      LinearLayout filterPanel, ConstraintLayout bottomBar, LinearLayout emptyPanel,
      View dividerView, View separatorView, SwipeRefreshLayout refreshLayout, Toolbar toolbar,
      TextView titleText, TextView subtitleText, TextView captionText,
      JpCenterVerticalTextView messageText, View overlayView, ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.leadingTextButton = leadingTextButton;
    this.actionButton = actionButton;
    this.centerTextButton = centerTextButton;
    this.trailingTextButton = trailingTextButton;
    this.backButton = backButton;
    this.optionButton = optionButton;
    this.linkTextButton = linkTextButton;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.mainLayout = mainLayout;
    this.fragmentHost = fragmentHost;
    this.iconView = iconView;
    this.headerPanel = headerPanel;
    this.filterPanel = filterPanel;
    this.bottomBar = bottomBar;
    this.emptyPanel = emptyPanel;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.messageText = messageText;
    this.overlayView = overlayView;
    this.pager = pager;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a child view.
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build the root's layout params from; because
   * attachToParent is false, the null parent never reaches addView.
   */
  public static PagerScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach even when attachToParent is true; the parent only supplies
    // layout params, and attaching happens explicitly below.
    View root = inflater.inflate(2131493339, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree that is already inflated, as long as every required id
   * exists under it.
   */
  public static PagerScreenBinding bind(View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block with id left at the failing id, so the
    // constructor call is skipped and control reaches the throw after the block.
    missingId: {
      // Ids are tried in ascending numeric order, one per field in constructor order; when several
      // views are missing, only the first in this order is reported.
      id = 2131296292;
      // findChildViewById searches under rootView; if a view of the wrong class carries this id,
      // the cast throws ClassCastException instead of the missing-view error.
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296444;
      JpCenterVerticalTextView leadingTextButton = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leadingTextButton == null) {
        break missingId;
      }

      id = 2131296450;
      // Trace: if appBar and leadingTextButton resolve but nothing carries this id, id holds this
      // value at the break and the message names its resource.
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296452;
      JpCenterVerticalTextView centerTextButton = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerTextButton == null) {
        break missingId;
      }

      id = 2131296455;
      JpCenterVerticalTextView trailingTextButton = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (trailingTextButton == null) {
        break missingId;
      }

      id = 2131296456;
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296457;
      ImageButton optionButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = 2131296461;
      JpCenterVerticalTextView linkTextButton = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linkTextButton == null) {
        break missingId;
      }

      id = 2131297152;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297154;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131297155;
      ConstraintLayout mainLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = 2131297372;
      FrameLayout fragmentHost = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = 2131297480;
      ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297594;
      LinearLayout headerPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = 2131297596;
      LinearLayout filterPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = 2131297611;
      ConstraintLayout bottomBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131297612;
      LinearLayout emptyPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = 2131297939;
      // Plain View fields get no cast, so only absence, never a type mismatch, can fail here.
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131298027;
      View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131298051;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298123;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // Toolbar here is the AndroidX appcompat class; a platform android.widget.Toolbar under this
      // id would fail the cast.
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298165;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298168;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298182;
      TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131298204;
      JpCenterVerticalTextView messageText = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131298240;
      View overlayView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131298252;
      // Last lookup; getting past it means all twenty-seven views were found.
      ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if the root is another
      // class, even after every child has resolved.
      return new PagerScreenBinding((LinearLayout) rootView, appBar, leadingTextButton,
          actionButton, centerTextButton, trailingTextButton, backButton, optionButton,
          linkTextButton, contentLayout, coordinatorLayout, mainLayout, fragmentHost, iconView,
          headerPanel, filterPanel, bottomBar, emptyPanel, dividerView, separatorView,
          refreshLayout, toolbar, titleText, subtitleText, captionText, messageText, overlayView,
          pager);
    }
    // getResourceName turns the numeric id left by the break into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException; a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

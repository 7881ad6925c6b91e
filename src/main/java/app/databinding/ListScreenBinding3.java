/*
 * Holds direct references to fourteen views of a screen layout with a FrameLayout root; bind finds
 * them once and keeps them in final fields. inflate creates the view tree and passes it to bind.
 * bind looks up each required id in a fixed order and either builds the binding or throws an
 * exception naming the first id it could not find. There is no observable state and no rebinding;
 * callers read the fields and getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.valnoria.view.JpCenterVerticalTextView;

public final class ListScreenBinding3 implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; this is the same view that was passed to bind, cast to FrameLayout.
   */
  private final FrameLayout rootView;

  public final Button retryButton;

  public final EpoxyRecyclerView recyclerView;

  public final ImageView logoView;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final LinearLayout sectionFour;

  public final NestedScrollView scrollOne;

  public final NestedScrollView scrollTwo;

  public final NestedScrollView scrollThree;

  public final JpCenterVerticalTextView headingText;

  public final JpCenterVerticalTextView noteText;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  private ListScreenBinding3(FrameLayout rootView, Button retryButton,
      EpoxyRecyclerView recyclerView, ImageView logoView,
      LinearLayout sectionOne, LinearLayout sectionTwo,
      LinearLayout sectionThree, LinearLayout sectionFour,
      NestedScrollView scrollOne, NestedScrollView scrollTwo,
      NestedScrollView scrollThree, JpCenterVerticalTextView headingText,
      JpCenterVerticalTextView noteText, TextView titleLabel,
      TextView subtitleLabel) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.recyclerView = recyclerView;
    this.logoView = logoView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.scrollOne = scrollOne;
    this.scrollTwo = scrollTwo;
    this.scrollThree = scrollThree;
    this.headingText = headingText;
    this.noteText = noteText;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot is false so
    // that attaching is decided just below.
    View root = inflater.inflate(2131493340, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id fails while the view is already added to parent.
    return bind(root);
  }

  public static ListScreenBinding3 bind(View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks out with id still holding that lookup's
    // id, which skips the constructor and falls through to the throw.
    missingId: {
      // Ids are checked in ascending numeric order; if several are absent, only the first one in
      // this order is reported.
      id = 2131296450;
      // If a view of another class is found under this id, the cast throws ClassCastException
      // instead of the missing-view error.
      Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131297341;
      // Example: if the first id resolves but this one does not, the break leaves id set to this
      // value and the message names this resource.
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297493;
      ImageView logoView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = 2131297583;
      LinearLayout sectionOne = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = 2131297595;
      LinearLayout sectionTwo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = 2131297597;
      LinearLayout sectionThree = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = 2131297603;
      LinearLayout sectionFour = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = 2131298047;
      NestedScrollView scrollOne = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollOne == null) {
        break missingId;
      }

      id = 2131298048;
      NestedScrollView scrollTwo = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollTwo == null) {
        break missingId;
      }

      id = 2131298049;
      NestedScrollView scrollThree = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollThree == null) {
        break missingId;
      }

      id = 2131298158;
      JpCenterVerticalTextView headingText = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = 2131298170;
      JpCenterVerticalTextView noteText = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131298177;
      TextView titleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131298182;
      TextView subtitleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView must itself be a FrameLayout or
      // the cast throws.
      return new ListScreenBinding3((FrameLayout) rootView, retryButton, recyclerView, logoView,
          sectionOne, sectionTwo, sectionThree, sectionFour, scrollOne, scrollTwo, scrollThree,
          headingText, noteText, titleLabel, subtitleLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, and no binding is returned for a partial
    // tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

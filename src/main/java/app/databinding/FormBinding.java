/*
 * Binds the form layout's views to typed fields. inflate builds the layout and passes its root to
 * bind. bind looks up each of the seven required children by id and either returns a holder with
 * all of them or throws an error naming the first id it could not find. getRoot returns the
 * FrameLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.valnoria.R;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView helpView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of an existing
   * instance is null.
   */
  private FormBinding(@NonNull FrameLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull EditText inputField,
      @NonNull TextView titleLabel, @NonNull TextView subtitleLabel, @NonNull TextView valueView,
      @NonNull TextView helpView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputField = inputField;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.valueView = valueView;
    this.helpView = helpView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params; attaching is then
    // done by hand, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned fields are the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out to the throw after this block, and only a pass through all seven
    // lookups reaches the return. For example, if inputField is absent, id is left as
    // R.id.inputField, and the two buttons found before it are dropped.
    missingId: {
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, R.id.inputField);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, R.id.titleLabel);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, R.id.subtitleLabel);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, R.id.valueView);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.helpView;
      // helpView is looked up by its own helpView id, so renaming that id in the layout breaks
      // this lookup.
      TextView helpView = ViewBindings.findChildViewById(rootView, R.id.helpView);
      if (helpView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new FormBinding((FrameLayout) rootView, primaryButton, secondaryButton, inputField,
          titleLabel, subtitleLabel, valueView, helpView);
    }
    // getResourceName gives the full package:type/entry name, which makes the message more
    // readable than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

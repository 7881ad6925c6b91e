/*
 * View binding for a layout with a LinearLayout root, a HorizontalScrollView and two RecyclerTable
 * views, a header and a body. inflate inflates the layout and hands the root to bind. bind looks
 * up each child by id and throws a NullPointerException that names the first id it cannot find.
 * The root is exposed twice, through getRoot() and as tableContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import jp.valnoria.ui.transferdetail.RecyclerTable;

public final class TableLayoutBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerTable headerTable;

  @NonNull
  public final LinearLayout tableContainer;

  @NonNull
  public final RecyclerTable bodyTable;

  private TableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout tableContainer,
      @NonNull RecyclerTable headerTable, @NonNull RecyclerTable bodyTable) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.headerTable = headerTable;
    this.tableContainer = tableContainer;
    this.bodyTable = bodyTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; when attachToParent
    // is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(2131493337, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id at the view that was
    // missing; for example, a missing header table reports that table's resource name.
    missingId: {
      id = 2131297456;
      HorizontalScrollView scrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297456);
      if (scrollView == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it never takes the
      // missing-id path; the cast fails if the root is not a LinearLayout.
      LinearLayout tableContainer = (LinearLayout) rootView;

      id = 2131297880;
      RecyclerTable headerTable = (RecyclerTable) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297880);
      if (headerTable == null) {
        break missingId;
      }

      id = 2131297881;
      RecyclerTable bodyTable = (RecyclerTable) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297881);
      if (bodyTable == null) {
        break missingId;
      }

      return new TableLayoutBinding((LinearLayout) rootView, scrollView, tableContainer, headerTable,
          bodyTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares chainable setters for an id, click listener, selected flag and Store, each returning
 * the builder.
 */
package app.ui.models;

import android.view.View;

import jp.valnoria.domain.model.Store;

public interface StoreClickBuilder {
  StoreClickBuilder withId(CharSequence id);

  StoreClickBuilder setOnClickListener(View.OnClickListener clickLister);

  StoreClickBuilder setSelected(Boolean selected);

  StoreClickBuilder setStore(Store store);
}

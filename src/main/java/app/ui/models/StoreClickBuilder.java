package app.ui.models;

import android.view.View;

import jp.valnoria.domain.model.Store;

/**
 * selected takes a boxed Boolean, so the signature allows null.
 */
public interface StoreClickBuilder {
  StoreClickBuilder id(CharSequence id);

  StoreClickBuilder clickLister(View.OnClickListener clickLister);

  StoreClickBuilder selected(Boolean selected);

  StoreClickBuilder store(Store store);
}

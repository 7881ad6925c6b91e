/*
 * Chainable setters that CommonStoreItemModel implements, each returning the builder so calls can
 * be strung together.
 */
package app.ui.models;

import android.view.View;

import jp.valnoria.domain.model.Store;

public interface CommonStoreItemModelBuilder {
    CommonStoreItemModelBuilder identifier(CharSequence key);

    CommonStoreItemModelBuilder listener(View.OnClickListener onClickListener);

    CommonStoreItemModelBuilder selected(Boolean bool);

    CommonStoreItemModelBuilder store(Store store);
}

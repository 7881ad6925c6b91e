package app.ui.models;

import callbacks.ActionCallback;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface StoreSelectItemBindingModelBuilder {
    StoreSelectItemBindingModelBuilder  setChecked(Boolean checked);

    StoreSelectItemBindingModelBuilder  setClickHandler(ActionCallback clickHandler);

    StoreSelectItemBindingModelBuilder  setId(CharSequence charSequence);

    StoreSelectItemBindingModelBuilder  setName(String name);
}

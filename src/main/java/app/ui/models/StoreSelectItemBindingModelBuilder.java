/*
 * Declares chainable setters for checked state, click handler, id and name;
 * StoreSelectItemBindingModel implements each by returning itself.
 */
package app.ui.models;

import android.view.View;


public interface StoreSelectItemBindingModelBuilder {
    StoreSelectItemBindingModelBuilder  setChecked(Boolean checked);

    StoreSelectItemBindingModelBuilder  setClickHandler(View.OnClickListener clickHandler);

    StoreSelectItemBindingModelBuilder  setId(CharSequence charSequence);

    StoreSelectItemBindingModelBuilder  setName(String name);
}

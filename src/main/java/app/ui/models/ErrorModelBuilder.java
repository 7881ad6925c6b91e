/*
 * Chainable setters for an error row: text id, title and click listener.
 */
package app.ui.models;

import android.view.View;

public interface ErrorModelBuilder {
    ErrorModelBuilder setId(CharSequence id);

    ErrorModelBuilder setTitle(String title);

    ErrorModelBuilder setListener(View.OnClickListener onClickListener);
}

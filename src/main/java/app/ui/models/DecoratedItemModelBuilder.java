/*
 * Chainable setters for a row model that takes a SummaryWithStore, an identifier key and a click
 * listener.
 */
package app.ui.models;

import android.view.View;

import app.batch.SummaryWithStore;

public interface DecoratedItemModelBuilder {
    DecoratedItemModelBuilder summary(SummaryWithStore summaryWithStore);

    DecoratedItemModelBuilder identifier(CharSequence key);

    DecoratedItemModelBuilder listener(View.OnClickListener onClickListener);
}

/*
 * Declares a fluent builder contract for a list item model; every setter returns the builder so
 * calls chain.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;

import dailyreport.note.ItemDelegate;
import app.dailyreport.note.NoteComment2;

public interface ItemModelBuilder {
    ItemModelBuilder setFlag(Boolean flag);

    ItemModelBuilder setItem(NoteComment2 item);

    ItemModelBuilder setOptions(ItemDelegate options);

    ItemModelBuilder setIdentifier(CharSequence id);

    /**
     * Takes the raw listener type, so the compiler checks neither model nor holder type.
     */
    ItemModelBuilder setOnBindListener(OnModelBoundListener onModelBoundListener);
}

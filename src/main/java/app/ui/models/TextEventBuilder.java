/*
 * Declares chainable setters for a title and a NoteStamp2 event listener.
 */
package app.ui.models;

import app.dailyreport.note.NoteStamp2;

public interface TextEventBuilder {

  TextEventBuilder setTitle(CharSequence title);

  TextEventBuilder setEventListener(NoteStamp2 eventListener);
}

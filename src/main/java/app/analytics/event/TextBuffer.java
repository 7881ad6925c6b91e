/*
 * Interface for a text holder that exposes its current text and accepts appended text.
 */
package app.analytics.event;

public interface TextBuffer {
    CharSequence getText();

    void append(CharSequence value);
}

package app.ui.models;

import java.time.LocalDateTime;

/**
 * Fluent builder: each call returns the builder so calls chain. It takes either a boxed Long or a
 * CharSequence id.
 */
public interface DateTimeCommentBuilder {
    DateTimeCommentBuilder id(Long id);
    DateTimeCommentBuilder id(CharSequence key);
    DateTimeCommentBuilder setComment(String comment);
    DateTimeCommentBuilder dateTime(LocalDateTime dateTime);
}

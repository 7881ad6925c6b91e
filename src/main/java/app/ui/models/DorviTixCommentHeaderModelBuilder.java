package app.ui.models;

/**
 * Builder of the comment header row of a register check; only its id is set.
 */
public interface DorviTixCommentHeaderModelBuilder {
    DorviTixCommentHeaderModelBuilder id(CharSequence key);
}

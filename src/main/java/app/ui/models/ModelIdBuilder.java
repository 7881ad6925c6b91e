package app.ui.models;

public interface ModelIdBuilder {
  /**
   * Returns the builder so that calls can be chained.
   */
  ModelIdBuilder id(CharSequence key);
}

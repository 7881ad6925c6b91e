/*
 * Builder contract whose setters each return the builder, so calls can be chained.
 */
package app.ui.models;

public interface SimpleItemModelBuilder {
  SimpleItemModelBuilder id(CharSequence id);

  SimpleItemModelBuilder setLabel(String label);

  SimpleItemModelBuilder setFlag(Boolean flag);
}

package app.ui.models;

/**
 * Chain-style setters for the banner; each returns the builder for further calls.
 */
public interface LinkableServicesBannerBuilder {

    LinkableServicesBannerBuilder setTitleText(CharSequence text);

    LinkableServicesBannerBuilder setDescription(String description);
}

/*
 * Builder of the assigned-stores header row; title and id return the builder so calls chain.
 */
package app.ui.models;

public interface AssignedStoresHeaderModelBuilder {
    AssignedStoresHeaderModelBuilder title(String title);

    AssignedStoresHeaderModelBuilder id(CharSequence id);

}

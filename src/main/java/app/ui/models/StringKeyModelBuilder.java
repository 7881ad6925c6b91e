/*
 * Builder contract: chainable setters for a string key and a String tag.
 */
package app.ui.models;

public interface StringKeyModelBuilder 
{
	StringKeyModelBuilder key(CharSequence key);
	StringKeyModelBuilder tag(String tag);
}

/*
 * Builder contract offering only a chainable string key setter.
 */
package app.ui.models;

public interface TitledModelBuilder 
{
	TitledModelBuilder key(CharSequence key);
}

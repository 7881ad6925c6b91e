/*
 * Holds fixed integer color resource ids as static constants.
 */
package app.collections;

public abstract class ColorResourceIds {
    public static final int accentColor = 2131035321;
    public static final int primaryColor = 2131035305;
}

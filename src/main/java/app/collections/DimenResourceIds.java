/*
 * Holds fixed integer ids for four margin dimension resources as static constants.
 */
package app.collections;

public abstract class DimenResourceIds {
    public static final int marginLarge = 2131165949;
    public static final int marginMedium = 2131165725;
    public static final int marginSmall = 2131165705;
    public static final int marginXLarge = 2131165950;
}

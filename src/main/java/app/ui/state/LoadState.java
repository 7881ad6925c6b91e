/*
 * Loading states from Clear through Ready; declaration order fixes ordinal() and the order of
 * values().
 */
package app.ui.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    Clear,
    InitialProgress,
    InitialError,
    Ready;

    private static final EnumEntries<LoadState> entries = EnumEntriesKt.enumEntries(values());
}

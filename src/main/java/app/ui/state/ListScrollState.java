/*
 * Scroll position states for a list; declaration order fixes ordinal() and the order of values().
 */
package app.ui.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListScrollState {
    Initial,
    Top,
    Bottom;

    private static final EnumEntries<ListScrollState> entries = EnumEntriesKt.enumEntries(values());
}

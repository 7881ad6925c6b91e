/*
 * Enum whose only constant, TYPE, maps to the string key "type", returned by getValue().
 */
package app.topic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TopicType {
    TYPE("type");

    /**
     * Caches the constants as Kotlin EnumEntries.
     */
    private static final EnumEntries<TopicType> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    TopicType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

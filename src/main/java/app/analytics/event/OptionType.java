/*
 * Enum of option kinds, each returning its fixed string from getValue; DisassembleType maps to
 * "disassembleType" while the others use lower snake case.
 */
package app.analytics.event;

public enum OptionType {
    DisassembleType("disassembleType"),
    SelectMonth("select_month"),
    Switch("switch"),
    Type("type");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    OptionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

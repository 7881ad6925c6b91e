/*
 * Enum of selectable option values, each returning a fixed snake_case string from getValue; the
 * constants group into on and off, three relative months (this, next, two later) and combinations
 * of lunch, dinner, inside and outside.
 */
package app.analytics.event;

public enum SelectionOption {
    On("on"),
    Off("off"),
    ThisMonth("this_month"),
    NextMonth("next_month"),
    TwoMonthLater("two_month_later"),
    LunchDinnerOutside("lunch_dinner_outside"),
    InsideOutside("inside_outside"),
    LunchDinner("lunch_dinner"),
    NotDisassemble("not_disassemble"),
    TotalSales("total_sales"),
    Inside("inside"),
    Outside("outside"),
    Dinner("dinner"),
    Lunch("lunch");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    SelectionOption(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

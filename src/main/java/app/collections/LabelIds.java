package app.collections;

/**
 * String resource ids of the period labels of the day-of-week analysis.
 */
public abstract class LabelIds {
    public static final int prevMonthLabel = R.string.period_prev_month;
    public static final int thisMonthLabel = R.string.period_this_month;
    public static final int last30DaysLabel = R.string.period_last_30_days;
    public static final int last7DaysLabel = R.string.period_prev_7_days;
    public static final int customLabel = R.string.period_custom;
}

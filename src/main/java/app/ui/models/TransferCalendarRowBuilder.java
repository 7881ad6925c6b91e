package app.ui.models;

import app.payment.calendar.TransferPageDtoCalendar;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * A builder interface for creating {@link TransferCalendarRowBindingModel} models.
 * <p>
 * This interface is implemented by {@link TransferCalendarRowBindingModel} and it is to be used in
 * epoxy controllers when chaining calls.
 * Note: This interface should not be implemented by any other classes.
 * </p>
 */
public interface TransferCalendarRowBuilder {
    /**
     * Week row bound into the layout; a null row is accepted.
     */
    TransferCalendarRowBuilder setRow(TransferPageDtoCalendar.WeekRow row);
    /**
     * Becomes the model id used by Epoxy diffing.
     */
    TransferCalendarRowBuilder setIdentifier(CharSequence charSequence);
    /**
     * Only its presence counts toward model equality.
     */
    TransferCalendarRowBuilder setBoundListener(OnModelBoundListener boundListener);
}

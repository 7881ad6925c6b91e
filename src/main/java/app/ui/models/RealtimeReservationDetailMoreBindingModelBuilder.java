package app.ui.models;

import android.view.View;

/**
 * Builder of the "more" row under real-time reservations, with its click listener.
 */
public interface RealtimeReservationDetailMoreBindingModelBuilder {
    RealtimeReservationDetailMoreBindingModelBuilder idText(CharSequence key);

    RealtimeReservationDetailMoreBindingModelBuilder setListener(View.OnClickListener listener);
}

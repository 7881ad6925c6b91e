package app.markup

import android.content.Context
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats counts for display.
 */
abstract class CountFormat {

    companion object {

        /**
         * Given a number, create a string with US number grouping, surrounded by a prefix and a suffix.
         *
         * @param count The number to be formatted.
         *
         * @param context Used to look up the default prefix.
         * @param prefix The prefix to be added to the front of the formatted number. It
         *               defaults to the string resource [R.string.percent].
         * @param suffix The optional suffix to add to the end. This is useful to add a
         *               short descriptor (i.e. bytes, or items) to the string. It defaults to an empty string.
         *
         * @return The formatted string.
         */

        @Suppress("UNUSED_PARAMETER")
        fun formatCount(
            count: Long, context: Context,
            prefix: String = context.getString(R.string.percent),
            suffix: String = ""
        ):
                String
        {
            // Grouping is always US style whatever the device locale, so 1234567 with prefix "x"
            // becomes "x1,234,567".
            return prefix + NumberFormat.getNumberInstance(Locale.US).format(count) + suffix;
        }
    }
}

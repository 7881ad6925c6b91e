/*
 * Reads the daily report cost edit screen's navigation arguments out of a Bundle into an immutable
 * value. akrCode and date are required, and isEditableNote is optional.
 */
package app.dailyreport.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class DailyReportCostEditFragmentArgs(
    val akrCode: String,
    val date: String,
    val isEditableNote: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyReportCostEditFragmentArgs {
            // The class loader is set on the bundle before any value is read, so its contents are
            // unparcelled with this class's loader.
            bundle.classLoader = DailyReportCostEditFragmentArgs::class.java.classLoader
            // A required string fails in two ways: an absent key throws, and a key that is present
            // but holds null also throws. A caller therefore never gets a placeholder value.
            val akrCode: String = if (bundle.containsKey("akrCode")) {
                bundle.getString("akrCode") ?: throw IllegalArgumentException(
                    "Argument \"akrCode\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"akrCode\" is missing and does not have an android:defaultValue")
            }
            val date: String = if (bundle.containsKey("date")) {
                bundle.getString("date") ?: throw IllegalArgumentException(
                    "Argument \"date\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            // Unlike the two strings, a missing isEditableNote key is not an error and falls back
            // to false.
            val isEditableNote: Boolean = if (bundle.containsKey("isEditableNote")) {
                bundle.getBoolean("isEditableNote")
            } else {
                false
            }
            return DailyReportCostEditFragmentArgs(
                akrCode = akrCode,
                date = date,
                isEditableNote = isEditableNote,
            )
        }
    }
}

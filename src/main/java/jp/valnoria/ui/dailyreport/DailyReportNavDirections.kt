/*
 * Builds the Navigation component directions between the daily-report store list and cost screens,
 * and packs each screen's arguments into a Bundle. The two NavDirections classes are private, so
 * callers can only reach them through the companion factories, which keeps the argument keys in
 * one place.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import jp.valnoria.R
import androidx.navigation.NavDirections

sealed class DailyReportNavDirections {
    /**
     * The destination reads these Bundle keys ("akrCode", "date", "isEditableNote") by name, so
     * renaming a key here breaks that screen's arguments.
     */
    private data class TransitionToCost(val akrCode: String, val date: String, val isEditableNote: Boolean) : NavDirections {
        override val actionId = R.id.action_dailyReportStoreList_to_dailyReportCost
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("akrCode", akrCode)
                    putString("date", date)
                    putBoolean("isEditableNote", isEditableNote)
                }
            }
    }

    /**
     * Going back to the store list sends only the date and the note flag, with no store code.
     */
    private data class TransitionToStoreList(val date: String, val isEditableNote: Boolean) : NavDirections {
        override val actionId = R.id.action_dailyReportCost_to_dailyReportStoreList
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("date", date)
                    putBoolean("isEditableNote", isEditableNote)
                }
            }
    }

    companion object {
        /**
         * The declared return type is NavDirections, so the private class type never leaks out to
         * callers.
         */
        fun toCost(akrCode: String, date: String, isEditableNote: Boolean):
            NavDirections = TransitionToCost(akrCode, date, isEditableNote)
        fun toStoreList(date: String, isEditableNote: Boolean):
            NavDirections = TransitionToStoreList(date, isEditableNote)

    }
}

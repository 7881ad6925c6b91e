/*
 * Builds the navigation actions that leave the note screen. Each companion factory returns a
 * NavDirections that pairs an action id with a Bundle of arguments, ready for a NavController to
 * navigate with. The note action packs one status object, the store list action packs three flat
 * values, and the home action carries no arguments. The outer class has a private constructor, so
 * code uses only the companion factories.
 */
package jp.valnoria.ui.dailyreport.cost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus

abstract class NoteFragmentDirections private constructor() {
    private data class TransitionToNote(
        val dailyReportNoteStatus: DailyReportNoteStatus
    ) : NavDirections {
        override val actionId: Int = R.id.transition_to_note

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments because this is a getter, so
                // nothing is cached between reads.
                val result = Bundle()
                // The check runs against the class at runtime: Parcelable is tried first, then
                // Serializable, which also covers Java enums. Any other type throws when arguments
                // is read, not when toNote creates the action.
                if (Parcelable::class.java.isAssignableFrom(DailyReportNoteStatus::class.java)) {
                    result.putParcelable(
                        "dailyReportNoteStatus",
                        this.dailyReportNoteStatus as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(DailyReportNoteStatus::class.java)) {
                    result.putSerializable(
                        "dailyReportNoteStatus",
                        this.dailyReportNoteStatus as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        DailyReportNoteStatus::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * As a data class, two actions with the same code, date and flag compare equal.
     */
    private data class TransitionToStoreList(
        val akrCode: String,
        val date: String,
        val isEditableNote: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.transition_to_store_list

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("akrCode", this.akrCode)
                result.putString("date", this.date)
                result.putBoolean("isEditableNote", this.isEditableNote)
                return result
            }
    }

    companion object {
        fun toNote(dailyReportNoteStatus: DailyReportNoteStatus): NavDirections =
            TransitionToNote(dailyReportNoteStatus)

        fun toStoreList(
            akrCode: String,
            date: String,
            isEditableNote: Boolean
        ): NavDirections = TransitionToStoreList(akrCode, date, isEditableNote)

        /**
         * No argument values are set, so the destination receives an empty argument Bundle.
         */
        fun toHome(): NavDirections =
            ActionOnlyNavDirections(R.id.to_home)
    }
}

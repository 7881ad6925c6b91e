/*
 * Lets Room load a daily report with its notes, note comments and note stamps, then turns them
 * into note domain objects ordered by modification time.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation
import dailyreport.mapper.toNoteDomain

data class DailyReportWithNotesAndCommentsAndStamps(
    @Embedded
    val dailyReport: DailyReportReadEntity
) {
    /**
     * Room fills each of these lists with rows whose parentDailyReportId matches the report's
     * dailyReportId; reading noteEntries before they are set throws.
     */
    @Relation(
        parentColumn = "dailyReportId",
        entityColumn = "parentDailyReportId"
    )
    lateinit var notes: List<NoteEntity>

    @Relation(
        parentColumn = "dailyReportId",
        entityColumn = "parentDailyReportId"
    )
    lateinit var noteComments: List<NoteCommentEntity>

    @Relation(
        parentColumn = "dailyReportId",
        entityColumn = "parentDailyReportId"
    )
    lateinit var noteStamps: List<NoteStampEntity>

    val noteEntries
        get() = kotlin.run {

            // Grouping once by parentNoteId lets each note find its comments and stamps with a map
            // lookup instead of scanning the full lists.
            val groupedCommentsByNoteId = noteComments.groupBy { it.parentNoteId }
            val groupedStampsByNoteId = noteStamps.groupBy { it.parentNoteId }

            notes.sortedBy { it.modifiedAt }.map { note ->

                val akrCode = dailyReport.dailyReportCommonEntity.akrCode

                // A note with no comments or stamps gets an empty list, and each list is sorted
                // earliest first.
                val comments = groupedCommentsByNoteId[note.noteId]?.sortedBy {
                    it.modifiedAt
                } ?: emptyList()

                val stamps = groupedStampsByNoteId[note.noteId]?.sortedBy {
                    it.modifiedAt
                } ?: emptyList()

                note.toNoteDomain(akrCode, comments, stamps)
            }
        }
}

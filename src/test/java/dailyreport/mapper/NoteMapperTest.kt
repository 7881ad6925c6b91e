package dailyreport.mapper

import app.dailyreport.note.StampCode
import app.entity.NoteCommentEntity
import app.entity.NoteEntity
import app.entity.NoteStampEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

/**
 * A stored note with its comments and stamps becomes the domain note the feed
 * and detail show, and back.
 */
class NoteMapperTest {
    private val at = LocalDateTime.of(2026, 12, 15, 21, 30)

    @Test
    fun noteCarriesItsCommentsAndStampsWithTheStoreCode() {
        val note = NoteEntity("n1", "S1-2026-12-15", "u1", "Sato", at, "busy night")
        val comment = NoteCommentEntity("u2", "c1", "good job", at, "Ito", "S1-2026-12-15", "n1")
        val stamp = NoteStampEntity("u3", at, "Kato", "03", "st1", "S1-2026-12-15", "n1")

        val domain = note.toNoteDomain("S1", listOf(comment), listOf(stamp))

        assertEquals("busy night", domain.message)
        assertEquals(listOf("c1"), domain.noteComments.map { it.commentId })
        assertEquals("S1", domain.noteComments.single().akrCode)
        assertEquals(StampCode.GOODWORK, domain.noteStamps.single().stampCode)
        assertEquals("S1", domain.noteStamps.single().akrCode)
        // Back to rows: the note row, and comment/stamp rows equal to the stored ones.
        assertEquals(note, domain.toNoteDto())
        assertEquals(comment, domain.noteComments.single().toCommentDto("S1-2026-12-15"))
        assertEquals(stamp, domain.noteStamps.single().toStampDto())
    }

    @Test
    fun unknownStampCodeFallsBackToGood() {
        val stamp = NoteStampEntity("u3", at, "Kato", "99", "st1", "r", "n1")
        assertEquals(StampCode.GOOD, stamp.toStampDomain("S1").stampCode)
    }
}

/*
 * Declares the write contract for daily reports with their notes, note stamps and replies, and
 * provides two default write paths over the abstract steps. writeAll treats every note as new,
 * while writeEntity looks each note up by noteId and picks insert-style or update-style calls for
 * that note. Subclasses supply the actual storage work.
 */
package app.database.dao

import kotlinx.coroutines.flow.Flow
import app.entity.DailyReportWithNotesAndCommentsAndStamps
import app.entity.DailyReportWriteEntity
import app.entity.NoteCommentEntity
import app.entity.NoteEntity

abstract class SyncEntityWriter {
    abstract fun getRepository(): Flow<List<DailyReportWithNotesAndCommentsAndStamps>>
    abstract fun deleteItems(items: List<*>)
    abstract fun getChildDao(parentId: String): Flow<NoteEntity>
    abstract fun getEntityDao(parentType: String): Flow<DailyReportWithNotesAndCommentsAndStamps>
    abstract fun findChild(entryId: String): NoteEntity?
    abstract fun findParent(id: String): NoteEntity
    abstract fun findEntity(id: String): DailyReportWithNotesAndCommentsAndStamps?
    abstract fun prepareChildren(list: List<NoteEntity>)
    abstract fun prepareSubItems(list: List<*>)
    abstract fun prepareEntities(list: List<DailyReportWriteEntity>)
    abstract suspend fun deleteNoteStamp(key: String)
    abstract suspend fun readName(name: String): DailyReportWithNotesAndCommentsAndStamps?
    abstract suspend fun readAll()
    abstract suspend fun writeItem(entity: NoteCommentEntity)
    abstract suspend fun writeSubItem(entity: NoteEntity)
    abstract fun beginEntity(entity: DailyReportWriteEntity)
    abstract fun updateChildren(list: List<*>)
    abstract fun updateSubItems(list: List<*>)
    abstract fun updateItems(list: List<NoteEntity>)

    /**
     * Bulk path: all reports go to prepareEntities first, then each report's notes, then for each
     * note its stamps go to deleteItems and its replies to prepareSubItems; no lookup is done, so
     * already stored notes take the same calls.
     */
    open fun writeAll(entities: List<DailyReportWriteEntity>) {
        prepareEntities(entities)
        for (record in entities) {
            prepareChildren(record.notes)
            for (note in record.notes) {
                deleteItems(note.stamps)
                prepareSubItems(note.replies)
            }
        }
    }

    open fun writeEntity(entity: DailyReportWriteEntity) {
        beginEntity(entity)
        // Notes that are not stored yet are inserted, stored ones are updated.
        for (note in entity.notes) {
            // findChild runs once per note, so a report with three notes makes three lookups, and
            // each note is wrapped in a one-element list for the list-based calls.
            val existing = findChild(note.noteId)
            if (existing == null) {
                prepareChildren(listOf(note))
                deleteItems(note.stamps)
                prepareSubItems(note.replies)
            } else {
                updateItems(listOf(note))
                updateChildren(note.stamps)
                updateSubItems(note.replies)
            }
        }
    }

    companion object;
}

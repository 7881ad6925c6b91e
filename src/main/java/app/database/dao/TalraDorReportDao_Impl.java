/*
 * Stores and loads daily reports in a Room database, together with their notes, note comments,
 * note stamps and the matching store row. Writes go through adapters and shared statements built
 * once in the constructor. Each one binds an entity's getters to positional SQL parameters, and
 * every method that changes data wraps its statement in a transaction of its own on __db. Report
 * reads make two passes over the daily_reports cursor. The first pass gathers report ids and
 * akrCode values as map keys, one batched IN query per related table fills those maps, and the
 * second pass builds the result objects from the rows and the filled maps. Suspending methods run
 * through CoroutinesRoom.execute, Flow methods run through CoroutinesRoom.createFlow, and the rest
 * block the calling thread.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.entity.DailyLaborCostJsonEntity;
import app.entity.DailyReportCommonEntity;
import app.entity.DailyReportReadEntity;
import app.entity.DailyReportWithNotesAndCommentsAndStamps;
import app.entity.DailyReportWriteEntity;
import app.entity.NoteCommentEntity;
import app.entity.NoteEntity;
import app.entity.NoteStampEntity;
import app.entity.PerformanceEntity;
import app.entity.DorviTixEntity;
import app.mapper.DateTimeConverter;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import notification2.StoreEntity;
import jp.valnoria.domain.model.StoreUsageType;
import kotlin.Unit;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Data access over one RoomDatabase for the daily_reports, notes, note_comments, note_stamps and
 * stores tables. It extends SyncEntityWriter. Its writeAll and writeEntity overrides hand the work
 * to the superclass inside a transaction, while the other overrides run their own SQL through the
 * fields below.
 */
public final class TalraDorReportDao_Impl extends SyncEntityWriter {
    /**
     * The database behind every adapter, shared statement and query here. Each method begins and
     * ends its transaction on it, and the Flow methods watch its tables for changes.
     */
    private final RoomDatabase __db;

    /**
     * Writes all 49 columns of one report row with INSERT OR REPLACE; prepareEntities hands it a
     * whole list at once.
     */
    private final EntityInsertionAdapter<DailyReportWriteEntity> __insertAdapterOfDailyReportWriteEntity;

    /**
     * Inserts or replaces note rows; prepareChildren is the method in this class that uses it.
     */
    private final EntityInsertionAdapter<NoteEntity> __insertAdapterOfNoteEntity;

    /**
     * Inserts or replaces note_comments rows; deleteItems is the method in this class that uses
     * it.
     */
    private final EntityInsertionAdapter<NoteCommentEntity> __insertAdapterOfNoteCommentEntity;

    /**
     * Inserts or replaces note_stamps rows; prepareSubItems is the method in this class that uses
     * it.
     */
    private final EntityInsertionAdapter<NoteStampEntity> __insertAdapterOfNoteStampEntity;

    /**
     * Deletes one note by noteId; writeSubItem is the method that uses it.
     */
    private final EntityDeletionOrUpdateAdapter<NoteEntity> __deleteAdapterOfNoteEntity;

    /**
     * Deletes one note comment by commentId; writeItem is the method that uses it.
     */
    private final EntityDeletionOrUpdateAdapter<NoteCommentEntity> __deleteAdapterOfNoteCommentEntity;

    /**
     * Rewrites every column of an existing report row matched by dailyReportId; beginEntity is the
     * method that uses it.
     */
    private final EntityDeletionOrUpdateAdapter<DailyReportWriteEntity> __updateAdapterOfDailyReportWriteEntity;

    /**
     * Rewrites existing notes matched by noteId; updateItems passes it a list.
     */
    private final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNoteEntity;

    /**
     * Rewrites existing note comments matched by commentId; updateChildren passes it a list.
     */
    private final EntityDeletionOrUpdateAdapter<NoteCommentEntity> __updateAdapterOfNoteCommentEntity;

    /**
     * Rewrites existing note stamps matched by stampId; updateSubItems passes it a list.
     */
    private final EntityDeletionOrUpdateAdapter<NoteStampEntity> __updateAdapterOfNoteStampEntity;

    /**
     * Parameterless statement that empties daily_reports; readAll acquires it and releases it
     * around each run.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllDailyReports;

    /**
     * One-parameter delete of a note stamp by stampId; deleteNoteStamp binds a fresh id on every
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteNoteStamp;

    /**
     * Builds every adapter and shared statement against the given database and keeps the database
     * for the query methods. Nothing runs against SQLite here. Each statement's SQL is compiled
     * only when the statement is first acquired, so a bad query string shows up on first use, not
     * at construction.
     */
    public TalraDorReportDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Maps a DailyReportWriteEntity onto one daily_reports row. The common part, the
        // performance, the DorviTix part and the labor cost are flattened into that single row of
        // 49 columns.
        this.__insertAdapterOfDailyReportWriteEntity = new EntityInsertionAdapter<DailyReportWriteEntity>(__db) {
            @Override
            protected String createQuery() {
                // Column list, placeholder count and the indexes used in bind must stay in step:
                // 49 names, 49 question marks, and parameters 1 to 49 in this order. With INSERT
                // OR REPLACE, a row that clashes with a stored one on a unique or primary key is
                // removed and the new one is written in its place. Inserting a clashing report
                // therefore overwrites the old one instead of failing.
                return "INSERT OR REPLACE INTO `daily_reports` (`dailyReportId`,`akrCode`,`businessDate`,`isTodayInput`,`isAutoCreateReport`,`modifiedAt`,`isInputCost`,`cursor`,`updated`,`extra`,`isLunchUse`,`isOutsideUse`,`isInputGoalSales`,`isInputGoalLaborRate`,`isInputGoalFoodRate`,`salesGoalRate`,`totalSalesGoalRate`,`sales`,`lunchSales`,`dinnerSales`,`insideSales`,`outsideSales`,`goalSales`,`visitorNum`,`lunchVisitorNum`,`dinnerVisitorNum`,`insideVisitorNum`,`outsideVisitorNum`,`customerPayment`,`lunchCustomerPayment`,`dinnerCustomerPayment`,`insideCustomerPayment`,`outsideCustomerPayment`,`laborCostRate`,`totalLaborCostRate`,`foodCostRate`,`totalFoodCostRate`,`goalLaborCostRate`,`goalFoodCostRate`,`difference`,`retainedAdjustment`,`discountVoucherCount`,`discountVoucherTotalAmount`,`deleteVoucherCount`,`deleteVoucherTotalAmount`,`uncheckedVoucherCount`,`uncheckedVoucherTotalAmount`,`state`,`jsonObject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DailyReportWriteEntity readEntity) {
                // bindString rejects a null value with an exception. So the report id, and further
                // down akrCode, cursor, the labor cost state and every other field bound with
                // bindString without a null test, must be non-null.
                statement.bindString(1, readEntity.getDailyReportId());
                // The common entity, the performance entity and the labor cost are used without a
                // null check, so each must be non-null on write. Only the DorviTix part may be
                // null.
                DailyReportCommonEntity _currentDailyReportCommonEntity = readEntity.getDailyReportCommonEntity();
                statement.bindString(2, _currentDailyReportCommonEntity.getAkrCode());
                // The business date becomes text through the shared DateTimeConverter, and a null
                // result is stored as NULL. The four report readers here, readName, findEntity,
                // getRepository and getEntityDao, throw IllegalStateException when they meet a
                // NULL businessDate. Such a row can be written but not read back.
                final String _tmp = DateTimeConverter.INSTANCE.formatDate(_currentDailyReportCommonEntity.getBusinessDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // Booleans are stored as 1 or 0. Readers test getInt against 0, so any non-zero
                // value, such as a 2 written by other code, comes back as true.
                final int _tmp_1 = _currentDailyReportCommonEntity.isTodayInput() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = _currentDailyReportCommonEntity.isAutoCreateReport() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                // modifiedAt follows the same rule as the business date: a NULL stored here makes
                // every report reader throw IllegalStateException.
                final String _tmp_3 = DateTimeConverter.INSTANCE.formatDateTime(_currentDailyReportCommonEntity.getModifiedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                final int _tmp_4 = _currentDailyReportCommonEntity.isInputCost() ? 1 : 0;
                statement.bindLong(7, _tmp_4);
                // The column named cursor holds a plain string from the common entity. It is bound
                // without a null test and read back with getString.
                statement.bindString(8, _currentDailyReportCommonEntity.getCursor());
                // updated is the value getRepository filters on with SQLite's datetime function,
                // so the text the converter produces is what that filter parses. A NULL here also
                // makes every report reader throw.
                final String _tmp_5 = DateTimeConverter.INSTANCE.formatDateTime(_currentDailyReportCommonEntity.getUpdated());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                // The extra bytes are optional: null becomes NULL here, and readers test isNull
                // before getBlob, so null survives the round trip.
                final byte[] _tmp_6 = _currentDailyReportCommonEntity.getExtra();
                if (_tmp_6 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindBlob(10, _tmp_6);
                }
                // The performance part is used without a null test, so a null performance ends the
                // bind with NullPointerException. Because the statement runs only after bind
                // returns, that row is never inserted.
                final PerformanceEntity _currentPerformanceEntity = readEntity.getPerformance();
                final int _tmp_7 = _currentPerformanceEntity.isLunchUse() ? 1 : 0;
                statement.bindLong(11, _tmp_7);
                final int _tmp_8 = _currentPerformanceEntity.isOutsideUse() ? 1 : 0;
                statement.bindLong(12, _tmp_8);
                final int _tmp_9 = _currentPerformanceEntity.isInputGoalSales() ? 1 : 0;
                statement.bindLong(13, _tmp_9);
                final int _tmp_10 = _currentPerformanceEntity.isInputGoalLaborRate() ? 1 : 0;
                statement.bindLong(14, _tmp_10);
                final int _tmp_11 = _currentPerformanceEntity.isInputGoalFoodRate() ? 1 : 0;
                statement.bindLong(15, _tmp_11);
                // Each nullable Double is tested before unboxing, because passing a null Double to
                // bindDouble would throw NullPointerException during the unboxing. The test turns
                // null into a NULL column instead.
                if (_currentPerformanceEntity.getSalesGoalRate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, _currentPerformanceEntity.getSalesGoalRate());
                }
                if (_currentPerformanceEntity.getTotalSalesGoalRate() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, _currentPerformanceEntity.getTotalSalesGoalRate());
                }
                // Total sales is bound with no null test, unlike the split figures around it, and
                // readers take it with getLong straight away. It is treated as always present, and
                // the same holds for visitorNum and customerPayment.
                statement.bindLong(18, _currentPerformanceEntity.getSales());
                // The lunch, dinner, inside and outside splits and the sales goal are each
                // optional. Null is stored as NULL, and readers restore null with isNull before
                // getLong, so a stored 0 and a missing value stay distinct.
                if (_currentPerformanceEntity.getLunchSales() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _currentPerformanceEntity.getLunchSales());
                }
                if (_currentPerformanceEntity.getDinnerSales() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _currentPerformanceEntity.getDinnerSales());
                }
                if (_currentPerformanceEntity.getInsideSales() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _currentPerformanceEntity.getInsideSales());
                }
                if (_currentPerformanceEntity.getOutsideSales() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _currentPerformanceEntity.getOutsideSales());
                }
                if (_currentPerformanceEntity.getGoalSales() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _currentPerformanceEntity.getGoalSales());
                }
                statement.bindLong(24, _currentPerformanceEntity.getVisitorNum());
                if (_currentPerformanceEntity.getLunchVisitorNum() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _currentPerformanceEntity.getLunchVisitorNum());
                }
                if (_currentPerformanceEntity.getDinnerVisitorNum() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, _currentPerformanceEntity.getDinnerVisitorNum());
                }
                if (_currentPerformanceEntity.getInsideVisitorNum() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _currentPerformanceEntity.getInsideVisitorNum());
                }
                if (_currentPerformanceEntity.getOutsideVisitorNum() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _currentPerformanceEntity.getOutsideVisitorNum());
                }
                statement.bindLong(29, _currentPerformanceEntity.getCustomerPayment());
                if (_currentPerformanceEntity.getLunchCustomerPayment() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, _currentPerformanceEntity.getLunchCustomerPayment());
                }
                if (_currentPerformanceEntity.getDinnerCustomerPayment() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, _currentPerformanceEntity.getDinnerCustomerPayment());
                }
                if (_currentPerformanceEntity.getInsideCustomerPayment() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _currentPerformanceEntity.getInsideCustomerPayment());
                }
                if (_currentPerformanceEntity.getOutsideCustomerPayment() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _currentPerformanceEntity.getOutsideCustomerPayment());
                }
                // The four cost rates are bound as doubles with no null test and read back with
                // getDouble, so they are treated as always present.
                statement.bindDouble(34, _currentPerformanceEntity.getLaborCostRate());
                statement.bindDouble(35, _currentPerformanceEntity.getTotalLaborCostRate());
                statement.bindDouble(36, _currentPerformanceEntity.getFoodCostRate());
                statement.bindDouble(37, _currentPerformanceEntity.getTotalFoodCostRate());
                // The two goal cost rates are bound as text, not as numbers, and readers fetch
                // them with getString, so the exact string survives the round trip. Any comparison
                // of them in SQL would use text order, in which "10" sorts before "9".
                if (_currentPerformanceEntity.getGoalLaborCostRate() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, _currentPerformanceEntity.getGoalLaborCostRate());
                }
                if (_currentPerformanceEntity.getGoalFoodCostRate() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, _currentPerformanceEntity.getGoalFoodCostRate());
                }
                // A null DorviTix writes NULL into all eight columns, 40 to 47. Readers turn "all
                // eight NULL" back into a null DorviTix, so the round trip holds. A non-null
                // DorviTix always writes numbers into 42 to 47, so it reads back non-null even
                // when difference and retainedAdjustment are both null.
                final DorviTixEntity _tmpDorviTix = readEntity.getDorviTix();
                if (_tmpDorviTix != null) {
                    if (_tmpDorviTix.getDifference() == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindLong(40, _tmpDorviTix.getDifference());
                    }
                    if (_tmpDorviTix.getRetainedAdjustment() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindLong(41, _tmpDorviTix.getRetainedAdjustment());
                    }
                    statement.bindLong(42, _tmpDorviTix.getDiscountVoucherCount());
                    statement.bindLong(43, _tmpDorviTix.getDiscountVoucherTotalAmount());
                    statement.bindLong(44, _tmpDorviTix.getDeleteVoucherCount());
                    statement.bindLong(45, _tmpDorviTix.getDeleteVoucherTotalAmount());
                    statement.bindLong(46, _tmpDorviTix.getUncheckedVoucherCount());
                    statement.bindLong(47, _tmpDorviTix.getUncheckedVoucherTotalAmount());
                } else {
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                    statement.bindNull(46);
                    statement.bindNull(47);
                }
                // State is always bound as text by this adapter, so a row it writes never has both
                // state and jsonObject NULL. Readers therefore always build a labor cost object
                // for such a row, with jsonObject left null when its column is NULL.
                final DailyLaborCostJsonEntity _currentLaborCost = readEntity.getLaborCost();
                statement.bindString(48, _currentLaborCost.getState());
                if (_currentLaborCost.getJsonObject() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, _currentLaborCost.getJsonObject());
                }
            }
        };
        // Maps a NoteEntity onto one notes row of six columns, in the order the SQL lists them.
        this.__insertAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
            @Override
            protected String createQuery() {
                // Six names and six placeholders, bound in this order. INSERT OR REPLACE lets a
                // note that clashes with a stored one on a unique or primary key replace it
                // instead of failing.
                return "INSERT OR REPLACE INTO `notes` (`noteId`,`parentDailyReportId`,`clientUserId`,`representName`,`modifiedAt`,`message`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                // The note id, parent report id, client user id, represent name and message are
                // bound with bindString and must be non-null. Only modifiedAt may become NULL, and
                // then findChild, findParent, getChildDao and fetchNotes throw
                // IllegalStateException when they read that note.
                statement.bindString(1, entity.getNoteId());
                statement.bindString(2, entity.getParentDailyReportId());
                statement.bindString(3, entity.getClientUserId());
                statement.bindString(4, entity.getRepresentName());
                final String _tmp = DateTimeConverter.INSTANCE.formatDateTime(entity.getModifiedAt());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                statement.bindString(6, entity.getMessage());
            }
        };
        // Maps a NoteCommentEntity onto one note_comments row. Its column order differs from
        // notes, starting with clientUserId and commentId, so the bind indexes follow this SQL and
        // not the note adapter.
        this.__insertAdapterOfNoteCommentEntity = new EntityInsertionAdapter<NoteCommentEntity>(__db) {
            @Override
            protected String createQuery() {
                // Seven columns and seven placeholders; INSERT OR REPLACE overwrites a clashing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `note_comments` (`clientUserId`,`commentId`,`message`,`modifiedAt`,`representName`,`parentDailyReportId`,`parentNoteId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NoteCommentEntity entity) {
                // Every field but modifiedAt is bound with bindString and must be non-null. A NULL
                // modifiedAt makes fetchNoteComments throw when it loads the comment.
                statement.bindString(1, entity.getClientUserId());
                statement.bindString(2, entity.getCommentId());
                statement.bindString(3, entity.getMessage());
                final String _tmp = DateTimeConverter.INSTANCE.formatDateTime(entity.getModifiedAt());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                statement.bindString(5, entity.getRepresentName());
                statement.bindString(6, entity.getParentDailyReportId());
                statement.bindString(7, entity.getParentNoteId());
            }
        };
        // Maps a NoteStampEntity onto one note_stamps row. Here modifiedAt comes second in the
        // column list, so its bind index is 2.
        this.__insertAdapterOfNoteStampEntity = new EntityInsertionAdapter<NoteStampEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `note_stamps` (`clientUserId`,`modifiedAt`,`representName`,`stampCode`,`stampId`,`parentDailyReportId`,`parentNoteId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NoteStampEntity entity) {
                // As with comments, only modifiedAt may be NULL, and fetchNoteStamps throws
                // IllegalStateException when it reads a stamp stored that way.
                statement.bindString(1, entity.getClientUserId());
                final String _tmp = DateTimeConverter.INSTANCE.formatDateTime(entity.getModifiedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindString(3, entity.getRepresentName());
                statement.bindString(4, entity.getStampCode());
                statement.bindString(5, entity.getStampId());
                statement.bindString(6, entity.getParentDailyReportId());
                statement.bindString(7, entity.getParentNoteId());
            }
        };
        // Deletes the notes row whose noteId matches. No other field of the passed entity is read,
        // so a stale copy with an old message still removes the current row.
        this.__deleteAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `notes` WHERE `noteId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                statement.bindString(1, entity.getNoteId());
            }
        };
        // Deletes the note_comments row whose commentId matches. Only the comment id is bound, so
        // the other fields of the entity may be out of date.
        this.__deleteAdapterOfNoteCommentEntity = new EntityDeletionOrUpdateAdapter<NoteCommentEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `note_comments` WHERE `commentId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NoteCommentEntity entity) {
                statement.bindString(1, entity.getCommentId());
            }
        };
        // Rewrites one daily_reports row in place, keyed by dailyReportId. It uses the same column
        // mapping as the insert adapter plus a final key parameter.
        this.__updateAdapterOfDailyReportWriteEntity = new EntityDeletionOrUpdateAdapter<DailyReportWriteEntity>(__db) {
            @Override
            protected String createQuery() {
                // Fifty parameters: 49 new column values and the key in the WHERE clause. UPDATE
                // OR ABORT stops this statement on a constraint violation and undoes its change.
                // When no row has the id, nothing is updated and no error is raised, so this path
                // never creates a report.
                return "UPDATE OR ABORT `daily_reports` SET `dailyReportId` = ?,`akrCode` = ?,`businessDate` = ?,`isTodayInput` = ?,`isAutoCreateReport` = ?,`modifiedAt` = ?,`isInputCost` = ?,`cursor` = ?,`updated` = ?,`extra` = ?,`isLunchUse` = ?,`isOutsideUse` = ?,`isInputGoalSales` = ?,`isInputGoalLaborRate` = ?,`isInputGoalFoodRate` = ?,`salesGoalRate` = ?,`totalSalesGoalRate` = ?,`sales` = ?,`lunchSales` = ?,`dinnerSales` = ?,`insideSales` = ?,`outsideSales` = ?,`goalSales` = ?,`visitorNum` = ?,`lunchVisitorNum` = ?,`dinnerVisitorNum` = ?,`insideVisitorNum` = ?,`outsideVisitorNum` = ?,`customerPayment` = ?,`lunchCustomerPayment` = ?,`dinnerCustomerPayment` = ?,`insideCustomerPayment` = ?,`outsideCustomerPayment` = ?,`laborCostRate` = ?,`totalLaborCostRate` = ?,`foodCostRate` = ?,`totalFoodCostRate` = ?,`goalLaborCostRate` = ?,`goalFoodCostRate` = ?,`difference` = ?,`retainedAdjustment` = ?,`discountVoucherCount` = ?,`discountVoucherTotalAmount` = ?,`deleteVoucherCount` = ?,`deleteVoucherTotalAmount` = ?,`uncheckedVoucherCount` = ?,`uncheckedVoucherTotalAmount` = ?,`state` = ?,`jsonObject` = ? WHERE `dailyReportId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DailyReportWriteEntity readEntity) {
                // Parameter 1 sets the id column and parameter 50 selects the row, and both come
                // from getDailyReportId. An update therefore can never move a report to another
                // id.
                statement.bindString(1, readEntity.getDailyReportId());
                // Parameters 2 to 49 are bound exactly as in the insert adapter, with the same
                // null rules. A change to one mapping has to be made in the other too, or inserts
                // and updates would write different values to the same column.
                DailyReportCommonEntity _currentDailyReportCommonEntity = readEntity.getDailyReportCommonEntity();
                statement.bindString(2, _currentDailyReportCommonEntity.getAkrCode());
                final String _tmp = DateTimeConverter.INSTANCE.formatDate(_currentDailyReportCommonEntity.getBusinessDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final int _tmp_1 = _currentDailyReportCommonEntity.isTodayInput() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = _currentDailyReportCommonEntity.isAutoCreateReport() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                final String _tmp_3 = DateTimeConverter.INSTANCE.formatDateTime(_currentDailyReportCommonEntity.getModifiedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                final int _tmp_4 = _currentDailyReportCommonEntity.isInputCost() ? 1 : 0;
                statement.bindLong(7, _tmp_4);
                statement.bindString(8, _currentDailyReportCommonEntity.getCursor());
                final String _tmp_5 = DateTimeConverter.INSTANCE.formatDateTime(_currentDailyReportCommonEntity.getUpdated());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                final byte[] _tmp_6 = _currentDailyReportCommonEntity.getExtra();
                if (_tmp_6 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindBlob(10, _tmp_6);
                }
                final PerformanceEntity _currentPerformanceEntity = readEntity.getPerformance();
                final int _tmp_7 = _currentPerformanceEntity.isLunchUse() ? 1 : 0;
                statement.bindLong(11, _tmp_7);
                final int _tmp_8 = _currentPerformanceEntity.isOutsideUse() ? 1 : 0;
                statement.bindLong(12, _tmp_8);
                final int _tmp_9 = _currentPerformanceEntity.isInputGoalSales() ? 1 : 0;
                statement.bindLong(13, _tmp_9);
                final int _tmp_10 = _currentPerformanceEntity.isInputGoalLaborRate() ? 1 : 0;
                statement.bindLong(14, _tmp_10);
                final int _tmp_11 = _currentPerformanceEntity.isInputGoalFoodRate() ? 1 : 0;
                statement.bindLong(15, _tmp_11);
                if (_currentPerformanceEntity.getSalesGoalRate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, _currentPerformanceEntity.getSalesGoalRate());
                }
                if (_currentPerformanceEntity.getTotalSalesGoalRate() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, _currentPerformanceEntity.getTotalSalesGoalRate());
                }
                statement.bindLong(18, _currentPerformanceEntity.getSales());
                if (_currentPerformanceEntity.getLunchSales() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _currentPerformanceEntity.getLunchSales());
                }
                if (_currentPerformanceEntity.getDinnerSales() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _currentPerformanceEntity.getDinnerSales());
                }
                if (_currentPerformanceEntity.getInsideSales() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _currentPerformanceEntity.getInsideSales());
                }
                if (_currentPerformanceEntity.getOutsideSales() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _currentPerformanceEntity.getOutsideSales());
                }
                if (_currentPerformanceEntity.getGoalSales() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _currentPerformanceEntity.getGoalSales());
                }
                statement.bindLong(24, _currentPerformanceEntity.getVisitorNum());
                if (_currentPerformanceEntity.getLunchVisitorNum() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _currentPerformanceEntity.getLunchVisitorNum());
                }
                if (_currentPerformanceEntity.getDinnerVisitorNum() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, _currentPerformanceEntity.getDinnerVisitorNum());
                }
                if (_currentPerformanceEntity.getInsideVisitorNum() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _currentPerformanceEntity.getInsideVisitorNum());
                }
                if (_currentPerformanceEntity.getOutsideVisitorNum() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _currentPerformanceEntity.getOutsideVisitorNum());
                }
                statement.bindLong(29, _currentPerformanceEntity.getCustomerPayment());
                if (_currentPerformanceEntity.getLunchCustomerPayment() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, _currentPerformanceEntity.getLunchCustomerPayment());
                }
                if (_currentPerformanceEntity.getDinnerCustomerPayment() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, _currentPerformanceEntity.getDinnerCustomerPayment());
                }
                if (_currentPerformanceEntity.getInsideCustomerPayment() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, _currentPerformanceEntity.getInsideCustomerPayment());
                }
                if (_currentPerformanceEntity.getOutsideCustomerPayment() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, _currentPerformanceEntity.getOutsideCustomerPayment());
                }
                statement.bindDouble(34, _currentPerformanceEntity.getLaborCostRate());
                statement.bindDouble(35, _currentPerformanceEntity.getTotalLaborCostRate());
                statement.bindDouble(36, _currentPerformanceEntity.getFoodCostRate());
                statement.bindDouble(37, _currentPerformanceEntity.getTotalFoodCostRate());
                if (_currentPerformanceEntity.getGoalLaborCostRate() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, _currentPerformanceEntity.getGoalLaborCostRate());
                }
                if (_currentPerformanceEntity.getGoalFoodCostRate() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, _currentPerformanceEntity.getGoalFoodCostRate());
                }
                // The DorviTix columns follow the same all-or-nothing NULL rule as on insert, so a
                // null DorviTix clears all eight columns of the stored row.
                final DorviTixEntity _tmpDorviTix = readEntity.getDorviTix();
                if (_tmpDorviTix != null) {
                    if (_tmpDorviTix.getDifference() == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindLong(40, _tmpDorviTix.getDifference());
                    }
                    if (_tmpDorviTix.getRetainedAdjustment() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindLong(41, _tmpDorviTix.getRetainedAdjustment());
                    }
                    statement.bindLong(42, _tmpDorviTix.getDiscountVoucherCount());
                    statement.bindLong(43, _tmpDorviTix.getDiscountVoucherTotalAmount());
                    statement.bindLong(44, _tmpDorviTix.getDeleteVoucherCount());
                    statement.bindLong(45, _tmpDorviTix.getDeleteVoucherTotalAmount());
                    statement.bindLong(46, _tmpDorviTix.getUncheckedVoucherCount());
                    statement.bindLong(47, _tmpDorviTix.getUncheckedVoucherTotalAmount());
                } else {
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                    statement.bindNull(46);
                    statement.bindNull(47);
                }
                final DailyLaborCostJsonEntity _currentLaborCost = readEntity.getLaborCost();
                statement.bindString(48, _currentLaborCost.getState());
                if (_currentLaborCost.getJsonObject() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, _currentLaborCost.getJsonObject());
                }
                // The key comes last because the WHERE placeholder follows the 49 SET placeholders
                // in the SQL.
                statement.bindString(50, readEntity.getDailyReportId());
            }
        };
        // Rewrites one note in place, matched by noteId. A note that is not stored stays absent
        // rather than being inserted.
        this.__updateAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
            @Override
            protected String createQuery() {
                // Six SET values plus the key. UPDATE OR ABORT undoes this statement's change on a
                // constraint violation.
                return "UPDATE OR ABORT `notes` SET `noteId` = ?,`parentDailyReportId` = ?,`clientUserId` = ?,`representName` = ?,`modifiedAt` = ?,`message` = ? WHERE `noteId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                // noteId is both the new value at index 1 and the key at index 7, so this update
                // never changes the id itself.
                statement.bindString(1, entity.getNoteId());
                statement.bindString(2, entity.getParentDailyReportId());
                statement.bindString(3, entity.getClientUserId());
                statement.bindString(4, entity.getRepresentName());
                final String _tmp = DateTimeConverter.INSTANCE.formatDateTime(entity.getModifiedAt());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                statement.bindString(6, entity.getMessage());
                statement.bindString(7, entity.getNoteId());
            }
        };
        // Rewrites one note comment in place, matched by commentId; a comment that is not stored
        // is left absent.
        this.__updateAdapterOfNoteCommentEntity = new EntityDeletionOrUpdateAdapter<NoteCommentEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `note_comments` SET `clientUserId` = ?,`commentId` = ?,`message` = ?,`modifiedAt` = ?,`representName` = ?,`parentDailyReportId` = ?,`parentNoteId` = ? WHERE `commentId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NoteCommentEntity entity) {
                statement.bindString(1, entity.getClientUserId());
                statement.bindString(2, entity.getCommentId());
                statement.bindString(3, entity.getMessage());
                final String _tmp = DateTimeConverter.INSTANCE.formatDateTime(entity.getModifiedAt());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                statement.bindString(5, entity.getRepresentName());
                statement.bindString(6, entity.getParentDailyReportId());
                statement.bindString(7, entity.getParentNoteId());
                // The key reuses getCommentId, the same value bound at index 2, so the comment id
                // never changes through this path.
                statement.bindString(8, entity.getCommentId());
            }
        };
        // Rewrites one note stamp in place, matched by stampId.
        this.__updateAdapterOfNoteStampEntity = new EntityDeletionOrUpdateAdapter<NoteStampEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `note_stamps` SET `clientUserId` = ?,`modifiedAt` = ?,`representName` = ?,`stampCode` = ?,`stampId` = ?,`parentDailyReportId` = ?,`parentNoteId` = ? WHERE `stampId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NoteStampEntity entity) {
                statement.bindString(1, entity.getClientUserId());
                final String _tmp = DateTimeConverter.INSTANCE.formatDateTime(entity.getModifiedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindString(3, entity.getRepresentName());
                statement.bindString(4, entity.getStampCode());
                statement.bindString(5, entity.getStampId());
                statement.bindString(6, entity.getParentDailyReportId());
                statement.bindString(7, entity.getParentNoteId());
                // The key reuses getStampId, the value bound at index 5. A stamp whose id is not
                // stored is not inserted.
                statement.bindString(8, entity.getStampId());
            }
        };
        // One compiled delete is shared across calls: acquire hands it out and release returns it
        // to the shared slot.
        this.__preparedStmtOfDeleteAllDailyReports = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of daily_reports is removed, whatever its id or
                // date.
                final String _query = "DELETE FROM daily_reports";
                return _query;
            }
        };
        // While one call holds this statement, a concurrent acquire gets a newly compiled
        // statement instead of waiting for it.
        this.__preparedStmtOfDeleteNoteStamp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the note_stamps row with the given stampId; zero matching rows is not an
                // error.
                final String _query = "DELETE FROM note_stamps WHERE stampId=?";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException. The raw return type lets callers assign it to a list of any
     * element type, with only an unchecked warning.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }

    /**
     * Suspending method that empties daily_reports. Passing true to CoroutinesRoom.execute runs
     * the callable on Room's transaction dispatcher, off the caller's thread. The caller resumes
     * once the transaction has ended.
     */
    @Override
    public Object readAll(final Continuation<? super Unit> $completion) {
        // Runs the delete-all statement on daily_reports and completes with Unit.INSTANCE.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released in the outer
                // finally. It goes back to the shared slot whether the delete succeeds, finds no
                // rows or throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDailyReports.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // This must run before endTransaction. If executeUpdateDelete throws, the
                        // flag is never set and endTransaction rolls the delete back.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllDailyReports.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of one note comment, matched by the entity's commentId through the comment
     * delete adapter. A comment that is no longer stored is not an error: handle returns the
     * number of rows removed, and that number is ignored here.
     */
    @Override
    public Object writeItem(final NoteCommentEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Runs inside the transaction begun just above, so the delete commits only if
                    // this call returns normally.
                    __deleteAdapterOfNoteCommentEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of one note, matched by the entity's noteId through the note delete
     * adapter. The statement names only the notes table.
     */
    @Override
    public Object writeSubItem(final NoteEntity entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded, so zero rows is treated like
                    // success.
                    __deleteAdapterOfNoteEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of one note stamp through the shared statement, matched on stampId alone,
     * so no entity is needed.
     */
    @Override
    public Object deleteNoteStamp(final String stampId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteStamp.acquire();
                // The id is bound before the try and must be non-null, because bindString rejects
                // null. The shared statement is reused between calls, so each call binds its own
                // id at index 1.
                _stmt.bindString(1, stampId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteNoteStamp.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspending load of one report by id, with its notes, note comments, note stamps and store.
     * Returns null when no report has that id.
     */
    @Override
    public Object readName(final String dailyReportId,
            final Continuation<? super DailyReportWithNotesAndCommentsAndStamps> $completion) {
        // LIMIT 1 caps the result at one row, so duplicate ids still yield one report. The first
        // pass below then gathers at most one key per map.
        final String _sql = "\n"
                + "        SELECT\n"
                + "          daily_reports.*\n"
                + "        FROM\n"
                + "          daily_reports\n"
                + "        WHERE daily_reports.dailyReportId = ?\n"
                + "        LIMIT 1\n"
                + "    ";
        // Acquired outside the callable with one bound parameter, and released in the callable's
        // inner finally once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, dailyReportId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DailyReportWithNotesAndCommentsAndStamps>() {
            @Override
            public DailyReportWithNotesAndCommentsAndStamps call() {
                // One transaction spans the report query and the four relation queries. The report
                // and its related rows therefore come from one state of the database, and no write
                // made between those queries can mix into the result.
                __db.beginTransaction();
                final DailyReportWithNotesAndCommentsAndStamps _result;
                try {
                    // The true flag lets Room copy the result before it is read. The cursor is
                    // walked twice, once to collect keys and once to build the report.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Indexes are looked up by column name, so the physical column order of
                        // daily_reports does not matter. A column absent from the result makes
                        // getColumnIndexOrThrow throw IllegalArgumentException before any row is
                        // read.
                        final int _cursorIndexOfDailyReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyReportId");
                        final int _cursorIndexOfAkrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "akrCode");
                        final int _cursorIndexOfBusinessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDate");
                        final int _cursorIndexOfIsTodayInput = CursorUtil.getColumnIndexOrThrow(_cursor, "isTodayInput");
                        final int _cursorIndexOfIsAutoCreateReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoCreateReport");
                        final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                        final int _cursorIndexOfIsInputCost = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputCost");
                        final int _cursorIndexOfCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
                        final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                        final int _cursorIndexOfIsLunchUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunchUse");
                        final int _cursorIndexOfIsOutsideUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutsideUse");
                        final int _cursorIndexOfIsInputGoalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalSales");
                        final int _cursorIndexOfIsInputGoalLaborRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalLaborRate");
                        final int _cursorIndexOfIsInputGoalFoodRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalFoodRate");
                        final int _cursorIndexOfSalesGoalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "salesGoalRate");
                        final int _cursorIndexOfTotalSalesGoalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalesGoalRate");
                        final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
                        final int _cursorIndexOfLunchSales = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchSales");
                        final int _cursorIndexOfDinnerSales = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerSales");
                        final int _cursorIndexOfInsideSales = CursorUtil.getColumnIndexOrThrow(_cursor, "insideSales");
                        final int _cursorIndexOfOutsideSales = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideSales");
                        final int _cursorIndexOfGoalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "goalSales");
                        final int _cursorIndexOfVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNum");
                        final int _cursorIndexOfLunchVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchVisitorNum");
                        final int _cursorIndexOfDinnerVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerVisitorNum");
                        final int _cursorIndexOfInsideVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "insideVisitorNum");
                        final int _cursorIndexOfOutsideVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideVisitorNum");
                        final int _cursorIndexOfCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayment");
                        final int _cursorIndexOfLunchCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchCustomerPayment");
                        final int _cursorIndexOfDinnerCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerCustomerPayment");
                        final int _cursorIndexOfInsideCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "insideCustomerPayment");
                        final int _cursorIndexOfOutsideCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideCustomerPayment");
                        final int _cursorIndexOfLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "laborCostRate");
                        final int _cursorIndexOfTotalLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLaborCostRate");
                        final int _cursorIndexOfFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "foodCostRate");
                        final int _cursorIndexOfTotalFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFoodCostRate");
                        final int _cursorIndexOfGoalLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalLaborCostRate");
                        final int _cursorIndexOfGoalFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalFoodCostRate");
                        final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
                        final int _cursorIndexOfRetainedAdjustment = CursorUtil.getColumnIndexOrThrow(_cursor, "retainedAdjustment");
                        final int _cursorIndexOfDiscountVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountVoucherCount");
                        final int _cursorIndexOfDiscountVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountVoucherTotalAmount");
                        final int _cursorIndexOfDeleteVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteVoucherCount");
                        final int _cursorIndexOfDeleteVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteVoucherTotalAmount");
                        final int _cursorIndexOfUncheckedVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uncheckedVoucherCount");
                        final int _cursorIndexOfUncheckedVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "uncheckedVoucherTotalAmount");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfJsonObject = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonObject");
                        // Three maps go from report id to a list of related rows, and one goes
                        // from akrCode to a store. ArrayMap keeps each key once, so every id is
                        // bound only once in the IN queries that fill these maps.
                        final ArrayMap<String, ArrayList<NoteEntity>> _collectionNotes = new ArrayMap<>();
                        final ArrayMap<String, ArrayList<NoteCommentEntity>> _collectionNoteComments = new ArrayMap<>();
                        final ArrayMap<String, ArrayList<NoteStampEntity>> _collectionNoteStamps = new ArrayMap<>();
                        final ArrayMap<String, StoreEntity> _collectionStores = new ArrayMap<>();
                        // The first pass collects keys only. Example: a single row with id r1 and
                        // akrCode s1 leaves {r1: []} in each list map and {s1: null} in the store
                        // map.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNotes.containsKey(_tmpKey)) {
                                _collectionNotes.put(_tmpKey, new ArrayList<NoteEntity>());
                            }
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNoteComments.containsKey(_tmpKey_1)) {
                                _collectionNoteComments.put(_tmpKey_1, new ArrayList<NoteCommentEntity>());
                            }
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNoteStamps.containsKey(_tmpKey_2)) {
                                _collectionNoteStamps.put(_tmpKey_2, new ArrayList<NoteStampEntity>());
                            }
                            // The null value is only a placeholder. fetchStores replaces it with
                            // the loaded store, and a code with no stores row keeps null.
                            _collectionStores.put(_cursor.getString(_cursorIndexOfAkrCode), null);
                        }
                        // Puts the cursor back before the first row, so moveToFirst below lands on
                        // row 0 again.
                        _cursor.moveToPosition(-1);
                        // The four fetches fill the maps in place with one query each. They must
                        // run before the second pass, which takes the lists and stores from these
                        // maps.
                        fetchNotes(_collectionNotes);
                        fetchNoteComments(_collectionNoteComments);
                        fetchNoteStamps(_collectionNoteStamps);
                        fetchStores(_collectionStores);
                        if (_cursor.moveToFirst()) {
                            final String _tmpDailyReportId = _cursor.getString(_cursorIndexOfDailyReportId);
                            final String _tmpAkrCode = _cursor.getString(_cursorIndexOfAkrCode);
                            // businessDate, modifiedAt and updated must come back non-null. A NULL
                            // column, or a converter result of null, aborts the read with
                            // IllegalStateException. setTransactionSuccessful is then skipped, so
                            // endTransaction rolls the read transaction back.
                            final LocalDate _tmpBusinessDate = DateTimeConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfBusinessDate) ? null : _cursor.getString(_cursorIndexOfBusinessDate));
                            if (_tmpBusinessDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            // Stored 1 and 0 become true and false, and any non-zero value reads
                            // as true.
                            final boolean _tmpIsTodayInput = _cursor.getInt(_cursorIndexOfIsTodayInput) != 0;
                            final boolean _tmpIsAutoCreateReport = _cursor.getInt(_cursorIndexOfIsAutoCreateReport) != 0;
                            final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getString(_cursorIndexOfModifiedAt));
                            if (_tmpModifiedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            final boolean _tmpIsInputCost = _cursor.getInt(_cursorIndexOfIsInputCost) != 0;
                            final String _tmpCursor = _cursor.getString(_cursorIndexOfCursor);
                            final LocalDateTime _tmpUpdated = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated));
                            if (_tmpUpdated == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            // isNull is tested first, so a NULL blob comes back as null.
                            final byte[] _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getBlob(_cursorIndexOfExtra);
                            // The nine common columns, in the constructor's order, make up the
                            // common part of the report.
                            final DailyReportCommonEntity _tmpDailyReportCommonEntity = new DailyReportCommonEntity(_tmpAkrCode, _tmpBusinessDate, _tmpIsTodayInput, _tmpIsAutoCreateReport, _tmpModifiedAt, _tmpIsInputCost, _tmpCursor, _tmpUpdated, _tmpExtra);
                            final boolean _tmpIsLunchUse = _cursor.getInt(_cursorIndexOfIsLunchUse) != 0;
                            final boolean _tmpIsOutsideUse = _cursor.getInt(_cursorIndexOfIsOutsideUse) != 0;
                            final boolean _tmpIsInputGoalSales = _cursor.getInt(_cursorIndexOfIsInputGoalSales) != 0;
                            final boolean _tmpIsInputGoalLaborRate = _cursor.getInt(_cursorIndexOfIsInputGoalLaborRate) != 0;
                            final boolean _tmpIsInputGoalFoodRate = _cursor.getInt(_cursorIndexOfIsInputGoalFoodRate) != 0;
                            // Optional numbers are tested with isNull before getDouble or getLong.
                            // Those two methods have no null result and would merge a missing
                            // value with a real 0.
                            final Double _tmpSalesGoalRate = _cursor.isNull(_cursorIndexOfSalesGoalRate) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfSalesGoalRate));
                            final Double _tmpTotalSalesGoalRate = _cursor.isNull(_cursorIndexOfTotalSalesGoalRate) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTotalSalesGoalRate));
                            // Sales, visitorNum and customerPayment are read with no null test,
                            // matching the writer, which binds them with bindLong and so always
                            // stores a number.
                            final long _tmpSales = _cursor.getLong(_cursorIndexOfSales);
                            final Long _tmpLunchSales = _cursor.isNull(_cursorIndexOfLunchSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchSales));
                            final Long _tmpDinnerSales = _cursor.isNull(_cursorIndexOfDinnerSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerSales));
                            final Long _tmpInsideSales = _cursor.isNull(_cursorIndexOfInsideSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideSales));
                            final Long _tmpOutsideSales = _cursor.isNull(_cursorIndexOfOutsideSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideSales));
                            final Long _tmpGoalSales = _cursor.isNull(_cursorIndexOfGoalSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGoalSales));
                            final long _tmpVisitorNum = _cursor.getLong(_cursorIndexOfVisitorNum);
                            final Long _tmpLunchVisitorNum = _cursor.isNull(_cursorIndexOfLunchVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchVisitorNum));
                            final Long _tmpDinnerVisitorNum = _cursor.isNull(_cursorIndexOfDinnerVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerVisitorNum));
                            final Long _tmpInsideVisitorNum = _cursor.isNull(_cursorIndexOfInsideVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideVisitorNum));
                            final Long _tmpOutsideVisitorNum = _cursor.isNull(_cursorIndexOfOutsideVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideVisitorNum));
                            final long _tmpCustomerPayment = _cursor.getLong(_cursorIndexOfCustomerPayment);
                            final Long _tmpLunchCustomerPayment = _cursor.isNull(_cursorIndexOfLunchCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchCustomerPayment));
                            final Long _tmpDinnerCustomerPayment = _cursor.isNull(_cursorIndexOfDinnerCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerCustomerPayment));
                            final Long _tmpInsideCustomerPayment = _cursor.isNull(_cursorIndexOfInsideCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideCustomerPayment));
                            final Long _tmpOutsideCustomerPayment = _cursor.isNull(_cursorIndexOfOutsideCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideCustomerPayment));
                            final double _tmpLaborCostRate = _cursor.getDouble(_cursorIndexOfLaborCostRate);
                            final double _tmpTotalLaborCostRate = _cursor.getDouble(_cursorIndexOfTotalLaborCostRate);
                            final double _tmpFoodCostRate = _cursor.getDouble(_cursorIndexOfFoodCostRate);
                            final double _tmpTotalFoodCostRate = _cursor.getDouble(_cursorIndexOfTotalFoodCostRate);
                            // The goal cost rates come back as strings, the same type the writer
                            // stored.
                            final String _tmpGoalLaborCostRate = _cursor.isNull(_cursorIndexOfGoalLaborCostRate) ? null : _cursor.getString(_cursorIndexOfGoalLaborCostRate);
                            final String _tmpGoalFoodCostRate = _cursor.isNull(_cursorIndexOfGoalFoodCostRate) ? null : _cursor.getString(_cursorIndexOfGoalFoodCostRate);
                            // The 29 performance values are passed in the order the columns were
                            // read, and the constructor's parameter order has to match it.
                            final PerformanceEntity _tmpPerformance = new PerformanceEntity(_tmpIsLunchUse, _tmpIsOutsideUse, _tmpIsInputGoalSales, _tmpIsInputGoalLaborRate, _tmpIsInputGoalFoodRate, _tmpSalesGoalRate, _tmpTotalSalesGoalRate, _tmpSales, _tmpLunchSales, _tmpDinnerSales, _tmpInsideSales, _tmpOutsideSales, _tmpGoalSales, _tmpVisitorNum, _tmpLunchVisitorNum, _tmpDinnerVisitorNum, _tmpInsideVisitorNum, _tmpOutsideVisitorNum, _tmpCustomerPayment, _tmpLunchCustomerPayment, _tmpDinnerCustomerPayment, _tmpInsideCustomerPayment, _tmpOutsideCustomerPayment, _tmpLaborCostRate, _tmpTotalLaborCostRate, _tmpFoodCostRate, _tmpTotalFoodCostRate, _tmpGoalLaborCostRate, _tmpGoalFoodCostRate);
                            final DorviTixEntity _tmpDorviTix;
                            // DorviTix is null only when all eight columns are NULL. If any one
                            // is set, the entity is built, and the six count columns are read with
                            // getLong even if some of them are NULL.
                            if (_cursor.isNull(_cursorIndexOfDifference) && _cursor.isNull(_cursorIndexOfRetainedAdjustment) && _cursor.isNull(_cursorIndexOfDiscountVoucherCount) && _cursor.isNull(_cursorIndexOfDiscountVoucherTotalAmount) && _cursor.isNull(_cursorIndexOfDeleteVoucherCount) && _cursor.isNull(_cursorIndexOfDeleteVoucherTotalAmount) && _cursor.isNull(_cursorIndexOfUncheckedVoucherCount) && _cursor.isNull(_cursorIndexOfUncheckedVoucherTotalAmount)) {
                                _tmpDorviTix = null;
                            } else {
                                final Long _tmpDifference = _cursor.isNull(_cursorIndexOfDifference) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDifference));
                                final Long _tmpRetainedAdjustment = _cursor.isNull(_cursorIndexOfRetainedAdjustment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRetainedAdjustment));
                                final long _tmpDiscountVoucherCount = _cursor.getLong(_cursorIndexOfDiscountVoucherCount);
                                final long _tmpDiscountVoucherTotalAmount = _cursor.getLong(_cursorIndexOfDiscountVoucherTotalAmount);
                                final long _tmpDeleteVoucherCount = _cursor.getLong(_cursorIndexOfDeleteVoucherCount);
                                final long _tmpDeleteVoucherTotalAmount = _cursor.getLong(_cursorIndexOfDeleteVoucherTotalAmount);
                                final long _tmpUncheckedVoucherCount = _cursor.getLong(_cursorIndexOfUncheckedVoucherCount);
                                final long _tmpUncheckedVoucherTotalAmount = _cursor.getLong(_cursorIndexOfUncheckedVoucherTotalAmount);
                                _tmpDorviTix = new DorviTixEntity(_tmpDifference, _tmpRetainedAdjustment, _tmpDiscountVoucherCount, _tmpDiscountVoucherTotalAmount, _tmpDeleteVoucherCount, _tmpDeleteVoucherTotalAmount, _tmpUncheckedVoucherCount, _tmpUncheckedVoucherTotalAmount);
                            }
                            final DailyLaborCostJsonEntity _tmpLaborCost;
                            // Labor cost is null only when state and jsonObject are both NULL.
                            // When either has a value the object is built, and a NULL column reads
                            // as null.
                            if (_cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfJsonObject)) {
                                _tmpLaborCost = null;
                            } else {
                                final String _tmpState = _cursor.getString(_cursorIndexOfState);
                                final String _tmpJsonObject = _cursor.isNull(_cursorIndexOfJsonObject) ? null : _cursor.getString(_cursorIndexOfJsonObject);
                                _tmpLaborCost = new DailyLaborCostJsonEntity(_tmpState, _tmpJsonObject);
                            }
                            // The store comes from the map that fetchStores filled. It is null
                            // when no stores row had this akrCode.
                            final StoreEntity _tmpStoreEntity = _collectionStores.get(_cursor.getString(_cursorIndexOfAkrCode));
                            final DailyReportReadEntity _tmpReadEntity = new DailyReportReadEntity(_tmpDailyReportId, _tmpDailyReportCommonEntity, _tmpStoreEntity, _tmpPerformance, _tmpDorviTix, _tmpLaborCost);
                            // These are the lists created in the first pass and filled by the
                            // fetches. A report without notes, comments or stamps therefore gets
                            // an empty list, not null.
                            final ArrayList<NoteEntity> _tmpNotesCollection = _collectionNotes.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            final ArrayList<NoteCommentEntity> _tmpNoteCommentsCollection = _collectionNoteComments.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            final ArrayList<NoteStampEntity> _tmpNoteStampsCollection = _collectionNoteStamps.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            // The related lists are set as public fields after construction, not
                            // passed to the constructor.
                            _result = new DailyReportWithNotesAndCommentsAndStamps(_tmpReadEntity);
                            _result.notes = _tmpNotesCollection;
                            _result.noteComments = _tmpNoteCommentsCollection;
                            _result.noteStamps = _tmpNoteStampsCollection;
                        } else {
                            // No report with this id: the result is null and the transaction still
                            // ends normally.
                            _result = null;
                        }
                        // Set only after the result is fully built. The queries change nothing, so
                        // this only lets endTransaction commit instead of rolling back.
                        __db.setTransactionSuccessful();
                    } finally {
                        // Cursor and query are freed before the transaction ends. The released
                        // query goes back to Room's pool and is not touched again here.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    /**
     * Blocking load of one report by id with its notes, comments, stamps and store, or null. The
     * SQL and row mapping match readName, but the work runs on the calling thread.
     */
    @Override
    public DailyReportWithNotesAndCommentsAndStamps findEntity(final String dailyReportId) {
        final String _sql = "\n"
                + "        SELECT\n"
                + "          daily_reports.*\n"
                + "        FROM\n"
                + "          daily_reports\n"
                + "        WHERE daily_reports.dailyReportId = ?\n"
                + "        LIMIT 1\n"
                + "    ";
        // Unlike readName, the query is acquired and released within this one call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, dailyReportId);
        // Room's check that this blocking call is not made from a coroutine that inherited a
        // suspending transaction it cannot join. In that case it throws IllegalStateException.
        __db.assertNotSuspendingTransaction();
        // As in readName, the transaction covers the report query and the four relation fetches,
        // so all five reads see one state of the database.
        __db.beginTransaction();
        final DailyReportWithNotesAndCommentsAndStamps _result;
        try {
            // The true flag lets Room copy the result, because the rows are walked twice.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfDailyReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyReportId");
                final int _cursorIndexOfAkrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "akrCode");
                final int _cursorIndexOfBusinessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDate");
                final int _cursorIndexOfIsTodayInput = CursorUtil.getColumnIndexOrThrow(_cursor, "isTodayInput");
                final int _cursorIndexOfIsAutoCreateReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoCreateReport");
                final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                final int _cursorIndexOfIsInputCost = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputCost");
                final int _cursorIndexOfCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
                final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                final int _cursorIndexOfIsLunchUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunchUse");
                final int _cursorIndexOfIsOutsideUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutsideUse");
                final int _cursorIndexOfIsInputGoalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalSales");
                final int _cursorIndexOfIsInputGoalLaborRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalLaborRate");
                final int _cursorIndexOfIsInputGoalFoodRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalFoodRate");
                final int _cursorIndexOfSalesGoalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "salesGoalRate");
                final int _cursorIndexOfTotalSalesGoalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalesGoalRate");
                final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
                final int _cursorIndexOfLunchSales = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchSales");
                final int _cursorIndexOfDinnerSales = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerSales");
                final int _cursorIndexOfInsideSales = CursorUtil.getColumnIndexOrThrow(_cursor, "insideSales");
                final int _cursorIndexOfOutsideSales = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideSales");
                final int _cursorIndexOfGoalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "goalSales");
                final int _cursorIndexOfVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNum");
                final int _cursorIndexOfLunchVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchVisitorNum");
                final int _cursorIndexOfDinnerVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerVisitorNum");
                final int _cursorIndexOfInsideVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "insideVisitorNum");
                final int _cursorIndexOfOutsideVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideVisitorNum");
                final int _cursorIndexOfCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayment");
                final int _cursorIndexOfLunchCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchCustomerPayment");
                final int _cursorIndexOfDinnerCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerCustomerPayment");
                final int _cursorIndexOfInsideCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "insideCustomerPayment");
                final int _cursorIndexOfOutsideCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideCustomerPayment");
                final int _cursorIndexOfLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "laborCostRate");
                final int _cursorIndexOfTotalLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLaborCostRate");
                final int _cursorIndexOfFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "foodCostRate");
                final int _cursorIndexOfTotalFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFoodCostRate");
                final int _cursorIndexOfGoalLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalLaborCostRate");
                final int _cursorIndexOfGoalFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalFoodCostRate");
                final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
                final int _cursorIndexOfRetainedAdjustment = CursorUtil.getColumnIndexOrThrow(_cursor, "retainedAdjustment");
                final int _cursorIndexOfDiscountVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountVoucherCount");
                final int _cursorIndexOfDiscountVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountVoucherTotalAmount");
                final int _cursorIndexOfDeleteVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteVoucherCount");
                final int _cursorIndexOfDeleteVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteVoucherTotalAmount");
                final int _cursorIndexOfUncheckedVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uncheckedVoucherCount");
                final int _cursorIndexOfUncheckedVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "uncheckedVoucherTotalAmount");
                final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                final int _cursorIndexOfJsonObject = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonObject");
                // Same keying as readName: three list maps by report id and one store map by
                // akrCode, with each key kept once.
                final ArrayMap<String, ArrayList<NoteEntity>> _collectionNotes = new ArrayMap<>();
                final ArrayMap<String, ArrayList<NoteCommentEntity>> _collectionNoteComments = new ArrayMap<>();
                final ArrayMap<String, ArrayList<NoteStampEntity>> _collectionNoteStamps = new ArrayMap<>();
                final ArrayMap<String, StoreEntity> _collectionStores = new ArrayMap<>();
                // The first pass collects only keys. With LIMIT 1 there is at most one row, so
                // each map ends up with at most one key.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfDailyReportId);
                    if (!_collectionNotes.containsKey(_tmpKey)) {
                        _collectionNotes.put(_tmpKey, new ArrayList<NoteEntity>());
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDailyReportId);
                    if (!_collectionNoteComments.containsKey(_tmpKey_1)) {
                        _collectionNoteComments.put(_tmpKey_1, new ArrayList<NoteCommentEntity>());
                    }
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDailyReportId);
                    if (!_collectionNoteStamps.containsKey(_tmpKey_2)) {
                        _collectionNoteStamps.put(_tmpKey_2, new ArrayList<NoteStampEntity>());
                    }
                    _collectionStores.put(_cursor.getString(_cursorIndexOfAkrCode), null);
                }
                // Rewinds, so the next read starts from the first row again.
                _cursor.moveToPosition(-1);
                // The four fetch calls fill the maps before any result object is built. Moving
                // them after moveToFirst would hand the report empty lists and null stores.
                fetchNotes(_collectionNotes);
                fetchNoteComments(_collectionNoteComments);
                fetchNoteStamps(_collectionNoteStamps);
                fetchStores(_collectionStores);
                // moveToFirst returns false when the query found no report, and that leads to a
                // null result.
                if (_cursor.moveToFirst()) {
                    final String _tmpDailyReportId = _cursor.getString(_cursorIndexOfDailyReportId);
                    final String _tmpAkrCode = _cursor.getString(_cursorIndexOfAkrCode);
                    // A NULL businessDate, modifiedAt or updated throws IllegalStateException out
                    // of this method. The finally blocks still close the cursor, release the query
                    // and end the transaction without committing.
                    final LocalDate _tmpBusinessDate = DateTimeConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfBusinessDate) ? null : _cursor.getString(_cursorIndexOfBusinessDate));
                    if (_tmpBusinessDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                    }
                    final boolean _tmpIsTodayInput = _cursor.getInt(_cursorIndexOfIsTodayInput) != 0;
                    final boolean _tmpIsAutoCreateReport = _cursor.getInt(_cursorIndexOfIsAutoCreateReport) != 0;
                    final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getString(_cursorIndexOfModifiedAt));
                    if (_tmpModifiedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    final boolean _tmpIsInputCost = _cursor.getInt(_cursorIndexOfIsInputCost) != 0;
                    final String _tmpCursor = _cursor.getString(_cursorIndexOfCursor);
                    final LocalDateTime _tmpUpdated = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated));
                    if (_tmpUpdated == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    final byte[] _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getBlob(_cursorIndexOfExtra);
                    final DailyReportCommonEntity _tmpDailyReportCommonEntity = new DailyReportCommonEntity(_tmpAkrCode, _tmpBusinessDate, _tmpIsTodayInput, _tmpIsAutoCreateReport, _tmpModifiedAt, _tmpIsInputCost, _tmpCursor, _tmpUpdated, _tmpExtra);
                    final boolean _tmpIsLunchUse = _cursor.getInt(_cursorIndexOfIsLunchUse) != 0;
                    final boolean _tmpIsOutsideUse = _cursor.getInt(_cursorIndexOfIsOutsideUse) != 0;
                    final boolean _tmpIsInputGoalSales = _cursor.getInt(_cursorIndexOfIsInputGoalSales) != 0;
                    final boolean _tmpIsInputGoalLaborRate = _cursor.getInt(_cursorIndexOfIsInputGoalLaborRate) != 0;
                    final boolean _tmpIsInputGoalFoodRate = _cursor.getInt(_cursorIndexOfIsInputGoalFoodRate) != 0;
                    final Double _tmpSalesGoalRate = _cursor.isNull(_cursorIndexOfSalesGoalRate) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfSalesGoalRate));
                    final Double _tmpTotalSalesGoalRate = _cursor.isNull(_cursorIndexOfTotalSalesGoalRate) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTotalSalesGoalRate));
                    final long _tmpSales = _cursor.getLong(_cursorIndexOfSales);
                    final Long _tmpLunchSales = _cursor.isNull(_cursorIndexOfLunchSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchSales));
                    final Long _tmpDinnerSales = _cursor.isNull(_cursorIndexOfDinnerSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerSales));
                    final Long _tmpInsideSales = _cursor.isNull(_cursorIndexOfInsideSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideSales));
                    final Long _tmpOutsideSales = _cursor.isNull(_cursorIndexOfOutsideSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideSales));
                    final Long _tmpGoalSales = _cursor.isNull(_cursorIndexOfGoalSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGoalSales));
                    final long _tmpVisitorNum = _cursor.getLong(_cursorIndexOfVisitorNum);
                    final Long _tmpLunchVisitorNum = _cursor.isNull(_cursorIndexOfLunchVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchVisitorNum));
                    final Long _tmpDinnerVisitorNum = _cursor.isNull(_cursorIndexOfDinnerVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerVisitorNum));
                    final Long _tmpInsideVisitorNum = _cursor.isNull(_cursorIndexOfInsideVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideVisitorNum));
                    final Long _tmpOutsideVisitorNum = _cursor.isNull(_cursorIndexOfOutsideVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideVisitorNum));
                    final long _tmpCustomerPayment = _cursor.getLong(_cursorIndexOfCustomerPayment);
                    final Long _tmpLunchCustomerPayment = _cursor.isNull(_cursorIndexOfLunchCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchCustomerPayment));
                    final Long _tmpDinnerCustomerPayment = _cursor.isNull(_cursorIndexOfDinnerCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerCustomerPayment));
                    final Long _tmpInsideCustomerPayment = _cursor.isNull(_cursorIndexOfInsideCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideCustomerPayment));
                    final Long _tmpOutsideCustomerPayment = _cursor.isNull(_cursorIndexOfOutsideCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideCustomerPayment));
                    final double _tmpLaborCostRate = _cursor.getDouble(_cursorIndexOfLaborCostRate);
                    final double _tmpTotalLaborCostRate = _cursor.getDouble(_cursorIndexOfTotalLaborCostRate);
                    final double _tmpFoodCostRate = _cursor.getDouble(_cursorIndexOfFoodCostRate);
                    final double _tmpTotalFoodCostRate = _cursor.getDouble(_cursorIndexOfTotalFoodCostRate);
                    final String _tmpGoalLaborCostRate = _cursor.isNull(_cursorIndexOfGoalLaborCostRate) ? null : _cursor.getString(_cursorIndexOfGoalLaborCostRate);
                    final String _tmpGoalFoodCostRate = _cursor.isNull(_cursorIndexOfGoalFoodCostRate) ? null : _cursor.getString(_cursorIndexOfGoalFoodCostRate);
                    final PerformanceEntity _tmpPerformance = new PerformanceEntity(_tmpIsLunchUse, _tmpIsOutsideUse, _tmpIsInputGoalSales, _tmpIsInputGoalLaborRate, _tmpIsInputGoalFoodRate, _tmpSalesGoalRate, _tmpTotalSalesGoalRate, _tmpSales, _tmpLunchSales, _tmpDinnerSales, _tmpInsideSales, _tmpOutsideSales, _tmpGoalSales, _tmpVisitorNum, _tmpLunchVisitorNum, _tmpDinnerVisitorNum, _tmpInsideVisitorNum, _tmpOutsideVisitorNum, _tmpCustomerPayment, _tmpLunchCustomerPayment, _tmpDinnerCustomerPayment, _tmpInsideCustomerPayment, _tmpOutsideCustomerPayment, _tmpLaborCostRate, _tmpTotalLaborCostRate, _tmpFoodCostRate, _tmpTotalFoodCostRate, _tmpGoalLaborCostRate, _tmpGoalFoodCostRate);
                    final DorviTixEntity _tmpDorviTix;
                    // DorviTix is built or left null by the same all-eight-NULL test as in
                    // readName.
                    if (_cursor.isNull(_cursorIndexOfDifference) && _cursor.isNull(_cursorIndexOfRetainedAdjustment) && _cursor.isNull(_cursorIndexOfDiscountVoucherCount) && _cursor.isNull(_cursorIndexOfDiscountVoucherTotalAmount) && _cursor.isNull(_cursorIndexOfDeleteVoucherCount) && _cursor.isNull(_cursorIndexOfDeleteVoucherTotalAmount) && _cursor.isNull(_cursorIndexOfUncheckedVoucherCount) && _cursor.isNull(_cursorIndexOfUncheckedVoucherTotalAmount)) {
                        _tmpDorviTix = null;
                    } else {
                        final Long _tmpDifference = _cursor.isNull(_cursorIndexOfDifference) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDifference));
                        final Long _tmpRetainedAdjustment = _cursor.isNull(_cursorIndexOfRetainedAdjustment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRetainedAdjustment));
                        final long _tmpDiscountVoucherCount = _cursor.getLong(_cursorIndexOfDiscountVoucherCount);
                        final long _tmpDiscountVoucherTotalAmount = _cursor.getLong(_cursorIndexOfDiscountVoucherTotalAmount);
                        final long _tmpDeleteVoucherCount = _cursor.getLong(_cursorIndexOfDeleteVoucherCount);
                        final long _tmpDeleteVoucherTotalAmount = _cursor.getLong(_cursorIndexOfDeleteVoucherTotalAmount);
                        final long _tmpUncheckedVoucherCount = _cursor.getLong(_cursorIndexOfUncheckedVoucherCount);
                        final long _tmpUncheckedVoucherTotalAmount = _cursor.getLong(_cursorIndexOfUncheckedVoucherTotalAmount);
                        _tmpDorviTix = new DorviTixEntity(_tmpDifference, _tmpRetainedAdjustment, _tmpDiscountVoucherCount, _tmpDiscountVoucherTotalAmount, _tmpDeleteVoucherCount, _tmpDeleteVoucherTotalAmount, _tmpUncheckedVoucherCount, _tmpUncheckedVoucherTotalAmount);
                    }
                    final DailyLaborCostJsonEntity _tmpLaborCost;
                    // When state and jsonObject are both NULL the labor cost is null. Otherwise
                    // both are read, and a NULL column reads as null.
                    if (_cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfJsonObject)) {
                        _tmpLaborCost = null;
                    } else {
                        final String _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpJsonObject = _cursor.isNull(_cursorIndexOfJsonObject) ? null : _cursor.getString(_cursorIndexOfJsonObject);
                        _tmpLaborCost = new DailyLaborCostJsonEntity(_tmpState, _tmpJsonObject);
                    }
                    // Store lookup by akrCode in the map that fetchStores filled; the value is
                    // null when no stores row has that code.
                    final StoreEntity _tmpStoreEntity = _collectionStores.get(_cursor.getString(_cursorIndexOfAkrCode));
                    final DailyReportReadEntity _tmpReadEntity = new DailyReportReadEntity(_tmpDailyReportId, _tmpDailyReportCommonEntity, _tmpStoreEntity, _tmpPerformance, _tmpDorviTix, _tmpLaborCost);
                    final ArrayList<NoteEntity> _tmpNotesCollection = _collectionNotes.get(_cursor.getString(_cursorIndexOfDailyReportId));
                    final ArrayList<NoteCommentEntity> _tmpNoteCommentsCollection = _collectionNoteComments.get(_cursor.getString(_cursorIndexOfDailyReportId));
                    final ArrayList<NoteStampEntity> _tmpNoteStampsCollection = _collectionNoteStamps.get(_cursor.getString(_cursorIndexOfDailyReportId));
                    // The read entity is wrapped, then the three related lists are set on its
                    // public fields.
                    _result = new DailyReportWithNotesAndCommentsAndStamps(_tmpReadEntity);
                    _result.notes = _tmpNotesCollection;
                    _result.noteComments = _tmpNoteCommentsCollection;
                    _result.noteStamps = _tmpNoteStampsCollection;
                } else {
                    _result = null;
                }
                // Marks the read transaction successful only after the whole result is built.
                __db.setTransactionSuccessful();
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
        // Returns the report, or null when no row had the id.
        return _result;
    }

    /**
     * Blocking load of one note by noteId, or null when none matches. It reads one table with one
     * query and opens no transaction.
     */
    @Override
    public NoteEntity findChild(final String noteId) {
        final String _sql = "\n"
                + "        SELECT\n"
                + "          *\n"
                + "        FROM\n"
                + "          notes\n"
                + "        WHERE noteId = ?\n"
                + "        LIMIT 1\n"
                + "    ";
        // The bound query is released in the finally below, along with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, noteId);
        __db.assertNotSuspendingTransaction();
        NoteEntity _result = null;
        // The false flag requests no cursor copy, since the rows are read in a single pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
            final int _cursorIndexOfParentDailyReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentDailyReportId");
            final int _cursorIndexOfClientUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUserId");
            final int _cursorIndexOfRepresentName = CursorUtil.getColumnIndexOrThrow(_cursor, "representName");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            // Only the first row is read, and LIMIT 1 already keeps the result to one.
            if (_cursor.moveToFirst()) {
                final String _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                final String _tmpParentDailyReportId = _cursor.getString(_cursorIndexOfParentDailyReportId);
                final String _tmpClientUserId = _cursor.getString(_cursorIndexOfClientUserId);
                final String _tmpRepresentName = _cursor.getString(_cursorIndexOfRepresentName);
                // A NULL modifiedAt, or a converter result of null, throws IllegalStateException.
                // The finally still closes the cursor and releases the query.
                final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getString(_cursorIndexOfModifiedAt));
                if (_tmpModifiedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                }
                final String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                // Six values in the constructor's order: note id, parent report id, client user
                // id, represent name, modifiedAt and message.
                _result = new NoteEntity(_tmpNoteId, _tmpParentDailyReportId, _tmpClientUserId, _tmpRepresentName, _tmpModifiedAt, _tmpMessage);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Blocking load of the note whose noteId equals the given id, or null. It performs the same
     * lookup as findChild with a shorter SQL string.
     */
    @Override
    public NoteEntity findParent(final String parentNoteId) {
        // The parameter is matched against the noteId column. Passing the parentNoteId held by a
        // comment or stamp returns the note whose noteId equals it.
        final String _sql = "select * from notes where noteId=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, parentNoteId);
        __db.assertNotSuspendingTransaction();
        NoteEntity _result = null;
        // Read once, so no cursor copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
            final int _cursorIndexOfParentDailyReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentDailyReportId");
            final int _cursorIndexOfClientUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUserId");
            final int _cursorIndexOfRepresentName = CursorUtil.getColumnIndexOrThrow(_cursor, "representName");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            if (_cursor.moveToFirst()) {
                final String _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                final String _tmpParentDailyReportId = _cursor.getString(_cursorIndexOfParentDailyReportId);
                final String _tmpClientUserId = _cursor.getString(_cursorIndexOfClientUserId);
                final String _tmpRepresentName = _cursor.getString(_cursorIndexOfRepresentName);
                final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getString(_cursorIndexOfModifiedAt));
                if (_tmpModifiedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                }
                final String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                // Built only when a row exists; otherwise _result keeps its initial null.
                _result = new NoteEntity(_tmpNoteId, _tmpParentDailyReportId, _tmpClientUserId, _tmpRepresentName, _tmpModifiedAt, _tmpMessage);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Calls the superclass writeAll inside one transaction on __db. If it throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back everything written through
     * __db during the call, so the work is stored in full or not at all. Transactions that code it
     * calls begins on __db nest inside this one and commit only with it.
     */
    @Override
    public void writeAll(final List<DailyReportWriteEntity> items) {
        __db.beginTransaction();
        try {
            // The work itself happens in the superclass; this override only adds the transaction
            // around it.
            super.writeAll(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the given note comments with INSERT OR REPLACE in one transaction. The list is raw,
     * so every element must be a NoteCommentEntity. Any other element fails with
     * ClassCastException in the adapter's bind, and the transaction rolls back the rows already
     * inserted.
     */
    @Override
    public void deleteItems(final List items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert reuses one compiled statement for every element. An empty list inserts
            // nothing, and the empty transaction still commits.
            __insertAdapterOfNoteCommentEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces every given report in one transaction through the report insert adapter.
     */
    @Override
    public void prepareEntities(final List<DailyReportWriteEntity> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each report is bound and then inserted, in list order. Example: with three reports
            // where the third has a null performance, the first two rows are inserted and bind
            // then throws NullPointerException on the third. setTransactionSuccessful is skipped,
            // and the whole transaction, including the first two rows, is rolled back.
            __insertAdapterOfDailyReportWriteEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces the given notes in one transaction.
     */
    @Override
    public void prepareChildren(final List<NoteEntity> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All notes or none: a note that gives bindString a null throws, and the transaction
            // rolls back the notes already inserted.
            __insertAdapterOfNoteEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces note stamps in one transaction. The raw list must hold only
     * NoteStampEntity elements, or bind fails with ClassCastException.
     */
    @Override
    public void prepareSubItems(final List items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list commits an empty transaction without error.
            __insertAdapterOfNoteStampEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Flow of every report whose updated time falls within the last five minutes, each with its
     * notes, comments, stamps and store, newest business date first. It emits a new list each time
     * one of the watched tables changes.
     */
    @Override
    public Flow<List<DailyReportWithNotesAndCommentsAndStamps>> getRepository() {
        // SQLite works out datetime('now', '-5 minutes') at each run, and its now is in UTC.
        // Example: if datetime reads updated as four minutes before that moment the row is
        // included, and at six minutes before it is left out. Rows are sorted by businessDate
        // descending, and rows sharing a business date by modifiedAt descending.
        final String _sql = "\n"
                + "        SELECT\n"
                + "          daily_reports.*\n"
                + "        FROM\n"
                + "          daily_reports\n"
                + "        WHERE datetime(daily_reports.updated) >=datetime('now', '-5 minutes')\n"
                + "        ORDER BY\n"
                + "          daily_reports.businessDate DESC,\n"
                + "          daily_reports.modifiedAt DESC\n"
                + "    ";
        // The query has no parameters and is acquired once, then shared by every run of the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The true flag runs each query on Room's transaction dispatcher. The five names are the
        // tables the flow watches: any insert, update or delete in one of them runs the callable
        // again. The passing of time alone does not, so a report that ages past five minutes stays
        // in the last list until some change triggers a new run.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"notes", "note_comments",
                "note_stamps", "stores", "daily_reports"}, new Callable<List<DailyReportWithNotesAndCommentsAndStamps>>() {
            @Override
            public List<DailyReportWithNotesAndCommentsAndStamps> call() throws Exception {
                // Each run holds a transaction over the report query and the relation fetches, so
                // one emitted list reflects a single state of the database.
                __db.beginTransaction();
                try {
                    // The true flag lets Room copy the result, because the second pass needs the
                    // same rows again.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfDailyReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyReportId");
                        final int _cursorIndexOfAkrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "akrCode");
                        final int _cursorIndexOfBusinessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDate");
                        final int _cursorIndexOfIsTodayInput = CursorUtil.getColumnIndexOrThrow(_cursor, "isTodayInput");
                        final int _cursorIndexOfIsAutoCreateReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoCreateReport");
                        final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                        final int _cursorIndexOfIsInputCost = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputCost");
                        final int _cursorIndexOfCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
                        final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                        final int _cursorIndexOfIsLunchUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunchUse");
                        final int _cursorIndexOfIsOutsideUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutsideUse");
                        final int _cursorIndexOfIsInputGoalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalSales");
                        final int _cursorIndexOfIsInputGoalLaborRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalLaborRate");
                        final int _cursorIndexOfIsInputGoalFoodRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalFoodRate");
                        final int _cursorIndexOfSalesGoalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "salesGoalRate");
                        final int _cursorIndexOfTotalSalesGoalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalesGoalRate");
                        final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
                        final int _cursorIndexOfLunchSales = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchSales");
                        final int _cursorIndexOfDinnerSales = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerSales");
                        final int _cursorIndexOfInsideSales = CursorUtil.getColumnIndexOrThrow(_cursor, "insideSales");
                        final int _cursorIndexOfOutsideSales = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideSales");
                        final int _cursorIndexOfGoalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "goalSales");
                        final int _cursorIndexOfVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNum");
                        final int _cursorIndexOfLunchVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchVisitorNum");
                        final int _cursorIndexOfDinnerVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerVisitorNum");
                        final int _cursorIndexOfInsideVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "insideVisitorNum");
                        final int _cursorIndexOfOutsideVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideVisitorNum");
                        final int _cursorIndexOfCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayment");
                        final int _cursorIndexOfLunchCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchCustomerPayment");
                        final int _cursorIndexOfDinnerCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerCustomerPayment");
                        final int _cursorIndexOfInsideCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "insideCustomerPayment");
                        final int _cursorIndexOfOutsideCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideCustomerPayment");
                        final int _cursorIndexOfLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "laborCostRate");
                        final int _cursorIndexOfTotalLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLaborCostRate");
                        final int _cursorIndexOfFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "foodCostRate");
                        final int _cursorIndexOfTotalFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFoodCostRate");
                        final int _cursorIndexOfGoalLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalLaborCostRate");
                        final int _cursorIndexOfGoalFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalFoodCostRate");
                        final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
                        final int _cursorIndexOfRetainedAdjustment = CursorUtil.getColumnIndexOrThrow(_cursor, "retainedAdjustment");
                        final int _cursorIndexOfDiscountVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountVoucherCount");
                        final int _cursorIndexOfDiscountVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountVoucherTotalAmount");
                        final int _cursorIndexOfDeleteVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteVoucherCount");
                        final int _cursorIndexOfDeleteVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteVoucherTotalAmount");
                        final int _cursorIndexOfUncheckedVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uncheckedVoucherCount");
                        final int _cursorIndexOfUncheckedVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "uncheckedVoucherTotalAmount");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfJsonObject = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonObject");
                        // Keyed as in readName, but here many reports may be present. Each
                        // distinct id and akrCode appears once, so two reports of the same store
                        // share one map entry and one store object.
                        final ArrayMap<String, ArrayList<NoteEntity>> _collectionNotes = new ArrayMap<>();
                        final ArrayMap<String, ArrayList<NoteCommentEntity>> _collectionNoteComments = new ArrayMap<>();
                        final ArrayMap<String, ArrayList<NoteStampEntity>> _collectionNoteStamps = new ArrayMap<>();
                        final ArrayMap<String, StoreEntity> _collectionStores = new ArrayMap<>();
                        // Example: reports r1 and r2 of store s1 give {r1: [], r2: []} in each
                        // list map and {s1: null} in the store map, so the store IN query binds
                        // one value.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNotes.containsKey(_tmpKey)) {
                                _collectionNotes.put(_tmpKey, new ArrayList<NoteEntity>());
                            }
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNoteComments.containsKey(_tmpKey_1)) {
                                _collectionNoteComments.put(_tmpKey_1, new ArrayList<NoteCommentEntity>());
                            }
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNoteStamps.containsKey(_tmpKey_2)) {
                                _collectionNoteStamps.put(_tmpKey_2, new ArrayList<NoteStampEntity>());
                            }
                            _collectionStores.put(_cursor.getString(_cursorIndexOfAkrCode), null);
                        }
                        // Needed here: without the rewind, the second while loop would start past
                        // the last row and build an empty list.
                        _cursor.moveToPosition(-1);
                        // Each fetch binds the collected keys of all reports at once, so the
                        // relations of every report in the window take four queries, not four per
                        // report.
                        fetchNotes(_collectionNotes);
                        fetchNoteComments(_collectionNoteComments);
                        fetchNoteStamps(_collectionNoteStamps);
                        fetchStores(_collectionStores);
                        // Sized to the row count, so the list holds one item per report row in
                        // sort order.
                        final List<DailyReportWithNotesAndCommentsAndStamps> _result = new ArrayList<DailyReportWithNotesAndCommentsAndStamps>(_cursor.getCount());
                        // The second pass follows the query's sort order, and each row becomes one
                        // item.
                        while (_cursor.moveToNext()) {
                            final String _tmpDailyReportId = _cursor.getString(_cursorIndexOfDailyReportId);
                            final String _tmpAkrCode = _cursor.getString(_cursorIndexOfAkrCode);
                            // One row with a NULL businessDate, modifiedAt or updated throws
                            // IllegalStateException and stops this run. No list is emitted, even
                            // if every other row is valid, and the exception reaches the flow's
                            // collector.
                            final LocalDate _tmpBusinessDate = DateTimeConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfBusinessDate) ? null : _cursor.getString(_cursorIndexOfBusinessDate));
                            if (_tmpBusinessDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            final boolean _tmpIsTodayInput = _cursor.getInt(_cursorIndexOfIsTodayInput) != 0;
                            final boolean _tmpIsAutoCreateReport = _cursor.getInt(_cursorIndexOfIsAutoCreateReport) != 0;
                            final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getString(_cursorIndexOfModifiedAt));
                            if (_tmpModifiedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            final boolean _tmpIsInputCost = _cursor.getInt(_cursorIndexOfIsInputCost) != 0;
                            final String _tmpCursor = _cursor.getString(_cursorIndexOfCursor);
                            final LocalDateTime _tmpUpdated = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated));
                            if (_tmpUpdated == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            final byte[] _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getBlob(_cursorIndexOfExtra);
                            final DailyReportCommonEntity _tmpDailyReportCommonEntity = new DailyReportCommonEntity(_tmpAkrCode, _tmpBusinessDate, _tmpIsTodayInput, _tmpIsAutoCreateReport, _tmpModifiedAt, _tmpIsInputCost, _tmpCursor, _tmpUpdated, _tmpExtra);
                            final boolean _tmpIsLunchUse = _cursor.getInt(_cursorIndexOfIsLunchUse) != 0;
                            final boolean _tmpIsOutsideUse = _cursor.getInt(_cursorIndexOfIsOutsideUse) != 0;
                            final boolean _tmpIsInputGoalSales = _cursor.getInt(_cursorIndexOfIsInputGoalSales) != 0;
                            final boolean _tmpIsInputGoalLaborRate = _cursor.getInt(_cursorIndexOfIsInputGoalLaborRate) != 0;
                            final boolean _tmpIsInputGoalFoodRate = _cursor.getInt(_cursorIndexOfIsInputGoalFoodRate) != 0;
                            final Double _tmpSalesGoalRate = _cursor.isNull(_cursorIndexOfSalesGoalRate) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfSalesGoalRate));
                            final Double _tmpTotalSalesGoalRate = _cursor.isNull(_cursorIndexOfTotalSalesGoalRate) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTotalSalesGoalRate));
                            final long _tmpSales = _cursor.getLong(_cursorIndexOfSales);
                            final Long _tmpLunchSales = _cursor.isNull(_cursorIndexOfLunchSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchSales));
                            final Long _tmpDinnerSales = _cursor.isNull(_cursorIndexOfDinnerSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerSales));
                            final Long _tmpInsideSales = _cursor.isNull(_cursorIndexOfInsideSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideSales));
                            final Long _tmpOutsideSales = _cursor.isNull(_cursorIndexOfOutsideSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideSales));
                            final Long _tmpGoalSales = _cursor.isNull(_cursorIndexOfGoalSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGoalSales));
                            final long _tmpVisitorNum = _cursor.getLong(_cursorIndexOfVisitorNum);
                            final Long _tmpLunchVisitorNum = _cursor.isNull(_cursorIndexOfLunchVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchVisitorNum));
                            final Long _tmpDinnerVisitorNum = _cursor.isNull(_cursorIndexOfDinnerVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerVisitorNum));
                            final Long _tmpInsideVisitorNum = _cursor.isNull(_cursorIndexOfInsideVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideVisitorNum));
                            final Long _tmpOutsideVisitorNum = _cursor.isNull(_cursorIndexOfOutsideVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideVisitorNum));
                            final long _tmpCustomerPayment = _cursor.getLong(_cursorIndexOfCustomerPayment);
                            final Long _tmpLunchCustomerPayment = _cursor.isNull(_cursorIndexOfLunchCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchCustomerPayment));
                            final Long _tmpDinnerCustomerPayment = _cursor.isNull(_cursorIndexOfDinnerCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerCustomerPayment));
                            final Long _tmpInsideCustomerPayment = _cursor.isNull(_cursorIndexOfInsideCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideCustomerPayment));
                            final Long _tmpOutsideCustomerPayment = _cursor.isNull(_cursorIndexOfOutsideCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideCustomerPayment));
                            final double _tmpLaborCostRate = _cursor.getDouble(_cursorIndexOfLaborCostRate);
                            final double _tmpTotalLaborCostRate = _cursor.getDouble(_cursorIndexOfTotalLaborCostRate);
                            final double _tmpFoodCostRate = _cursor.getDouble(_cursorIndexOfFoodCostRate);
                            final double _tmpTotalFoodCostRate = _cursor.getDouble(_cursorIndexOfTotalFoodCostRate);
                            final String _tmpGoalLaborCostRate = _cursor.isNull(_cursorIndexOfGoalLaborCostRate) ? null : _cursor.getString(_cursorIndexOfGoalLaborCostRate);
                            final String _tmpGoalFoodCostRate = _cursor.isNull(_cursorIndexOfGoalFoodCostRate) ? null : _cursor.getString(_cursorIndexOfGoalFoodCostRate);
                            final PerformanceEntity _tmpPerformance = new PerformanceEntity(_tmpIsLunchUse, _tmpIsOutsideUse, _tmpIsInputGoalSales, _tmpIsInputGoalLaborRate, _tmpIsInputGoalFoodRate, _tmpSalesGoalRate, _tmpTotalSalesGoalRate, _tmpSales, _tmpLunchSales, _tmpDinnerSales, _tmpInsideSales, _tmpOutsideSales, _tmpGoalSales, _tmpVisitorNum, _tmpLunchVisitorNum, _tmpDinnerVisitorNum, _tmpInsideVisitorNum, _tmpOutsideVisitorNum, _tmpCustomerPayment, _tmpLunchCustomerPayment, _tmpDinnerCustomerPayment, _tmpInsideCustomerPayment, _tmpOutsideCustomerPayment, _tmpLaborCostRate, _tmpTotalLaborCostRate, _tmpFoodCostRate, _tmpTotalFoodCostRate, _tmpGoalLaborCostRate, _tmpGoalFoodCostRate);
                            final DorviTixEntity _tmpDorviTix;
                            if (_cursor.isNull(_cursorIndexOfDifference) && _cursor.isNull(_cursorIndexOfRetainedAdjustment) && _cursor.isNull(_cursorIndexOfDiscountVoucherCount) && _cursor.isNull(_cursorIndexOfDiscountVoucherTotalAmount) && _cursor.isNull(_cursorIndexOfDeleteVoucherCount) && _cursor.isNull(_cursorIndexOfDeleteVoucherTotalAmount) && _cursor.isNull(_cursorIndexOfUncheckedVoucherCount) && _cursor.isNull(_cursorIndexOfUncheckedVoucherTotalAmount)) {
                                _tmpDorviTix = null;
                            } else {
                                final Long _tmpDifference = _cursor.isNull(_cursorIndexOfDifference) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDifference));
                                final Long _tmpRetainedAdjustment = _cursor.isNull(_cursorIndexOfRetainedAdjustment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRetainedAdjustment));
                                final long _tmpDiscountVoucherCount = _cursor.getLong(_cursorIndexOfDiscountVoucherCount);
                                final long _tmpDiscountVoucherTotalAmount = _cursor.getLong(_cursorIndexOfDiscountVoucherTotalAmount);
                                final long _tmpDeleteVoucherCount = _cursor.getLong(_cursorIndexOfDeleteVoucherCount);
                                final long _tmpDeleteVoucherTotalAmount = _cursor.getLong(_cursorIndexOfDeleteVoucherTotalAmount);
                                final long _tmpUncheckedVoucherCount = _cursor.getLong(_cursorIndexOfUncheckedVoucherCount);
                                final long _tmpUncheckedVoucherTotalAmount = _cursor.getLong(_cursorIndexOfUncheckedVoucherTotalAmount);
                                _tmpDorviTix = new DorviTixEntity(_tmpDifference, _tmpRetainedAdjustment, _tmpDiscountVoucherCount, _tmpDiscountVoucherTotalAmount, _tmpDeleteVoucherCount, _tmpDeleteVoucherTotalAmount, _tmpUncheckedVoucherCount, _tmpUncheckedVoucherTotalAmount);
                            }
                            final DailyLaborCostJsonEntity _tmpLaborCost;
                            if (_cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfJsonObject)) {
                                _tmpLaborCost = null;
                            } else {
                                final String _tmpState = _cursor.getString(_cursorIndexOfState);
                                final String _tmpJsonObject = _cursor.isNull(_cursorIndexOfJsonObject) ? null : _cursor.getString(_cursorIndexOfJsonObject);
                                _tmpLaborCost = new DailyLaborCostJsonEntity(_tmpState, _tmpJsonObject);
                            }
                            // Reports that share an akrCode get the same StoreEntity instance from
                            // this map.
                            final StoreEntity _tmpStoreEntity = _collectionStores.get(_cursor.getString(_cursorIndexOfAkrCode));
                            final DailyReportReadEntity _tmpReadEntity = new DailyReportReadEntity(_tmpDailyReportId, _tmpDailyReportCommonEntity, _tmpStoreEntity, _tmpPerformance, _tmpDorviTix, _tmpLaborCost);
                            final ArrayList<NoteEntity> _tmpNotesCollection = _collectionNotes.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            final ArrayList<NoteCommentEntity> _tmpNoteCommentsCollection = _collectionNoteComments.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            final ArrayList<NoteStampEntity> _tmpNoteStampsCollection = _collectionNoteStamps.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            // Each item wraps one read entity, and its lists come from the maps,
                            // empty when nothing was found.
                            final DailyReportWithNotesAndCommentsAndStamps _item = new DailyReportWithNotesAndCommentsAndStamps(_tmpReadEntity);
                            _item.notes = _tmpNotesCollection;
                            _item.noteComments = _tmpNoteCommentsCollection;
                            _item.noteStamps = _tmpNoteStampsCollection;
                            _result.add(_item);
                        }
                        // Committed only after all rows are built. An exception in any row leaves
                        // the flag unset, and the read is rolled back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed per run; the query stays bound for the next
                        // run.
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction on every path, success or exception.
                    __db.endTransaction();
                }
            }

            // The query is shared by all runs of this flow, so it is released only when the
            // callable itself is garbage-collected, not after each run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of one report by id with its notes, comments, stamps and store. It emits null while no
     * report has the id, and emits again after any change to the five watched tables.
     */
    @Override
    public Flow<DailyReportWithNotesAndCommentsAndStamps> getEntityDao(final String dailyReportId) {
        final String _sql = "\n"
                + "        SELECT\n"
                + "          daily_reports.*\n"
                + "        FROM\n"
                + "          daily_reports\n"
                + "        WHERE daily_reports.dailyReportId = ?\n"
                + "        LIMIT 1\n"
                + "    ";
        // The id is bound once here and reused by every run of the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, dailyReportId);
        // The flow runs again on changes in notes, note_comments, note_stamps, stores or
        // daily_reports, even when the change touches another report. It can therefore emit an
        // equal value more than once.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"notes", "note_comments",
                "note_stamps", "stores", "daily_reports"}, new Callable<DailyReportWithNotesAndCommentsAndStamps>() {
            @Override
            public DailyReportWithNotesAndCommentsAndStamps call() {
                // One transaction per run covers the report row and its four relation queries.
                __db.beginTransaction();
                final DailyReportWithNotesAndCommentsAndStamps _result;
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfDailyReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyReportId");
                        final int _cursorIndexOfAkrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "akrCode");
                        final int _cursorIndexOfBusinessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDate");
                        final int _cursorIndexOfIsTodayInput = CursorUtil.getColumnIndexOrThrow(_cursor, "isTodayInput");
                        final int _cursorIndexOfIsAutoCreateReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoCreateReport");
                        final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                        final int _cursorIndexOfIsInputCost = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputCost");
                        final int _cursorIndexOfCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
                        final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                        final int _cursorIndexOfIsLunchUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunchUse");
                        final int _cursorIndexOfIsOutsideUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutsideUse");
                        final int _cursorIndexOfIsInputGoalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalSales");
                        final int _cursorIndexOfIsInputGoalLaborRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalLaborRate");
                        final int _cursorIndexOfIsInputGoalFoodRate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInputGoalFoodRate");
                        final int _cursorIndexOfSalesGoalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "salesGoalRate");
                        final int _cursorIndexOfTotalSalesGoalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalesGoalRate");
                        final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
                        final int _cursorIndexOfLunchSales = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchSales");
                        final int _cursorIndexOfDinnerSales = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerSales");
                        final int _cursorIndexOfInsideSales = CursorUtil.getColumnIndexOrThrow(_cursor, "insideSales");
                        final int _cursorIndexOfOutsideSales = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideSales");
                        final int _cursorIndexOfGoalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "goalSales");
                        final int _cursorIndexOfVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNum");
                        final int _cursorIndexOfLunchVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchVisitorNum");
                        final int _cursorIndexOfDinnerVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerVisitorNum");
                        final int _cursorIndexOfInsideVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "insideVisitorNum");
                        final int _cursorIndexOfOutsideVisitorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideVisitorNum");
                        final int _cursorIndexOfCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayment");
                        final int _cursorIndexOfLunchCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchCustomerPayment");
                        final int _cursorIndexOfDinnerCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "dinnerCustomerPayment");
                        final int _cursorIndexOfInsideCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "insideCustomerPayment");
                        final int _cursorIndexOfOutsideCustomerPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "outsideCustomerPayment");
                        final int _cursorIndexOfLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "laborCostRate");
                        final int _cursorIndexOfTotalLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLaborCostRate");
                        final int _cursorIndexOfFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "foodCostRate");
                        final int _cursorIndexOfTotalFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFoodCostRate");
                        final int _cursorIndexOfGoalLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalLaborCostRate");
                        final int _cursorIndexOfGoalFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalFoodCostRate");
                        final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
                        final int _cursorIndexOfRetainedAdjustment = CursorUtil.getColumnIndexOrThrow(_cursor, "retainedAdjustment");
                        final int _cursorIndexOfDiscountVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountVoucherCount");
                        final int _cursorIndexOfDiscountVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountVoucherTotalAmount");
                        final int _cursorIndexOfDeleteVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteVoucherCount");
                        final int _cursorIndexOfDeleteVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteVoucherTotalAmount");
                        final int _cursorIndexOfUncheckedVoucherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uncheckedVoucherCount");
                        final int _cursorIndexOfUncheckedVoucherTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "uncheckedVoucherTotalAmount");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfJsonObject = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonObject");
                        // Each map holds at most one key, because LIMIT 1 returns at most one row.
                        final ArrayMap<String, ArrayList<NoteEntity>> _collectionNotes = new ArrayMap<>();
                        final ArrayMap<String, ArrayList<NoteCommentEntity>> _collectionNoteComments = new ArrayMap<>();
                        final ArrayMap<String, ArrayList<NoteStampEntity>> _collectionNoteStamps = new ArrayMap<>();
                        final ArrayMap<String, StoreEntity> _collectionStores = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNotes.containsKey(_tmpKey)) {
                                _collectionNotes.put(_tmpKey, new ArrayList<NoteEntity>());
                            }
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNoteComments.containsKey(_tmpKey_1)) {
                                _collectionNoteComments.put(_tmpKey_1, new ArrayList<NoteCommentEntity>());
                            }
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDailyReportId);
                            if (!_collectionNoteStamps.containsKey(_tmpKey_2)) {
                                _collectionNoteStamps.put(_tmpKey_2, new ArrayList<NoteStampEntity>());
                            }
                            _collectionStores.put(_cursor.getString(_cursorIndexOfAkrCode), null);
                        }
                        // Rewinds before the relation fetches; the result is then built from the
                        // first row.
                        _cursor.moveToPosition(-1);
                        fetchNotes(_collectionNotes);
                        fetchNoteComments(_collectionNoteComments);
                        fetchNoteStamps(_collectionNoteStamps);
                        fetchStores(_collectionStores);
                        // false when no report has the id, and the flow then emits null.
                        if (_cursor.moveToFirst()) {
                            final String _tmpDailyReportId = _cursor.getString(_cursorIndexOfDailyReportId);
                            final String _tmpAkrCode = _cursor.getString(_cursorIndexOfAkrCode);
                            // A NULL businessDate, modifiedAt or updated throws
                            // IllegalStateException from this run to the flow's collector.
                            final LocalDate _tmpBusinessDate = DateTimeConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfBusinessDate) ? null : _cursor.getString(_cursorIndexOfBusinessDate));
                            if (_tmpBusinessDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            final boolean _tmpIsTodayInput = _cursor.getInt(_cursorIndexOfIsTodayInput) != 0;
                            final boolean _tmpIsAutoCreateReport = _cursor.getInt(_cursorIndexOfIsAutoCreateReport) != 0;
                            final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getString(_cursorIndexOfModifiedAt));
                            if (_tmpModifiedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            final boolean _tmpIsInputCost = _cursor.getInt(_cursorIndexOfIsInputCost) != 0;
                            final String _tmpCursor = _cursor.getString(_cursorIndexOfCursor);
                            final LocalDateTime _tmpUpdated = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated));
                            if (_tmpUpdated == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            final byte[] _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getBlob(_cursorIndexOfExtra);
                            final DailyReportCommonEntity _tmpDailyReportCommonEntity = new DailyReportCommonEntity(_tmpAkrCode, _tmpBusinessDate, _tmpIsTodayInput, _tmpIsAutoCreateReport, _tmpModifiedAt, _tmpIsInputCost, _tmpCursor, _tmpUpdated, _tmpExtra);
                            final boolean _tmpIsLunchUse = _cursor.getInt(_cursorIndexOfIsLunchUse) != 0;
                            final boolean _tmpIsOutsideUse = _cursor.getInt(_cursorIndexOfIsOutsideUse) != 0;
                            final boolean _tmpIsInputGoalSales = _cursor.getInt(_cursorIndexOfIsInputGoalSales) != 0;
                            final boolean _tmpIsInputGoalLaborRate = _cursor.getInt(_cursorIndexOfIsInputGoalLaborRate) != 0;
                            final boolean _tmpIsInputGoalFoodRate = _cursor.getInt(_cursorIndexOfIsInputGoalFoodRate) != 0;
                            final Double _tmpSalesGoalRate = _cursor.isNull(_cursorIndexOfSalesGoalRate) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfSalesGoalRate));
                            final Double _tmpTotalSalesGoalRate = _cursor.isNull(_cursorIndexOfTotalSalesGoalRate) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTotalSalesGoalRate));
                            final long _tmpSales = _cursor.getLong(_cursorIndexOfSales);
                            final Long _tmpLunchSales = _cursor.isNull(_cursorIndexOfLunchSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchSales));
                            final Long _tmpDinnerSales = _cursor.isNull(_cursorIndexOfDinnerSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerSales));
                            final Long _tmpInsideSales = _cursor.isNull(_cursorIndexOfInsideSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideSales));
                            final Long _tmpOutsideSales = _cursor.isNull(_cursorIndexOfOutsideSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideSales));
                            final Long _tmpGoalSales = _cursor.isNull(_cursorIndexOfGoalSales) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGoalSales));
                            final long _tmpVisitorNum = _cursor.getLong(_cursorIndexOfVisitorNum);
                            final Long _tmpLunchVisitorNum = _cursor.isNull(_cursorIndexOfLunchVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchVisitorNum));
                            final Long _tmpDinnerVisitorNum = _cursor.isNull(_cursorIndexOfDinnerVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerVisitorNum));
                            final Long _tmpInsideVisitorNum = _cursor.isNull(_cursorIndexOfInsideVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideVisitorNum));
                            final Long _tmpOutsideVisitorNum = _cursor.isNull(_cursorIndexOfOutsideVisitorNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideVisitorNum));
                            final long _tmpCustomerPayment = _cursor.getLong(_cursorIndexOfCustomerPayment);
                            final Long _tmpLunchCustomerPayment = _cursor.isNull(_cursorIndexOfLunchCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLunchCustomerPayment));
                            final Long _tmpDinnerCustomerPayment = _cursor.isNull(_cursorIndexOfDinnerCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDinnerCustomerPayment));
                            final Long _tmpInsideCustomerPayment = _cursor.isNull(_cursorIndexOfInsideCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInsideCustomerPayment));
                            final Long _tmpOutsideCustomerPayment = _cursor.isNull(_cursorIndexOfOutsideCustomerPayment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOutsideCustomerPayment));
                            final double _tmpLaborCostRate = _cursor.getDouble(_cursorIndexOfLaborCostRate);
                            final double _tmpTotalLaborCostRate = _cursor.getDouble(_cursorIndexOfTotalLaborCostRate);
                            final double _tmpFoodCostRate = _cursor.getDouble(_cursorIndexOfFoodCostRate);
                            final double _tmpTotalFoodCostRate = _cursor.getDouble(_cursorIndexOfTotalFoodCostRate);
                            final String _tmpGoalLaborCostRate = _cursor.isNull(_cursorIndexOfGoalLaborCostRate) ? null : _cursor.getString(_cursorIndexOfGoalLaborCostRate);
                            final String _tmpGoalFoodCostRate = _cursor.isNull(_cursorIndexOfGoalFoodCostRate) ? null : _cursor.getString(_cursorIndexOfGoalFoodCostRate);
                            final PerformanceEntity _tmpPerformance = new PerformanceEntity(_tmpIsLunchUse, _tmpIsOutsideUse, _tmpIsInputGoalSales, _tmpIsInputGoalLaborRate, _tmpIsInputGoalFoodRate, _tmpSalesGoalRate, _tmpTotalSalesGoalRate, _tmpSales, _tmpLunchSales, _tmpDinnerSales, _tmpInsideSales, _tmpOutsideSales, _tmpGoalSales, _tmpVisitorNum, _tmpLunchVisitorNum, _tmpDinnerVisitorNum, _tmpInsideVisitorNum, _tmpOutsideVisitorNum, _tmpCustomerPayment, _tmpLunchCustomerPayment, _tmpDinnerCustomerPayment, _tmpInsideCustomerPayment, _tmpOutsideCustomerPayment, _tmpLaborCostRate, _tmpTotalLaborCostRate, _tmpFoodCostRate, _tmpTotalFoodCostRate, _tmpGoalLaborCostRate, _tmpGoalFoodCostRate);
                            final DorviTixEntity _tmpDorviTix;
                            if (_cursor.isNull(_cursorIndexOfDifference) && _cursor.isNull(_cursorIndexOfRetainedAdjustment) && _cursor.isNull(_cursorIndexOfDiscountVoucherCount) && _cursor.isNull(_cursorIndexOfDiscountVoucherTotalAmount) && _cursor.isNull(_cursorIndexOfDeleteVoucherCount) && _cursor.isNull(_cursorIndexOfDeleteVoucherTotalAmount) && _cursor.isNull(_cursorIndexOfUncheckedVoucherCount) && _cursor.isNull(_cursorIndexOfUncheckedVoucherTotalAmount)) {
                                _tmpDorviTix = null;
                            } else {
                                final Long _tmpDifference = _cursor.isNull(_cursorIndexOfDifference) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDifference));
                                final Long _tmpRetainedAdjustment = _cursor.isNull(_cursorIndexOfRetainedAdjustment) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRetainedAdjustment));
                                final long _tmpDiscountVoucherCount = _cursor.getLong(_cursorIndexOfDiscountVoucherCount);
                                final long _tmpDiscountVoucherTotalAmount = _cursor.getLong(_cursorIndexOfDiscountVoucherTotalAmount);
                                final long _tmpDeleteVoucherCount = _cursor.getLong(_cursorIndexOfDeleteVoucherCount);
                                final long _tmpDeleteVoucherTotalAmount = _cursor.getLong(_cursorIndexOfDeleteVoucherTotalAmount);
                                final long _tmpUncheckedVoucherCount = _cursor.getLong(_cursorIndexOfUncheckedVoucherCount);
                                final long _tmpUncheckedVoucherTotalAmount = _cursor.getLong(_cursorIndexOfUncheckedVoucherTotalAmount);
                                _tmpDorviTix = new DorviTixEntity(_tmpDifference, _tmpRetainedAdjustment, _tmpDiscountVoucherCount, _tmpDiscountVoucherTotalAmount, _tmpDeleteVoucherCount, _tmpDeleteVoucherTotalAmount, _tmpUncheckedVoucherCount, _tmpUncheckedVoucherTotalAmount);
                            }
                            final DailyLaborCostJsonEntity _tmpLaborCost;
                            if (_cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfJsonObject)) {
                                _tmpLaborCost = null;
                            } else {
                                final String _tmpState = _cursor.getString(_cursorIndexOfState);
                                final String _tmpJsonObject = _cursor.isNull(_cursorIndexOfJsonObject) ? null : _cursor.getString(_cursorIndexOfJsonObject);
                                _tmpLaborCost = new DailyLaborCostJsonEntity(_tmpState, _tmpJsonObject);
                            }
                            // The store is null when fetchStores found no row for this akrCode.
                            final StoreEntity _tmpStoreEntity = _collectionStores.get(_cursor.getString(_cursorIndexOfAkrCode));
                            final DailyReportReadEntity _tmpReadEntity = new DailyReportReadEntity(_tmpDailyReportId, _tmpDailyReportCommonEntity, _tmpStoreEntity, _tmpPerformance, _tmpDorviTix, _tmpLaborCost);
                            final ArrayList<NoteEntity> _tmpNotesCollection = _collectionNotes.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            final ArrayList<NoteCommentEntity> _tmpNoteCommentsCollection = _collectionNoteComments.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            final ArrayList<NoteStampEntity> _tmpNoteStampsCollection = _collectionNoteStamps.get(_cursor.getString(_cursorIndexOfDailyReportId));
                            // Built fresh on every run, so each emission is a new object even when
                            // nothing about this report changed.
                            _result = new DailyReportWithNotesAndCommentsAndStamps(_tmpReadEntity);
                            _result.notes = _tmpNotesCollection;
                            _result.noteComments = _tmpNoteCommentsCollection;
                            _result.noteStamps = _tmpNoteStampsCollection;
                        } else {
                            _result = null;
                        }
                        // Marks the run's transaction successful once the result is built.
                        __db.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
                return _result;
            }

            // Released only when the callable is garbage-collected, since every run of the flow
            // reuses the bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of one note by noteId, or null when none matches. It watches only the notes table and
     * runs without a transaction, since it reads a single table.
     */
    @Override
    public Flow<NoteEntity> getChildDao(final String noteId) {
        final String _sql = "\n"
                + "        SELECT\n"
                + "          *\n"
                + "        FROM\n"
                + "          notes\n"
                + "        WHERE noteId = ?\n"
                + "        LIMIT 1\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, noteId);
        // The false flag means no transaction per run. Changes to notes run the query again;
        // changes to other tables do not.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"notes"}, new Callable<NoteEntity>() {
            @Override
            public NoteEntity call() {
                // Starts as null and stays null when the cursor is empty, so the flow emits null
                // until the note exists.
                NoteEntity _result = null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
                    final int _cursorIndexOfParentDailyReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentDailyReportId");
                    final int _cursorIndexOfClientUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUserId");
                    final int _cursorIndexOfRepresentName = CursorUtil.getColumnIndexOrThrow(_cursor, "representName");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    if (_cursor.moveToFirst()) {
                        final String _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                        final String _tmpParentDailyReportId = _cursor.getString(_cursorIndexOfParentDailyReportId);
                        final String _tmpClientUserId = _cursor.getString(_cursorIndexOfClientUserId);
                        final String _tmpRepresentName = _cursor.getString(_cursorIndexOfRepresentName);
                        // A NULL modifiedAt throws IllegalStateException, which reaches the
                        // collector.
                        final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getString(_cursorIndexOfModifiedAt));
                        if (_tmpModifiedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        _result = new NoteEntity(_tmpNoteId, _tmpParentDailyReportId, _tmpClientUserId, _tmpRepresentName, _tmpModifiedAt, _tmpMessage);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // The bound query outlives each run and is released when the callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs the superclass writeEntity for one report inside a transaction on __db. Its writes
     * through __db commit together, or are rolled back together if it throws.
     */
    @Override
    public void writeEntity(final DailyReportWriteEntity parent) {
        __db.beginTransaction();
        try {
            super.writeEntity(parent);
            // Set only after the superclass call returns. An exception skips it, and the
            // transaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates the given note comments in one transaction, each matched by commentId. The raw list
     * must hold only NoteCommentEntity elements. A comment whose id is not stored is skipped, not
     * inserted.
     */
    @Override
    public void updateChildren(final List items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per element with one compiled statement, and the
            // total count of changed rows is ignored.
            __updateAdapterOfNoteCommentEntity.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites one stored report, matched by dailyReportId, inside a transaction. If no report has
     * that id nothing changes and no error is raised, so a new report has to go through
     * prepareEntities instead.
     */
    @Override
    public void beginEntity(final DailyReportWriteEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of updated rows is ignored, so the caller is not told when no report
            // matched.
            __updateAdapterOfDailyReportWriteEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates the given notes, each matched by noteId, in one transaction. Notes that are not
     * stored stay absent.
     */
    @Override
    public void updateItems(final List<NoteEntity> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failure on any note rolls back the updates already made to the earlier ones.
            __updateAdapterOfNoteEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates note stamps by stampId in one transaction. The raw list must hold only
     * NoteStampEntity elements.
     */
    @Override
    public void updateSubItems(final List items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All stamps are updated or none: an exception on one skips setTransactionSuccessful,
            // and the updates made so far are rolled back.
            __updateAdapterOfNoteStampEntity.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Fills each list in _map with the note_comments rows whose parentDailyReportId equals that
     * list's key. The lists are changed in place and nothing is returned. The report readers call
     * it after their first pass, when every list is still empty.
     */
    private void fetchNoteComments(final ArrayMap<String, ArrayList<NoteCommentEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // No keys means no query, so an empty report result leaves the database untouched.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are split and fetched in chunks of at most 999 keys
        if (_map.size() > 999) {
            // With true, the chunk maps hold the same list objects as _map. Rows added while
            // fetching a chunk therefore land in the caller's lists with no copy back.
            RelationUtil.recursiveFetchArrayMap(_map, true, _tmpMap -> {
                fetchNoteComments((ArrayMap<String, ArrayList<NoteCommentEntity>>) _tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        // Builds the IN query text, with as many placeholders as there are keys.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `clientUserId`,`commentId`,`message`,`modifiedAt`,`representName`,`parentDailyReportId`,`parentNoteId` FROM `note_comments` WHERE `parentDailyReportId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Example: keys r1, r2 and r3 give "IN (?,?,?)", and r1, r2 and r3 are bound at indexes 1
        // to 3 in key set order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The closing parenthesis is appended before the text is handed over, and the query is
        // sized to the number of keys bound below.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // A single pass over the rows, so no cursor copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex reports an absent key column as -1 instead of throwing, and the
            // method then returns with the lists untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentDailyReportId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows are grouped by their parent report id. A row whose id is not a key finds no
                // list and is skipped.
                final ArrayList<NoteCommentEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // Fields are read by fixed position, 0 to 6, in the order of the SELECT list,
                    // so changing that list means changing these indexes too.
                    final String _tmpClientUserId = _cursor.getString(0);
                    final String _tmpCommentId = _cursor.getString(1);
                    final String _tmpMessage = _cursor.getString(2);
                    // A NULL modifiedAt throws IllegalStateException, which ends the caller's
                    // whole read.
                    final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(3) ? null : _cursor.getString(3));
                    if (_tmpModifiedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    final String _tmpRepresentName = _cursor.getString(4);
                    final String _tmpParentDailyReportId = _cursor.getString(5);
                    final String _tmpParentNoteId = _cursor.getString(6);
                    // Comments are appended in the order the cursor returns them. The query has no
                    // ORDER BY, so SQL does not define that order.
                    _tmpRelation.add(new NoteCommentEntity(_tmpClientUserId, _tmpCommentId, _tmpMessage, _tmpModifiedAt, _tmpRepresentName, _tmpParentDailyReportId, _tmpParentNoteId));
                }
            }
        } finally {
            // Closed on every path, including the early return and the exception above.
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map with the note_stamps rows whose parentDailyReportId equals the
     * list's key. It works the same way as fetchNoteComments, using the stamp columns.
     */
    private void fetchNoteStamps(final ArrayMap<String, ArrayList<NoteStampEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are split and fetched in chunks of at most 999 keys
        if (_map.size() > 999) {
            // With true, the chunks share list objects with _map, so stamps added for each chunk
            // end up in the caller's lists.
            RelationUtil.recursiveFetchArrayMap(_map, true, _tmpMap -> {
                fetchNoteStamps((ArrayMap<String, ArrayList<NoteStampEntity>>) _tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `clientUserId`,`modifiedAt`,`representName`,`stampCode`,`stampId`,`parentDailyReportId`,`parentNoteId` FROM `note_stamps` WHERE `parentDailyReportId` IN (");
        final int _inputSize = __mapKeySet.size();
        // One placeholder per key, so two keys give "IN (?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // -1 means the key column is absent, and the lists then stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentDailyReportId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final ArrayList<NoteStampEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // Positions 0 to 6 follow the SELECT list: clientUserId, modifiedAt,
                    // representName, stampCode, stampId, parentDailyReportId, parentNoteId.
                    final String _tmpClientUserId = _cursor.getString(0);
                    // A NULL modifiedAt throws IllegalStateException and aborts the caller's read.
                    final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(1) ? null : _cursor.getString(1));
                    if (_tmpModifiedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    final String _tmpRepresentName = _cursor.getString(2);
                    final String _tmpStampCode = _cursor.getString(3);
                    final String _tmpStampId = _cursor.getString(4);
                    final String _tmpParentDailyReportId = _cursor.getString(5);
                    final String _tmpParentNoteId = _cursor.getString(6);
                    // Appended in cursor order, which the query leaves unspecified.
                    _tmpRelation.add(new NoteStampEntity(_tmpClientUserId, _tmpModifiedAt, _tmpRepresentName, _tmpStampCode, _tmpStampId, _tmpParentDailyReportId, _tmpParentNoteId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each list in map, in place, with the notes whose parentDailyReportId equals the list's
     * key. map must arrive with one list per key, as the report readers build it.
     */
    private void fetchNotes(final ArrayMap<String, ArrayList<NoteEntity>> map) {
        final Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are split and fetched in chunks of at most 999 keys
        if (map.size() > 999) {
            // The chunk maps share their list objects with map, so notes fetched for each chunk
            // fill the caller's lists directly.
            RelationUtil.recursiveFetchArrayMap(map, true, it -> {
                fetchNotes((ArrayMap<String, ArrayList<NoteEntity>>) it);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _sbd = StringUtil.newStringBuilder();
        _sbd.append("SELECT `noteId`,`parentDailyReportId`,`clientUserId`,`representName`,`modifiedAt`,`message` FROM `notes` WHERE `parentDailyReportId` IN (");
        final int _inputSize = __mapKeySet.size();
        // One placeholder per report id in the key set.
        StringUtil.appendPlaceholders(_sbd, _inputSize);
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sbd.append(")").toString(), _inputSize);
        int _argIndex = 1;
        // Keys are bound from index 1 in key set order, one for each placeholder.
        for (String key : __mapKeySet) {
            _stmt.bindString(_argIndex, key);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentDailyReportId");
            // A result without the key column leaves every list empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final ArrayList<NoteEntity> _tmpRelation = map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // Positions 0 to 5 follow the SELECT list, which matches the note
                    // constructor's order.
                    final String _tmpNoteId = _cursor.getString(0);
                    final String _tmpParentDailyReportId = _cursor.getString(1);
                    final String _tmpClientUserId = _cursor.getString(2);
                    final String _tmpRepresentName = _cursor.getString(3);
                    // A NULL modifiedAt throws IllegalStateException, as in findChild.
                    final LocalDateTime _tmpModifiedAt = DateTimeConverter.INSTANCE.parseDateTime(_cursor.isNull(4) ? null : _cursor.getString(4));
                    if (_tmpModifiedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    final String _tmpMessage = _cursor.getString(5);
                    // Notes are appended in cursor order, which SQL leaves undefined without ORDER
                    // BY.
                    _tmpRelation.add(new NoteEntity(_tmpNoteId, _tmpParentDailyReportId, _tmpClientUserId, _tmpRepresentName, _tmpModifiedAt, _tmpMessage));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each null value in _map with the stores row whose akrCode equals the key, and keys
     * with no row keep null. Unlike the list fetches, results are written into the map itself
     * rather than appended to lists it holds.
     */
    private void fetchStores(final ArrayMap<String, StoreEntity> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are split and fetched in chunks of at most 999 keys
        if (_map.size() > 999) {
            // With false, each chunk starts with fresh null values, and its loaded stores are put
            // back into _map after the fetch. This is needed because new StoreEntity objects are
            // created rather than existing ones filled in.
            RelationUtil.recursiveFetchArrayMap(_map, false, _tmpMap -> {
                fetchStores((ArrayMap<String, StoreEntity>) _tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects 28 columns, and the positions read below, 0 to 27, follow this list.
        _stringBuilder.append("SELECT `currentVersion`,`roomUpdatedAtMilli`,`akrCode`,`storeName`,`storeUsageType`,`storeGenreCode`,`storeGenreName`,`isAirCardApplying`,`isAirCardUse`,`isAirInvoiceUse`,`isRenreRenUse`,`isAssignedStore`,`isGopUse`,`isHandyActive`,`isHandyUse`,`isHpgUse`,`isInfomartUse`,`isKwsUse`,`isPayqrUse`,`isRbActive`,`isRbUse`,`isRegiActive`,`isRegiUse`,`isReserveUse`,`isShiftActive`,`isShiftUse`,`isWaitUse`,`isPayActive` FROM `stores` WHERE `akrCode` IN (");
        final int _inputSize = __mapKeySet.size();
        // One placeholder per distinct akrCode. Example: three reports from two stores bind two
        // codes.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (String key : __mapKeySet) {
            _stmt.bindString(_argIndex, key);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // -1 when akrCode is absent from the result, and every store then stays null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "akrCode");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only codes that were asked for are stored; this test keeps any other code out of
                // _map.
                if (_map.containsKey(_tmpKey)) {
                    // currentVersion and roomUpdatedAtMilli are read with getLong and no null
                    // test.
                    final long _tmpCurrentVersion = _cursor.getLong(0);
                    final long _tmpRoomUpdatedAtMilli = _cursor.getLong(1);
                    final String _tmpAkrCode = _cursor.getString(2);
                    final String _tmpStoreName = _cursor.getString(3);
                    // The shared converter turns the stored code into a StoreUsageType. A NULL
                    // column, or any code for which the converter returns null, throws
                    // IllegalStateException and ends the caller's read.
                    final StoreUsageType _tmpStoreUsageType = DateTimeConverter.INSTANCE.findUsageTypeByCode(_cursor.isNull(4) ? null : _cursor.getString(4));
                    if (_tmpStoreUsageType == null) {
                        throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.StoreUsageType', but it was NULL.");
                    }
                    // Genre code and genre name are optional and stay null when their columns are
                    // NULL.
                    final String _tmpStoreGenreCode = _cursor.isNull(5) ? null : _cursor.getString(5);
                    final String _tmpStoreGenreName = _cursor.isNull(6) ? null : _cursor.getString(6);
                    // The 21 flags at positions 7 to 27 are stored as integers, and any non-zero
                    // value reads as true.
                    final boolean _tmpIsAirCardApplying = _cursor.getInt(7) != 0;
                    final boolean _tmpIsAirCardUse = _cursor.getInt(8) != 0;
                    final boolean _tmpIsAirInvoiceUse = _cursor.getInt(9) != 0;
                    final boolean _tmpIsRenreRenUse = _cursor.getInt(10) != 0;
                    final boolean _tmpIsAssignedStore = _cursor.getInt(11) != 0;
                    final boolean _tmpIsGopUse = _cursor.getInt(12) != 0;
                    final boolean _tmpIsHandyActive = _cursor.getInt(13) != 0;
                    final boolean _tmpIsHandyUse = _cursor.getInt(14) != 0;
                    final boolean _tmpIsHpgUse = _cursor.getInt(15) != 0;
                    final boolean _tmpIsInfomartUse = _cursor.getInt(16) != 0;
                    final boolean _tmpIsKwsUse = _cursor.getInt(17) != 0;
                    final boolean _tmpIsPayqrUse = _cursor.getInt(18) != 0;
                    final boolean _tmpIsRbActive = _cursor.getInt(19) != 0;
                    final boolean _tmpIsRbUse = _cursor.getInt(20) != 0;
                    final boolean _tmpIsRegiActive = _cursor.getInt(21) != 0;
                    final boolean _tmpIsRegiUse = _cursor.getInt(22) != 0;
                    final boolean _tmpIsReserveUse = _cursor.getInt(23) != 0;
                    final boolean _tmpIsShiftActive = _cursor.getInt(24) != 0;
                    final boolean _tmpIsShiftUse = _cursor.getInt(25) != 0;
                    final boolean _tmpIsWaitUse = _cursor.getInt(26) != 0;
                    final boolean _tmpIsPayActive = _cursor.getInt(27) != 0;
                    // Replaces the null placeholder for this code. If two rows share the code, the
                    // later one overwrites the earlier.
                    _map.put(_tmpKey,
                            new StoreEntity(_tmpCurrentVersion, _tmpRoomUpdatedAtMilli, _tmpAkrCode, _tmpStoreName, _tmpStoreUsageType, _tmpStoreGenreCode, _tmpStoreGenreName, _tmpIsAirCardApplying, _tmpIsAirCardUse, _tmpIsAirInvoiceUse, _tmpIsRenreRenUse, _tmpIsAssignedStore, _tmpIsGopUse, _tmpIsHandyActive, _tmpIsHandyUse, _tmpIsHpgUse, _tmpIsInfomartUse, _tmpIsKwsUse,
                            _tmpIsPayqrUse, _tmpIsRbActive, _tmpIsRbUse, _tmpIsRegiActive, _tmpIsRegiUse, _tmpIsReserveUse, _tmpIsShiftActive, _tmpIsShiftUse, _tmpIsWaitUse, _tmpIsPayActive));
                }
            }
        } finally {
            // Closed on every path, including the early return.
            _cursor.close();
        }
    }
}

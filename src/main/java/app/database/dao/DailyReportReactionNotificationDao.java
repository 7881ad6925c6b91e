/*
 * Keeps reaction notifications for daily reports in the daily_report_reaction_notifications table
 * and reads them back as DailyReportReactionNotificationEntity objects. handle writes a list with
 * INSERT OR REPLACE, beginBatch empties the table, markAsRead flags one row as read and sets its
 * updated time, and flush loads every row through a coroutine continuation. Each write path runs
 * in a transaction on the shared __db. onNotifications wraps the inherited logic in one outer
 * transaction, so any writes it makes on __db commit or roll back together. Category and date-time
 * values become text through DateTimeConverter on the way in and are parsed back on the way out.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import jp.valnoria.infrastructure.api.response.BaseNotification;
import notification2.NotificationEntity2.DailyReportReactionNotificationEntity;

import app.mapper.DateTimeConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DailyReportReactionNotificationDao extends NotificationProcessor<DailyReportReactionNotificationEntity> {
    /**
     * Database that every statement and query here runs against; flush's callable reaches it
     * through getDatabase.
     */
    private final RoomDatabase __db;
    /**
     * Binds each entity to the nine-column INSERT OR REPLACE statement; only handle uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDailyReportReactionNotification;
    /**
     * Shared DELETE statement that clears the whole table, reused across beginBatch calls through
     * acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfBeginBatch;
    /**
     * Shared UPDATE statement with two placeholders: the new updated text first, then the
     * notificationId to match.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

    public DailyReportReactionNotificationDao(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfDailyReportReactionNotification = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an incoming row that conflicts on a primary or unique key
                // overwrite the stored row instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `daily_report_reaction_notifications` (`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`notificationId`,`timestamp`,`updated`,`text`,`noteId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls this once per element of the list given to insert; the cast throws
                // ClassCastException if the list holds another type.
                bindEntity(statement, (DailyReportReactionNotificationEntity) entity);
            }

            // Binds by 1-based position in the column order of the INSERT above, so reordering
            // columns there means reordering every index here.
            protected void bindEntity(SupportSQLiteStatement statement, DailyReportReactionNotificationEntity entity) {
                DateTimeConverter converter = DateTimeConverter.INSTANCE;
                // A null code is bound as SQL NULL, but flush rejects a null category and throws
                // when it reads that row back.
                String category = DateTimeConverter.codeOfEntry(entity.getCategory());
                if (category == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category);
                }
                // clientUserId, notificationId, text and noteId are bound with no null check, and
                // Android's SQLite binding throws IllegalArgumentException for a null string.
                statement.bindString(2, entity.getClientUserId());
                // Booleans are stored as integers, true as 1 and false as 0; flush reads any
                // nonzero value back as true.
                statement.bindLong(3, (long) (entity.isMarkedRead() ? 1 : 0));
                statement.bindLong(4, (long) (entity.isMarkedViewed() ? 1 : 0));
                statement.bindString(5, entity.getNotificationId());
                // Date-times are stored as text from formatDateTime; a null result goes in as SQL
                // NULL, which flush later treats as an error.
                String timestamp = DateTimeConverter.formatDateTime(entity.getTimestamp());
                if (timestamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, timestamp);
                }
                String updated = DateTimeConverter.formatDateTime(entity.getUpdated());
                if (updated == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, updated);
                }
                statement.bindString(8, entity.getText());
                statement.bindString(9, entity.getNoteId());
            }
        };
        __preparedStmtOfBeginBatch = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so after beginBatch the table holds no rows until handle
                // inserts again.
                return "DELETE FROM daily_report_reaction_notifications";
            }
        };
        __preparedStmtOfMarkAsRead = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Touches only the row with the given notificationId; if none matches, nothing
                // changes and no error is raised.
                return "\n        UPDATE daily_report_reaction_notifications\n        SET isMarkedRead = 1, updated = ?\n        WHERE daily_report_reaction_notifications.notificationId = ?\n    ";
            }
        };
    }

    // Accessor used by the query callable to reach the database.
    static RoomDatabase getDatabase(DailyReportReactionNotificationDao dao) {
        return dao.__db;
    }

    /**
     * Reports no type converter classes to Room, since conversions here are direct static calls to
     * DateTimeConverter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void onNotifications(List list) {
        // SQLite transactions nest, so writes on __db made inside super.onNotifications join this
        // one; if it throws, setTransactionSuccessful is skipped and endTransaction rolls them all
        // back.
        __db.beginTransaction();
        try {
            super.onNotifications(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void beginBatch() {
        // Room check that throws if this blocking write is made while a suspending transaction is
        // active outside its transaction thread.
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back for reuse even when the delete or commit throws.
        SupportSQLiteStatement statement = __preparedStmtOfBeginBatch.acquire();
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows is ignored; an empty table deletes zero rows and still
                // commits.
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfBeginBatch.release(statement);
        }
    }

    @Override
    public Object flush(Continuation continuation) {
        // Reads the whole table with no bound arguments, hence 0; the query is released in the
        // callable's finally, not here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT\n          *\n        FROM\n          daily_report_reaction_notifications;\n    ",
                0);
        // Lets Room cancel the running cursor query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The false argument keeps the read outside a transaction; the returned Object is either
        // the finished list or Kotlin's suspension marker for the continuation.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(DailyReportReactionNotificationDao.getDatabase(DailyReportReactionNotificationDao.this), query, false, signal);
                List list;
                try {
                    // Indexes are looked up by name once, before the loop; a missing column makes
                    // getColumnIndexOrThrow throw IllegalArgumentException.
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int clientUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientUserId");
                    int isMarkedReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMarkedRead");
                    int isMarkedViewedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMarkedViewed");
                    int notificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int noteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteId");
                    // Sized to the row count; an empty table yields an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL category column, or any code for which findEntryByCode returns
                        // null, aborts the whole read with IllegalStateException, so no partial
                        // list is returned.
                        BaseNotification.Category category = DateTimeConverter.findEntryByCode(cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex));
                        if (category == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.BaseNotification.Category', but it was NULL.");
                        }
                        String clientUserId = cursor.getString(clientUserIdIndex);
                        boolean isMarkedRead = cursor.getInt(isMarkedReadIndex) != 0;
                        boolean isMarkedViewed = cursor.getInt(isMarkedViewedIndex) != 0;
                        String notificationId = cursor.getString(notificationIdIndex);
                        // Both timestamp and updated are required: a NULL column or text that
                        // parseDateTime maps to null throws the same way.
                        LocalDateTime timestamp = DateTimeConverter.parseDateTime(cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex));
                        if (timestamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        LocalDateTime updated = DateTimeConverter.parseDateTime(cursor.isNull(updatedIndex) ? null : cursor.getString(updatedIndex));
                        if (updated == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        String text = cursor.getString(textIndex);
                        String noteId = cursor.getString(noteIdIndex);
                        list.add(new DailyReportReactionNotificationEntity(category, clientUserId, isMarkedRead, isMarkedViewed, notificationId, timestamp, updated, text, noteId));
                    }
                } finally {
                    // Runs even when a row throws, so a failed read still closes the cursor and
                    // returns the pooled query.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public void handle(List list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the whole list in one transaction, so a failure part-way writes none of it;
            // an empty list commits with no rows.
            __insertionAdapterOfDailyReportReactionNotification.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void markAsRead(String notificationId, String updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfMarkAsRead.acquire();
        // updated is written as given, not through formatDateTime; flush parses it with
        // parseDateTime and throws on a null result, so callers pass text in the stored date-time
        // format.
        statement.bindString(1, updated);
        statement.bindString(2, notificationId);
        try {
            __db.beginTransaction();
            try {
                // Runs in its own transaction when called alone; called inside onNotifications it
                // joins that outer transaction instead.
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfMarkAsRead.release(statement);
        }
    }
}

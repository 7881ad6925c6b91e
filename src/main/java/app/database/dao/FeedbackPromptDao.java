/*
 * Stores feedback prompt notifications in the feedback_prompts table and rebuilds them as
 * FeedbackPromptNotificationEntity objects. handle upserts a list, beginBatch deletes every row,
 * markAsRead sets one row's read flag and updated time, and flush returns all rows through a
 * coroutine continuation. Writes go through transactions on the shared __db. onNotifications puts
 * the inherited logic inside one outer transaction, so its writes on __db commit or fail together.
 * DateTimeConverter turns category and date-time values into text for storage and back again when
 * reading.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import jp.valnoria.infrastructure.api.response.BaseNotification;
import notification2.NotificationEntity2.FeedbackPromptNotificationEntity;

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

public final class FeedbackPromptDao extends NotificationRouter<FeedbackPromptNotificationEntity> {
    /**
     * Database used by every statement and by flush's callable, which reaches it through
     * getDatabase.
     */
    private final RoomDatabase __db;
    /**
     * Binds each entity to the eight-column INSERT OR REPLACE statement; only handle uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFeedbackPromptNotification;
    /**
     * Shared DELETE statement that empties feedback_prompts, reused across beginBatch calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfBeginBatch;
    /**
     * Shared UPDATE statement whose first placeholder is the updated text and whose second is the
     * notificationId.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

    public FeedbackPromptDao(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfFeedbackPromptNotification = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that conflicts on a primary or unique key replaces the
                // stored one instead of failing the insert.
                return "INSERT OR REPLACE INTO `feedback_prompts` (`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`notificationId`,`timestamp`,`updated`,`text`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Called by Room once per list element during insert; a non-matching element type
                // throws ClassCastException.
                bindEntity(statement, (FeedbackPromptNotificationEntity) entity);
            }

            // Binds by 1-based position matching the INSERT's column order, so the two must change
            // together.
            protected void bindEntity(SupportSQLiteStatement statement, FeedbackPromptNotificationEntity entity) {
                DateTimeConverter converter = DateTimeConverter.INSTANCE;
                // A null code becomes SQL NULL here, yet flush throws on a null category when that
                // row is read back.
                String category = DateTimeConverter.codeOfEntry(entity.getCategory());
                if (category == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category);
                }
                // clientUserId, notificationId and text have no null check, and Android's SQLite
                // binding throws IllegalArgumentException for a null string.
                statement.bindString(2, entity.getClientUserId());
                // Stored as 1 for true and 0 for false; flush treats any nonzero value as true.
                statement.bindLong(3, (long) (entity.isMarkedRead() ? 1 : 0));
                statement.bindLong(4, (long) (entity.isMarkedViewed() ? 1 : 0));
                statement.bindString(5, entity.getNotificationId());
                // Date-times are stored as formatDateTime text; a null result is bound as SQL
                // NULL, which flush refuses.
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
            }
        };
        __preparedStmtOfBeginBatch = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Unconditional delete, so every prompt is removed until handle writes new rows.
                return "DELETE FROM feedback_prompts";
            }
        };
        __preparedStmtOfMarkAsRead = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Changes only the row matching notificationId; no match means zero rows updated
                // and no error.
                return "\n        UPDATE feedback_prompts\n        SET isMarkedRead = 1, updated = ?\n        WHERE feedback_prompts.notificationId = ?\n    ";
            }
        };
    }

    // Accessor used by the query callable to reach the database.
    static RoomDatabase getDatabase(FeedbackPromptDao dao) {
        return dao.__db;
    }

    /**
     * No type converter classes are needed by Room, since conversions are direct calls to
     * DateTimeConverter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void onNotifications(List list) {
        // Nested beginTransaction calls on __db inside super.onNotifications join this
        // transaction; if it throws, nothing is marked successful and endTransaction rolls
        // everything back.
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
        // Room check that throws if this blocking write runs while a suspending transaction is
        // active outside its transaction thread.
        __db.assertNotSuspendingTransaction();
        // Released in the outer finally, so the shared statement is returned even if the delete or
        // commit fails.
        SupportSQLiteStatement statement = __preparedStmtOfBeginBatch.acquire();
        try {
            __db.beginTransaction();
            try {
                // The deleted-row count is not used; clearing an already empty table still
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
        // Whole-table read with zero bound arguments; release happens in the callable's finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT\n          *\n        FROM\n          feedback_prompts;\n    ", 0);
        // Allows Room to cancel the cursor query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Runs outside a transaction, as the false argument says; the result is either the list or
        // a suspension marker for the continuation.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(FeedbackPromptDao.getDatabase(FeedbackPromptDao.this), query, false, signal);
                List list;
                try {
                    // Each column index is resolved once by name; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int clientUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientUserId");
                    int isMarkedReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMarkedRead");
                    int isMarkedViewedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMarkedViewed");
                    int notificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    // Capacity equals the row count; no rows gives an empty list rather than null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL category, or a code that findEntryByCode maps to null, throws
                        // IllegalStateException and discards the rows already read.
                        BaseNotification.Category category = DateTimeConverter.findEntryByCode(cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex));
                        if (category == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.BaseNotification.Category', but it was NULL.");
                        }
                        String clientUserId = cursor.getString(clientUserIdIndex);
                        boolean isMarkedRead = cursor.getInt(isMarkedReadIndex) != 0;
                        boolean isMarkedViewed = cursor.getInt(isMarkedViewedIndex) != 0;
                        String notificationId = cursor.getString(notificationIdIndex);
                        // timestamp and updated are both mandatory, and a NULL column or text
                        // parsed to null throws likewise.
                        LocalDateTime timestamp = DateTimeConverter.parseDateTime(cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex));
                        if (timestamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        LocalDateTime updated = DateTimeConverter.parseDateTime(cursor.isNull(updatedIndex) ? null : cursor.getString(updatedIndex));
                        if (updated == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        String text = cursor.getString(textIndex);
                        list.add(new FeedbackPromptNotificationEntity(category, clientUserId, isMarkedRead, isMarkedViewed, notificationId, timestamp, updated, text));
                    }
                } finally {
                    // Closes the cursor and returns the pooled query whether the loop finished or
                    // threw.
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
            // The whole list goes in under one transaction, so a failing element leaves none
            // written; an empty list commits nothing.
            __insertionAdapterOfFeedbackPromptNotification.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void markAsRead(String notificationId, String updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfMarkAsRead.acquire();
        // updated is stored verbatim, not through formatDateTime, and flush later throws if
        // parseDateTime returns null for it, so pass text in the stored format.
        statement.bindString(1, updated);
        statement.bindString(2, notificationId);
        try {
            __db.beginTransaction();
            try {
                // A standalone call commits on its own; inside onNotifications this joins the
                // outer transaction.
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

/*
 * Persists monthly report notifications in the monthly_report_notifications table and loads them
 * back as MonthlyReportNotificationEntity objects. handle upserts a list, beginBatch removes every
 * row, markAsRead flags one notification as read with a new updated time, and flush fetches the
 * full table through a coroutine continuation. Write paths run in transactions on the shared __db.
 * onNotifications wraps the inherited behaviour in one transaction so its writes on __db succeed
 * or roll back as a unit. Category and date-time values are stored as text produced by
 * DateTimeConverter and parsed back when read.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import jp.valnoria.infrastructure.api.response.BaseNotification;
import notification2.NotificationEntity2.MonthlyReportNotificationEntity;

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

public final class MonthlyReportNotificationDao extends NotificationConsumer<MonthlyReportNotificationEntity> {
    /**
     * Database behind all statements here, also used by flush's callable through getDatabase.
     */
    private final RoomDatabase __db;
    /**
     * Binds each entity to the eight-column INSERT OR REPLACE statement that ends with
     * targetYearMonth; only handle uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMonthlyReportNotification;
    /**
     * Shared DELETE statement clearing monthly_report_notifications, reused between beginBatch
     * calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfBeginBatch;
    /**
     * Shared UPDATE statement binding the updated text at position 1 and the notificationId at
     * position 2.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

    public MonthlyReportNotificationDao(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfMonthlyReportNotification = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE turns a primary or unique key conflict into an overwrite of the
                // existing row rather than an error.
                return "INSERT OR REPLACE INTO `monthly_report_notifications` (`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`notificationId`,`timestamp`,`updated`,`targetYearMonth`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room invokes this for each list element passed to insert; another element type
                // throws ClassCastException.
                bindEntity(statement, (MonthlyReportNotificationEntity) entity);
            }

            // Position 1 to 8 follows the INSERT's column order exactly, so adding or moving a
            // column means shifting these indexes.
            protected void bindEntity(SupportSQLiteStatement statement, MonthlyReportNotificationEntity entity) {
                DateTimeConverter converter = DateTimeConverter.INSTANCE;
                // Null codes are stored as SQL NULL, but flush rejects a null category and throws
                // for that row.
                String category = DateTimeConverter.codeOfEntry(entity.getCategory());
                if (category == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category);
                }
                // clientUserId, notificationId and targetYearMonth are bound with no null check,
                // and Android's SQLite binding throws IllegalArgumentException on a null string.
                statement.bindString(2, entity.getClientUserId());
                // true is written as 1 and false as 0; flush maps any nonzero value back to true.
                statement.bindLong(3, (long) (entity.isMarkedRead() ? 1 : 0));
                statement.bindLong(4, (long) (entity.isMarkedViewed() ? 1 : 0));
                statement.bindString(5, entity.getNotificationId());
                // formatDateTime supplies the stored text; a null result goes in as SQL NULL,
                // which flush will not accept.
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
                // targetYearMonth is kept as plain text, with no conversion on write or read.
                statement.bindString(8, entity.getTargetYearMonth());
            }
        };
        __preparedStmtOfBeginBatch = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes all rows with no filter, leaving the table empty until handle runs
                // again.
                return "DELETE FROM monthly_report_notifications";
            }
        };
        __preparedStmtOfMarkAsRead = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Affects only the row with this notificationId; with no match zero rows change
                // and no error is raised.
                return "\n        UPDATE monthly_report_notifications\n        SET isMarkedRead = 1, updated = ?\n        WHERE monthly_report_notifications.notificationId = ?\n    ";
            }
        };
    }

    // Accessor used by the query callable to reach the database.
    static RoomDatabase getDatabase(MonthlyReportNotificationDao dao) {
        return dao.__db;
    }

    /**
     * Room needs no type converter classes for this DAO; conversions are direct DateTimeConverter
     * calls.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void onNotifications(List list) {
        // SQLite nests transactions, so writes on __db made by super.onNotifications become part
        // of this one and all roll back if it throws.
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
        // Released in the outer finally so the shared statement is reusable even after a failed
        // delete or commit.
        SupportSQLiteStatement statement = __preparedStmtOfBeginBatch.acquire();
        try {
            __db.beginTransaction();
            try {
                // The returned row count is dropped; deleting from an empty table still commits.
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
        // Selects every row with no arguments, hence 0; the callable releases the query when done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT\n          *\n        FROM\n          monthly_report_notifications;\n    ",
                0);
        // Gives Room a way to cancel the cursor query if the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false means no transaction around the read; the Object returned is the list or a
        // suspension marker for the continuation.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(MonthlyReportNotificationDao.getDatabase(MonthlyReportNotificationDao.this), query, false, signal);
                List list;
                try {
                    // Column indexes are resolved by name up front; a missing column throws
                    // IllegalArgumentException.
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int clientUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientUserId");
                    int isMarkedReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMarkedRead");
                    int isMarkedViewedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMarkedViewed");
                    int notificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                    int targetYearMonthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetYearMonth");
                    // Pre-sized to the row count; an empty table returns an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL category, or a code findEntryByCode cannot map, throws
                        // IllegalStateException and abandons the rows read so far.
                        BaseNotification.Category category = DateTimeConverter.findEntryByCode(cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex));
                        if (category == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.BaseNotification.Category', but it was NULL.");
                        }
                        String clientUserId = cursor.getString(clientUserIdIndex);
                        boolean isMarkedRead = cursor.getInt(isMarkedReadIndex) != 0;
                        boolean isMarkedViewed = cursor.getInt(isMarkedViewedIndex) != 0;
                        String notificationId = cursor.getString(notificationIdIndex);
                        // Both date-times must parse to non-null values; a NULL column or text
                        // parseDateTime maps to null throws the same way.
                        LocalDateTime timestamp = DateTimeConverter.parseDateTime(cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex));
                        if (timestamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        LocalDateTime updated = DateTimeConverter.parseDateTime(cursor.isNull(updatedIndex) ? null : cursor.getString(updatedIndex));
                        if (updated == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // Read as stored; a NULL here gives a null targetYearMonth with no check.
                        String targetYearMonth = cursor.getString(targetYearMonthIndex);
                        list.add(new MonthlyReportNotificationEntity(category, clientUserId, isMarkedRead, isMarkedViewed, notificationId, timestamp, updated, targetYearMonth));
                    }
                } finally {
                    // Cursor and pooled query are freed on both the normal path and the exception
                    // path.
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
            // One transaction around the whole insert, so an error on any element leaves none
            // stored; an empty list writes nothing.
            __insertionAdapterOfMonthlyReportNotification.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void markAsRead(String notificationId, String updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfMarkAsRead.acquire();
        // updated is bound as given rather than through formatDateTime, and flush throws if
        // parseDateTime yields null for it, so pass text in the stored date-time format.
        statement.bindString(1, updated);
        statement.bindString(2, notificationId);
        try {
            __db.beginTransaction();
            try {
                // Commits separately when called alone; within onNotifications it becomes part of
                // the outer transaction.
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

/*
 * Keeps weekly report notifications, each with text and a week start and end date, in the
 * focus_menu_report table and reads them back as TalraDorReportNotificationEntity objects. handle
 * upserts a list, beginBatch deletes every row, markAsRead sets one row's read flag and updated
 * time, and flush returns the whole table through a coroutine continuation. All writes run in
 * transactions on the shared __db, and onNotifications wraps the inherited logic in one outer
 * transaction so its writes on __db commit or roll back together. DateTimeConverter converts
 * category and date-time values to text on write and back on read.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import jp.valnoria.infrastructure.api.response.BaseNotification;
import notification2.NotificationEntity2.TalraDorReportNotificationEntity;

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

public final class TalraDorReportDao extends NotificationBroker<TalraDorReportNotificationEntity> {
    /**
     * Database that all statements use; flush's callable reaches it through getDatabase.
     */
    private final RoomDatabase __db;
    /**
     * Binds each entity to the ten-column INSERT OR REPLACE statement; only handle uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTalraDorReportNotification;
    /**
     * Shared DELETE statement that clears focus_menu_report, reused across beginBatch calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfBeginBatch;
    /**
     * Shared UPDATE statement taking the updated text at position 1 and the notificationId at
     * position 2.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

    public TalraDorReportDao(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfTalraDorReportNotification = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Because of OR REPLACE, a row whose primary or unique key is already present
                // overwrites the stored row instead of failing.
                return "INSERT OR REPLACE INTO `focus_menu_report` (`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`notificationId`,`timestamp`,`updated`,`text`,`weekStartDate`,`weekEndDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls this per element of the inserted list; any element of another type
                // throws ClassCastException.
                bindEntity(statement, (TalraDorReportNotificationEntity) entity);
            }

            // Indexes 1 to 10 mirror the INSERT's column order, so a change to that list must be
            // matched here.
            protected void bindEntity(SupportSQLiteStatement statement, TalraDorReportNotificationEntity entity) {
                DateTimeConverter converter = DateTimeConverter.INSTANCE;
                // A null code is bound as SQL NULL, while flush throws on reading a null category
                // back.
                String category = DateTimeConverter.codeOfEntry(entity.getCategory());
                if (category == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category);
                }
                // clientUserId, notificationId, text, weekStartDate and weekEndDate are bound with
                // no null check, and Android's SQLite binding throws IllegalArgumentException for
                // a null string.
                statement.bindString(2, entity.getClientUserId());
                // Stored as 1 or 0; flush reads any nonzero value as true.
                statement.bindLong(3, (long) (entity.isMarkedRead() ? 1 : 0));
                statement.bindLong(4, (long) (entity.isMarkedViewed() ? 1 : 0));
                statement.bindString(5, entity.getNotificationId());
                // Stored as formatDateTime text; a null result becomes SQL NULL, which flush
                // rejects.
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
                // Week bounds are stored as plain strings, with no date conversion on write or
                // read.
                statement.bindString(9, entity.getWeekStartDate());
                statement.bindString(10, entity.getWeekEndDate());
            }
        };
        __preparedStmtOfBeginBatch = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears every row, so the table stays empty until handle inserts a new batch.
                return "DELETE FROM focus_menu_report";
            }
        };
        __preparedStmtOfMarkAsRead = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Updates only the row with this notificationId; an unknown id changes zero rows
                // without error.
                return "\n        UPDATE focus_menu_report\n        SET isMarkedRead = 1, updated = ?\n        WHERE focus_menu_report.notificationId = ?\n    ";
            }
        };
    }

    // Accessor used by the query callable to reach the database.
    static RoomDatabase getDatabase(TalraDorReportDao dao) {
        return dao.__db;
    }

    /**
     * No type converter classes are declared to Room, since conversions are direct static
     * DateTimeConverter calls.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void onNotifications(List list) {
        // Transactions nest on __db, so writes made by super.onNotifications join this one; an
        // exception skips setTransactionSuccessful and endTransaction rolls all of them back.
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
        // Acquired before and released in the outer finally, so the shared statement returns for
        // reuse even when the delete throws.
        SupportSQLiteStatement statement = __preparedStmtOfBeginBatch.acquire();
        try {
            __db.beginTransaction();
            try {
                // The number of rows removed is ignored; an empty table still commits.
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
        // Full-table read with no bound arguments; the callable's finally releases the query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT\n          *\n        FROM\n          focus_menu_report;\n    ", 0);
        // Lets Room cancel the cursor query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false runs the read outside a transaction; the returned Object is either the list or a
        // suspension marker for the continuation.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(TalraDorReportDao.getDatabase(TalraDorReportDao.this), query, false, signal);
                List list;
                try {
                    // Indexes are looked up once by name; any missing column, including either
                    // week date, throws IllegalArgumentException.
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int clientUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientUserId");
                    int isMarkedReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMarkedRead");
                    int isMarkedViewedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMarkedViewed");
                    int notificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int weekStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weekStartDate");
                    int weekEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weekEndDate");
                    // Allocated at the row count; no rows yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL category, or a code findEntryByCode maps to null, throws
                        // IllegalStateException and drops every row read so far.
                        BaseNotification.Category category = DateTimeConverter.findEntryByCode(cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex));
                        if (category == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.BaseNotification.Category', but it was NULL.");
                        }
                        String clientUserId = cursor.getString(clientUserIdIndex);
                        boolean isMarkedRead = cursor.getInt(isMarkedReadIndex) != 0;
                        boolean isMarkedViewed = cursor.getInt(isMarkedViewedIndex) != 0;
                        String notificationId = cursor.getString(notificationIdIndex);
                        // timestamp and updated must both parse to non-null values; a NULL column
                        // or unparseable text throws the same way.
                        LocalDateTime timestamp = DateTimeConverter.parseDateTime(cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex));
                        if (timestamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        LocalDateTime updated = DateTimeConverter.parseDateTime(cursor.isNull(updatedIndex) ? null : cursor.getString(updatedIndex));
                        if (updated == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        String text = cursor.getString(textIndex);
                        // Both week dates are read as stored text with no null check or parsing.
                        String weekStartDate = cursor.getString(weekStartDateIndex);
                        String weekEndDate = cursor.getString(weekEndDateIndex);
                        list.add(new TalraDorReportNotificationEntity(category, clientUserId, isMarkedRead, isMarkedViewed, notificationId, timestamp, updated, text, weekStartDate, weekEndDate));
                    }
                } finally {
                    // Frees the cursor and the pooled query whether the loop completes or throws.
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
            // The whole list is inserted in one transaction, so a failing element leaves none
            // written; an empty list inserts nothing.
            __insertionAdapterOfTalraDorReportNotification.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void markAsRead(String notificationId, String updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfMarkAsRead.acquire();
        // updated is written verbatim, not through formatDateTime, and flush throws if
        // parseDateTime returns null for it, so callers pass text in the stored date-time format.
        statement.bindString(1, updated);
        statement.bindString(2, notificationId);
        try {
            __db.beginTransaction();
            try {
                // Commits on its own when called directly; inside onNotifications it joins the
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

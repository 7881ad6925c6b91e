/*
 * Keeps weekly report notifications in the weekly_report_notifications SQLite table through Room,
 * as a NotificationDispatcher for WeeklyReportNotificationEntity. beginBatch clears the table,
 * handle upserts entities, markAsRead sets one row's read flag and updated text, and flush
 * suspends while it loads all rows. onNotifications wraps the inherited handling in a single
 * transaction so its writes through this database succeed or fail as one. Category, timestamp,
 * updated and scheduledDate are converted to and from text by DateTimeConverter, and flush throws
 * when any of them reads back as null.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.mapper.DateTimeConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import jp.valnoria.infrastructure.api.response.BaseNotification;
import notification2.NotificationEntity2.WeeklyReportNotificationEntity;

import kotlin.coroutines.Continuation;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WeeklyReportNotificationDaoImpl extends NotificationDispatcher<WeeklyReportNotificationEntity> {
    /**
     * Database shared by the insert adapter, both reusable statements, the query and every
     * transaction here.
     */
    private final RoomDatabase __db;
    /**
     * One compiled DELETE reused across calls; beginBatch acquires it and releases it in finally.
     */
    private final SharedSQLiteStatement __deleteAllStatement;
    private final EntityInsertionAdapter __insertionAdapterOfWeeklyReportNotification;
    /**
     * Reused UPDATE whose first placeholder takes the updated text and second the notificationId
     * to match.
     */
    private final SharedSQLiteStatement __markReadStatement;

    /**
     * Returns an empty list: no type converters are needed, since every conversion goes through
     * static DateTimeConverter calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public WeeklyReportNotificationDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfWeeklyReportNotification = new EntityInsertionAdapter<WeeklyReportNotificationEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key rather than
                // aborting the insert; the eight columns listed set the order bind uses.
                return "INSERT OR REPLACE INTO `weekly_report_notifications` (`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`notificationId`,`timestamp`,`updated`,`scheduledDate`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WeeklyReportNotificationEntity value) {
                // Positions 1 to 8 match the column list. A category with no code is written as
                // SQL NULL, and flush throws when it meets it.
                String stringCategory = DateTimeConverter.codeOfEntry(value.getCategory());
                if (stringCategory == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, stringCategory);
                }
                statement.bindString(2, value.getClientUserId());
                // true is stored as 1 and false as 0; reading treats any non-zero integer as true,
                // so a stored 2 also reads back true.
                statement.bindLong(3, value.isMarkedRead() ? 1L : 0L);
                statement.bindLong(4, value.isMarkedViewed() ? 1L : 0L);
                statement.bindString(5, value.getNotificationId());
                // formatDateTime output is stored as text, and a null output as SQL NULL; flush
                // refuses NULL for timestamp and updated alike.
                String stringTimestamp = DateTimeConverter.formatDateTime(value.getTimestamp());
                if (stringTimestamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, stringTimestamp);
                }
                String stringUpdated = DateTimeConverter.formatDateTime(value.getUpdated());
                if (stringUpdated == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, stringUpdated);
                }
                // scheduledDate is a date without time, so it uses formatDate rather than
                // formatDateTime and is read back with parseDate.
                String stringScheduledDate = DateTimeConverter.formatDate(value.getScheduledDate());
                if (stringScheduledDate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, stringScheduledDate);
                }
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM weekly_report_notifications";
            }
        };
        this.__markReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        UPDATE weekly_report_notifications\n        SET isMarkedRead = 1, updated = ?\n        WHERE weekly_report_notifications.notificationId = ?\n    ";
            }
        };
    }

    @Override
    public void onNotifications(final List<? extends WeeklyReportNotificationEntity> list) {
        // Commit happens only when super returns normally; an exception skips
        // setTransactionSuccessful and endTransaction rolls back every write made inside.
        this.__db.beginTransaction();
        try {
            super.onNotifications(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void beginBatch() {
        // Must not run inside a suspending Room transaction, since this call blocks its thread.
        this.__db.assertNotSuspendingTransaction();
        // Removes all rows in one statement under a transaction; release sits in the outer finally
        // so the shared statement is returned even on failure.
        SupportSQLiteStatement _stmt = this.__deleteAllStatement.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Object flush(Continuation<? super List<WeeklyReportNotificationEntity>> continuation) {
        // Unordered SELECT of every column with zero bound arguments; result order is whatever
        // SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT\n          *\n        FROM\n          weekly_report_notifications;\n    ", 0);
        // Cancelling the awaiting coroutine signals this and stops the query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened around the read; the returned Object is Room's
        // suspend result that resolves to the list.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<WeeklyReportNotificationEntity>>() {
            @Override
            public List<WeeklyReportNotificationEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(WeeklyReportNotificationDaoImpl.this.__db, _statement, false, _cancellationSignal);
                try {
                    // Looking columns up by name once keeps the per-row reads independent of
                    // column order; getColumnIndexOrThrow throws IllegalArgumentException if a
                    // name is absent.
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfClientUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUserId");
                    int _cursorIndexOfIsMarkedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedRead");
                    int _cursorIndexOfIsMarkedViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedViewed");
                    int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    int _cursorIndexOfScheduledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledDate");
                    // Capacity equals the cursor's row count, so the list never resizes here.
                    List<WeeklyReportNotificationEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmp = null;
                        // NULL in category, or a code that findEntryByCode turns into null, stops
                        // the read with IllegalStateException and no list is returned.
                        BaseNotification.Category _tmpCategory = DateTimeConverter.findEntryByCode(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
                        if (_tmpCategory == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.BaseNotification.Category', but it was NULL.");
                        }
                        String _tmpClientUserId = _cursor.getString(_cursorIndexOfClientUserId);
                        boolean _tmpIsMarkedRead = _cursor.getInt(_cursorIndexOfIsMarkedRead) != 0;
                        boolean _tmpIsMarkedViewed = _cursor.getInt(_cursorIndexOfIsMarkedViewed) != 0;
                        String _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
                        String string = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp);
                        LocalDateTime _tmpTimestamp = DateTimeConverter.parseDateTime(string);
                        if (_tmpTimestamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // updated is mandatory on read; text written by markAsRead that
                        // parseDateTime cannot turn into a value makes every later flush fail
                        // here.
                        String string2 = _cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated);
                        LocalDateTime _tmpUpdated = DateTimeConverter.parseDateTime(string2);
                        if (_tmpUpdated == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // _tmp holds scheduledDate and stays null for a NULL column, which then
                        // throws below instead of building an entity.
                        if (!_cursor.isNull(_cursorIndexOfScheduledDate)) {
                            _tmp = _cursor.getString(_cursorIndexOfScheduledDate);
                        }
                        LocalDate _tmpScheduledDate = DateTimeConverter.parseDate(_tmp);
                        if (_tmpScheduledDate != null) {
                            _result.add(new WeeklyReportNotificationEntity(_tmpCategory, _tmpClientUserId, _tmpIsMarkedRead, _tmpIsMarkedViewed, _tmpNotificationId, _tmpTimestamp, _tmpUpdated, _tmpScheduledDate));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                    }
                    return _result;
                } finally {
                    // Cursor and query are both released in finally, whether the loop finished or
                    // threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void handle(List<? extends WeeklyReportNotificationEntity> list) {
        // All entities are written in one transaction: a failure on any of them rolls back the
        // rest, and an empty list writes nothing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWeeklyReportNotification.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void markAsRead(String notificationId, String now) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__markReadStatement.acquire();
        // Example: markAsRead("w7", t) binds t to updated and "w7" to the WHERE, setting
        // isMarkedRead to 1 on that row alone; an unknown id matches no row and changes nothing
        // without error.
        _stmt.bindString(1, now);
        _stmt.bindString(2, notificationId);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__markReadStatement.release(_stmt);
        }
    }
}

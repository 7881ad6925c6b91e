/*
 * Keeps announcement notifications in the announce_notifications SQLite table through Room, as a
 * NotificationListener for AnnounceNotificationEntity. beginBatch empties the table, handle
 * upserts a list of entities, and markAsRead flags one row and stamps its updated column. flush
 * suspends while it reads every row back into entities. onNotifications runs the inherited
 * handling inside one transaction, so writes it makes through this database commit together or
 * roll back together. Category, timestamp and updated pass through DateTimeConverter as text in
 * both directions, and flush throws on any row where one of them comes back null.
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
import notification2.NotificationEntity2.AnnounceNotificationEntity;

import kotlin.coroutines.Continuation;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnnounceNotificationDaoImpl extends NotificationListener<AnnounceNotificationEntity> {
    /**
     * Database that every statement, transaction and query below runs against.
     */
    private final RoomDatabase __db;
    /**
     * Compiled once and reused: each caller acquires it, executes it and releases it in a finally
     * block.
     */
    private final SharedSQLiteStatement __deleteAllStatement;
    private final EntityInsertionAdapter __insertionAdapterOfAnnounceNotification;
    /**
     * Reused like the delete statement; its two placeholders are the new updated text and the
     * target notificationId.
     */
    private final SharedSQLiteStatement __markReadStatement;

    /**
     * Reports no type converters, because category and date conversions are made by direct static
     * calls to DateTimeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public AnnounceNotificationDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAnnounceNotification = new EntityInsertionAdapter<AnnounceNotificationEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes an entity that clashes with an existing row on a unique
                // key overwrite that row instead of failing the batch; the nine column names fix
                // the placeholder positions that bind must follow.
                return "INSERT OR REPLACE INTO `announce_notifications` (`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`notificationId`,`timestamp`,`updated`,`text`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AnnounceNotificationEntity value) {
                // Bind positions follow the column list above, 1 category through 9 url. A null
                // code from codeOfEntry is stored as SQL NULL, which flush later rejects.
                String stringCategory = DateTimeConverter.codeOfEntry(value.getCategory());
                if (stringCategory == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, stringCategory);
                }
                statement.bindString(2, value.getClientUserId());
                // Booleans are stored as integers: true binds 1 and false binds 0; flush reads any
                // non-zero value back as true.
                statement.bindLong(3, value.isMarkedRead() ? 1L : 0L);
                statement.bindLong(4, value.isMarkedViewed() ? 1L : 0L);
                statement.bindString(5, value.getNotificationId());
                // Dates are stored as text from formatDateTime; a null result becomes SQL NULL,
                // and flush throws on NULL in either timestamp or updated.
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
                statement.bindString(8, value.getText());
                statement.bindString(9, value.getUrl());
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM announce_notifications";
            }
        };
        this.__markReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        UPDATE announce_notifications\n        SET isMarkedRead = 1, updated = ?\n        WHERE announce_notifications.notificationId = ?\n    ";
            }
        };
    }

    @Override
    public void onNotifications(final List<? extends AnnounceNotificationEntity> list) {
        // setTransactionSuccessful is reached only if super returns normally, so an exception lets
        // endTransaction roll back everything written in between.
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
        // Blocking call; Room's check stops it from being made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // Deletes every row; the statement is released in the outer finally even if the delete or
        // the transaction throws.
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
    public Object flush(Continuation<? super List<AnnounceNotificationEntity>> continuation) {
        // No ORDER BY, so rows come back in whatever order SQLite yields; nothing is bound, hence
        // zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT\n          *\n        FROM\n          announce_notifications;\n    ", 0);
        // Lets cancellation of the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Runs the callable through Room's coroutine support without a transaction (false) and
        // hands back the suspend result, which becomes the list when the coroutine resumes.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<AnnounceNotificationEntity>>() {
            @Override
            public List<AnnounceNotificationEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(AnnounceNotificationDaoImpl.this.__db, _statement, false, _cancellationSignal);
                try {
                    // Indexes are looked up by name once per query, so the loop does not depend on
                    // column order; a missing column throws IllegalArgumentException.
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfClientUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUserId");
                    int _cursorIndexOfIsMarkedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedRead");
                    int _cursorIndexOfIsMarkedViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedViewed");
                    int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    // Sized to the row count so the list need not grow while it fills.
                    List<AnnounceNotificationEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmp = null;
                        // A NULL column, or any code findEntryByCode maps to null, throws here;
                        // one such row fails the whole flush, not just that entry.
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
                        // _tmp carries the updated text and stays null when the column is NULL; a
                        // null parse then throws, so the now passed to markAsRead must be text
                        // parseDateTime reads back as non-null.
                        if (!_cursor.isNull(_cursorIndexOfUpdated)) {
                            _tmp = _cursor.getString(_cursorIndexOfUpdated);
                        }
                        LocalDateTime _tmpUpdated = DateTimeConverter.parseDateTime(_tmp);
                        if (_tmpUpdated != null) {
                            // text and url are read without a NULL check and passed straight to
                            // the constructor.
                            _result.add(new AnnounceNotificationEntity(_tmpCategory, _tmpClientUserId, _tmpIsMarkedRead, _tmpIsMarkedViewed, _tmpNotificationId, _tmpTimestamp, _tmpUpdated, _cursor.getString(_cursorIndexOfText), _cursor.getString(_cursorIndexOfUrl)));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released even when a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void handle(List<? extends AnnounceNotificationEntity> list) {
        // The whole list is upserted in one transaction, so an exception on any entity rolls back
        // all of them.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAnnounceNotification.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void markAsRead(String notificationId, String now) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__markReadStatement.acquire();
        // now fills updated (position 1) and notificationId fills the WHERE (position 2). Example:
        // markAsRead("a1", t) sets isMarkedRead to 1 and updated to t for row a1 only; an id with
        // no row updates zero rows and raises nothing.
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

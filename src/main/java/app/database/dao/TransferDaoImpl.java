/*
 * Room DAO implementation for the transfer notification table: it bulk-replaces notifications,
 * clears the table, marks one notification read, and reads every row back as
 * TransferNotificationEntity objects. Writes use a reusable INSERT OR REPLACE adapter and two
 * shared statements, each run in its own transaction, and onNotifications wraps the inherited
 * NotificationReceiver logic in an outer transaction. flush takes a Continuation and returns
 * Object, the Kotlin suspend calling convention, and runs its query through CoroutinesRoom.
 * Category and both timestamps are stored as text through DateTimeConverter and converted back on
 * read.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.mapper.DateTimeConverter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.valnoria.infrastructure.api.response.BaseNotification;
import notification2.NotificationEntity2.TransferNotificationEntity;

/**
 * TransferDaoImpl.
 */
public final class TransferDaoImpl extends NotificationReceiver<TransferNotificationEntity> {

    /**
     * Shared by all statements, transactions and the callable inside flush.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertAdapter;

    /**
     * Deletes every transfer row; borrowed by beginBatch through acquire and release.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Two placeholders, the new updated text first and notificationId second; markAsRead binds
     * them in that order.
     */
    private final SharedSQLiteStatement updateReadStatement;

    public TransferDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `transfer` (`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`notificationId`,`timestamp`,`updated`,`transferYearMonth`,`text`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object data) {
                bind(statement, (TransferNotificationEntity) data);
            }

            protected void bind(SupportSQLiteStatement statement, TransferNotificationEntity value) {
                // Category is stored as the text code from codeOfEntry, or NULL when that returns
                // null; flush needs findEntryByCode to turn the stored value back into a non-null
                // category, or the read throws.
                final String _tmp = DateTimeConverter.codeOfEntry(value.getCategory());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                statement.bindString(2, value.getClientUserId());
                final int _tmp_1;
                // Booleans are stored as 1 or 0, and flush reads any non-zero value as true.
                _tmp_1 = value.isMarkedRead() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isMarkedViewed() ? 1 : 0;
                statement.bindLong(4, _tmp_2);
                statement.bindString(5, value.getNotificationId());
                // Both times go through formatDateTime; a null result becomes SQL NULL, which
                // flush accepts only if parseDateTime still yields a non-null time.
                final String _tmp_3 = DateTimeConverter.formatDateTime(value.getTimestamp());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                final String _tmp_4 = DateTimeConverter.formatDateTime(value.getUpdated());
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_4);
                }
                statement.bindString(8, value.getTransferYearMonth());
                statement.bindString(9, value.getText());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM transfer";
                return _query;
            }
        };
        this.updateReadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the read flag and the given update time on the row with the matching
                // notificationId; if none matches, nothing changes and no error is raised.
                final String _query = "\n"
                + "        UPDATE transfer\n"
                + "        SET isMarkedRead=1, updated=?\n"
                + "        WHERE notificationId=?\n"
                + "        ";
                return _query;
            }
        };
    }

    /** 必要な型コンバータの一覧. ここでは空. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void onNotifications(List<? extends TransferNotificationEntity>
                                               notifications) {
        this.database.beginTransaction();
        try {
            // If the inherited onNotifications calls beginBatch and handle, their transactions
            // nest inside this one, so the clear and the inserts commit together or not at all.
            super.onNotifications(notifications);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void beginBatch() {
        this.database.assertNotSuspendingTransaction();
        // Acquired after the suspend check, so a failing check leaves no statement to release; the
        // outer finally hands it back even if the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public Object flush(Continuation $completion) {
        // No filter or ordering, so the list follows whatever order SQLite returns the rows in.
        final String _sql = "SELECT * FROM transfer";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A new CancellationSignal is made for each call and handed to CoroutinesRoom.execute with
        // the callable.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the callable is not run inside a transaction; CoroutinesRoom.execute resumes
        // $completion with the list or with the exception the callable throws.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<TransferNotificationEntity>>() {
            @Override
            public List<TransferNotificationEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfClientUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUserId");
                    final int _cursorIndexOfIsMarkedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedRead");
                    final int _cursorIndexOfIsMarkedViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedViewed");
                    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    final int _cursorIndexOfTransferYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "transferYearMonth");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    // Pre-sized to the row count; an empty table gives an empty list.
                    final List<TransferNotificationEntity> _result = new ArrayList<TransferNotificationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BaseNotification.Category _tmpCategory;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCategory);
                        }
                        // A null category, timestamp or updated value aborts the whole read with
                        // IllegalStateException, so no partial list is returned.
                        _tmpCategory = DateTimeConverter.findEntryByCode(_tmp);
                        if (_tmpCategory == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.BaseNotification.Category', but it was NULL.");
                        }
                        final String _tmpClientUserId;
                        _tmpClientUserId = _cursor.getString(_cursorIndexOfClientUserId);
                        final boolean _tmpIsMarkedRead;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarkedRead);
                        _tmpIsMarkedRead = _tmp_1 != 0;
                        final boolean _tmpIsMarkedViewed;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarkedViewed);
                        _tmpIsMarkedViewed = _tmp_2 != 0;
                        final String _tmpNotificationId;
                        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
                        final LocalDateTime _tmpTimestamp;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = DateTimeConverter.parseDateTime(_tmp_3);
                        if (_tmpTimestamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final LocalDateTime _tmpUpdated;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdated)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
                        }
                        _tmpUpdated = DateTimeConverter.parseDateTime(_tmp_4);
                        if (_tmpUpdated == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        final String _tmpTransferYearMonth;
                        _tmpTransferYearMonth = _cursor.getString(_cursorIndexOfTransferYearMonth);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        // Argument order matches the column list in the INSERT text, so a schema
                        // change must update both places.
                        final TransferNotificationEntity _item = new TransferNotificationEntity(_tmpCategory,_tmpClientUserId,_tmpIsMarkedRead,_tmpIsMarkedViewed,_tmpNotificationId,_tmpTimestamp,_tmpUpdated,_tmpTransferYearMonth,_tmpText);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after this single run because each flush call acquires its own
                    // statement.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public void handle(List<? extends TransferNotificationEntity> data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An empty list commits an empty transaction; rows whose keys already exist are
            // replaced under INSERT OR REPLACE.
            this.insertAdapter.insert(data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** 通知を既読にし、更新日時を設定する. */
    @Override
    public void markAsRead(String notificationId, String updated) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateReadStatement.acquire();
        int _argIndex = 1;
        // Indexes follow the placeholder order in the SQL, updated then notificationId, the
        // reverse of the parameter order. updated is bound as given, not passed through
        // formatDateTime, and flush later reads this column through parseDateTime.
        _stmt.bindString(_argIndex, updated);
        _argIndex = 2;
        _stmt.bindString(_argIndex, notificationId);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateReadStatement.release(_stmt);
        }
    }
}

package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.mapper.DateTimeConverter;

import d2.k_2;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import notification2.NotificationCategory;
import notification2.NotificationEntity.TransferNotification;

/**
 * TransferDaoImpl.
 */
public final class TransferDaoImpl extends NotificationReceiver {

    private final Y1.r_2 database;

    private final Y1.j_2 insertAdapter;

    private final Y1.x_2 deleteStatement;

    private final Y1.x_2 updateReadStatement;

    public TransferDaoImpl(Y1.r_2 __db) {
        this.database = __db;
        // Like the summaries DAO, the statements are built once and reused on every call.
        this.insertAdapter = new Y1.j_2(__db) {
            @Override
            protected String e() {
                // With INSERT OR REPLACE, a row that conflicts on a unique key replaces the
                // existing row instead of failing.
                return "INSERT OR REPLACE INTO `transfer` (`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`notificationId`,`timestamp`,`updated`,`transferYearMonth`,`text`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object data) {
                bind(statement, (TransferNotification) data);
            }

            // Placeholders 1 to 9 follow the column list above. Only category, timestamp and
            // updated can bind NULL, and the other text columns are bound as given.
            protected void bind(k_2 statement, TransferNotification value) {
                // category is stored as its code string.
                final String _tmp = DateTimeConverter.codeOfEntry(value.getCategory());
                if (_tmp == null) {
                    statement.W0(1);
                } else {
                    statement.W(1, _tmp);
                }
                statement.W(2, value.getClientUserId());
                final int _tmp_1;
                // Booleans are written as 1 or 0, and flush() reads any nonzero value as true.
                _tmp_1 = value.isMarkedRead() ? 1 : 0;
                statement.t0(3, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isMarkedViewed() ? 1 : 0;
                statement.t0(4, _tmp_2);
                statement.W(5, value.getNotificationId());
                final String _tmp_3 = DateTimeConverter.formatDateTime(value.getTimestamp());
                if (_tmp_3 == null) {
                    statement.W0(6);
                } else {
                    statement.W(6, _tmp_3);
                }
                final String _tmp_4 = DateTimeConverter.formatDateTime(value.getUpdated());
                if (_tmp_4 == null) {
                    statement.W0(7);
                } else {
                    statement.W(7, _tmp_4);
                }
                statement.W(8, value.getTransferYearMonth());
                statement.W(9, value.getText());
            }
        };
        this.deleteStatement = new Y1.x_2(__db) {
            @Override
            public String e() {
                // This deletes every row in transfer, with no filter.
                final String _query = "DELETE FROM transfer";
                return _query;
            }
        };
        this.updateReadStatement = new Y1.x_2(__db) {
            @Override
            public String e() {
                // This sets isMarkedRead to 1 and overwrites updated on rows with the given
                // notificationId. Placeholder 1 is updated and placeholder 2 is the id.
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
        // This DAO needs no extra converter classes. The returned list is immutable.
        return Collections.emptyList();
    }

    /**
     * super.onNotifications runs between e() and j(). E() is reached only when super returns
     * normally, and j() always runs.
     */
    @Override
    public void onNotifications(List<TransferNotification>
                                               notifications) {
        this.database.e();
        try {
            super.onNotifications(notifications);
            this.database.E();
        } finally {
            this.database.j();
        }
    }

    /**
     * This empties the table before a new batch. j() always runs, and h() always gets the
     * statement back, even when a0() throws.
     */
    @Override
    public void beginBatch() {
        this.database.d();
        final k_2 _stmt = this.deleteStatement.b();
        try {
            this.database.e();
            try {
                _stmt.a0();
                this.database.E();
            } finally {
                this.database.j();
            }
        } finally {
            this.deleteStatement.h(_stmt);
        }
    }

    @Override
    public Object flush(ue.e_2 $completion) {
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
        final String _sql = "SELECT * FROM transfer";
        final Y1.u_2 _statement = Y1.u_2.j(_sql, 0);
        // A new CancellationSignal is made for each call and handed to androidx.room.a_2.b with
        // the callable.
        final CancellationSignal _cancellationSignal = b2.b_2.a();
        return androidx.room.a_2.b(database, false, _cancellationSignal,
                new Callable<List<TransferNotification>>() {
            @Override
            public List<TransferNotification> call() {
                final Cursor _cursor = b2.b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCategory = b2.a_2.d(_cursor, "category");
                    final int _cursorIndexOfClientUserId = b2.a_2.d(_cursor, "clientUserId");
                    final int _cursorIndexOfIsMarkedRead = b2.a_2.d(_cursor, "isMarkedRead");
                    final int _cursorIndexOfIsMarkedViewed = b2.a_2.d(_cursor, "isMarkedViewed");
                    final int _cursorIndexOfNotificationId = b2.a_2.d(_cursor, "notificationId");
                    final int _cursorIndexOfTimestamp = b2.a_2.d(_cursor, "timestamp");
                    final int _cursorIndexOfUpdated = b2.a_2.d(_cursor, "updated");
                    final int _cursorIndexOfTransferYearMonth = b2.a_2.d(_cursor, "transferYearMonth");
                    final int _cursorIndexOfText = b2.a_2.d(_cursor, "text");
                    final List<TransferNotification> _result = new ArrayList<TransferNotification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationCategory _tmpCategory;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCategory);
                        }
                        // A null from findEntryByCode ends the read with IllegalStateException.
                        _tmpCategory = DateTimeConverter.findEntryByCode(_tmp);
                        if (_tmpCategory == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.NotificationCategory', but it was NULL.");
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
                        // Both timestamp and updated must parse to non-null values, or the whole
                        // read fails.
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
                        final TransferNotification _item = new TransferNotification(_tmpCategory,_tmpClientUserId,_tmpIsMarkedRead,_tmpIsMarkedViewed,_tmpNotificationId,_tmpTimestamp,_tmpUpdated,_tmpTransferYearMonth,_tmpText);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and the statement are both released here, so T() runs after every
                    // call. In getStore it waits for finalize instead.
                    _cursor.close();
                    _statement.T();
                }
            }
        }, $completion);
    }

    /**
     * The whole list is written between e() and j(). If writing throws, E() is skipped and j()
     * still runs.
     */
    @Override
    public void handle(List<TransferNotification> data) {
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.j(data);
            this.database.E();
        } finally {
            this.database.j();
        }
    }

    /** 通知を既読にし、更新日時を設定する. */
    @Override
    public void markAsRead(String notificationId, String updated) {
        this.database.d();
        final k_2 _stmt = this.updateReadStatement.b();
        // Arguments are bound before the try, in placeholder order: updated first, then
        // notificationId. An id with no matching row updates nothing.
        int _argIndex = 1;
        _stmt.W(_argIndex, updated);
        _argIndex = 2;
        _stmt.W(_argIndex, notificationId);
        try {
            this.database.e();
            try {
                _stmt.a0();
                this.database.E();
            } finally {
                this.database.j();
            }
        } finally {
            this.updateReadStatement.h(_stmt);
        }
    }
}

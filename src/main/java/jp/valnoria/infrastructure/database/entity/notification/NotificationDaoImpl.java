package jp.valnoria.infrastructure.database.entity.notification;

import Y1.j_2;
import Y1.r_2;
import Y1.u_2;
import Y1.x_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.f_2;

import d2.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import re.F_2;

import ue.e_2;

/**
 * Room DAO for the notifications table. Method names do not match what each body does, so read the
 * SQL before calling one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl extends NotificationEntity.NotificationDao {
    private final r_2 database;

    private final j_2<NotificationEntity> insertionAdapter;

    private final x_2 deleteAllStatement;

    private final x_2 markReadStatement;

    public NotificationDaoImpl(@NonNull final r_2 database) {
        this.database = database;
        this.insertionAdapter = new j_2<NotificationEntity>(database) {
            @Override
            @NonNull
            protected String e() {
                // OR REPLACE means a row that collides with an existing key overwrites it instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `notifications` (`notificationId`,`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`timestamp`,`updated`,`payloadJson`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(
                    @NonNull final k_2 statement,
                    final NotificationEntity entity) {
                // Bind indexes are 1-based and must follow the column order in the INSERT above.
                statement.W(1, entity.getNotificationId());
                statement.W(2, entity.getCategory());
                statement.W(3, entity.getClientUserId());
                // Booleans are stored as 0/1 and read back as true for any nonzero value.
                final int _tmp = entity.isMarkedRead() ? 1 : 0;
                statement.t0(4, _tmp);
                final int _tmp_1 = entity.isMarkedViewed() ? 1 : 0;
                statement.t0(5, _tmp_1);
                statement.t0(6, entity.getTimestamp());
                statement.t0(7, entity.getUpdated());
                // payloadJson is the only column bound as SQL NULL when absent.
                if (entity.getPayloadJson() == null) {
                    statement.W0(8);
                } else {
                    statement.W(8, entity.getPayloadJson());
                }
            }
        };
        this.deleteAllStatement = new x_2(database) {
            @NonNull
            @Override
            public String e() {
                final String _query = "delete from notifications";
                return _query;
            }
        };
        this.markReadStatement = new x_2(database) {
            @NonNull
            @Override
            public String e() {
                // The first placeholder is updated and the second is notificationId.
                // updateTimestamp binds them in that order.
                final String _query = "\n"
                        + "            update notifications \n"
                        + "            set isMarkedRead = 1, updated = ?\n"
                        + "            where notificationId = ?\n"
                        + "            ";
                return _query;
            }
        };
    }

    // No type converters are needed because every column is a string, a number or a boolean.
    public static List requiredConverters() {
        return Collections.emptyList();
    }

    private Object upsertBase(final List<NotificationEntity> list,
            @NonNull final e_2<? super F_2> arg1) {
        return super.sync(list, arg1);
    }

    @Override
    public Object sync(final List<NotificationEntity> list,
            @NonNull final e_2<? super F_2> arg1) {
        // Runs the inherited sync through f_2.d with this database, passing the frame on as the
        // continuation.
        return f_2.d(database,
                frame -> upsertBase(list, (e_2<? super F_2>) frame), arg1);
    }

    @Override
    public Object loadAll(@NonNull final e_2<? super F_2> continuation) {
        // Deletes every row in notifications and returns F_2.a.
        return androidx.room.a_2.c(database, true, new Callable<F_2>() {
            @NonNull
            @Override
            public F_2 call() throws Exception {
                // The statement must be handed back through h in the outer finally, even when
                // execution fails.
                final k_2 _stmt = deleteAllStatement.b();
                try {
                    database.e();
                    try {
                        _stmt.a0();
                        // E is reached only when a0 did not throw. j runs either way.
                        database.E();
                        return F_2.a;
                    } finally {
                        database.j();
                    }
                } finally {
                    deleteAllStatement.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteExpired(
            @NonNull final e_2<? super List<NotificationEntity>> continuation) {
        // Reads every row, newest timestamp first. Nothing is deleted.
        final String _sql = "select * from notifications order by timestamp desc";
        final u_2 _statement = u_2.j(_sql, 0);
        // The signal is passed with the query so the read can be cancelled.
        final CancellationSignal _cancellationSignal = b2.b_2.a();
        return androidx.room.a_2.b(database, false, _cancellationSignal, new Callable<List<NotificationEntity>>() {
            @NonNull
            @Override
            public List<NotificationEntity> call() throws Exception {
                final Cursor _cursor = b2.b_2.c(database, _statement, false, null);
                try {
                    // Indexes are looked up by name once, before the loop, so the table's column
                    // order does not matter.
                    final int _cursorIndexOfNotificationId = b2.a_2.d(_cursor, "notificationId");
                    final int _cursorIndexOfCategory = b2.a_2.d(_cursor, "category");
                    final int _cursorIndexOfClientUserId = b2.a_2.d(_cursor, "clientUserId");
                    final int _cursorIndexOfIsMarkedRead = b2.a_2.d(_cursor, "isMarkedRead");
                    final int _cursorIndexOfIsMarkedViewed = b2.a_2.d(_cursor, "isMarkedViewed");
                    final int _cursorIndexOfTimestamp = b2.a_2.d(_cursor, "timestamp");
                    final int _cursorIndexOfUpdated = b2.a_2.d(_cursor, "updated");
                    final int _cursorIndexOfPayloadJson = b2.a_2.d(_cursor, "payloadJson");
                    final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationEntity _item;
                        final String _tmpNotificationId;
                        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final String _tmpClientUserId;
                        _tmpClientUserId = _cursor.getString(_cursorIndexOfClientUserId);
                        final boolean _tmpIsMarkedRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsMarkedRead);
                        _tmpIsMarkedRead = _tmp != 0;
                        final boolean _tmpIsMarkedViewed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarkedViewed);
                        _tmpIsMarkedViewed = _tmp_1 != 0;
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final long _tmpUpdated;
                        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                        final String _tmpPayloadJson;
                        // A NULL payload becomes null. The other string columns are read without a
                        // null check.
                        if (_cursor.isNull(_cursorIndexOfPayloadJson)) {
                            _tmpPayloadJson = null;
                        } else {
                            _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
                        }
                        _item = new NotificationEntity(_tmpNotificationId, _tmpCategory, _tmpClientUserId, _tmpIsMarkedRead, _tmpIsMarkedViewed, _tmpTimestamp, _tmpUpdated, _tmpPayloadJson);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released even if mapping a row
                    // throws.
                    _cursor.close();
                    _statement.T();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(@NonNull final List<NotificationEntity> entities,
            @NonNull final e_2<? super F_2> continuation) {
        return androidx.room.a_2.c(database, true, new Callable<F_2>() {
            @NonNull
            @Override
            public F_2 call() throws Exception {
                database.e();
                try {
                    // All entities go in under one transaction. If any insert throws, E is
                    // skipped. An empty list inserts nothing.
                    insertionAdapter.j(entities);
                    database.E();
                    return F_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTimestamp(@NonNull final String notificationId, final long timestamp,
            @NonNull final e_2<? super F_2> continuation) {
        return androidx.room.a_2.c(database, true, new Callable<F_2>() {
            @NonNull
            @Override
            public F_2 call() throws Exception {
                // Sets isMarkedRead to 1 and updated to timestamp for the matching id. An id with
                // no row changes nothing.
                final k_2 _stmt = markReadStatement.b();
                _stmt.t0(1, timestamp);
                _stmt.W(2, notificationId);
                try {
                    database.e();
                    try {
                        _stmt.a0();
                        database.E();
                        return F_2.a;
                    } finally {
                        database.j();
                    }
                } finally {
                    markReadStatement.h(_stmt);
                }
            }
        }, continuation);
    }
}

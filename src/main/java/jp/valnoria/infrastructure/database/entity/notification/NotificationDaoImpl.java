/*
 * Stores notifications in a Room table through a DAO that inserts a list of rows, deletes all
 * rows, reads all rows and marks one row as read. The constructor builds an insert adapter and two
 * reusable statements once; the methods borrow the statements with acquire and hand them back with
 * release. Each method hands its work to CoroutinesRoom.execute and finishes through the given
 * continuation. The write methods wrap their statement in begin, set-successful and end
 * transaction calls, so a failure rolls the change back. sync wraps the inherited sync in a single
 * withTransaction call.
 */
package jp.valnoria.infrastructure.database.entity.notification;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Concrete DAO for the abstract NotificationDao nested in NotificationEntity; all of its state is
 * final and set in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl extends NotificationEntity.NotificationDao {
    // Every query, statement and transaction in this class runs against this one database.
    private final RoomDatabase database;

    // Binds one entity per row; insertAll passes it a whole list.
    private final EntityInsertionAdapter<NotificationEntity> insertionAdapter;

    // Reused for every loadAll call, so it must be released after each use before it can be
    // acquired again.
    private final SharedSQLiteStatement deleteAllStatement;

    // Takes two parameters: 1 is the new updated value and 2 is the notificationId to match.
    private final SharedSQLiteStatement markReadStatement;

    public NotificationDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR IGNORE means a row that collides with an existing key is skipped and the
                // existing row is kept instead of failing the insert.
                return "INSERT OR IGNORE INTO `notifications` (`notificationId`,`category`,`clientUserId`,`isMarkedRead`,`isMarkedViewed`,`timestamp`,`updated`,`payloadJson`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(
                    @NonNull final SupportSQLiteStatement statement,
                    final NotificationEntity entity) {
                // Parameter indices follow the column list in createQuery, 1 through 8. Booleans
                // are stored as integers, so an entity with isMarkedRead true binds 1 at index 4,
                // and false binds 0.
                statement.bindString(1, entity.getNotificationId());
                statement.bindString(2, entity.getCategory());
                statement.bindString(3, entity.getClientUserId());
                final int _tmp = entity.isMarkedRead() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = entity.isMarkedViewed() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                statement.bindLong(6, entity.getTimestamp());
                statement.bindLong(7, entity.getUpdated());
                // payloadJson is the only column bound conditionally; a null value becomes SQL
                // NULL rather than going through bindString.
                if (entity.getPayloadJson() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPayloadJson());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "delete from notifications";
                return _query;
            }
        };
        // Sets isMarkedRead to 1 and overwrites updated, leaving isMarkedViewed and timestamp as
        // they were; an id that matches no row changes zero rows and raises no error.
        this.markReadStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "\n"
                        + "            update notifications \n"
                        + "            set isMarkedRead = 1, updated = ?\n"
                        + "            where notificationId = ?\n"
                        + "            ";
                return _query;
            }
        };
    }

    // Empty because every column maps straight to a String, long or boolean.
    public static List requiredConverters() {
        return Collections.emptyList();
    }

    // Calls the superclass sync, not the override below, so the override can wrap it in a
    // transaction without calling itself again.
    private Object upsertBase(final List<NotificationEntity> list,
            @NonNull final Continuation<? super Unit> arg1) {
        return super.sync(list, arg1);
    }

    // Whatever the inherited sync does with the list runs inside one transaction, so a failure
    // partway through rolls back every change it made.
    @Override
    public Object sync(final List<NotificationEntity> list,
            @NonNull final Continuation<? super Unit> arg1) {
        // Runs the inherited sync through withTransaction with this database, passing the frame on as the
        // continuation.
        return RoomDatabaseKt.withTransaction(database,
                frame -> upsertBase(list, (Continuation<? super Unit>) frame), arg1);
    }

    @Override
    public Object loadAll(@NonNull final Continuation<? super Unit> continuation) {
        // Deletes every row in notifications and returns Unit.INSTANCE.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it returns to reuse even if the delete throws; in that case
                // endTransaction runs without setTransactionSuccessful and the delete is rolled
                // back.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    // Reads every row, newest timestamp first, and deletes nothing; the continuation receives the
    // list, which is empty when the table has no rows.
    @Override
    public Object deleteExpired(
            @NonNull final Continuation<? super List<NotificationEntity>> continuation) {
        final String _sql = "select * from notifications order by timestamp desc";
        // The query has no placeholders, hence zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction; the signal lets the query be stopped
        // when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NotificationEntity>>() {
            @NonNull
            @Override
            public List<NotificationEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    // Columns are looked up by name because select * fixes no column order; a
                    // missing column throws instead of reading the wrong field.
                    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfClientUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUserId");
                    final int _cursorIndexOfIsMarkedRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedRead");
                    final int _cursorIndexOfIsMarkedViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedViewed");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
                    // Sized to the row count so the list does not grow while rows are added.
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
                        // Any nonzero integer reads as true, so a stored 1 gives true and a stored
                        // 0 gives false.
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
                        // The null check keeps a NULL payloadJson as Java null, matching how bind
                        // writes it.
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
                    // Closing the cursor and releasing the query happen even when building an
                    // entity throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Inserts the whole list in one transaction, so a failure leaves none of it written. Under OR
    // IGNORE, a row that collides with an existing one is skipped. If the list holds two colliding
    // entities, the first is kept.
    @Override
    public Object insertAll(@NonNull final List<NotificationEntity> entities,
            @NonNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An empty list inserts nothing, and the transaction still commits.
                    insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    // Marks one notification as read and writes the given value into its updated column; the
    // timestamp column is not changed.
    @Override
    public Object updateTimestamp(@NonNull final String notificationId, final long timestamp,
            @NonNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = markReadStatement.acquire();
                // Binding order matches the placeholders: the updated value fills the first ? and
                // the id fills the second.
                _stmt.bindLong(1, timestamp);
                _stmt.bindString(2, notificationId);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    markReadStatement.release(_stmt);
                }
            }
        }, continuation);
    }
}

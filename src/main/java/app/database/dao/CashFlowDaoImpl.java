/*
 * Implements the cash-flow storage on Room against the cash_flows table. insertAll and
 * deleteByAkrCode are suspending writes, each in its own transaction, and both use statements
 * built once in the constructor. observeByAkrCode returns a flow that re-runs its query whenever
 * Room reports a change to cash_flows. Each emission holds the rows for one akrCode whose updated
 * time lies within the last five minutes. Dates and date-times are stored as text through
 * DateTimeConverter and parsed back on read, and a row whose date field reads back null fails the
 * whole emission.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.mapper.DateTimeConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import app.veltatix.CashFlowEntity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CashFlowDaoImpl extends CashFlowDao {
    private final RoomDatabase __db;
    /**
     * Shared DELETE filtered by akrCode. deleteByAkrCode acquires it on each call and releases it
     * in a finally block.
     */
    private final SharedSQLiteStatement __deleteStatement;
    /**
     * Uses INSERT OR REPLACE, so an entity that clashes with an existing row's key overwrites that
     * row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCashFlowEntity;

    /**
     * Returns an empty list because the date conversions are direct static DateTimeConverter
     * calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public CashFlowDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCashFlowEntity = new EntityInsertionAdapter<CashFlowEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `cash_flows` (`id`,`businessDate`,`comment`,`processedTime`,`amount`,`cursor`,`akrCode`,`registeredDatetime`,`isHeader`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CashFlowEntity value) {
                // Positions 1 to 11 follow the column list in the INSERT text, so the two must
                // change together.
                statement.bindString(1, value.getId());
                // businessDate goes through formatDate and the three date-time fields through
                // formatDateTime. A null result is stored as SQL NULL, which observeByAkrCode
                // rejects when reading.
                String stringBusinessDate = DateTimeConverter.formatDate(value.getBusinessDate());
                if (stringBusinessDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringBusinessDate);
                }
                statement.bindString(3, value.getComment());
                statement.bindString(4, value.getProcessedTime());
                // amount is stored as a 64-bit integer and read back with getLong.
                statement.bindLong(5, value.getAmount());
                statement.bindString(6, value.getCursor());
                statement.bindString(7, value.getAkrCode());
                String stringRegisteredDatetime = DateTimeConverter.formatDateTime(value.getRegisteredDatetime());
                if (stringRegisteredDatetime == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, stringRegisteredDatetime);
                }
                // true is stored as 1 and false as 0.
                statement.bindLong(9, value.isHeader() ? 1L : 0L);
                String stringCreated = DateTimeConverter.formatDateTime(value.getCreated());
                if (stringCreated == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, stringCreated);
                }
                // observeByAkrCode's five-minute filter reads this text through SQLite's
                // datetime(). Text that datetime() cannot parse yields NULL there, and such a row
                // is never emitted.
                String stringUpdated = DateTimeConverter.formatDateTime(value.getUpdated());
                if (stringUpdated == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, stringUpdated);
                }
            }
        };
        this.__deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "\n        DELETE\n        FROM\n          cash_flows\n        WHERE\n          cash_flows.akrCode = ?\n    ";
            }
        };
    }

    @Override
    public Object deleteByAkrCode(final String akrCode, Continuation<? super Unit> continuation) {
        // true runs the callable as a transaction-bound suspending call. The callable also opens
        // its own transaction around the delete.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = CashFlowDaoImpl.this.__deleteStatement.acquire();
                // Bound on each call before the try, so the shared statement carries this akrCode
                // only for this execution.
                _stmt.bindString(1, akrCode);
                try {
                    CashFlowDaoImpl.this.__db.beginTransaction();
                    try {
                        // Removes every row with this akrCode. Having no matching row is not an
                        // error.
                        _stmt.executeUpdateDelete();
                        CashFlowDaoImpl.this.__db.setTransactionSuccessful();
                        // Returned inside the inner try, after setTransactionSuccessful has run,
                        // so endTransaction commits on the way out.
                        return Unit.INSTANCE;
                    } finally {
                        CashFlowDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    CashFlowDaoImpl.this.__deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<CashFlowEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CashFlowDaoImpl.this.__db.beginTransaction();
                try {
                    // The whole list goes in one transaction: an exception part way rolls back the
                    // rows this call already inserted.
                    CashFlowDaoImpl.this.__insertionAdapterOfCashFlowEntity.insert(list);
                    CashFlowDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CashFlowDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<CashFlowEntity>> observeByAkrCode(String akrCode) {
        // The one argument is bound once here, so every re-run of the flow uses the same akrCode.
        // SQLite's datetime('now') is UTC, so the stored updated text is compared as a UTC time.
        // For example, at 12:00:00 UTC a row updated 11:55:00 passes and one updated 11:54:59 does
        // not. Rows come with the latest businessDate first, then by registeredDatetime ascending
        // within a date, both ordered by their stored text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT\n          *\n        FROM\n          cash_flows\n        WHERE\n          cash_flows.akrCode = ?\n        AND\n          datetime(cash_flows.updated) >=datetime('now', '-5 minutes')\n        ORDER BY\n          cash_flows.businessDate DESC,\n          cash_flows.registeredDatetime\n    ", 1);
        _statement.bindString(1, akrCode);
        // Room re-runs the callable and emits a new list whenever a write invalidates cash_flows.
        // A row that ages past five minutes without any write to the table does not by itself
        // cause a new emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"cash_flows"}, new Callable<List<CashFlowEntity>>() {
            @Override
            public List<CashFlowEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(CashFlowDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are resolved by name on each run. A missing column throws
                    // before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfBusinessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDate");
                    int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    int _cursorIndexOfProcessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processedTime");
                    int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    int _cursorIndexOfCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
                    int _cursorIndexOfAkrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "akrCode");
                    int _cursorIndexOfRegisteredDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "registeredDatetime");
                    int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
                    int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    // Presized to the row count so the list never grows while it is being filled.
                    List<CashFlowEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String id = _cursor.getString(_cursorIndexOfId);
                        String string = _cursor.isNull(_cursorIndexOfBusinessDate) ? null : _cursor.getString(_cursorIndexOfBusinessDate);
                        // Each date field must parse to non-null. The nested checks throw on the
                        // first null, so one bad row ends the emission with an exception instead
                        // of being skipped.
                        LocalDate businessDate = DateTimeConverter.parseDate(string);
                        if (businessDate != null) {
                            String comment = _cursor.getString(_cursorIndexOfComment);
                            String processedTime = _cursor.getString(_cursorIndexOfProcessedTime);
                            long amount = _cursor.getLong(_cursorIndexOfAmount);
                            String cursor = _cursor.getString(_cursorIndexOfCursor);
                            String akrCode = _cursor.getString(_cursorIndexOfAkrCode);
                            String string2 = _cursor.isNull(_cursorIndexOfRegisteredDatetime) ? null : _cursor.getString(_cursorIndexOfRegisteredDatetime);
                            LocalDateTime registeredDatetime = DateTimeConverter.parseDateTime(string2);
                            if (registeredDatetime != null) {
                                // Any nonzero stored value reads as true.
                                boolean isHeader = _cursor.getInt(_cursorIndexOfIsHeader) != 0;
                                String string3 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getString(_cursorIndexOfCreated);
                                LocalDateTime created = DateTimeConverter.parseDateTime(string3);
                                if (created != null) {
                                    String string4 = _cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated);
                                    LocalDateTime updated = DateTimeConverter.parseDateTime(string4);
                                    if (updated != null) {
                                        _result.add(new CashFlowEntity(id, businessDate, comment, processedTime, amount, cursor, akrCode, registeredDatetime, isHeader, created, updated));
                                    } else {
                                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the query must stay usable for the
                    // next emission.
                    _cursor.close();
                }
            }

            // The query is reused on every emission of the flow, so it is only released when this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}

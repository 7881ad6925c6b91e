/*
 * Room data access for the daily_sales_config table, whose rows hold an akrCode, a dataImportType
 * and a cacheTime. Reads filter by a minimum cacheTime, optionally also by akrCode, and map cursor
 * rows to DailySalesConfigEntity. Writes insert or update a whole list inside one transaction.
 * Each operation completes through a Kotlin Continuation on Room's coroutine executor. sync wraps
 * the inherited sync logic in a Room transaction.
 */
package jp.valnoria.infrastructure.database.entity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import android.database.Cursor;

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

public final class DailySalesConfigDaoImpl extends DailySalesConfigEntity.DailySalesConfigDao {
    /**
     * Builds and binds the insert statement for each entity in insertAll; created once in the
     * constructor and reused.
     */
    private final EntityInsertionAdapter insertAdapter;
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteQuery;
    /**
     * Binds each entity's columns plus its akrCode again for the WHERE clause; used by updateAll.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public DailySalesConfigDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a conflicting row throw; in insertAll that skips
                // setTransactionSuccessful, so the whole batch rolls back.
                return "INSERT OR ABORT INTO `daily_sales_config` (`akrCode`,`dataImportType`,`cacheTime`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bindEntity(statement, (DailySalesConfigEntity) value);
            }

            protected void bindEntity(SupportSQLiteStatement statement, DailySalesConfigEntity value) {
                // bindString needs non-null values, so akrCode and dataImportType must be set on
                // every inserted entity.
                statement.bindString(1, value.getAkrCode());
                statement.bindString(2, value.getDataImportType());
                statement.bindLong(3, value.getCacheTime());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `daily_sales_config` SET `akrCode` = ?,`dataImportType` = ?,`cacheTime` = ? WHERE `akrCode` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bindEntity(statement, (DailySalesConfigEntity) value);
            }

            protected void bindEntity(SupportSQLiteStatement statement, DailySalesConfigEntity value) {
                statement.bindString(1, value.getAkrCode());
                statement.bindString(2, value.getDataImportType());
                statement.bindLong(3, value.getCacheTime());
                // Slot 4 is the WHERE key, so a row is found by its current akrCode; an entity
                // whose akrCode matches no row updates nothing.
                statement.bindString(4, value.getAkrCode());
            }
        };
        this.deleteQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from daily_sales_config";
            }
        };
    }

    public static List getRequiredTypes() {
        return Collections.emptyList();
    }

    /**
     * Calling super.sync rather than sync avoids re-entering the override below, which would open
     * a transaction again without end.
     */
    private Object replaceAllInternal(List<DailySalesConfigEntity> list, Continuation continuation) {
        return super.sync(list, continuation);
    }

    @Override
    public Object loadSince(final long minCacheTime, Continuation continuation) {
        // The pooled query is acquired and minCacheTime bound now, while the cursor work runs
        // later on Room's executor through the Callable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from daily_sales_config where cacheTime>=?", 1);
        query.bindLong(1, minCacheTime);
        // false means this read needs no transaction; the cancellation signal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<DailySalesConfigEntity>>() {
            @Override
            public List<DailySalesConfigEntity> call() {
                Cursor cursor = DBUtil.query(DailySalesConfigDaoImpl.this.database, query, false, null);
                try {
                    int akrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "akrCode");
                    int dataImportTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataImportType");
                    int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
                    // Example: with rows at cacheTime 999, 1000 and 2000, loadSince(1000) returns
                    // the entities at 1000 and 2000 in cursor order; no match yields an empty
                    // list.
                    ArrayList<DailySalesConfigEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String akrCode = cursor.getString(akrCodeIndex);
                        String dataImportType = cursor.getString(dataImportTypeIndex);
                        result.add(new DailySalesConfigEntity(akrCode, dataImportType, cursor.getLong(cacheTimeIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Releasing returns the query to Room's pool; it sits in finally so a failed
                    // read still frees both cursor and query.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateOne(final String akrCode, long minCacheTime, Continuation continuation) {
        // Matches rows with cacheTime at least minCacheTime and the given akrCode; the bind order
        // follows the placeholders.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from daily_sales_config where cacheTime>=? and akrCode=?", 2);
        query.bindLong(1, minCacheTime);
        query.bindString(2, akrCode);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<DailySalesConfigEntity>() {
            @Override
            public DailySalesConfigEntity call() {
                DailySalesConfigEntity dailySalesConfigEntity;
                Cursor cursor = DBUtil.query(DailySalesConfigDaoImpl.this.database, query, false, null);
                try {
                    int akrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "akrCode");
                    int dataImportTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataImportType");
                    int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
                    // Only the first matching row is mapped; when none matches the result is null.
                    if (cursor.moveToFirst()) {
                        dailySalesConfigEntity = new DailySalesConfigEntity(cursor.getString(akrCodeIndex), cursor.getString(dataImportTypeIndex), cursor.getLong(cacheTimeIndex));
                    } else {
                        dailySalesConfigEntity = null;
                    }
                    return dailySalesConfigEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<DailySalesConfigEntity> list, Continuation<? super Unit> continuation) {
        // true dispatches this as a write through Room's transaction executor, and the Callable
        // also opens an explicit transaction so all rows commit together.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DailySalesConfigDaoImpl.this.database.beginTransaction();
                try {
                    DailySalesConfigDaoImpl.this.insertAdapter.insert((Iterable) list);
                    DailySalesConfigDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; any exception
                    // from insert leaves it unset and rolls everything back.
                    DailySalesConfigDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<DailySalesConfigEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DailySalesConfigDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple runs the update once per entity in list order, and its
                    // affected-row count is discarded.
                    DailySalesConfigDaoImpl.this.updateAdapter.handleMultiple(list);
                    DailySalesConfigDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DailySalesConfigDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object sync(final List<DailySalesConfigEntity> list, Continuation<? super Unit> continuation) {
        // withTransaction runs the block as a suspending Room transaction, so everything the
        // inherited sync does commits or rolls back together.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> {
            return DailySalesConfigDaoImpl.this.replaceAllInternal(list, (Continuation) transactionContinuation);
        }, continuation);
    }
}

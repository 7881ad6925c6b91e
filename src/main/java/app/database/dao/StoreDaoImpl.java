/*
 * Reads and writes rows of the `stores` table through Room for a `SyncSource` subclass. Writes go
 * through `push` or `pushDeferred`, each of which wraps the base-class call in one database
 * transaction. The `onPrepare` override empties the table with a shared DELETE statement, and
 * `onCommit` writes a list through an INSERT OR REPLACE adapter. Reads come in three forms over
 * the same 28-column mapping: `getStore` as an RxJava Single of every row, `pull` as a coroutine
 * call returning every row, and `getEntity` as a blocking lookup of one row by `akrCode`. The `db`
 * handle and the two adapters built in the constructor are shared by all of these.
 */
package app.database.dao;

import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.mapper.DateTimeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import notification2.StoreEntity;
import jp.valnoria.domain.model.StoreUsageType;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class StoreDaoImpl extends SyncSource {
    /**
     * Room database that every query, statement and transaction here runs against; the inner
     * callables reach it through `StoreDaoImpl.this`.
     */
    private final RoomDatabase db;
    /**
     * Built once per instance; `onCommit` passes it whole lists, and it binds each element through
     * the typed `bind` overload below.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Shared DELETE statement used only by `onPrepare`; each `acquire` must be paired with
     * `release` so the compiled statement can be reused.
     */
    private final SharedSQLiteStatement deleteAdapter;

    /**
     * Builds both adapters once, tied to `__db` for the life of this object.
     */
    public StoreDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Columns and placeholders are positional: the nth `?` receives the value bound at
                // index n in `bind`, so the 28 columns and 28 placeholders must change together.
                // With OR REPLACE, SQLite deletes any existing row that clashes on a unique or
                // primary key before inserting, so writing a store again overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `stores` (`currentVersion`,`roomUpdatedAtMilli`,`akrCode`,`storeName`,`storeUsageType`,`storeGenreCode`,`storeGenreName`,`isAirCardApplying`,`isAirCardUse`,`isAirInvoiceUse`,`isRenreRenUse`,`isAssignedStore`,`isGopUse`,`isHandyActive`,`isHandyUse`,`isHpgUse`,`isInfomartUse`,`isKwsUse`,`isPayqrUse`,`isRbActive`,`isRbUse`,`isRegiActive`,`isRegiUse`,`isReserveUse`,`isShiftActive`,`isShiftUse`,`isWaitUse`,`isPayActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls the Object form, and the cast routes it to the typed overload. A list
                // element that is not a `StoreEntity` therefore fails here with
                // ClassCastException.
                bind(statement, (StoreEntity) entity);
            }

            // Booleans are stored as 1/0 integers.
            protected void bind(SupportSQLiteStatement statement, StoreEntity entity) {
                // Indices start at 1 and follow the column order given in `createQuery`.
                statement.bindLong(1, entity.getCurrentVersion());
                statement.bindLong(2, entity.getRoomUpdatedAtMilli());
                // `akrCode` and `storeName` go through `bindString` with no null check, unlike
                // columns 5 to 7, so these two values are expected to be non-null.
                statement.bindString(3, entity.getAkrCode());
                statement.bindString(4, entity.getStoreName());
                // The usage type is stored as the string code returned by `codeOfUsageType`, and a
                // null code is written as SQL NULL. On the way back, all three read paths throw
                // IllegalStateException whenever `findUsageTypeByCode` yields null, so a stored
                // code must map back to a type.
                String storeUsageTypeCodeOfUsageType = DateTimeConverter.INSTANCE.codeOfUsageType(entity.getStoreUsageType());
                if (storeUsageTypeCodeOfUsageType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, storeUsageTypeCodeOfUsageType);
                }
                // Genre code and name are nullable independently. For example, an entity with
                // `storeGenreCode` null binds NULL at index 6 while its genre name can still be
                // bound at 7.
                if (entity.getStoreGenreCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStoreGenreCode());
                }
                if (entity.getStoreGenreName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStoreGenreName());
                }
                // Example: `isAirCardApplying` true binds 1 at index 8, and the readers turn any
                // nonzero int back into true.
                statement.bindLong(8, entity.isAirCardApplying() ? 1L : 0L);
                statement.bindLong(9, entity.isAirCardUse() ? 1L : 0L);
                statement.bindLong(10, entity.isAirInvoiceUse() ? 1L : 0L);
                statement.bindLong(11, entity.isRenreRenUse() ? 1L : 0L);
                statement.bindLong(12, entity.isAssignedStore() ? 1L : 0L);
                statement.bindLong(13, entity.isGopUse() ? 1L : 0L);
                statement.bindLong(14, entity.isHandyActive() ? 1L : 0L);
                statement.bindLong(15, entity.isHandyUse() ? 1L : 0L);
                statement.bindLong(16, entity.isHpgUse() ? 1L : 0L);
                statement.bindLong(17, entity.isInfomartUse() ? 1L : 0L);
                statement.bindLong(18, entity.isKwsUse() ? 1L : 0L);
                statement.bindLong(19, entity.isPayqrUse() ? 1L : 0L);
                statement.bindLong(20, entity.isRbActive() ? 1L : 0L);
                statement.bindLong(21, entity.isRbUse() ? 1L : 0L);
                statement.bindLong(22, entity.isRegiActive() ? 1L : 0L);
                statement.bindLong(23, entity.isRegiUse() ? 1L : 0L);
                statement.bindLong(24, entity.isReserveUse() ? 1L : 0L);
                statement.bindLong(25, entity.isShiftActive() ? 1L : 0L);
                statement.bindLong(26, entity.isShiftUse() ? 1L : 0L);
                statement.bindLong(27, entity.isWaitUse() ? 1L : 0L);
                statement.bindLong(28, entity.isPayActive() ? 1L : 0L);
            }
        };
        // The statement takes no arguments, so one compiled copy can be shared by every
        // `onPrepare` call.
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM stores";
            }
        };
    }

    // This DAO needs no type converters.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The transaction opened here encloses everything `super.push` does on this thread, so any
     * writes it makes through this database commit or roll back together.
     */
    @Override
    public void push(final List list) {
        // super.push runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if super.push returns without
        // throwing, and endTransaction() runs in every case.
        this.db.beginTransaction();
        try {
            super.push(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    protected void onPrepare() {
        // Clears every row in stores. The statement is handed back to release() in the outer finally,
        // even when executeUpdateDelete() or setTransactionSuccessful() throws.
        this.db.assertNotSuspendingTransaction();
        // `acquire` sits outside both try blocks because `release` must only run for a statement
        // that was actually acquired.
        SupportSQLiteStatement supportSQLiteStatementB = this.deleteAdapter.acquire();
        try {
            // A transaction opened here nests inside any transaction already open on this thread.
            // On Android, a nested transaction that ends without being marked successful makes the
            // outer one roll back as well.
            this.db.beginTransaction();
            try {
                // On an empty table the DELETE still succeeds and affects nothing; the returned
                // affected-row count is not used.
                supportSQLiteStatementB.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.deleteAdapter.release(supportSQLiteStatementB);
        }
    }

    @Override
    public Single<List<StoreEntity>> getStore() {
        // The count is 0 because there are no bind arguments. The query object is created once per
        // `getStore` call and then reused by every subscription to the returned Single.
        final RoomSQLiteQuery roomSQLiteQueryJ = RoomSQLiteQuery.acquire("SELECT * FROM stores", 0);
        // `fromCallable` defers the work: nothing is read until subscription, and each
        // subscription reruns the query and builds a fresh list on whatever scheduler it runs on.
        return Single.fromCallable(new Callable<List<StoreEntity>>() {
            // The query is released only when this callable is collected.
            protected void finalize() {
                roomSQLiteQueryJ.release();
            }

            @Override
            public List<StoreEntity> call() throws Exception {
                StoreUsageType usageTypeByCode;
                // The false argument asks `DBUtil` not to copy the cursor, and null passes no
                // cancellation signal to the query.
                Cursor cursorC = DBUtil.query(StoreDaoImpl.this.db, roomSQLiteQueryJ, false, null);
                try {
                    // Column positions are looked up by name once per query rather than once per
                    // row. `getColumnIndexOrThrow` throws IllegalArgumentException for a missing
                    // column, so a schema lacking any of these 28 columns fails before any row is
                    // read.
                    int iD = CursorUtil.getColumnIndexOrThrow(cursorC, "currentVersion");
                    int iD2 = CursorUtil.getColumnIndexOrThrow(cursorC, "roomUpdatedAtMilli");
                    int iD3 = CursorUtil.getColumnIndexOrThrow(cursorC, "akrCode");
                    int iD4 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeName");
                    int iD5 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeUsageType");
                    int iD6 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeGenreCode");
                    int iD7 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeGenreName");
                    int iD8 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirCardApplying");
                    int iD9 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirCardUse");
                    int iD10 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirInvoiceUse");
                    int iD11 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRenreRenUse");
                    int iD12 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAssignedStore");
                    int iD13 = CursorUtil.getColumnIndexOrThrow(cursorC, "isGopUse");
                    int iD14 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHandyActive");
                    int iD15 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHandyUse");
                    int iD16 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHpgUse");
                    int iD17 = CursorUtil.getColumnIndexOrThrow(cursorC, "isInfomartUse");
                    int iD18 = CursorUtil.getColumnIndexOrThrow(cursorC, "isKwsUse");
                    int iD19 = CursorUtil.getColumnIndexOrThrow(cursorC, "isPayqrUse");
                    int iD20 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRbActive");
                    int iD21 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRbUse");
                    int iD22 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRegiActive");
                    int iD23 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRegiUse");
                    int iD24 = CursorUtil.getColumnIndexOrThrow(cursorC, "isReserveUse");
                    int iD25 = CursorUtil.getColumnIndexOrThrow(cursorC, "isShiftActive");
                    int iD26 = CursorUtil.getColumnIndexOrThrow(cursorC, "isShiftUse");
                    int iD27 = CursorUtil.getColumnIndexOrThrow(cursorC, "isWaitUse");
                    int iD28 = CursorUtil.getColumnIndexOrThrow(cursorC, "isPayActive");
                    // Presizing to `getCount` avoids regrowth; an empty table yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursorC.getCount());
                    while (cursorC.moveToNext()) {
                        long j = cursorC.getLong(iD);
                        long j2 = cursorC.getLong(iD2);
                        // `akrCode` and `storeName` are read without an `isNull` check, matching
                        // the unchecked binds on write.
                        String string = cursorC.getString(iD3);
                        String string2 = cursorC.getString(iD4);
                        // A NULL code column passes null to the lookup, and the row is accepted
                        // only if the lookup returns a type.
                        usageTypeByCode = DateTimeConverter.INSTANCE.findUsageTypeByCode(cursorC.isNull(iD5) ? null : cursorC.getString(iD5));
                        if (usageTypeByCode == null) {
                            // Throwing here aborts the whole read: the Single signals this error
                            // and no partial list is emitted.
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.StoreUsageType', but it was NULL.");
                        }
                        // Every flag column is decoded as getInt != 0: 1 gives true, 0 gives
                        // false, and any other nonzero value also gives true. The argument order
                        // must match both the `StoreEntity` constructor and the column order.
                        arrayList.add(new StoreEntity(j, j2, string, string2, usageTypeByCode, cursorC.isNull(iD6) ? null : cursorC.getString(iD6), cursorC.isNull(iD7) ? null : cursorC.getString(iD7), cursorC.getInt(iD8) != 0, cursorC.getInt(iD9) != 0, cursorC.getInt(iD10) != 0, cursorC.getInt(iD11) != 0, cursorC.getInt(iD12) != 0, cursorC.getInt(iD13) != 0, cursorC.getInt(iD14) != 0, cursorC.getInt(iD15) != 0, cursorC.getInt(iD16) != 0, cursorC.getInt(iD17) != 0, cursorC.getInt(iD18) != 0, cursorC.getInt(iD19) != 0, cursorC.getInt(iD20) != 0, cursorC.getInt(iD21) != 0, cursorC.getInt(iD22) != 0, cursorC.getInt(iD23) != 0, cursorC.getInt(iD24) != 0, cursorC.getInt(iD25) != 0, cursorC.getInt(iD26) != 0, cursorC.getInt(iD27) != 0, cursorC.getInt(iD28) != 0));
                    }
                    return arrayList;
                } finally {
                    // Runs even when mapping throws, so the cursor is never left open.
                    cursorC.close();
                }
            }
        });
    }

    /**
     * This is a Kotlin suspend function seen from Java. The continuation receives the list once
     * Room finishes the read.
     */
    @Override
    public Object pull(Continuation<? super List<StoreEntity>> continuation) {
        // Created on each `pull` call and owned by the callable from then on.
        final RoomSQLiteQuery roomSQLiteQueryJ = RoomSQLiteQuery.acquire("SELECT * FROM stores", 0);
        // The false argument means Room does not wrap the read in a transaction, and the
        // cancellation signal lets a cancelled coroutine cancel the running query. The return
        // value is either the list or Kotlin's suspension marker, which is why the method returns
        // Object.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<StoreEntity>>() {
            @Override
            public List<StoreEntity> call() throws Exception {
                StoreUsageType usageTypeByCode;
                // `z` through `z18` hold the first eighteen flag columns, `isAirCardApplying`
                // through `isShiftActive`, in constructor order; the last three flags are decoded
                // inline at the constructor call.
                boolean z;
                boolean z2;
                boolean z3;
                boolean z4;
                boolean z5;
                boolean z6;
                boolean z7;
                boolean z8;
                boolean z9;
                boolean z10;
                boolean z11;
                boolean z12;
                boolean z13;
                boolean z14;
                boolean z15;
                boolean z16;
                boolean z17;
                // Unlike getStore, this callable releases the query with release() in its own finally,
                // right after the cursor is closed.
                Cursor cursorC = DBUtil.query(StoreDaoImpl.this.db, roomSQLiteQueryJ, false, null);
                try {
                    int iD = CursorUtil.getColumnIndexOrThrow(cursorC, "currentVersion");
                    int iD2 = CursorUtil.getColumnIndexOrThrow(cursorC, "roomUpdatedAtMilli");
                    int iD3 = CursorUtil.getColumnIndexOrThrow(cursorC, "akrCode");
                    int iD4 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeName");
                    int iD5 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeUsageType");
                    int iD6 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeGenreCode");
                    int iD7 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeGenreName");
                    int iD8 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirCardApplying");
                    int iD9 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirCardUse");
                    int iD10 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirInvoiceUse");
                    int iD11 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRenreRenUse");
                    int iD12 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAssignedStore");
                    int iD13 = CursorUtil.getColumnIndexOrThrow(cursorC, "isGopUse");
                    int iD14 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHandyActive");
                    int iD15 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHandyUse");
                    int iD16 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHpgUse");
                    int iD17 = CursorUtil.getColumnIndexOrThrow(cursorC, "isInfomartUse");
                    int iD18 = CursorUtil.getColumnIndexOrThrow(cursorC, "isKwsUse");
                    int iD19 = CursorUtil.getColumnIndexOrThrow(cursorC, "isPayqrUse");
                    int iD20 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRbActive");
                    int iD21 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRbUse");
                    int iD22 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRegiActive");
                    int iD23 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRegiUse");
                    int iD24 = CursorUtil.getColumnIndexOrThrow(cursorC, "isReserveUse");
                    int iD25 = CursorUtil.getColumnIndexOrThrow(cursorC, "isShiftActive");
                    int iD26 = CursorUtil.getColumnIndexOrThrow(cursorC, "isShiftUse");
                    int iD27 = CursorUtil.getColumnIndexOrThrow(cursorC, "isWaitUse");
                    int iD28 = CursorUtil.getColumnIndexOrThrow(cursorC, "isPayActive");
                    // Same sizing as `getStore`: with no rows the coroutine resumes with an empty
                    // list.
                    ArrayList arrayList = new ArrayList(cursorC.getCount());
                    while (cursorC.moveToNext()) {
                        long j = cursorC.getLong(iD);
                        long j2 = cursorC.getLong(iD2);
                        String string = cursorC.getString(iD3);
                        String string2 = cursorC.getString(iD4);
                        // Same usage-type rule as `getStore`. When the lookup returns null, the
                        // exception reaches the suspended caller instead of a list.
                        usageTypeByCode = DateTimeConverter.INSTANCE.findUsageTypeByCode(cursorC.isNull(iD5) ? null : cursorC.getString(iD5));
                        if (usageTypeByCode == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.StoreUsageType', but it was NULL.");
                        }
                        String string3 = cursorC.isNull(iD6) ? null : cursorC.getString(iD6);
                        String string4 = cursorC.isNull(iD7) ? null : cursorC.getString(iD7);
                        boolean z18;
                        // Each if/else here is the same nonzero-means-true decoding as the inline
                        // form; for example, `isAirCardApplying` stored as 1 sets `z` to true.
                        if (cursorC.getInt(iD8) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (cursorC.getInt(iD9) != 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        if (cursorC.getInt(iD10) != 0) {
                            z3 = true;
                        } else {
                            z3 = false;
                        }
                        if (cursorC.getInt(iD11) != 0) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        if (cursorC.getInt(iD12) != 0) {
                            z5 = true;
                        } else {
                            z5 = false;
                        }
                        if (cursorC.getInt(iD13) != 0) {
                            z6 = true;
                        } else {
                            z6 = false;
                        }
                        if (cursorC.getInt(iD14) != 0) {
                            z7 = true;
                        } else {
                            z7 = false;
                        }
                        if (cursorC.getInt(iD15) != 0) {
                            z8 = true;
                        } else {
                            z8 = false;
                        }
                        if (cursorC.getInt(iD16) != 0) {
                            z9 = true;
                        } else {
                            z9 = false;
                        }
                        if (cursorC.getInt(iD17) != 0) {
                            z10 = true;
                        } else {
                            z10 = false;
                        }
                        if (cursorC.getInt(iD18) != 0) {
                            z11 = true;
                        } else {
                            z11 = false;
                        }
                        if (cursorC.getInt(iD19) != 0) {
                            z12 = true;
                        } else {
                            z12 = false;
                        }
                        if (cursorC.getInt(iD20) != 0) {
                            z13 = true;
                        } else {
                            z13 = false;
                        }
                        if (cursorC.getInt(iD21) != 0) {
                            z14 = true;
                        } else {
                            z14 = false;
                        }
                        if (cursorC.getInt(iD22) != 0) {
                            z15 = true;
                        } else {
                            z15 = false;
                        }
                        if (cursorC.getInt(iD23) != 0) {
                            z16 = true;
                        } else {
                            z16 = false;
                        }
                        if (cursorC.getInt(iD24) != 0) {
                            z17 = true;
                        } else {
                            z17 = false;
                        }
                        if (cursorC.getInt(iD25) != 0) {
                            z18 = true;
                        } else {
                            z18 = false;
                        }
                        // `z18` fills the `isShiftActive` slot, and `isShiftUse`, `isWaitUse` and
                        // `isPayActive` follow inline from `iD26` to `iD28`.
                        arrayList.add(new StoreEntity(j, j2, string, string2, usageTypeByCode, string3, string4, z, z2, z3, z4, z5, z6, z7, z8, z9, z10, z11, z12, z13, z14, z15, z16, z17, z18, cursorC.getInt(iD26) != 0, cursorC.getInt(iD27) != 0, cursorC.getInt(iD28) != 0));
                    }
                    return arrayList;
                } finally {
                    cursorC.close();
                    // Releasing after `close` returns the query object to Room's pool, whether
                    // mapping succeeded or threw.
                    roomSQLiteQueryJ.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking single-row lookup. It returns null rather than throwing when no row matches, but
     * throws IllegalStateException when the matched row's usage code cannot be resolved.
     */
    @Override
    public StoreEntity getEntity(String akrCode) {
        StoreUsageType usageTypeByCode;
        // One bind argument, for the `akrCode` placeholder.
        RoomSQLiteQuery roomSQLiteQueryJ = RoomSQLiteQuery.acquire("SELECT * FROM stores WHERE akrCode=?", 1);
        roomSQLiteQueryJ.bindString(1, akrCode);
        // Room's guard fails fast if this blocking read is made from a coroutine context that
        // carries a suspending Room transaction without running on that transaction's thread.
        this.db.assertNotSuspendingTransaction();
        StoreEntity storeEntity2;
        Cursor cursorC = DBUtil.query(this.db, roomSQLiteQueryJ, false, null);
        try {
            int iD = CursorUtil.getColumnIndexOrThrow(cursorC, "currentVersion");
            int iD2 = CursorUtil.getColumnIndexOrThrow(cursorC, "roomUpdatedAtMilli");
            int iD3 = CursorUtil.getColumnIndexOrThrow(cursorC, "akrCode");
            int iD4 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeName");
            int iD5 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeUsageType");
            int iD6 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeGenreCode");
            int iD7 = CursorUtil.getColumnIndexOrThrow(cursorC, "storeGenreName");
            int iD8 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirCardApplying");
            int iD9 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirCardUse");
            int iD10 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAirInvoiceUse");
            int iD11 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRenreRenUse");
            int iD12 = CursorUtil.getColumnIndexOrThrow(cursorC, "isAssignedStore");
            int iD13 = CursorUtil.getColumnIndexOrThrow(cursorC, "isGopUse");
            int iD14 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHandyActive");
            int iD15 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHandyUse");
            int iD16 = CursorUtil.getColumnIndexOrThrow(cursorC, "isHpgUse");
            int iD17 = CursorUtil.getColumnIndexOrThrow(cursorC, "isInfomartUse");
            int iD18 = CursorUtil.getColumnIndexOrThrow(cursorC, "isKwsUse");
            int iD19 = CursorUtil.getColumnIndexOrThrow(cursorC, "isPayqrUse");
            int iD20 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRbActive");
            int iD21 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRbUse");
            int iD22 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRegiActive");
            int iD23 = CursorUtil.getColumnIndexOrThrow(cursorC, "isRegiUse");
            int iD24 = CursorUtil.getColumnIndexOrThrow(cursorC, "isReserveUse");
            int iD25 = CursorUtil.getColumnIndexOrThrow(cursorC, "isShiftActive");
            int iD26 = CursorUtil.getColumnIndexOrThrow(cursorC, "isShiftUse");
            int iD27 = CursorUtil.getColumnIndexOrThrow(cursorC, "isWaitUse");
            int iD28 = CursorUtil.getColumnIndexOrThrow(cursorC, "isPayActive");
            // Only the first matching row is mapped, so if several rows share the `akrCode` the
            // rest are ignored. With no match the method returns null.
            if (cursorC.moveToFirst()) {
                long j = cursorC.getLong(iD);
                long j2 = cursorC.getLong(iD2);
                String string = cursorC.getString(iD3);
                String string2 = cursorC.getString(iD4);
                usageTypeByCode = DateTimeConverter.INSTANCE.findUsageTypeByCode(cursorC.isNull(iD5) ? null : cursorC.getString(iD5));
                if (usageTypeByCode == null) {
                    // The exception propagates straight to the caller of `getEntity`, after the
                    // finally block closes the cursor.
                    throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.StoreUsageType', but it was NULL.");
                }
                String string3 = cursorC.isNull(iD6) ? null : cursorC.getString(iD6);
                String string4 = cursorC.isNull(iD7) ? null : cursorC.getString(iD7);
                storeEntity2 = new StoreEntity(j, j2, string, string2, usageTypeByCode, string3, string4, cursorC.getInt(iD8) != 0, cursorC.getInt(iD9) != 0, cursorC.getInt(iD10) != 0, cursorC.getInt(iD11) != 0, cursorC.getInt(iD12) != 0, cursorC.getInt(iD13) != 0, cursorC.getInt(iD14) != 0, cursorC.getInt(iD15) != 0, cursorC.getInt(iD16) != 0, cursorC.getInt(iD17) != 0, cursorC.getInt(iD18) != 0, cursorC.getInt(iD19) != 0, cursorC.getInt(iD20) != 0, cursorC.getInt(iD21) != 0, cursorC.getInt(iD22) != 0, cursorC.getInt(iD23) != 0, cursorC.getInt(iD24) != 0, cursorC.getInt(iD25) != 0, cursorC.getInt(iD26) != 0, cursorC.getInt(iD27) != 0, cursorC.getInt(iD28) != 0);
            } else {
                storeEntity2 = null;
            }
            return storeEntity2;
        } finally {
            cursorC.close();
            // Both cleanups run on every exit path, including the throw above, so the pooled query
            // object is always returned.
            roomSQLiteQueryJ.release();
        }
    }

    @Override
    public void pushDeferred(final List list) {
        // This uses the same bracket as push. setTransactionSuccessful() follows super.pushDeferred only when it returns
        // normally, and endTransaction() always runs.
        this.db.beginTransaction();
        try {
            super.pushDeferred(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    protected void onCommit(List list) {
        // The whole list goes through insertAdapter.insert inside a single begin/success/end transaction bracket. If insert
        // throws, setTransactionSuccessful() is skipped.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // `insert` binds and executes the INSERT OR REPLACE once per element, in list order,
            // and an empty list writes nothing but still commits. If one element fails partway,
            // the transaction is left unmarked and `endTransaction` rolls back the rows already
            // inserted in this call.
            this.insertAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}

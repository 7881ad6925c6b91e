/*
 * Room DAO implementation for the summaries table: it replaces summary rows in bulk, clears the
 * table, and reads back the summaries updated within the last hour joined to their store rows.
 * Writes go through a reusable INSERT OR REPLACE adapter and a shared DELETE statement, each
 * wrapped in its own database transaction, and onSummaries wraps the inherited SummarySink logic
 * in an outer transaction. The read side returns a lazy RxJava Single whose callable runs the join
 * each time it is subscribed and maps each row into a SummaryWithStoreEntity pairing a StoreEntity
 * with a SummaryEntity. All methods share the one RoomDatabase passed to the constructor.
 */
package app.database.dao;

import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import app.mapper.DateTimeConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import notification2.StoreEntity;
import jp.valnoria.domain.model.StoreUsageType;
import notification2.SummaryEntity;
import notification2.SummaryWithStoreEntity;

/**
 * SummaryDaoImpl.
 */
public final class SummaryDaoImpl extends SummarySink {

    /**
     * The one database every statement and transaction here runs against, including the deferred
     * query inside getStore's callable.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused for every handleSummaries call; its bind method fills the six
     * placeholders in the column order of the INSERT text.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Shared DELETE statement that beginUpdate borrows with acquire and must hand back with
     * release after each use.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the statement holders; no SQL runs until a write method is called or a Single
     * from getStore is subscribed.
     */
    public SummaryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `summaries` (`id`,`sales`,`salesTargetRate`,`foodCostRate`,`laborCostRate`,`updated`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object data) {
                // Room's adapter calls this untyped overload for each element, so an element that
                // is not a SummaryEntity fails with ClassCastException at the cast.
                bind(statement, (SummaryEntity) data);
            }

            protected void bind(SupportSQLiteStatement statement, SummaryEntity value) {
                // Placeholder indexes 1 to 6 must match the column list in createQuery: id, sales,
                // salesTargetRate, foodCostRate, laborCostRate, updated.
                statement.bindString(1, value.getId());
                statement.bindLong(2, value.getSales());
                statement.bindDouble(3, value.getSalesTargetRate());
                statement.bindDouble(4, value.getFoodCostRate());
                statement.bindDouble(5, value.getLaborCostRate());
                // updated is stored as the text formatDateTime produces; a null result is stored
                // as SQL NULL, and such a row never comes back from getStore because
                // datetime(NULL) is NULL and fails the time filter.
                final String _tmp = DateTimeConverter.formatDateTime(value.getUpdated());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
            }
        };
        // The statement text has no placeholders, so beginUpdate binds nothing before executing
        // it.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM summaries";
                return _query;
            }
        };
    }

    /** 必要な型コンバータの一覧. ここでは空. */
    public static List<Class<?>> getRequiredConverters() {
        // No converter classes are declared, so callers get an empty, immutable list.
        return Collections.emptyList();
    }

    /**
     * super.onSummaries runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only when super returns normally,
     * and endTransaction() runs in every case, including after an exception.
     */
    @Override
    public void onSummaries(List<notification2.SummaryEntity> summaries) {
        this.database.beginTransaction();
        try {
            // If the inherited onSummaries calls beginUpdate and handleSummaries, their
            // transactions nest inside this one, so the clear and the inserts are committed
            // together only when this outer transaction is marked successful.
            super.onSummaries(summaries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * This clears the whole table before a new update. The inner finally always reaches endTransaction(), and
     * the outer one always passes the statement to release(), even when executeUpdateDelete() throws.
     */
    @Override
    public void beginUpdate() {
        // The check runs before acquire, so if it throws there is no statement left to release.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // Removes every summary row regardless of its update time; the returned row count
                // is not used.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Runs after endTransaction, so the statement goes back exactly once per acquire,
            // whether the delete succeeded or threw.
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Single<List<SummaryWithStoreEntity>> getStore() {
        // Joins each summary to the store whose akrCode equals the summary id and keeps rows whose
        // updated time is at or after one hour before now; summaries with no matching store are
        // dropped by the INNER JOIN. SQLite evaluates 'now' in UTC, so at 12:30 UTC a row stamped
        // 11:30 passes and one stamped 11:29 does not. updated text must be in a form datetime()
        // can parse, or it becomes NULL and the row is dropped.
        final String _sql = "\n"
      +        "        SELECT\n"
      +        "          *\n"
      +        "        FROM\n"
      +        "          summaries\n"
      +        "        INNER JOIN stores\n"
      +        "          ON summaries.id = stores.akrCode\n"
      +        "        WHERE datetime(summaries.updated) >=datetime('now', '-1 Hour')\n"
      +        "    ";
        // Zero bind arguments because the SQL has no placeholders; this one statement object is
        // reused by every run of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs inside call(), not here. getStore only builds the callable and hands it
        // to Single.fromCallable.
        return Single.fromCallable(new Callable<List<notification2.SummaryWithStoreEntity>>() {
            @Override
            public List<notification2.SummaryWithStoreEntity> call() {
                // Runs on whichever thread subscribes to the Single, since fromCallable does no
                // thread switching of its own.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved by name once per run, before the loop; a name
                    // missing from the joined result throws here before any row is read, so
                    // renaming a column in either table breaks this query.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
                    final int _cursorIndexOfSalesTargetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTargetRate");
                    final int _cursorIndexOfFoodCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "foodCostRate");
                    final int _cursorIndexOfLaborCostRate = CursorUtil.getColumnIndexOrThrow(_cursor, "laborCostRate");
                    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    // These indexes feed the StoreEntity built below.
                    final int _cursorIndexOfCurrentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "currentVersion");
                    final int _cursorIndexOfRoomUpdatedAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "roomUpdatedAtMilli");
                    final int _cursorIndexOfAkrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "akrCode");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfStoreUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "storeUsageType");
                    final int _cursorIndexOfStoreGenreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGenreCode");
                    final int _cursorIndexOfStoreGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeGenreName");
                    final int _cursorIndexOfIsAirCardApplying = CursorUtil.getColumnIndexOrThrow(_cursor, "isAirCardApplying");
                    final int _cursorIndexOfIsAirCardUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isAirCardUse");
                    final int _cursorIndexOfIsAirInvoiceUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isAirInvoiceUse");
                    final int _cursorIndexOfIsRenreRenUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isRenreRenUse");
                    final int _cursorIndexOfIsAssignedStore = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignedStore");
                    final int _cursorIndexOfIsGopUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isGopUse");
                    final int _cursorIndexOfIsHandyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandyActive");
                    final int _cursorIndexOfIsHandyUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandyUse");
                    final int _cursorIndexOfIsHpgUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isHpgUse");
                    final int _cursorIndexOfIsInfomartUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isInfomartUse");
                    final int _cursorIndexOfIsKwsUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isKwsUse");
                    final int _cursorIndexOfIsPayqrUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayqrUse");
                    final int _cursorIndexOfIsRbActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRbActive");
                    final int _cursorIndexOfIsRbUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isRbUse");
                    final int _cursorIndexOfIsRegiActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegiActive");
                    final int _cursorIndexOfIsRegiUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegiUse");
                    final int _cursorIndexOfIsReserveUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReserveUse");
                    final int _cursorIndexOfIsShiftActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isShiftActive");
                    final int _cursorIndexOfIsShiftUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isShiftUse");
                    final int _cursorIndexOfIsWaitUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitUse");
                    final int _cursorIndexOfIsPayActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayActive");
                    // Pre-sized to the cursor's row count; an empty result yields an empty list,
                    // not an error.
                    final List<notification2.SummaryWithStoreEntity> _result = new ArrayList<notification2.SummaryWithStoreEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpSales;
                        _tmpSales = _cursor.getLong(_cursorIndexOfSales);
                        final float _tmpSalesTargetRate;
                        _tmpSalesTargetRate = _cursor.getFloat(_cursorIndexOfSalesTargetRate);
                        final float _tmpFoodCostRate;
                        _tmpFoodCostRate = _cursor.getFloat(_cursorIndexOfFoodCostRate);
                        final float _tmpLaborCostRate;
                        _tmpLaborCostRate = _cursor.getFloat(_cursorIndexOfLaborCostRate);
                        final LocalDateTime _tmpUpdated;
                        final String _tmp;
                        // A NULL column reaches parseDateTime as null; a null parse result aborts
                        // the whole read with IllegalStateException, so the Single signals an
                        // error instead of emitting a partial list.
                        if (_cursor.isNull(_cursorIndexOfUpdated)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUpdated);
                        }
                        _tmpUpdated = DateTimeConverter.parseDateTime(_tmp);
                        if (_tmpUpdated == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // The summary half is complete here; the remaining columns build the
                        // StoreEntity it is paired with.
                        final SummaryEntity _tmpChild = new SummaryEntity(_tmpId,_tmpSales,_tmpSalesTargetRate,_tmpFoodCostRate,_tmpLaborCostRate,_tmpUpdated);
                        final long _tmpCurrentVersion;
                        _tmpCurrentVersion = _cursor.getLong(_cursorIndexOfCurrentVersion);
                        final long _tmpRoomUpdatedAtMilli;
                        _tmpRoomUpdatedAtMilli = _cursor.getLong(_cursorIndexOfRoomUpdatedAtMilli);
                        final String _tmpAkrCode;
                        _tmpAkrCode = _cursor.getString(_cursorIndexOfAkrCode);
                        final String _tmpStoreName;
                        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
                        final StoreUsageType _tmpStoreUsageType;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStoreUsageType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStoreUsageType);
                        }
                        // Store usage is kept as a text code and turned back into StoreUsageType;
                        // whenever the lookup returns null, the whole read aborts the same way as
                        // a missing updated time.
                        _tmpStoreUsageType = DateTimeConverter.findUsageTypeByCode(_tmp_1);
                        if (_tmpStoreUsageType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'jp.valnoria.infrastructure.database.entity.StoreUsageType', but it was NULL.");
                        }
                        // Genre code and name keep a NULL column as null instead of failing the
                        // read.
                        final String _tmpStoreGenreCode;
                        if (_cursor.isNull(_cursorIndexOfStoreGenreCode)) {
                            _tmpStoreGenreCode = null;
                        } else {
                            _tmpStoreGenreCode = _cursor.getString(_cursorIndexOfStoreGenreCode);
                        }
                        final String _tmpStoreGenreName;
                        if (_cursor.isNull(_cursorIndexOfStoreGenreName)) {
                            _tmpStoreGenreName = null;
                        } else {
                            _tmpStoreGenreName = _cursor.getString(_cursorIndexOfStoreGenreName);
                        }
                        // Each flag is stored as an integer and read as true for any non-zero
                        // value, so 1 and 2 both give true and only 0 gives false.
                        final boolean _tmpIsAirCardApplying;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAirCardApplying);
                        _tmpIsAirCardApplying = _tmp_2 != 0;
                        final boolean _tmpIsAirCardUse;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAirCardUse);
                        _tmpIsAirCardUse = _tmp_3 != 0;
                        final boolean _tmpIsAirInvoiceUse;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAirInvoiceUse);
                        _tmpIsAirInvoiceUse = _tmp_4 != 0;
                        final boolean _tmpIsRenreRenUse;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRenreRenUse);
                        _tmpIsRenreRenUse = _tmp_5 != 0;
                        final boolean _tmpIsAssignedStore;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAssignedStore);
                        _tmpIsAssignedStore = _tmp_6 != 0;
                        final boolean _tmpIsGopUse;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsGopUse);
                        _tmpIsGopUse = _tmp_7 != 0;
                        final boolean _tmpIsHandyActive;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHandyActive);
                        _tmpIsHandyActive = _tmp_8 != 0;
                        final boolean _tmpIsHandyUse;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsHandyUse);
                        _tmpIsHandyUse = _tmp_9 != 0;
                        final boolean _tmpIsHpgUse;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsHpgUse);
                        _tmpIsHpgUse = _tmp_10 != 0;
                        final boolean _tmpIsInfomartUse;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsInfomartUse);
                        _tmpIsInfomartUse = _tmp_11 != 0;
                        final boolean _tmpIsKwsUse;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsKwsUse);
                        _tmpIsKwsUse = _tmp_12 != 0;
                        final boolean _tmpIsPayqrUse;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfIsPayqrUse);
                        _tmpIsPayqrUse = _tmp_13 != 0;
                        final boolean _tmpIsRbActive;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsRbActive);
                        _tmpIsRbActive = _tmp_14 != 0;
                        final boolean _tmpIsRbUse;
                        final int _tmp_15;
                        _tmp_15 = _cursor.getInt(_cursorIndexOfIsRbUse);
                        _tmpIsRbUse = _tmp_15 != 0;
                        final boolean _tmpIsRegiActive;
                        final int _tmp_16;
                        _tmp_16 = _cursor.getInt(_cursorIndexOfIsRegiActive);
                        _tmpIsRegiActive = _tmp_16 != 0;
                        final boolean _tmpIsRegiUse;
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsRegiUse);
                        _tmpIsRegiUse = _tmp_17 != 0;
                        final boolean _tmpIsReserveUse;
                        final int _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsReserveUse);
                        _tmpIsReserveUse = _tmp_18 != 0;
                        final boolean _tmpIsShiftActive;
                        final int _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsShiftActive);
                        _tmpIsShiftActive = _tmp_19 != 0;
                        final boolean _tmpIsShiftUse;
                        final int _tmp_20;
                        _tmp_20 = _cursor.getInt(_cursorIndexOfIsShiftUse);
                        _tmpIsShiftUse = _tmp_20 != 0;
                        final boolean _tmpIsWaitUse;
                        final int _tmp_21;
                        _tmp_21 = _cursor.getInt(_cursorIndexOfIsWaitUse);
                        _tmpIsWaitUse = _tmp_21 != 0;
                        final boolean _tmpIsPayActive;
                        final int _tmp_22;
                        _tmp_22 = _cursor.getInt(_cursorIndexOfIsPayActive);
                        _tmpIsPayActive = _tmp_22 != 0;
                        // Arguments follow the StoreEntity parameter order, so adding or
                        // reordering a store column means changing this call and the index lookups
                        // above together.
                        final StoreEntity _tmpParent = new StoreEntity(_tmpCurrentVersion,_tmpRoomUpdatedAtMilli,_tmpAkrCode,_tmpStoreName,_tmpStoreUsageType,_tmpStoreGenreCode,_tmpStoreGenreName,_tmpIsAirCardApplying,_tmpIsAirCardUse,_tmpIsAirInvoiceUse,_tmpIsRenreRenUse,_tmpIsAssignedStore,_tmpIsGopUse,_tmpIsHandyActive,_tmpIsHandyUse,_tmpIsHpgUse,_tmpIsInfomartUse,_tmpIsKwsUse,_tmpIsPayqrUse,_tmpIsRbActive,_tmpIsRbUse,_tmpIsRegiActive,_tmpIsRegiUse,_tmpIsReserveUse,_tmpIsShiftActive,_tmpIsShiftUse,_tmpIsWaitUse,_tmpIsPayActive);
                        // One result per joined row, paired as store then summary.
                        _result.add(new SummaryWithStoreEntity(_tmpParent,_tmpChild));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a conversion throws partway through; the
                    // query statement stays acquired for later runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when this callable is garbage-collected, not
                // after call, because fromCallable runs call again for each subscription of the
                // same Single and each run needs the statement.
                _statement.release();
            }
        });
    }

    /**
     * The whole list is written between beginTransaction() and endTransaction(). If writing throws, setTransactionSuccessful() is skipped and endTransaction()
     * still runs. Rows with existing keys are replaced under INSERT OR REPLACE.
     */
    @Override
    public void handleSummaries(List<notification2.SummaryEntity> data) {
        // An empty list commits an empty transaction and changes nothing.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

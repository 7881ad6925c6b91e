/*
 * Reads and writes rows of the daily_regi_checks table and its deposits and withdrawals child
 * tables in a Room SQLite database. Three insertion adapters write the three tables with INSERT OR
 * REPLACE, and each save call runs in its own transaction. A shared DELETE statement clears the
 * parent table behind an RxJava Completable. The two read methods return Flows that re-run when
 * any of four named tables changes. Each run reads parent rows joined to stores, collects their
 * veltaTixId keys, fills per-key child lists with one IN query per child table, and only then
 * builds the result objects. Dates, date-times and the comment list are converted to and from
 * stored strings only through DateTimeConverter.INSTANCE.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.veltatix.VeltaTixEntity;
import app.veltatix.VeltaTixWithRelation;
import app.mapper.DateTimeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every override below runs fixed SQL against the database passed to the constructor, and the
 * tables each one touches are named in that SQL.
 */
public final class VeltaTixDao extends EntitySync {

  /**
   * The single database used by every adapter, statement and query in this class, including the
   * transactions opened inside the Flow callables.
   */
  private final RoomDatabase database;

  /**
   * Writes whole VeltaTixEntity rows into daily_regi_checks, and is used by saveEntities.
   */
  private final EntityInsertionAdapter<VeltaTixEntity> veltaTixInsertionAdapter;

  /**
   * Writes DepositEntity rows into deposits, and is used by saveChildren.
   */
  private final EntityInsertionAdapter<VeltaTixEntity.DepositEntity> depositInsertionAdapter;

  /**
   * Writes WithdrawalEntity rows into withdrawals, and is used by deleteStale.
   */
  private final EntityInsertionAdapter<VeltaTixEntity.WithdrawalEntity> withdrawalInsertionAdapter;

  /**
   * Prepared once and reused by getRepository, which acquires it for each run and must release it
   * afterwards so the shared instance can be handed out again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds all three adapters and the delete statement up front from the given database. None of
   * them runs any SQL until one of the methods below calls it.
   */
  public VeltaTixDao(RoomDatabase database) {
    this.database = database;
    this.veltaTixInsertionAdapter =
        new EntityInsertionAdapter<VeltaTixEntity>(database) {
          @Override
          protected String createQuery() {
            // On a clash with a uniqueness constraint, SQLite removes the old row and inserts this
            // one, so saving an entity again with the same key overwrites it instead of failing.
            // The 20 columns match the 20 placeholders one to one.
            return "INSERT OR REPLACE INTO `daily_regi_checks` (`veltaTixId`,`actualRegiCash`,`akrCode`,`businessDate`,`comments`,`difference`,`expectedRegiCash`,`isMultiple`,`nextDayRetainedAdjustment`,`cursor`,`created`,`updated`,`changeWithoutCashPayment`,`startRegiCash`,`taxIncludedCashSales`,`todayRetainedAdjustment`,`totalDeposit`,`totalWithdrawal`,`isSelectAllStore`,`storeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }

          // Placeholder indexes are 1-based and follow the column list in createQuery exactly. For
          // example, businessDate is the 4th column, so it binds at index 4. Adding a column means
          // updating both the list and every index after it.
          @Override
          protected void bind(
              final SupportSQLiteStatement statement, final VeltaTixEntity entity) {
            // veltaTixId, akrCode, cursor and storeName are bound with bindString and no null
            // branch, so the entity must supply non-null values for them.
            statement.bindString(1, entity.getVeltaTixId());
            statement.bindLong(2, entity.getActualRegiCash());
            statement.bindString(3, entity.getAkrCode());
            // The date is stored as the string DateTimeConverter produces, and a null result binds
            // SQL NULL instead of a string.
            final String _tmp = DateTimeConverter.INSTANCE.formatDate(entity.getBusinessDate());
            if (_tmp == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmp);
            }
            // The whole comment list is collapsed into one string column. The read path turns it
            // back into a list with splitStringList.
            final String _tmp_1 = DateTimeConverter.INSTANCE.joinStringList((List<String>) entity.getComments());
            if (_tmp_1 == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmp_1);
            }
            statement.bindLong(6, entity.getDifference());
            statement.bindLong(7, entity.getExpectedRegiCash());
            // Booleans are stored as 1 or 0, and the read path treats any non-zero value as true.
            final int _tmp_2 = entity.isMultiple() ? 1 : 0;
            statement.bindLong(8, _tmp_2);
            statement.bindLong(9, entity.getNextDayRetainedAdjustment());
            statement.bindString(10, entity.getCursor());
            // created and updated may be stored as NULL here, but both read queries throw
            // IllegalStateException when they meet a NULL in either column.
            final String _tmp_3 = DateTimeConverter.INSTANCE.formatDateTime(entity.getCreated());
            if (_tmp_3 == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, _tmp_3);
            }
            final String _tmp_4 = DateTimeConverter.INSTANCE.formatDateTime(entity.getUpdated());
            if (_tmp_4 == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmp_4);
            }
            statement.bindLong(13, entity.getChangeWithoutCashPayment());
            statement.bindLong(14, entity.getStartRegiCash());
            statement.bindLong(15, entity.getTaxIncludedCashSales());
            // todayRetainedAdjustment is the only nullable numeric column. It is unboxed for
            // bindLong only after the null check, so a null binds SQL NULL instead of raising
            // NullPointerException.
            if (entity.getTodayRetainedAdjustment() == null) {
              statement.bindNull(16);
            } else {
              statement.bindLong(16, entity.getTodayRetainedAdjustment());
            }
            statement.bindLong(17, entity.getTotalDeposit());
            statement.bindLong(18, entity.getTotalWithdrawal());
            final int _tmp_5 = entity.isSelectAllStore() ? 1 : 0;
            statement.bindLong(19, _tmp_5);
            // storeName is written into daily_regi_checks here, but both read queries take
            // storeName from the joined stores row, not from this column.
            statement.bindString(20, entity.getStoreName());
          }
        };
    this.depositInsertionAdapter =
        new EntityInsertionAdapter<VeltaTixEntity.DepositEntity>(database) {
          @Override
          protected String createQuery() {
            // parentVeltaTixId is the column that loadDepositsInto matches against the parent
            // veltaTixId values with its IN query.
            return "INSERT OR REPLACE INTO `deposits` (`depositId`,`parentVeltaTixId`,`amount`,`comment`,`processedDateTime`) VALUES (?,?,?,?,?)";
          }

          @Override
          protected void bind(
              final SupportSQLiteStatement statement,
              final VeltaTixEntity.DepositEntity entity) {
            // depositId, parentVeltaTixId and comment use bindString with no null branch, so only
            // processedDateTime can become NULL.
            statement.bindString(1, entity.getDepositId());
            statement.bindString(2, entity.getParentVeltaTixId());
            statement.bindLong(3, entity.getAmount());
            statement.bindString(4, entity.getComment());
            // A null processedDateTime can be stored, but loadDepositsInto throws
            // IllegalStateException when it reads one back.
            final String _tmp =
                DateTimeConverter.INSTANCE.formatDateTime(entity.getProcessedDateTime());
            if (_tmp == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmp);
            }
          }
        };
    this.withdrawalInsertionAdapter =
        new EntityInsertionAdapter<VeltaTixEntity.WithdrawalEntity>(database) {
          @Override
          protected String createQuery() {
            // Same column shape as deposits, and loadWithdrawalsInto matches on parentVeltaTixId
            // in the same way.
            return "INSERT OR REPLACE INTO `withdrawals` (`withdrawalId`,`parentVeltaTixId`,`amount`,`comment`,`processedDateTime`) VALUES (?,?,?,?,?)";
          }

          @Override
          protected void bind(
              final SupportSQLiteStatement statement,
              final VeltaTixEntity.WithdrawalEntity entity) {
            // Apart from processedDateTime, these columns are bound without a null branch, as in
            // the deposit adapter.
            statement.bindString(1, entity.getWithdrawalId());
            statement.bindString(2, entity.getParentVeltaTixId());
            statement.bindLong(3, entity.getAmount());
            statement.bindString(4, entity.getComment());
            // As with deposits, a stored NULL here makes loadWithdrawalsInto throw
            // IllegalStateException on read.
            final String _tmp =
                DateTimeConverter.INSTANCE.formatDateTime(entity.getProcessedDateTime());
            if (_tmp == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmp);
            }
          }
        };
    this.deleteAllStatement =
        new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            // The statement has no WHERE clause, so running it removes every row of
            // daily_regi_checks.
            return "\n        DELETE\n        FROM\n          daily_regi_checks\n    ";
          }
        };
  }

  // Runs the inherited implementation inside a single database transaction.
  @Override
  public Object syncAll(List list, Continuation continuation) {
    // The lambda receives the transaction's own continuation, so the inherited code resumes inside
    // the transaction. If it throws, withTransaction rolls back everything written during the
    // call.
    return RoomDatabaseKt.withTransaction(
        database,
        (transactionContinuation) -> VeltaTixDao.super.syncAll(list, transactionContinuation),
        continuation);
  }

  /**
   * Returns a lazy Completable that runs the delete once per subscription and nothing before that.
   * It completes on success or signals the thrown exception.
   */
  @Override
  public io.reactivex.rxjava3.core.Completable getRepository() {
    return io.reactivex.rxjava3.core.Completable.fromCallable(
        new Callable<Void>() {
          @Override
          public Void call() {
            // The statement is acquired before the transaction and released in the outer finally,
            // so it goes back to the shared slot even when the delete or the transaction throws.
            final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
            try {
              database.beginTransaction();
              try {
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                database.setTransactionSuccessful();
                // Completable.fromCallable ignores the returned value, so null only signals
                // completion.
                return null;
              } finally {
                database.endTransaction();
              }
            } finally {
              deleteAllStatement.release(_stmt);
            }
          }
        });
  }

  @Override
  public Flow getDao() {
    // A row must match a store by akrCode, have isSelectAllStore equal to '1', and have an updated
    // value that SQLite's datetime() reads as no earlier than five minutes before the current UTC
    // time. For an inner join, placing that time test in the ON clause filters exactly as WHERE
    // would. An updated string datetime() cannot parse yields NULL, so the row drops out. Rows
    // come newest businessDate first, with ties broken by descending akrCode.
    final String _sql =
        "\n"
            + "        SELECT\n"
            + "          daily_regi_checks.veltaTixId,\n"
            + "          daily_regi_checks.actualRegiCash,\n"
            + "          daily_regi_checks.akrCode,\n"
            + "          daily_regi_checks.businessDate,\n"
            + "          daily_regi_checks.comments,\n"
            + "          daily_regi_checks.difference,\n"
            + "          daily_regi_checks.expectedRegiCash,\n"
            + "          daily_regi_checks.isMultiple,\n"
            + "          daily_regi_checks.nextDayRetainedAdjustment,\n"
            + "          daily_regi_checks.cursor,\n"
            + "          daily_regi_checks.created,\n"
            + "          daily_regi_checks.updated,\n"
            + "          daily_regi_checks.changeWithoutCashPayment,\n"
            + "          daily_regi_checks.startRegiCash,\n"
            + "          daily_regi_checks.taxIncludedCashSales,\n"
            + "          daily_regi_checks.todayRetainedAdjustment,\n"
            + "          daily_regi_checks.totalDeposit,\n"
            + "          daily_regi_checks.totalWithdrawal,\n"
            + "          daily_regi_checks.isSelectAllStore,\n"
            + "          stores.storeName\n"
            + "        FROM\n"
            + "          daily_regi_checks\n"
            + "        INNER JOIN stores\n"
            + "          ON daily_regi_checks.akrCode = stores.akrCode\n"
            + "        AND\n"
            + "          datetime(daily_regi_checks.updated) >=datetime('now', '-5 minutes')\n"
            + "        WHERE\n"
            + "          daily_regi_checks.isSelectAllStore = '1'\n"
            + "        ORDER BY\n"
            + "          daily_regi_checks.businessDate DESC,\n"
            + "          stores.akrCode DESC\n"
            + "    ";
    // The statement has no parameters. It is acquired once, reused for every re-run of the Flow,
    // and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-queries whenever deposits, withdrawals, daily_regi_checks or stores change, and
    // the true argument runs the callable in a transaction. A row aging out of the five-minute
    // window is not a table change, so on its own it causes no new emission.
    return CoroutinesRoom.createFlow(
        database,
        true,
        new String[] {
          "deposits", "withdrawals", "daily_regi_checks", "stores",
        },
        new Callable<List<VeltaTixWithRelation>>() {
          @Override
          public List<VeltaTixWithRelation> call() {
            // The parent query and both child queries share one transaction, so the children
            // belong to the same database state as the parent rows read here.
            database.beginTransaction();
            try {
              final Cursor _cursor = DBUtil.query(database, _statement, true, null);
              try {
                final ArrayMap<String, ArrayList<VeltaTixEntity.DepositEntity>>
                    _collectionDeposits = new ArrayMap<>();
                final ArrayMap<String, ArrayList<VeltaTixEntity.WithdrawalEntity>>
                    _collectionWithdrawals = new ArrayMap<>();
                // The first pass stores each distinct veltaTixId (column 0) as a key with an empty
                // list. A veltaTixId seen on two rows keeps its first list, and both result items
                // later share that same list.
                while (_cursor.moveToNext()) {
                  final String _tmpKey;
                  _tmpKey = _cursor.getString(0);
                  if (!_collectionDeposits.containsKey(_tmpKey)) {
                    _collectionDeposits.put(_tmpKey, new ArrayList<VeltaTixEntity.DepositEntity>());
                  }
                  final String _tmpKey_1;
                  _tmpKey_1 = _cursor.getString(0);
                  if (!_collectionWithdrawals.containsKey(_tmpKey_1)) {
                    _collectionWithdrawals.put(_tmpKey_1, new ArrayList<VeltaTixEntity.WithdrawalEntity>());
                  }
                }
                // Rewinds to before the first row so the second loop starts at row 0. Without
                // this, the cursor would already be past the end and the result would be empty.
                _cursor.moveToPosition(-1);
                // These calls fill the lists in place. Afterwards every key still has a list,
                // which is empty when no child row matched.
                loadDepositsInto(_collectionDeposits);
                loadWithdrawalsInto(_collectionWithdrawals);
                // Presized to the row count, because each cursor row yields one result item,
                // duplicate ids included.
                final List<VeltaTixWithRelation> _result = new ArrayList<VeltaTixWithRelation>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                  final VeltaTixWithRelation _item;
                  final VeltaTixEntity _tmpVeltaTix;
                  final String _tmpVeltaTixId;
                  // Cursor indexes are 0-based and follow the SELECT list, so they are one less
                  // than the insert bind indexes. For example, storeName binds at 20 but is read
                  // from column 19.
                  _tmpVeltaTixId = _cursor.getString(0);
                  final long _tmpActualRegiCash;
                  _tmpActualRegiCash = _cursor.getLong(1);
                  final String _tmpAkrCode;
                  _tmpAkrCode = _cursor.getString(2);
                  final LocalDate _tmpBusinessDate;
                  final String _tmp;
                  if (_cursor.isNull(3)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getString(3);
                  }
                  // businessDate, created and updated must parse to non-null values. A NULL
                  // column, or a string the converter returns null for, throws
                  // IllegalStateException. That ends the transaction without marking it successful
                  // and surfaces as an error on the Flow.
                  final LocalDate _tmp_1 = DateTimeConverter.INSTANCE.parseDate(_tmp);
                  if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                  } else {
                    _tmpBusinessDate = _tmp_1;
                  }
                  final List<String> _tmpComments;
                  final String _tmp_2;
                  if (_cursor.isNull(4)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(4);
                  }
                  // Unlike the date columns, comments has no null check, so whatever
                  // splitStringList returns for a NULL column is passed on as is.
                  _tmpComments = DateTimeConverter.INSTANCE.splitStringList(_tmp_2);
                  final long _tmpDifference;
                  _tmpDifference = _cursor.getLong(5);
                  final long _tmpExpectedRegiCash;
                  _tmpExpectedRegiCash = _cursor.getLong(6);
                  final boolean _tmpIsMultiple;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(7);
                  // Any non-zero integer reads as true, matching the 1 or 0 written by bind.
                  _tmpIsMultiple = _tmp_3 != 0;
                  final long _tmpNextDayRetainedAdjustment;
                  _tmpNextDayRetainedAdjustment = _cursor.getLong(8);
                  final String _tmpCursor;
                  _tmpCursor = _cursor.getString(9);
                  final LocalDateTime _tmpCreated;
                  final String _tmp_4;
                  if (_cursor.isNull(10)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = _cursor.getString(10);
                  }
                  final LocalDateTime _tmp_5 = DateTimeConverter.INSTANCE.parseDateTime(_tmp_4);
                  if (_tmp_5 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                  } else {
                    _tmpCreated = _tmp_5;
                  }
                  final LocalDateTime _tmpUpdated;
                  final String _tmp_6;
                  if (_cursor.isNull(11)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getString(11);
                  }
                  final LocalDateTime _tmp_7 = DateTimeConverter.INSTANCE.parseDateTime(_tmp_6);
                  if (_tmp_7 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                  } else {
                    _tmpUpdated = _tmp_7;
                  }
                  final long _tmpChangeWithoutCashPayment;
                  _tmpChangeWithoutCashPayment = _cursor.getLong(12);
                  final long _tmpStartRegiCash;
                  _tmpStartRegiCash = _cursor.getLong(13);
                  final long _tmpTaxIncludedCashSales;
                  _tmpTaxIncludedCashSales = _cursor.getLong(14);
                  final Long _tmpTodayRetainedAdjustment;
                  // NULL stays null instead of becoming 0, mirroring the null bind on write.
                  if (_cursor.isNull(15)) {
                    _tmpTodayRetainedAdjustment = null;
                  } else {
                    _tmpTodayRetainedAdjustment = _cursor.getLong(15);
                  }
                  final long _tmpTotalDeposit;
                  _tmpTotalDeposit = _cursor.getLong(16);
                  final long _tmpTotalWithdrawal;
                  _tmpTotalWithdrawal = _cursor.getLong(17);
                  final boolean _tmpIsSelectAllStore;
                  final int _tmp_8;
                  _tmp_8 = _cursor.getInt(18);
                  _tmpIsSelectAllStore = _tmp_8 != 0;
                  final String _tmpStoreName;
                  // Comes from stores.storeName in the join, so it reflects the store row, not the
                  // value saveEntities wrote.
                  _tmpStoreName = _cursor.getString(19);
                  // The constructor arguments must follow VeltaTixEntity's parameter order.
                  // Several are long values, and a swap between them would not fail to compile.
                  _tmpVeltaTix = new VeltaTixEntity(_tmpVeltaTixId, _tmpActualRegiCash, _tmpAkrCode, _tmpBusinessDate, _tmpComments, _tmpDifference, _tmpExpectedRegiCash, _tmpIsMultiple, _tmpNextDayRetainedAdjustment, _tmpCursor, _tmpCreated, _tmpUpdated, _tmpChangeWithoutCashPayment, _tmpStartRegiCash, _tmpTaxIncludedCashSales, _tmpTodayRetainedAdjustment, _tmpTotalDeposit, _tmpTotalWithdrawal, _tmpIsSelectAllStore, _tmpStoreName);
                  final ArrayList<VeltaTixEntity.DepositEntity> _tmpDepositsCollection;
                  final String _tmpKey_2;
                  _tmpKey_2 = _cursor.getString(0);
                  // This lookup always finds a list, because the first pass added every veltaTixId
                  // in the cursor as a key.
                  _tmpDepositsCollection = _collectionDeposits.get(_tmpKey_2);
                  final ArrayList<VeltaTixEntity.WithdrawalEntity> _tmpWithdrawalsCollection;
                  final String _tmpKey_3;
                  _tmpKey_3 = _cursor.getString(0);
                  _tmpWithdrawalsCollection = _collectionWithdrawals.get(_tmpKey_3);
                  // deposits and withdrawals are assigned as fields after construction, not passed
                  // to the constructor.
                  _item = new VeltaTixWithRelation(_tmpVeltaTix);
                  _item.deposits = _tmpDepositsCollection;
                  _item.withdrawals = _tmpWithdrawalsCollection;
                  _result.add(_item);
                }
                // Reached only after every row has been mapped. Any exception above skips it, so
                // endTransaction rolls back.
                database.setTransactionSuccessful();
                return _result;
              } finally {
                _cursor.close();
              }
            } finally {
              database.endTransaction();
            }
          }

          // The shared query is released only when this callable is garbage-collected, because
          // every re-run of the Flow executes the same statement.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  public Flow getByKey(String id) {
    // Here the five-minute test sits in WHERE, which for this inner join has the same effect as
    // getDao's ON clause. Because akrCode is pinned to id, every row shares one stores.akrCode, so
    // the order comes from businessDate descending alone.
    final String _sql =
        "\n"
            + "        SELECT\n"
            + "          daily_regi_checks.veltaTixId,\n"
            + "          daily_regi_checks.actualRegiCash,\n"
            + "          daily_regi_checks.akrCode,\n"
            + "          daily_regi_checks.businessDate,\n"
            + "          daily_regi_checks.comments,\n"
            + "          daily_regi_checks.difference,\n"
            + "          daily_regi_checks.expectedRegiCash,\n"
            + "          daily_regi_checks.isMultiple,\n"
            + "          daily_regi_checks.nextDayRetainedAdjustment,\n"
            + "          daily_regi_checks.cursor,\n"
            + "          daily_regi_checks.created,\n"
            + "          daily_regi_checks.updated,\n"
            + "          daily_regi_checks.changeWithoutCashPayment,\n"
            + "          daily_regi_checks.startRegiCash,\n"
            + "          daily_regi_checks.taxIncludedCashSales,\n"
            + "          daily_regi_checks.todayRetainedAdjustment,\n"
            + "          daily_regi_checks.totalDeposit,\n"
            + "          daily_regi_checks.totalWithdrawal,\n"
            + "          daily_regi_checks.isSelectAllStore,\n"
            + "          stores.storeName\n"
            + "        FROM\n"
            + "          daily_regi_checks\n"
            + "        INNER JOIN stores\n"
            + "          ON daily_regi_checks.akrCode = stores.akrCode\n"
            + "        WHERE\n"
            + "          daily_regi_checks.akrCode = ?\n"
            + "        AND\n"
            + "          daily_regi_checks.isSelectAllStore = '0'\n"
            + "        AND\n"
            + "          datetime(daily_regi_checks.updated) >=datetime('now', '-5 minutes')\n"
            + "        ORDER BY\n"
            + "          daily_regi_checks.businessDate DESC,\n"
            + "          stores.akrCode\n"
            + "    ";
    // One parameter slot, and id binds at index 1 to the only ? in the SQL. The binding is made
    // once here and kept for every re-run, so the key cannot change after the call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(
        database,
        true,
        new String[] {
          "deposits", "withdrawals", "daily_regi_checks", "stores",
        },
        new Callable<List<VeltaTixWithRelation>>() {
          @Override
          public List<VeltaTixWithRelation> call() {
            // As in getDao, the parent and child reads share one transaction for a consistent
            // view.
            database.beginTransaction();
            try {
              final Cursor _cursor = DBUtil.query(database, _statement, true, null);
              try {
                final ArrayMap<String, ArrayList<VeltaTixEntity.DepositEntity>>
                    _collectionDeposits = new ArrayMap<>();
                final ArrayMap<String, ArrayList<VeltaTixEntity.WithdrawalEntity>>
                    _collectionWithdrawals = new ArrayMap<>();
                // The first pass collects one list per distinct veltaTixId before any child query
                // runs.
                while (_cursor.moveToNext()) {
                  final String _tmpKey;
                  _tmpKey = _cursor.getString(0);
                  if (!_collectionDeposits.containsKey(_tmpKey)) {
                    _collectionDeposits.put(_tmpKey, new ArrayList<VeltaTixEntity.DepositEntity>());
                  }
                  final String _tmpKey_1;
                  _tmpKey_1 = _cursor.getString(0);
                  if (!_collectionWithdrawals.containsKey(_tmpKey_1)) {
                    _collectionWithdrawals.put(_tmpKey_1, new ArrayList<VeltaTixEntity.WithdrawalEntity>());
                  }
                }
                // The rewind is required so the mapping pass below sees every row from the start.
                _cursor.moveToPosition(-1);
                loadDepositsInto(_collectionDeposits);
                loadWithdrawalsInto(_collectionWithdrawals);
                // Each call fills the lists for exactly the keys gathered above. An empty result
                // skips both child queries.
                final List<VeltaTixWithRelation> _result = new ArrayList<VeltaTixWithRelation>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                  final VeltaTixWithRelation _item;
                  final VeltaTixEntity _tmpVeltaTix;
                  final String _tmpVeltaTixId;
                  _tmpVeltaTixId = _cursor.getString(0);
                  final long _tmpActualRegiCash;
                  _tmpActualRegiCash = _cursor.getLong(1);
                  final String _tmpAkrCode;
                  _tmpAkrCode = _cursor.getString(2);
                  final LocalDate _tmpBusinessDate;
                  final String _tmp;
                  if (_cursor.isNull(3)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getString(3);
                  }
                  // businessDate, created and updated follow the same rule as in getDao: a NULL or
                  // unparseable value throws IllegalStateException and fails this emission.
                  final LocalDate _tmp_1 = DateTimeConverter.INSTANCE.parseDate(_tmp);
                  if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                  } else {
                    _tmpBusinessDate = _tmp_1;
                  }
                  final List<String> _tmpComments;
                  final String _tmp_2;
                  if (_cursor.isNull(4)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getString(4);
                  }
                  _tmpComments = DateTimeConverter.INSTANCE.splitStringList(_tmp_2);
                  final long _tmpDifference;
                  _tmpDifference = _cursor.getLong(5);
                  final long _tmpExpectedRegiCash;
                  _tmpExpectedRegiCash = _cursor.getLong(6);
                  final boolean _tmpIsMultiple;
                  final int _tmp_3;
                  _tmp_3 = _cursor.getInt(7);
                  _tmpIsMultiple = _tmp_3 != 0;
                  final long _tmpNextDayRetainedAdjustment;
                  _tmpNextDayRetainedAdjustment = _cursor.getLong(8);
                  final String _tmpCursor;
                  _tmpCursor = _cursor.getString(9);
                  final LocalDateTime _tmpCreated;
                  final String _tmp_4;
                  if (_cursor.isNull(10)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = _cursor.getString(10);
                  }
                  final LocalDateTime _tmp_5 = DateTimeConverter.INSTANCE.parseDateTime(_tmp_4);
                  if (_tmp_5 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                  } else {
                    _tmpCreated = _tmp_5;
                  }
                  final LocalDateTime _tmpUpdated;
                  final String _tmp_6;
                  if (_cursor.isNull(11)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getString(11);
                  }
                  final LocalDateTime _tmp_7 = DateTimeConverter.INSTANCE.parseDateTime(_tmp_6);
                  if (_tmp_7 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                  } else {
                    _tmpUpdated = _tmp_7;
                  }
                  final long _tmpChangeWithoutCashPayment;
                  _tmpChangeWithoutCashPayment = _cursor.getLong(12);
                  final long _tmpStartRegiCash;
                  _tmpStartRegiCash = _cursor.getLong(13);
                  final long _tmpTaxIncludedCashSales;
                  _tmpTaxIncludedCashSales = _cursor.getLong(14);
                  final Long _tmpTodayRetainedAdjustment;
                  if (_cursor.isNull(15)) {
                    _tmpTodayRetainedAdjustment = null;
                  } else {
                    _tmpTodayRetainedAdjustment = _cursor.getLong(15);
                  }
                  final long _tmpTotalDeposit;
                  _tmpTotalDeposit = _cursor.getLong(16);
                  final long _tmpTotalWithdrawal;
                  _tmpTotalWithdrawal = _cursor.getLong(17);
                  final boolean _tmpIsSelectAllStore;
                  final int _tmp_8;
                  _tmp_8 = _cursor.getInt(18);
                  _tmpIsSelectAllStore = _tmp_8 != 0;
                  final String _tmpStoreName;
                  // storeName comes from the joined stores row, as in getDao.
                  _tmpStoreName = _cursor.getString(19);
                  _tmpVeltaTix = new VeltaTixEntity(_tmpVeltaTixId, _tmpActualRegiCash, _tmpAkrCode, _tmpBusinessDate, _tmpComments, _tmpDifference, _tmpExpectedRegiCash, _tmpIsMultiple, _tmpNextDayRetainedAdjustment, _tmpCursor, _tmpCreated, _tmpUpdated, _tmpChangeWithoutCashPayment, _tmpStartRegiCash, _tmpTaxIncludedCashSales, _tmpTodayRetainedAdjustment, _tmpTotalDeposit, _tmpTotalWithdrawal, _tmpIsSelectAllStore, _tmpStoreName);
                  final ArrayList<VeltaTixEntity.DepositEntity> _tmpDepositsCollection;
                  final String _tmpKey_2;
                  _tmpKey_2 = _cursor.getString(0);
                  _tmpDepositsCollection = _collectionDeposits.get(_tmpKey_2);
                  final ArrayList<VeltaTixEntity.WithdrawalEntity> _tmpWithdrawalsCollection;
                  final String _tmpKey_3;
                  _tmpKey_3 = _cursor.getString(0);
                  // Both lookups always hit, because the first pass registered every id.
                  _tmpWithdrawalsCollection = _collectionWithdrawals.get(_tmpKey_3);
                  _item = new VeltaTixWithRelation(_tmpVeltaTix);
                  _item.deposits = _tmpDepositsCollection;
                  _item.withdrawals = _tmpWithdrawalsCollection;
                  _result.add(_item);
                }
                // Commits only after the whole list has been built without error.
                database.setTransactionSuccessful();
                return _result;
              } finally {
                _cursor.close();
              }
            } finally {
              database.endTransaction();
            }
          }

          @Override
          protected void finalize() {
            // The bound id stays on this statement until the callable is garbage-collected.
            _statement.release();
          }
        });
  }

  @Override
  public Object saveEntities(List entities, Continuation continuation) {
    return CoroutinesRoom.execute(
        database,
        true,
        new Callable<Unit>() {
          @Override
          public Unit call() {
            // One transaction covers the whole list. If any insert throws, endTransaction runs
            // without the success mark and none of the rows are kept.
            database.beginTransaction();
            try {
              veltaTixInsertionAdapter.insert(entities);
              database.setTransactionSuccessful();
              // Unit.INSTANCE is the result that Kotlin callers of this suspend method receive.
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object saveChildren(List entities, Continuation continuation) {
    return CoroutinesRoom.execute(
        database,
        true,
        new Callable<Unit>() {
          @Override
          public Unit call() {
            database.beginTransaction();
            try {
              // Rows are written as given. Nothing here checks that parentVeltaTixId names an
              // existing check, and the loaders simply never request unmatched ids.
              depositInsertionAdapter.insert(entities);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteStale(List entities, Continuation continuation) {
    return CoroutinesRoom.execute(
        database,
        true,
        new Callable<Unit>() {
          @Override
          public Unit call() {
            database.beginTransaction();
            try {
              // An empty list still opens and commits an empty transaction.
              withdrawalInsertionAdapter.insert(entities);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  /**
   * Appends matching deposits to the lists already held in the caller's map, keyed by veltaTixId.
   * The caller sees the results through those same list objects, since nothing is returned.
   */
  private void loadDepositsInto(
      final ArrayMap<String, ArrayList<VeltaTixEntity.DepositEntity>> _map) {
    // With no parent rows no query runs at all, so an empty IN () clause is never built.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than SQLite bind parameters allow: fetch in chunks.
    if (_map.size() > 999) {
      // Each chunk is handed back to this method, where it takes the single-query path below.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        loadDepositsInto(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds one IN query with a placeholder per key. With 3 keys, the clause reads IN (?,?,?) and
    // the keys bind at 1, 2 and 3 in map index order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `depositId`,`parentVeltaTixId`,`amount`,`comment`,`processedDateTime` FROM `deposits` WHERE `parentVeltaTixId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of parameters, so the count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the result has no parentVeltaTixId column, nothing is attached and every list stays
      // empty. The finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentVeltaTixId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT built above.
      final int _cursorIndexOfDepositId = 0;
      final int _cursorIndexOfParentVeltaTixId = 1;
      final int _cursorIndexOfAmount = 2;
      final int _cursorIndexOfComment = 3;
      final int _cursorIndexOfProcessedDateTime = 4;
      while (_cursor.moveToNext()) {
        // A row whose parent key is not in this map gets a null list and is skipped.
        final ArrayList<VeltaTixEntity.DepositEntity> _tmpRelation =
            _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final VeltaTixEntity.DepositEntity _item_1;
          final String _tmpDepositId;
          _tmpDepositId = _cursor.getString(_cursorIndexOfDepositId);
          final String _tmpParentVeltaTixId;
          _tmpParentVeltaTixId = _cursor.getString(_cursorIndexOfParentVeltaTixId);
          final long _tmpAmount;
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          final LocalDateTime _tmpProcessedDateTime;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfProcessedDateTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfProcessedDateTime);
          }
          // A deposit with a NULL or unparseable processedDateTime throws IllegalStateException,
          // which aborts the whole read of the calling Flow.
          final LocalDateTime _tmp_1 = DateTimeConverter.INSTANCE.parseDateTime(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
          } else {
            _tmpProcessedDateTime = _tmp_1;
          }
          _item_1 = new VeltaTixEntity.DepositEntity(_tmpDepositId,_tmpParentVeltaTixId,_tmpAmount,_tmpComment,_tmpProcessedDateTime);
          // Order within a list follows the cursor's row order. The query has no ORDER BY, so that
          // order is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Mirrors loadDepositsInto for the withdrawals table, filling the caller's WithdrawalEntity
   * lists in place by parentVeltaTixId.
   */
  private void loadWithdrawalsInto(
      final ArrayMap<String, ArrayList<VeltaTixEntity.WithdrawalEntity>> _map) {
    // An empty map means no parent rows, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than SQLite bind parameters allow: fetch in chunks.
    if (_map.size() > 999) {
      // Each chunk comes back through this method and stays under the parameter limit.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        loadWithdrawalsInto(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // One placeholder per key, bound in map index order starting at 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `withdrawalId`,`parentVeltaTixId`,`amount`,`comment`,`processedDateTime` FROM `withdrawals` WHERE `parentVeltaTixId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the parentVeltaTixId column is missing, the lists stay empty and the cursor is still
      // closed.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentVeltaTixId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfWithdrawalId = 0;
      final int _cursorIndexOfParentVeltaTixId = 1;
      final int _cursorIndexOfAmount = 2;
      final int _cursorIndexOfComment = 3;
      final int _cursorIndexOfProcessedDateTime = 4;
      // Rows are attached only when their parent key was requested. Others are skipped.
      while (_cursor.moveToNext()) {
        final ArrayList<VeltaTixEntity.WithdrawalEntity> _tmpRelation =
            _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final VeltaTixEntity.WithdrawalEntity _item_1;
          final String _tmpWithdrawalId;
          _tmpWithdrawalId = _cursor.getString(_cursorIndexOfWithdrawalId);
          final String _tmpParentVeltaTixId;
          _tmpParentVeltaTixId = _cursor.getString(_cursorIndexOfParentVeltaTixId);
          final long _tmpAmount;
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          final LocalDateTime _tmpProcessedDateTime;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfProcessedDateTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfProcessedDateTime);
          }
          // A NULL or unparseable processedDateTime throws IllegalStateException and fails the
          // enclosing read.
          final LocalDateTime _tmp_1 = DateTimeConverter.INSTANCE.parseDateTime(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
          } else {
            _tmpProcessedDateTime = _tmp_1;
          }
          _item_1 = new VeltaTixEntity.WithdrawalEntity(_tmpWithdrawalId,_tmpParentVeltaTixId,_tmpAmount,_tmpComment,_tmpProcessedDateTime);
          // Rows are appended in cursor order, with no sorting applied.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports no converters for Room to supply to this class. Date and list conversion here goes
   * through DateTimeConverter.INSTANCE, called directly.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}

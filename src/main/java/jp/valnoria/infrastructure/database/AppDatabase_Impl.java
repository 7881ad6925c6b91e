/*
 * Defines the SQLite schema behind AppDatabase and hands out its DAO objects. createOpenHelper
 * builds a RoomOpenHelper delegate that creates the 19 tables and their indices on a new file,
 * drops them on a destructive migration, turns foreign keys on at every open, and after migrations
 * checks each table against an expected TableInfo. The same table list is written out in five
 * places: createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables. A table change must be made in all five, or opening, clearing or change tracking
 * will disagree with the real file. Each DAO getter builds its implementation lazily, once per
 * database instance, behind double-checked locking on a volatile field.
 */
package jp.valnoria.infrastructure.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.dao.AnnounceNotificationDaoImpl;
import app.database.dao.CashFlowDao;
import app.database.dao.CashFlowDaoImpl;
import app.database.dao.VeltaTixDao;
import app.database.dao.DailyReportReactionNotificationDao;
import app.database.dao.EntitySync;
import app.database.dao.FeedbackPromptDao;
import app.database.dao.TalraDorReportDao;
import app.database.dao.TalraDorReportDao_Impl;
import app.database.dao.MonthlyReportNotificationDao;
import app.database.dao.NotificationBroker;
import app.database.dao.NotificationConsumer;
import app.database.dao.NotificationDispatcher;
import app.database.dao.NotificationListener;
import app.database.dao.NotificationProcessor;
import app.database.dao.NotificationReceiver;
import app.database.dao.NotificationRouter;
import app.database.dao.StoreDaoImpl;
import app.database.dao.SummaryDaoImpl;
import app.database.dao.SummarySink;
import app.database.dao.SyncEntityWriter;
import app.database.dao.SyncSource;
import app.database.dao.TransferDaoImpl;
import app.database.dao.WeeklyReportNotificationDaoImpl;

import jp.valnoria.infrastructure.database.entity.DailySalesConfigDaoImpl;
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity;
import jp.valnoria.infrastructure.database.entity.notification.NotificationDaoImpl;
import jp.valnoria.infrastructure.database.entity.notification.NotificationEntity;

/**
 * Concrete AppDatabase holding the schema callbacks and one cached DAO per getter. Every DAO is
 * constructed with this instance, so the DAOs share its open helper, transactions and invalidation
 * tracker.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached StoreDaoImpl behind getStoreDao. It stays null until the first call and is volatile so
   * that the unlocked fast-path read sees a fully built object.
   */
  private volatile SyncSource syncSource;

  /**
   * Cached SummaryDaoImpl behind getSummarySink. It is null until first use and is published
   * through the volatile write inside the synchronized block.
   */
  private volatile SummarySink summarySink;

  /**
   * Cached MonthlyReportNotificationDao behind getMonthlyReportNotificationDao, built on first
   * use.
   */
  private volatile NotificationConsumer notificationConsumer;

  /**
   * Cached WeeklyReportNotificationDaoImpl behind getWeeklyReportNotificationDao, built on first
   * use.
   */
  private volatile NotificationDispatcher notificationDispatcher;

  /**
   * Cached AnnounceNotificationDaoImpl behind getAnnounceNotificationDao, built on first use.
   */
  private volatile NotificationListener notificationListener;

  /**
   * Cached DailyReportReactionNotificationDao behind getDailyReportReactionNotificationDao, built
   * on first use.
   */
  private volatile NotificationProcessor notificationProcessor;

  /**
   * Cached FeedbackPromptDao behind getFeedbackPromptDao, built on first use.
   */
  private volatile NotificationRouter notificationRouter;

  /**
   * Cached TalraDorReportDao behind getTalraDorReportNotificationDao, built on first use.
   */
  private volatile NotificationBroker notificationBroker;

  /**
   * Cached TransferDaoImpl behind getTransferNotificationDao, built on first use.
   */
  private volatile NotificationReceiver notificationReceiver;

  /**
   * Cached TalraDorReportDao_Impl behind getDailyReportDao, built on first use.
   */
  private volatile SyncEntityWriter syncEntityWriter;

  /**
   * Cached CashFlowDaoImpl behind getCashFlowDao, built on first use.
   */
  private volatile CashFlowDao cashFlowDao;

  /**
   * Cached VeltaTixDao behind getVeltaTixDao, built on first use.
   */
  private volatile EntitySync entitySync;

  /**
   * Cached NotificationDaoImpl behind getNotificationDao, built on first use.
   */
  private volatile NotificationEntity.NotificationDao notificationDao;

  /**
   * Cached DailySalesConfigDaoImpl behind getDailySalesConfigDao, built on first use.
   */
  private volatile DailySalesConfigEntity.DailySalesConfigDao dailySalesConfigDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room opens the file through. Schema creation,
   * migration hooks, open-time setup and validation all live in the anonymous delegate, which the
   * helper reaches through the callback wired in at the end of this method.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 31 is the schema version handed to RoomOpenHelper. It compares this with the version stored
    // in the file to choose between creating the tables fresh and running migrations up to 31.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(31) {
      // Runs once on a file with no schema. Every statement uses IF NOT EXISTS, so running it
      // against tables that already exist leaves them and their rows untouched.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // stores is keyed by akrCode. Its boolean flags are stored as INTEGER NOT NULL (0 or 1),
        // and only storeGenreCode and storeGenreName may be null. Other tables point at this key
        // through summaries.id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`currentVersion` INTEGER NOT NULL, `roomUpdatedAtMilli` INTEGER NOT NULL, `akrCode` TEXT NOT NULL, `storeName` TEXT NOT NULL, `storeUsageType` TEXT NOT NULL, `storeGenreCode` TEXT, `storeGenreName` TEXT, `isAirCardApplying` INTEGER NOT NULL, `isAirCardUse` INTEGER NOT NULL, `isAirInvoiceUse` INTEGER NOT NULL, `isRenreRenUse` INTEGER NOT NULL, `isAssignedStore` INTEGER NOT NULL, `isGopUse` INTEGER NOT NULL, `isHandyActive` INTEGER NOT NULL, `isHandyUse` INTEGER NOT NULL, `isHpgUse` INTEGER NOT NULL, `isInfomartUse` INTEGER NOT NULL, `isKwsUse` INTEGER NOT NULL, `isPayqrUse` INTEGER NOT NULL, `isRbActive` INTEGER NOT NULL, `isRbUse` INTEGER NOT NULL, `isRegiActive` INTEGER NOT NULL, `isRegiUse` INTEGER NOT NULL, `isReserveUse` INTEGER NOT NULL, `isShiftActive` INTEGER NOT NULL, `isShiftUse` INTEGER NOT NULL, `isWaitUse` INTEGER NOT NULL, `isPayActive` INTEGER NOT NULL, PRIMARY KEY(`akrCode`))");
        // Unique index on the primary key column. The validation block for stores expects exactly
        // this index, so dropping it here without dropping it there makes every open fail
        // validation.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stores_akrCode` ON `stores` (`akrCode`)");
        // summaries.id is both the primary key and a foreign key to stores.akrCode, so there is at
        // most one summary per store. Deleting a store with akrCode "A1" also deletes summary "A1"
        // once foreign keys are on. Inserting a summary for an unknown code is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `summaries` (`id` TEXT NOT NULL, `sales` INTEGER NOT NULL, `salesTargetRate` REAL NOT NULL, `foodCostRate` REAL NOT NULL, `laborCostRate` REAL NOT NULL, `updated` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `stores`(`akrCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The per-category notification tables all share the same seven columns, category through
        // updated, and are keyed by notificationId. Here the extra column is targetYearMonth, and
        // timestamp and updated are TEXT in this group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `monthly_report_notifications` (`category` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `isMarkedRead` INTEGER NOT NULL, `isMarkedViewed` INTEGER NOT NULL, `notificationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `updated` TEXT NOT NULL, `targetYearMonth` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        // Same shared notification columns, plus scheduledDate. There is no foreign key, so rows
        // stand alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_report_notifications` (`category` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `isMarkedRead` INTEGER NOT NULL, `isMarkedViewed` INTEGER NOT NULL, `notificationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `updated` TEXT NOT NULL, `scheduledDate` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        // Shared notification columns plus text and url, both NOT NULL. An announcement row cannot
        // be stored without a url string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `announce_notifications` (`category` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `isMarkedRead` INTEGER NOT NULL, `isMarkedViewed` INTEGER NOT NULL, `notificationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `updated` TEXT NOT NULL, `text` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        // Shared notification columns plus text and noteId. noteId is plain TEXT with no foreign
        // key to notes, so deleting a note leaves these rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_report_reaction_notifications` (`category` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `isMarkedRead` INTEGER NOT NULL, `isMarkedViewed` INTEGER NOT NULL, `notificationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `updated` TEXT NOT NULL, `text` TEXT NOT NULL, `noteId` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        // Shared notification columns plus text only. This is the smallest of the category tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feedback_prompts` (`category` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `isMarkedRead` INTEGER NOT NULL, `isMarkedViewed` INTEGER NOT NULL, `notificationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `updated` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        // Table focus_menu_report holds the shared notification columns plus text, weekStartDate
        // and weekEndDate. All three are NOT NULL TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `focus_menu_report` (`category` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `isMarkedRead` INTEGER NOT NULL, `isMarkedViewed` INTEGER NOT NULL, `notificationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `updated` TEXT NOT NULL, `text` TEXT NOT NULL, `weekStartDate` TEXT NOT NULL, `weekEndDate` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        // Shared notification columns plus transferYearMonth and text. Column order differs from
        // the other tables, which does not matter for validation because TableInfo compares
        // columns by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transfer` (`category` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `isMarkedRead` INTEGER NOT NULL, `isMarkedViewed` INTEGER NOT NULL, `notificationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `updated` TEXT NOT NULL, `transferYearMonth` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        // daily_reports has 49 columns keyed by dailyReportId. akrCode is not a foreign key, so a
        // report may outlive its store row. The lunch, dinner, inside and outside breakdowns are
        // nullable while the totals are NOT NULL. The goal cost rates are TEXT, whereas the other
        // rates are REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_reports` (`dailyReportId` TEXT NOT NULL, `akrCode` TEXT NOT NULL, `businessDate` TEXT NOT NULL, `isTodayInput` INTEGER NOT NULL, `isAutoCreateReport` INTEGER NOT NULL, `modifiedAt` TEXT NOT NULL, `isInputCost` INTEGER NOT NULL, `cursor` TEXT NOT NULL, `updated` TEXT NOT NULL, `extra` BLOB, `isLunchUse` INTEGER NOT NULL, `isOutsideUse` INTEGER NOT NULL, `isInputGoalSales` INTEGER NOT NULL, `isInputGoalLaborRate` INTEGER NOT NULL, `isInputGoalFoodRate` INTEGER NOT NULL, `salesGoalRate` REAL, `totalSalesGoalRate` REAL, `sales` INTEGER NOT NULL, `lunchSales` INTEGER, `dinnerSales` INTEGER, `insideSales` INTEGER, `outsideSales` INTEGER, `goalSales` INTEGER, `visitorNum` INTEGER NOT NULL, `lunchVisitorNum` INTEGER, `dinnerVisitorNum` INTEGER, `insideVisitorNum` INTEGER, `outsideVisitorNum` INTEGER, `customerPayment` INTEGER NOT NULL, `lunchCustomerPayment` INTEGER, `dinnerCustomerPayment` INTEGER, `insideCustomerPayment` INTEGER, `outsideCustomerPayment` INTEGER, `laborCostRate` REAL NOT NULL, `totalLaborCostRate` REAL NOT NULL, `foodCostRate` REAL NOT NULL, `totalFoodCostRate` REAL NOT NULL, `goalLaborCostRate` TEXT, `goalFoodCostRate` TEXT, `difference` INTEGER, `retainedAdjustment` INTEGER, `discountVoucherCount` INTEGER, `discountVoucherTotalAmount` INTEGER, `deleteVoucherCount` INTEGER, `deleteVoucherTotalAmount` INTEGER, `uncheckedVoucherCount` INTEGER, `uncheckedVoucherTotalAmount` INTEGER, `state` TEXT NOT NULL, `jsonObject` TEXT, PRIMARY KEY(`dailyReportId`))");
        // Each note belongs to one daily report. Deleting a daily_reports row cascades to its
        // notes, and a note whose parentDailyReportId matches no report is rejected while foreign
        // keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`noteId` TEXT NOT NULL, `parentDailyReportId` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `representName` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`noteId`), FOREIGN KEY(`parentDailyReportId`) REFERENCES `daily_reports`(`dailyReportId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child key, which lets the cascade and parent-to-children lookups find notes
        // without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_parentDailyReportId` ON `notes` (`parentDailyReportId`)");
        // Comments cascade from notes, not from daily_reports. parentDailyReportId is stored but
        // unchecked. Deleting a report removes its notes, and that second cascade removes the
        // comments, so one delete clears both levels.
        db.execSQL("CREATE TABLE IF NOT EXISTS `note_comments` (`clientUserId` TEXT NOT NULL, `commentId` TEXT NOT NULL, `message` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `representName` TEXT NOT NULL, `parentDailyReportId` TEXT NOT NULL, `parentNoteId` TEXT NOT NULL, PRIMARY KEY(`commentId`), FOREIGN KEY(`parentNoteId`) REFERENCES `notes`(`noteId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on parentNoteId so that note deletes can find their comments quickly.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_note_comments_parentNoteId` ON `note_comments` (`parentNoteId`)");
        // Stamps follow the same rule as comments: a foreign key to notes with cascade, and
        // parentDailyReportId is kept only as data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `note_stamps` (`clientUserId` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `representName` TEXT NOT NULL, `stampCode` TEXT NOT NULL, `stampId` TEXT NOT NULL, `parentDailyReportId` TEXT NOT NULL, `parentNoteId` TEXT NOT NULL, PRIMARY KEY(`stampId`), FOREIGN KEY(`parentNoteId`) REFERENCES `notes`(`noteId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on parentNoteId, serving the stamp cascade and lookups by note.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_note_stamps_parentNoteId` ON `note_stamps` (`parentNoteId`)");
        // cash_flows has no foreign keys. akrCode and businessDate are ordinary columns, amount is
        // an INTEGER, and isHeader is a 0 or 1 flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cash_flows` (`id` TEXT NOT NULL, `businessDate` TEXT NOT NULL, `comment` TEXT NOT NULL, `processedTime` TEXT NOT NULL, `amount` INTEGER NOT NULL, `cursor` TEXT NOT NULL, `akrCode` TEXT NOT NULL, `registeredDatetime` TEXT NOT NULL, `isHeader` INTEGER NOT NULL, `created` TEXT NOT NULL, `updated` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unique index on the primary key id. It is mirrored in the cash_flows validation block
        // and must stay in step with it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cash_flows_id` ON `cash_flows` (`id`)");
        // daily_regi_checks is keyed by veltaTixId and is the parent of deposits and withdrawals.
        // Only comments and todayRetainedAdjustment may be null. The cash amounts are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_regi_checks` (`veltaTixId` TEXT NOT NULL, `actualRegiCash` INTEGER NOT NULL, `akrCode` TEXT NOT NULL, `businessDate` TEXT NOT NULL, `comments` TEXT, `difference` INTEGER NOT NULL, `expectedRegiCash` INTEGER NOT NULL, `isMultiple` INTEGER NOT NULL, `nextDayRetainedAdjustment` INTEGER NOT NULL, `cursor` TEXT NOT NULL, `created` TEXT NOT NULL, `updated` TEXT NOT NULL, `changeWithoutCashPayment` INTEGER NOT NULL, `startRegiCash` INTEGER NOT NULL, `taxIncludedCashSales` INTEGER NOT NULL, `todayRetainedAdjustment` INTEGER, `totalDeposit` INTEGER NOT NULL, `totalWithdrawal` INTEGER NOT NULL, `isSelectAllStore` INTEGER NOT NULL, `storeName` TEXT NOT NULL, PRIMARY KEY(`veltaTixId`))");
        // Unique index on veltaTixId that the validation block expects by this exact name.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_daily_regi_checks_veltaTixId` ON `daily_regi_checks` (`veltaTixId`)");
        // Deposits and withdrawals belong to a daily_regi_checks row and are deleted with it. A
        // row whose parentVeltaTixId names no check is rejected while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `deposits` (`depositId` TEXT NOT NULL, `parentVeltaTixId` TEXT NOT NULL, `amount` INTEGER NOT NULL, `comment` TEXT NOT NULL, `processedDateTime` TEXT NOT NULL, PRIMARY KEY(`depositId`), FOREIGN KEY(`parentVeltaTixId`) REFERENCES `daily_regi_checks`(`veltaTixId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child key that the deposits cascade walks.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_deposits_parentVeltaTixId` ON `deposits` (`parentVeltaTixId`)");
        // Withdrawals mirror deposits column for column and follow the same cascade from
        // daily_regi_checks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `withdrawals` (`withdrawalId` TEXT NOT NULL, `parentVeltaTixId` TEXT NOT NULL, `amount` INTEGER NOT NULL, `comment` TEXT NOT NULL, `processedDateTime` TEXT NOT NULL, PRIMARY KEY(`withdrawalId`), FOREIGN KEY(`parentVeltaTixId`) REFERENCES `daily_regi_checks`(`veltaTixId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child key that the withdrawals cascade walks.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_withdrawals_parentVeltaTixId` ON `withdrawals` (`parentVeltaTixId`)");
        // A single notifications table in which timestamp and updated are INTEGER, unlike the TEXT
        // values in the per-category tables. The type-specific data sits in the nullable
        // payloadJson column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notificationId` TEXT NOT NULL, `category` TEXT NOT NULL, `clientUserId` TEXT NOT NULL, `isMarkedRead` INTEGER NOT NULL, `isMarkedViewed` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `payloadJson` TEXT, PRIMARY KEY(`notificationId`))");
        // Composite index sorted by timestamp, then notificationId. Two rows with the same
        // timestamp keep a stable order by id inside the index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notifications_timestamp_notificationId` ON `notifications` (`timestamp`, `notificationId`)");
        // One config row per akrCode. There is no foreign key to stores, and cacheTime is an
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_sales_config` (`akrCode` TEXT NOT NULL, `dataImportType` TEXT NOT NULL, `cacheTime` INTEGER NOT NULL, PRIMARY KEY(`akrCode`))");
        // Room's bookkeeping table, holding the identity hash of this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row even if this runs again. The stored hash must equal
        // the first hash string passed to RoomOpenHelper, or Room refuses to open the file as a
        // schema it cannot verify.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '421c7708532bf6f9a8bae56197bafd33')");
      }

      // Used when Room falls back to a destructive migration: it drops every app table, after
      // which Room recreates them through createAllTables. room_master_table is not dropped here.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `stores`");
        db.execSQL("DROP TABLE IF EXISTS `summaries`");
        db.execSQL("DROP TABLE IF EXISTS `monthly_report_notifications`");
        db.execSQL("DROP TABLE IF EXISTS `weekly_report_notifications`");
        db.execSQL("DROP TABLE IF EXISTS `announce_notifications`");
        db.execSQL("DROP TABLE IF EXISTS `daily_report_reaction_notifications`");
        db.execSQL("DROP TABLE IF EXISTS `feedback_prompts`");
        db.execSQL("DROP TABLE IF EXISTS `focus_menu_report`");
        db.execSQL("DROP TABLE IF EXISTS `transfer`");
        db.execSQL("DROP TABLE IF EXISTS `daily_reports`");
        db.execSQL("DROP TABLE IF EXISTS `notes`");
        db.execSQL("DROP TABLE IF EXISTS `note_comments`");
        db.execSQL("DROP TABLE IF EXISTS `note_stamps`");
        db.execSQL("DROP TABLE IF EXISTS `cash_flows`");
        db.execSQL("DROP TABLE IF EXISTS `daily_regi_checks`");
        db.execSQL("DROP TABLE IF EXISTS `deposits`");
        db.execSQL("DROP TABLE IF EXISTS `withdrawals`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `daily_sales_config`");
        // Reads the callback list registered on the builder. It is null when none were added,
        // which the check below allows for.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Tells each app callback that all data was just discarded.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a newly created file. It only forwards the event to
      // registered callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration. The order matters: the connection is
      // recorded, foreign keys are enabled and the tracker is prepared before any callback sees
      // the database.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the connection on the RoomDatabase so that its transaction and query helpers use
        // this open database.
        AppDatabase_Impl.this.mDatabase = db;
        // SQLite starts each connection with foreign keys off. Without this, none of the CASCADE
        // deletes or parent checks declared above would take effect.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection, so that changes to the tables
        // listed in createInvalidationTracker reach observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // There is nothing to restore after migrations, so this is empty.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Runs before migration statements.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers Room keeps, so that migration SQL runs without
        // them attached.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Called after migrations. For each of the 19 tables it builds the expected TableInfo, reads
      // the real one from the file and returns a failure on the first mismatch. Room treats a
      // failed result as an error and does not open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 28 equals the number of stores columns listed below.
        final HashMap<String, TableInfo.Column> _columnsStores = new HashMap<String, TableInfo.Column>(28);
        // Column arguments are name, type affinity, NOT NULL, primary-key position (0 means not
        // part of the key), default value and origin. They must agree with the CREATE statement
        // for the table.
        _columnsStores.put("currentVersion", new TableInfo.Column("currentVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("roomUpdatedAtMilli", new TableInfo.Column("roomUpdatedAtMilli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks akrCode as the first and only primary-key column, matching PRIMARY
        // KEY(akrCode).
        _columnsStores.put("akrCode", new TableInfo.Column("akrCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("storeUsageType", new TableInfo.Column("storeUsageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the nullable storeGenreCode column in the CREATE statement.
        _columnsStores.put("storeGenreCode", new TableInfo.Column("storeGenreCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("storeGenreName", new TableInfo.Column("storeGenreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isAirCardApplying", new TableInfo.Column("isAirCardApplying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isAirCardUse", new TableInfo.Column("isAirCardUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isAirInvoiceUse", new TableInfo.Column("isAirInvoiceUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isRenreRenUse", new TableInfo.Column("isRenreRenUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isAssignedStore", new TableInfo.Column("isAssignedStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isGopUse", new TableInfo.Column("isGopUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isHandyActive", new TableInfo.Column("isHandyActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isHandyUse", new TableInfo.Column("isHandyUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isHpgUse", new TableInfo.Column("isHpgUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isInfomartUse", new TableInfo.Column("isInfomartUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isKwsUse", new TableInfo.Column("isKwsUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isPayqrUse", new TableInfo.Column("isPayqrUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isRbActive", new TableInfo.Column("isRbActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isRbUse", new TableInfo.Column("isRbUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isRegiActive", new TableInfo.Column("isRegiActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isRegiUse", new TableInfo.Column("isRegiUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isReserveUse", new TableInfo.Column("isReserveUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isShiftActive", new TableInfo.Column("isShiftActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isShiftUse", new TableInfo.Column("isShiftUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isWaitUse", new TableInfo.Column("isWaitUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isPayActive", new TableInfo.Column("isPayActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set still matters. Validation fails if the real table has a foreign key that is
        // not listed here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStores = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. They must match the
        // CREATE UNIQUE INDEX statement for stores, including its name.
        _indicesStores.add(new TableInfo.Index("index_stores_akrCode", true, Arrays.asList("akrCode"), Arrays.asList("ASC")));
        final TableInfo _infoStores = new TableInfo("stores", _columnsStores, _foreignKeysStores, _indicesStores);
        // Reads the columns, foreign keys and indices that actually exist in the file for the
        // named table.
        final TableInfo _existingStores = TableInfo.read(db, "stores");
        // A mismatch in any column, key or index of stores stops validation here. Later tables are
        // not checked.
        if (!_infoStores.equals(_existingStores)) {
          // The message names the table and its entity class and prints both the expected and the
          // found TableInfo, so a mismatch points straight at the drifted entity.
          return new RoomOpenHelper.ValidationResult(false, "stores(jp.valnoria.infrastructure.database.entity.StoreEntity).\n"
                  + " Expected:\n" + _infoStores + "\n"
                  + " Found:\n" + _existingStores);
        }
        // summaries: six columns, one of them a foreign key and none an index.
        final HashMap<String, TableInfo.Column> _columnsSummaries = new HashMap<String, TableInfo.Column>(6);
        _columnsSummaries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaries.put("sales", new TableInfo.Column("sales", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaries.put("salesTargetRate", new TableInfo.Column("salesTargetRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaries.put("foodCostRate", new TableInfo.Column("foodCostRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaries.put("laborCostRate", new TableInfo.Column("laborCostRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaries.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummaries = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns. Here summaries.id points to stores.akrCode with CASCADE on delete.
        _foreignKeysSummaries.add(new TableInfo.ForeignKey("stores", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("akrCode")));
        final HashSet<TableInfo.Index> _indicesSummaries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummaries = new TableInfo("summaries", _columnsSummaries, _foreignKeysSummaries, _indicesSummaries);
        final TableInfo _existingSummaries = TableInfo.read(db, "summaries");
        if (!_infoSummaries.equals(_existingSummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "summaries(jp.valnoria.infrastructure.database.entity.SummaryEntity).\n"
                  + " Expected:\n" + _infoSummaries + "\n"
                  + " Found:\n" + _existingSummaries);
        }
        // monthly_report_notifications: the seven shared notification columns plus
        // targetYearMonth, for eight in all.
        final HashMap<String, TableInfo.Column> _columnsMonthlyReportNotifications = new HashMap<String, TableInfo.Column>(8);
        _columnsMonthlyReportNotifications.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyReportNotifications.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyReportNotifications.put("isMarkedRead", new TableInfo.Column("isMarkedRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyReportNotifications.put("isMarkedViewed", new TableInfo.Column("isMarkedViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notificationId is primary-key position 1 in every notification table checked here.
        _columnsMonthlyReportNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyReportNotifications.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyReportNotifications.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyReportNotifications.put("targetYearMonth", new TableInfo.Column("targetYearMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthlyReportNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthlyReportNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonthlyReportNotifications = new TableInfo("monthly_report_notifications", _columnsMonthlyReportNotifications, _foreignKeysMonthlyReportNotifications, _indicesMonthlyReportNotifications);
        final TableInfo _existingMonthlyReportNotifications = TableInfo.read(db, "monthly_report_notifications");
        if (!_infoMonthlyReportNotifications.equals(_existingMonthlyReportNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "monthly_report_notifications(jp.valnoria.infrastructure.database.entity.BaseNotificationEntity.MonthlyReportNotificationEntity).\n"
                  + " Expected:\n" + _infoMonthlyReportNotifications + "\n"
                  + " Found:\n" + _existingMonthlyReportNotifications);
        }
        // weekly_report_notifications: the shared columns plus scheduledDate, for eight in all.
        final HashMap<String, TableInfo.Column> _columnsWeeklyReportNotifications = new HashMap<String, TableInfo.Column>(8);
        _columnsWeeklyReportNotifications.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyReportNotifications.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyReportNotifications.put("isMarkedRead", new TableInfo.Column("isMarkedRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyReportNotifications.put("isMarkedViewed", new TableInfo.Column("isMarkedViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyReportNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyReportNotifications.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyReportNotifications.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyReportNotifications.put("scheduledDate", new TableInfo.Column("scheduledDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeeklyReportNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeeklyReportNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeeklyReportNotifications = new TableInfo("weekly_report_notifications", _columnsWeeklyReportNotifications, _foreignKeysWeeklyReportNotifications, _indicesWeeklyReportNotifications);
        final TableInfo _existingWeeklyReportNotifications = TableInfo.read(db, "weekly_report_notifications");
        if (!_infoWeeklyReportNotifications.equals(_existingWeeklyReportNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "weekly_report_notifications(jp.valnoria.infrastructure.database.entity.BaseNotificationEntity.WeeklyReportNotificationEntity).\n"
                  + " Expected:\n" + _infoWeeklyReportNotifications + "\n"
                  + " Found:\n" + _existingWeeklyReportNotifications);
        }
        // announce_notifications: the shared columns plus text and url, for nine in all.
        final HashMap<String, TableInfo.Column> _columnsAnnounceNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsAnnounceNotifications.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceNotifications.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceNotifications.put("isMarkedRead", new TableInfo.Column("isMarkedRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceNotifications.put("isMarkedViewed", new TableInfo.Column("isMarkedViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceNotifications.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceNotifications.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceNotifications.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceNotifications.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnounceNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnounceNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnounceNotifications = new TableInfo("announce_notifications", _columnsAnnounceNotifications, _foreignKeysAnnounceNotifications, _indicesAnnounceNotifications);
        final TableInfo _existingAnnounceNotifications = TableInfo.read(db, "announce_notifications");
        if (!_infoAnnounceNotifications.equals(_existingAnnounceNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "announce_notifications(jp.valnoria.infrastructure.database.entity.BaseNotificationEntity.AnnounceNotificationEntity).\n"
                  + " Expected:\n" + _infoAnnounceNotifications + "\n"
                  + " Found:\n" + _existingAnnounceNotifications);
        }
        // daily_report_reaction_notifications: the shared columns plus text and noteId, for nine
        // in all, with no foreign key on noteId.
        final HashMap<String, TableInfo.Column> _columnsDailyReportReactionNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsDailyReportReactionNotifications.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReportReactionNotifications.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReportReactionNotifications.put("isMarkedRead", new TableInfo.Column("isMarkedRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReportReactionNotifications.put("isMarkedViewed", new TableInfo.Column("isMarkedViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReportReactionNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReportReactionNotifications.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReportReactionNotifications.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReportReactionNotifications.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReportReactionNotifications.put("noteId", new TableInfo.Column("noteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyReportReactionNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyReportReactionNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyReportReactionNotifications = new TableInfo("daily_report_reaction_notifications", _columnsDailyReportReactionNotifications, _foreignKeysDailyReportReactionNotifications, _indicesDailyReportReactionNotifications);
        final TableInfo _existingDailyReportReactionNotifications = TableInfo.read(db, "daily_report_reaction_notifications");
        if (!_infoDailyReportReactionNotifications.equals(_existingDailyReportReactionNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_report_reaction_notifications(jp.valnoria.infrastructure.database.entity.BaseNotificationEntity.DailyReportReactionNotificationEntity).\n"
                  + " Expected:\n" + _infoDailyReportReactionNotifications + "\n"
                  + " Found:\n" + _existingDailyReportReactionNotifications);
        }
        // feedback_prompts: the shared columns plus text, for eight in all.
        final HashMap<String, TableInfo.Column> _columnsFeedbackPrompts = new HashMap<String, TableInfo.Column>(8);
        _columnsFeedbackPrompts.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackPrompts.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackPrompts.put("isMarkedRead", new TableInfo.Column("isMarkedRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackPrompts.put("isMarkedViewed", new TableInfo.Column("isMarkedViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackPrompts.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackPrompts.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackPrompts.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackPrompts.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackPrompts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackPrompts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackPrompts = new TableInfo("feedback_prompts", _columnsFeedbackPrompts, _foreignKeysFeedbackPrompts, _indicesFeedbackPrompts);
        final TableInfo _existingFeedbackPrompts = TableInfo.read(db, "feedback_prompts");
        if (!_infoFeedbackPrompts.equals(_existingFeedbackPrompts)) {
          return new RoomOpenHelper.ValidationResult(false, "feedback_prompts(jp.valnoria.infrastructure.database.entity.BaseNotificationEntity.FeedbackPromptNotificationEntity).\n"
                  + " Expected:\n" + _infoFeedbackPrompts + "\n"
                  + " Found:\n" + _existingFeedbackPrompts);
        }
        // The local names say TalraDorReport, but the table read and compared is
        // focus_menu_report. The string passed to TableInfo decides which table is checked.
        final HashMap<String, TableInfo.Column> _columnsTalraDorReport = new HashMap<String, TableInfo.Column>(10);
        _columnsTalraDorReport.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("isMarkedRead", new TableInfo.Column("isMarkedRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("isMarkedViewed", new TableInfo.Column("isMarkedViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("weekStartDate", new TableInfo.Column("weekStartDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalraDorReport.put("weekEndDate", new TableInfo.Column("weekEndDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTalraDorReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTalraDorReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTalraDorReport = new TableInfo("focus_menu_report", _columnsTalraDorReport, _foreignKeysTalraDorReport, _indicesTalraDorReport);
        final TableInfo _existingTalraDorReport = TableInfo.read(db, "focus_menu_report");
        if (!_infoTalraDorReport.equals(_existingTalraDorReport)) {
          return new RoomOpenHelper.ValidationResult(false, "focus_menu_report(jp.valnoria.infrastructure.database.entity.BaseNotificationEntity.TalraDorReportNotificationEntity).\n"
                  + " Expected:\n" + _infoTalraDorReport + "\n"
                  + " Found:\n" + _existingTalraDorReport);
        }
        // transfer: the shared columns plus transferYearMonth and text, for nine in all.
        final HashMap<String, TableInfo.Column> _columnsTransfer = new HashMap<String, TableInfo.Column>(9);
        _columnsTransfer.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("isMarkedRead", new TableInfo.Column("isMarkedRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("isMarkedViewed", new TableInfo.Column("isMarkedViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("transferYearMonth", new TableInfo.Column("transferYearMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransfer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransfer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransfer = new TableInfo("transfer", _columnsTransfer, _foreignKeysTransfer, _indicesTransfer);
        final TableInfo _existingTransfer = TableInfo.read(db, "transfer");
        if (!_infoTransfer.equals(_existingTransfer)) {
          return new RoomOpenHelper.ValidationResult(false, "transfer(jp.valnoria.infrastructure.database.entity.BaseNotificationEntity.TransferNotificationEntity).\n"
                  + " Expected:\n" + _infoTransfer + "\n"
                  + " Found:\n" + _existingTransfer);
        }
        // Capacity 49 equals the daily_reports column count. A column added to the CREATE
        // statement must also be added here, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsDailyReports = new HashMap<String, TableInfo.Column>(49);
        _columnsDailyReports.put("dailyReportId", new TableInfo.Column("dailyReportId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("akrCode", new TableInfo.Column("akrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("businessDate", new TableInfo.Column("businessDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("isTodayInput", new TableInfo.Column("isTodayInput", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("isAutoCreateReport", new TableInfo.Column("isAutoCreateReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("isInputCost", new TableInfo.Column("isInputCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("cursor", new TableInfo.Column("cursor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // extra is the only BLOB column and is nullable.
        _columnsDailyReports.put("extra", new TableInfo.Column("extra", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("isLunchUse", new TableInfo.Column("isLunchUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("isOutsideUse", new TableInfo.Column("isOutsideUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("isInputGoalSales", new TableInfo.Column("isInputGoalSales", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("isInputGoalLaborRate", new TableInfo.Column("isInputGoalLaborRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("isInputGoalFoodRate", new TableInfo.Column("isInputGoalFoodRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("salesGoalRate", new TableInfo.Column("salesGoalRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("totalSalesGoalRate", new TableInfo.Column("totalSalesGoalRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("sales", new TableInfo.Column("sales", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("lunchSales", new TableInfo.Column("lunchSales", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("dinnerSales", new TableInfo.Column("dinnerSales", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("insideSales", new TableInfo.Column("insideSales", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("outsideSales", new TableInfo.Column("outsideSales", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("goalSales", new TableInfo.Column("goalSales", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("visitorNum", new TableInfo.Column("visitorNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("lunchVisitorNum", new TableInfo.Column("lunchVisitorNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("dinnerVisitorNum", new TableInfo.Column("dinnerVisitorNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("insideVisitorNum", new TableInfo.Column("insideVisitorNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("outsideVisitorNum", new TableInfo.Column("outsideVisitorNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("customerPayment", new TableInfo.Column("customerPayment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("lunchCustomerPayment", new TableInfo.Column("lunchCustomerPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("dinnerCustomerPayment", new TableInfo.Column("dinnerCustomerPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("insideCustomerPayment", new TableInfo.Column("insideCustomerPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("outsideCustomerPayment", new TableInfo.Column("outsideCustomerPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("laborCostRate", new TableInfo.Column("laborCostRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("totalLaborCostRate", new TableInfo.Column("totalLaborCostRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("foodCostRate", new TableInfo.Column("foodCostRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("totalFoodCostRate", new TableInfo.Column("totalFoodCostRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The goal cost rates are expected as nullable TEXT, unlike the REAL rate columns above.
        _columnsDailyReports.put("goalLaborCostRate", new TableInfo.Column("goalLaborCostRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("goalFoodCostRate", new TableInfo.Column("goalFoodCostRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("difference", new TableInfo.Column("difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("retainedAdjustment", new TableInfo.Column("retainedAdjustment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("discountVoucherCount", new TableInfo.Column("discountVoucherCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("discountVoucherTotalAmount", new TableInfo.Column("discountVoucherTotalAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("deleteVoucherCount", new TableInfo.Column("deleteVoucherCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("deleteVoucherTotalAmount", new TableInfo.Column("deleteVoucherTotalAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("uncheckedVoucherCount", new TableInfo.Column("uncheckedVoucherCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("uncheckedVoucherTotalAmount", new TableInfo.Column("uncheckedVoucherTotalAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyReports.put("jsonObject", new TableInfo.Column("jsonObject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyReports = new TableInfo("daily_reports", _columnsDailyReports, _foreignKeysDailyReports, _indicesDailyReports);
        final TableInfo _existingDailyReports = TableInfo.read(db, "daily_reports");
        if (!_infoDailyReports.equals(_existingDailyReports)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_reports(jp.valnoria.infrastructure.database.entity.dailyreport.DailyReportWriteEntity).\n"
                  + " Expected:\n" + _infoDailyReports + "\n"
                  + " Found:\n" + _existingDailyReports);
        }
        // notes: six columns, one foreign key to daily_reports and one index on the child key.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(6);
        _columnsNotes.put("noteId", new TableInfo.Column("noteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("parentDailyReportId", new TableInfo.Column("parentDailyReportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("representName", new TableInfo.Column("representName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(1);
        // ON DELETE CASCADE and ON UPDATE NO ACTION from notes to daily_reports, matching the
        // CREATE statement.
        _foreignKeysNotes.add(new TableInfo.ForeignKey("daily_reports", "CASCADE", "NO ACTION", Arrays.asList("parentDailyReportId"), Arrays.asList("dailyReportId")));
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(1);
        // A non-unique index, since many notes may share one parentDailyReportId.
        _indicesNotes.add(new TableInfo.Index("index_notes_parentDailyReportId", false, Arrays.asList("parentDailyReportId"), Arrays.asList("ASC")));
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(db, "notes");
        if (!_infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "notes(jp.valnoria.infrastructure.database.entity.dailyreport.NoteEntity).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        // note_comments: seven columns with one foreign key, to notes only.
        final HashMap<String, TableInfo.Column> _columnsNoteComments = new HashMap<String, TableInfo.Column>(7);
        _columnsNoteComments.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteComments.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteComments.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteComments.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteComments.put("representName", new TableInfo.Column("representName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteComments.put("parentDailyReportId", new TableInfo.Column("parentDailyReportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteComments.put("parentNoteId", new TableInfo.Column("parentNoteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteComments = new HashSet<TableInfo.ForeignKey>(1);
        // The only foreign key on note_comments is to notes. parentDailyReportId has no declared
        // key here either.
        _foreignKeysNoteComments.add(new TableInfo.ForeignKey("notes", "CASCADE", "NO ACTION", Arrays.asList("parentNoteId"), Arrays.asList("noteId")));
        final HashSet<TableInfo.Index> _indicesNoteComments = new HashSet<TableInfo.Index>(1);
        _indicesNoteComments.add(new TableInfo.Index("index_note_comments_parentNoteId", false, Arrays.asList("parentNoteId"), Arrays.asList("ASC")));
        final TableInfo _infoNoteComments = new TableInfo("note_comments", _columnsNoteComments, _foreignKeysNoteComments, _indicesNoteComments);
        final TableInfo _existingNoteComments = TableInfo.read(db, "note_comments");
        if (!_infoNoteComments.equals(_existingNoteComments)) {
          return new RoomOpenHelper.ValidationResult(false, "note_comments(jp.valnoria.infrastructure.database.entity.dailyreport.NoteCommentEntity).\n"
                  + " Expected:\n" + _infoNoteComments + "\n"
                  + " Found:\n" + _existingNoteComments);
        }
        // note_stamps: seven columns with one foreign key, to notes.
        final HashMap<String, TableInfo.Column> _columnsNoteStamps = new HashMap<String, TableInfo.Column>(7);
        _columnsNoteStamps.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteStamps.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteStamps.put("representName", new TableInfo.Column("representName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteStamps.put("stampCode", new TableInfo.Column("stampCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteStamps.put("stampId", new TableInfo.Column("stampId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteStamps.put("parentDailyReportId", new TableInfo.Column("parentDailyReportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteStamps.put("parentNoteId", new TableInfo.Column("parentNoteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteStamps = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade from notes, the same rule as for comments.
        _foreignKeysNoteStamps.add(new TableInfo.ForeignKey("notes", "CASCADE", "NO ACTION", Arrays.asList("parentNoteId"), Arrays.asList("noteId")));
        final HashSet<TableInfo.Index> _indicesNoteStamps = new HashSet<TableInfo.Index>(1);
        _indicesNoteStamps.add(new TableInfo.Index("index_note_stamps_parentNoteId", false, Arrays.asList("parentNoteId"), Arrays.asList("ASC")));
        final TableInfo _infoNoteStamps = new TableInfo("note_stamps", _columnsNoteStamps, _foreignKeysNoteStamps, _indicesNoteStamps);
        final TableInfo _existingNoteStamps = TableInfo.read(db, "note_stamps");
        if (!_infoNoteStamps.equals(_existingNoteStamps)) {
          return new RoomOpenHelper.ValidationResult(false, "note_stamps(jp.valnoria.infrastructure.database.entity.dailyreport.NoteStampEntity).\n"
                  + " Expected:\n" + _infoNoteStamps + "\n"
                  + " Found:\n" + _existingNoteStamps);
        }
        // cash_flows: 11 columns with no foreign keys and one unique index.
        final HashMap<String, TableInfo.Column> _columnsCashFlows = new HashMap<String, TableInfo.Column>(11);
        _columnsCashFlows.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("businessDate", new TableInfo.Column("businessDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("processedTime", new TableInfo.Column("processedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("cursor", new TableInfo.Column("cursor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("akrCode", new TableInfo.Column("akrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("registeredDatetime", new TableInfo.Column("registeredDatetime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("isHeader", new TableInfo.Column("isHeader", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashFlows.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashFlows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashFlows = new HashSet<TableInfo.Index>(1);
        // Expected unique index on id, matching the CREATE UNIQUE INDEX for cash_flows.
        _indicesCashFlows.add(new TableInfo.Index("index_cash_flows_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCashFlows = new TableInfo("cash_flows", _columnsCashFlows, _foreignKeysCashFlows, _indicesCashFlows);
        final TableInfo _existingCashFlows = TableInfo.read(db, "cash_flows");
        if (!_infoCashFlows.equals(_existingCashFlows)) {
          return new RoomOpenHelper.ValidationResult(false, "cash_flows(jp.valnoria.infrastructure.database.entity.regi.CashFlowEntity).\n"
                  + " Expected:\n" + _infoCashFlows + "\n"
                  + " Found:\n" + _existingCashFlows);
        }
        // daily_regi_checks: 20 columns with no foreign keys of its own and a unique index on its
        // key.
        final HashMap<String, TableInfo.Column> _columnsDailyRegiChecks = new HashMap<String, TableInfo.Column>(20);
        _columnsDailyRegiChecks.put("veltaTixId", new TableInfo.Column("veltaTixId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("actualRegiCash", new TableInfo.Column("actualRegiCash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("akrCode", new TableInfo.Column("akrCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("businessDate", new TableInfo.Column("businessDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("difference", new TableInfo.Column("difference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("expectedRegiCash", new TableInfo.Column("expectedRegiCash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("isMultiple", new TableInfo.Column("isMultiple", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("nextDayRetainedAdjustment", new TableInfo.Column("nextDayRetainedAdjustment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("cursor", new TableInfo.Column("cursor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("changeWithoutCashPayment", new TableInfo.Column("changeWithoutCashPayment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("startRegiCash", new TableInfo.Column("startRegiCash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("taxIncludedCashSales", new TableInfo.Column("taxIncludedCashSales", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("todayRetainedAdjustment", new TableInfo.Column("todayRetainedAdjustment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("totalDeposit", new TableInfo.Column("totalDeposit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("totalWithdrawal", new TableInfo.Column("totalWithdrawal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("isSelectAllStore", new TableInfo.Column("isSelectAllStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyRegiChecks.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyRegiChecks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyRegiChecks = new HashSet<TableInfo.Index>(1);
        // Expected unique index on veltaTixId under the name used in createAllTables.
        _indicesDailyRegiChecks.add(new TableInfo.Index("index_daily_regi_checks_veltaTixId", true, Arrays.asList("veltaTixId"), Arrays.asList("ASC")));
        final TableInfo _infoDailyRegiChecks = new TableInfo("daily_regi_checks", _columnsDailyRegiChecks, _foreignKeysDailyRegiChecks, _indicesDailyRegiChecks);
        final TableInfo _existingDailyRegiChecks = TableInfo.read(db, "daily_regi_checks");
        if (!_infoDailyRegiChecks.equals(_existingDailyRegiChecks)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_regi_checks(jp.valnoria.infrastructure.database.entity.regi.VeltaTixEntity).\n"
                  + " Expected:\n" + _infoDailyRegiChecks + "\n"
                  + " Found:\n" + _existingDailyRegiChecks);
        }
        // deposits: five columns, one foreign key to daily_regi_checks and one child-key index.
        final HashMap<String, TableInfo.Column> _columnsDeposits = new HashMap<String, TableInfo.Column>(5);
        _columnsDeposits.put("depositId", new TableInfo.Column("depositId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeposits.put("parentVeltaTixId", new TableInfo.Column("parentVeltaTixId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeposits.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeposits.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeposits.put("processedDateTime", new TableInfo.Column("processedDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeposits = new HashSet<TableInfo.ForeignKey>(1);
        // deposits.parentVeltaTixId points to daily_regi_checks.veltaTixId with CASCADE on delete.
        _foreignKeysDeposits.add(new TableInfo.ForeignKey("daily_regi_checks", "CASCADE", "NO ACTION", Arrays.asList("parentVeltaTixId"), Arrays.asList("veltaTixId")));
        final HashSet<TableInfo.Index> _indicesDeposits = new HashSet<TableInfo.Index>(1);
        _indicesDeposits.add(new TableInfo.Index("index_deposits_parentVeltaTixId", false, Arrays.asList("parentVeltaTixId"), Arrays.asList("ASC")));
        final TableInfo _infoDeposits = new TableInfo("deposits", _columnsDeposits, _foreignKeysDeposits, _indicesDeposits);
        final TableInfo _existingDeposits = TableInfo.read(db, "deposits");
        if (!_infoDeposits.equals(_existingDeposits)) {
          return new RoomOpenHelper.ValidationResult(false, "deposits(jp.valnoria.infrastructure.database.entity.regi.VeltaTixEntity.DepositEntity).\n"
                  + " Expected:\n" + _infoDeposits + "\n"
                  + " Found:\n" + _existingDeposits);
        }
        // withdrawals: the same shape as deposits.
        final HashMap<String, TableInfo.Column> _columnsWithdrawals = new HashMap<String, TableInfo.Column>(5);
        _columnsWithdrawals.put("withdrawalId", new TableInfo.Column("withdrawalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawals.put("parentVeltaTixId", new TableInfo.Column("parentVeltaTixId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawals.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawals.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWithdrawals.put("processedDateTime", new TableInfo.Column("processedDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWithdrawals = new HashSet<TableInfo.ForeignKey>(1);
        // The same cascade rule as deposits, toward daily_regi_checks.
        _foreignKeysWithdrawals.add(new TableInfo.ForeignKey("daily_regi_checks", "CASCADE", "NO ACTION", Arrays.asList("parentVeltaTixId"), Arrays.asList("veltaTixId")));
        final HashSet<TableInfo.Index> _indicesWithdrawals = new HashSet<TableInfo.Index>(1);
        _indicesWithdrawals.add(new TableInfo.Index("index_withdrawals_parentVeltaTixId", false, Arrays.asList("parentVeltaTixId"), Arrays.asList("ASC")));
        final TableInfo _infoWithdrawals = new TableInfo("withdrawals", _columnsWithdrawals, _foreignKeysWithdrawals, _indicesWithdrawals);
        final TableInfo _existingWithdrawals = TableInfo.read(db, "withdrawals");
        if (!_infoWithdrawals.equals(_existingWithdrawals)) {
          return new RoomOpenHelper.ValidationResult(false, "withdrawals(jp.valnoria.infrastructure.database.entity.regi.VeltaTixEntity.WithdrawalEntity).\n"
                  + " Expected:\n" + _infoWithdrawals + "\n"
                  + " Found:\n" + _existingWithdrawals);
        }
        // notifications: eight columns with the composite index below.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(8);
        _columnsNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("clientUserId", new TableInfo.Column("clientUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isMarkedRead", new TableInfo.Column("isMarkedRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isMarkedViewed", new TableInfo.Column("isMarkedViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp is expected as an INTEGER here, unlike the TEXT timestamps in the per-category
        // tables.
        _columnsNotifications.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("payloadJson", new TableInfo.Column("payloadJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(1);
        // Two columns with two sort orders, in the same order as the CREATE INDEX statement.
        // Swapping the column order would fail validation.
        _indicesNotifications.add(new TableInfo.Index("index_notifications_timestamp_notificationId", false, Arrays.asList("timestamp", "notificationId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(jp.valnoria.infrastructure.database.entity.notification.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // daily_sales_config: three columns keyed by akrCode.
        final HashMap<String, TableInfo.Column> _columnsDailySalesConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsDailySalesConfig.put("akrCode", new TableInfo.Column("akrCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySalesConfig.put("dataImportType", new TableInfo.Column("dataImportType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySalesConfig.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailySalesConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailySalesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailySalesConfig = new TableInfo("daily_sales_config", _columnsDailySalesConfig, _foreignKeysDailySalesConfig, _indicesDailySalesConfig);
        final TableInfo _existingDailySalesConfig = TableInfo.read(db, "daily_sales_config");
        if (!_infoDailySalesConfig.equals(_existingDailySalesConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_sales_config(jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity).\n"
                  + " Expected:\n" + _infoDailySalesConfig + "\n"
                  + " Found:\n" + _existingDailySalesConfig);
        }
        // Reached only when all 19 tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "421c7708532bf6f9a8bae56197bafd33", "bb31feaf34d0deacb593da174192cbc3");
    // The name comes from the builder configuration; Room passes null for an in-memory database.
    // The callback is the RoomOpenHelper, so create, upgrade and open events reach the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory is the one chosen on the builder. It decides which SQLite helper implementation
    // actually opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches the same 19 tables created above. The maps are empty because there are no
   * FTS shadow tables and no views to map back to base tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stores","summaries","monthly_report_notifications","weekly_report_notifications","announce_notifications","daily_report_reaction_notifications","feedback_prompts","focus_menu_report","transfer","daily_reports","notes","note_comments","note_stamps","cash_flows","daily_regi_checks","deposits","withdrawals","notifications","daily_sales_config");
  }

  /**
   * Deletes every row in every table and keeps the schema. It must not run on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    // Opens or reuses the writable connection. This runs before the try block, so a failure here
    // never reaches endTransaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      // Defers foreign-key checks until commit. Without it, deleting stores while summaries still
      // point at it, or daily_reports before notes, could fail partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // stores goes first. Its summaries are removed by cascade or by the next statement, and the
      // deferred check passes at commit because every child table is empty by then.
      _db.execSQL("DELETE FROM `stores`");
      _db.execSQL("DELETE FROM `summaries`");
      _db.execSQL("DELETE FROM `monthly_report_notifications`");
      _db.execSQL("DELETE FROM `weekly_report_notifications`");
      _db.execSQL("DELETE FROM `announce_notifications`");
      _db.execSQL("DELETE FROM `daily_report_reaction_notifications`");
      _db.execSQL("DELETE FROM `feedback_prompts`");
      _db.execSQL("DELETE FROM `focus_menu_report`");
      _db.execSQL("DELETE FROM `transfer`");
      // Cascades from here also empty notes, and through them comments and stamps. The explicit
      // deletes that follow then find nothing or the same rows.
      _db.execSQL("DELETE FROM `daily_reports`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `note_comments`");
      _db.execSQL("DELETE FROM `note_stamps`");
      _db.execSQL("DELETE FROM `cash_flows`");
      // Cascades remove deposits and withdrawals before their own DELETE statements run.
      _db.execSQL("DELETE FROM `daily_regi_checks`");
      _db.execSQL("DELETE FROM `deposits`");
      _db.execSQL("DELETE FROM `withdrawals`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `daily_sales_config`");
      // Marks the transaction for commit. If any delete throws, this is skipped and endTransaction
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether the deletes succeeded or not.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this call is nested in an outer transaction,
      // the file is left unshrunk.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes goes back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation declares. Room uses
   * this to match converters supplied to the builder with the DAOs that need them.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the DAO interface returned by its getter, and the value comes from the
    // implementation class that getter builds.
    _typeConvertersMap.put(SyncSource.class, StoreDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SummarySink.class, SummaryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationConsumer.class, MonthlyReportNotificationDao.getRequiredConverters());
    _typeConvertersMap.put(NotificationDispatcher.class, WeeklyReportNotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationListener.class, AnnounceNotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationProcessor.class, DailyReportReactionNotificationDao.getRequiredConverters());
    _typeConvertersMap.put(NotificationRouter.class, FeedbackPromptDao.getRequiredConverters());
    _typeConvertersMap.put(NotificationBroker.class, TalraDorReportDao.getRequiredConverters());
    _typeConvertersMap.put(NotificationReceiver.class, TransferDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncEntityWriter.class, TalraDorReportDao_Impl.getEmptyList());
    _typeConvertersMap.put(CashFlowDao.class, CashFlowDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EntitySync.class, VeltaTixDao.getRequiredConverters());
    // This implementation exposes its list through requiredConverters rather than
    // getRequiredConverters.
    _typeConvertersMap.put(NotificationEntity.NotificationDao.class, NotificationDaoImpl.requiredConverters());
    // This implementation exposes its list through getRequiredTypes.
    _typeConvertersMap.put(DailySalesConfigEntity.DailySalesConfigDao.class, DailySalesConfigDaoImpl.getRequiredTypes());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, so no auto-migration spec classes need to be supplied to the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns no auto-migrations. Any version change relies on migrations added to the builder, or
   * on the destructive fallback in dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Returns the one StoreDaoImpl for this database, building it on first use. All getters below
   * use the same double-checked pattern.
   */
  @Override
  public SyncSource getStoreDao() {
    // Fast path: once the field is set, callers take no lock. The volatile field makes this read
    // safe.
    if (syncSource != null) {
      return syncSource;
    } else {
      // Every getter locks on the database instance, so a thread building one DAO briefly blocks
      // the first calls to the others.
      synchronized(this) {
        // A second check inside the lock, because another thread may have built the DAO while this
        // one waited. Without it, two instances could exist.
        if(syncSource == null) {
          // Built with this database, so its queries go through this helper and tracker.
          syncSource = new StoreDaoImpl(this);
        }
        return syncSource;
      }
    }
  }

  /**
   * Same lazy, once-only construction, here for SummaryDaoImpl.
   */
  @Override
  public SummarySink getSummarySink() {
    if (summarySink != null) {
      return summarySink;
    } else {
      synchronized(this) {
        if(summarySink == null) {
          summarySink = new SummaryDaoImpl(this);
        }
        return summarySink;
      }
    }
  }

  /**
   * Same pattern. The MonthlyReportNotificationDao is exposed through the NotificationConsumer
   * type.
   */
  @Override
  public NotificationConsumer getMonthlyReportNotificationDao() {
    if (notificationConsumer != null) {
      return notificationConsumer;
    } else {
      synchronized(this) {
        if(notificationConsumer == null) {
          notificationConsumer = new MonthlyReportNotificationDao(this);
        }
        return notificationConsumer;
      }
    }
  }

  /**
   * Same pattern. WeeklyReportNotificationDaoImpl is returned as NotificationDispatcher.
   */
  @Override
  public NotificationDispatcher getWeeklyReportNotificationDao() {
    if (notificationDispatcher != null) {
      return notificationDispatcher;
    } else {
      synchronized(this) {
        if(notificationDispatcher == null) {
          notificationDispatcher = new WeeklyReportNotificationDaoImpl(this);
        }
        return notificationDispatcher;
      }
    }
  }

  /**
   * Same pattern. AnnounceNotificationDaoImpl is returned as NotificationListener.
   */
  @Override
  public NotificationListener getAnnounceNotificationDao() {
    if (notificationListener != null) {
      return notificationListener;
    } else {
      synchronized(this) {
        if(notificationListener == null) {
          notificationListener = new AnnounceNotificationDaoImpl(this);
        }
        return notificationListener;
      }
    }
  }

  /**
   * Same pattern. DailyReportReactionNotificationDao is returned as NotificationProcessor.
   */
  @Override
  public NotificationProcessor getDailyReportReactionNotificationDao() {
    if (notificationProcessor != null) {
      return notificationProcessor;
    } else {
      synchronized(this) {
        if(notificationProcessor == null) {
          notificationProcessor = new DailyReportReactionNotificationDao(this);
        }
        return notificationProcessor;
      }
    }
  }

  /**
   * Same pattern. FeedbackPromptDao is returned as NotificationRouter.
   */
  @Override
  public NotificationRouter getFeedbackPromptDao() {
    if (notificationRouter != null) {
      return notificationRouter;
    } else {
      synchronized(this) {
        if(notificationRouter == null) {
          notificationRouter = new FeedbackPromptDao(this);
        }
        return notificationRouter;
      }
    }
  }

  /**
   * Same pattern. TalraDorReportDao is returned as NotificationBroker.
   */
  @Override
  public NotificationBroker getTalraDorReportNotificationDao() {
    if (notificationBroker != null) {
      return notificationBroker;
    } else {
      synchronized(this) {
        if(notificationBroker == null) {
          notificationBroker = new TalraDorReportDao(this);
        }
        return notificationBroker;
      }
    }
  }

  /**
   * Same pattern. TransferDaoImpl is returned as NotificationReceiver.
   */
  @Override
  public NotificationReceiver getTransferNotificationDao() {
    if (notificationReceiver != null) {
      return notificationReceiver;
    } else {
      synchronized(this) {
        if(notificationReceiver == null) {
          notificationReceiver = new TransferDaoImpl(this);
        }
        return notificationReceiver;
      }
    }
  }

  /**
   * Same pattern. The object returned here is a TalraDorReportDao_Impl typed as SyncEntityWriter.
   */
  @Override
  public SyncEntityWriter getDailyReportDao() {
    if (syncEntityWriter != null) {
      return syncEntityWriter;
    } else {
      synchronized(this) {
        if(syncEntityWriter == null) {
          syncEntityWriter = new TalraDorReportDao_Impl(this);
        }
        return syncEntityWriter;
      }
    }
  }

  /**
   * Same pattern, for CashFlowDaoImpl.
   */
  @Override
  public CashFlowDao getCashFlowDao() {
    if (cashFlowDao != null) {
      return cashFlowDao;
    } else {
      synchronized(this) {
        if(cashFlowDao == null) {
          cashFlowDao = new CashFlowDaoImpl(this);
        }
        return cashFlowDao;
      }
    }
  }

  /**
   * Same pattern. VeltaTixDao is returned as EntitySync.
   */
  @Override
  public EntitySync getVeltaTixDao() {
    if (entitySync != null) {
      return entitySync;
    } else {
      synchronized(this) {
        if(entitySync == null) {
          entitySync = new VeltaTixDao(this);
        }
        return entitySync;
      }
    }
  }

  /**
   * Same pattern, for NotificationDaoImpl, behind the nested NotificationDao interface.
   */
  @Override
  public NotificationEntity.NotificationDao getNotificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  /**
   * Same pattern, for DailySalesConfigDaoImpl, behind the nested DailySalesConfigDao interface.
   */
  @Override
  public DailySalesConfigEntity.DailySalesConfigDao getDailySalesConfigDao() {
    if (dailySalesConfigDao != null) {
      return dailySalesConfigDao;
    } else {
      synchronized(this) {
        if(dailySalesConfigDao == null) {
          dailySalesConfigDao = new DailySalesConfigDaoImpl(this);
        }
        return dailySalesConfigDao;
      }
    }
  }
}

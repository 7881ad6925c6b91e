package app.di2

import Y1.q_2
import android.app.Application
import app.database.dao.CashFlowDao
import app.database.dao.EntitySync
import app.database.dao.SummarySink
import app.database.dao.SyncEntityWriter
import app.database.dao.SyncSource
import app.domain.ServiceLocator
import app.repository2.CashFlowDataSource
import app.repository2.CashFlowRepository
import app.repository2.DailyReportDataSource
import app.repository2.DailyReportRepository
import app.repository2.NotificationDataSource
import app.repository2.NotificationRepository
import app.repository2.StoreSummaryRepository
import app.repository2.SummaryDataSource
import d2.g_2
import jp.valnoria.infrastructure.database.AppDatabase

/**
 * open, so buildDatabase can be overridden in a subclass; instance is one shared object.
 */
open class DatabaseModule {

  companion object {
    val instance = DatabaseModule()

    /**
     * Entries are listed in order, each with its start and end numbers. Only the last entry is
     * wrapped to also clear cached rows, so a migration appended at the end moves that clearing to
     * it.
     */
    private val migrations: Array<Z1.a_2> = arrayOf(
      object : Z1.a_2(18, 19) {
        override fun a(database: g_2) {
          // SQLite rejects adding a NOT NULL column without a non-null default, hence DEFAULT 0 on
          // each such column.
          database.V("ALTER TABLE daily_reports ADD isOutsideUse INTEGER DEFAULT 0 NOT NULL")
          database.V("ALTER TABLE daily_reports ADD insideSales INTEGER")
          database.V("ALTER TABLE daily_reports ADD outsideSales INTEGER")
          database.V("ALTER TABLE daily_reports ADD insideVisitorNum INTEGER")
          database.V("ALTER TABLE daily_reports ADD outsideVisitorNum INTEGER")
          database.V("ALTER TABLE daily_reports ADD insideCustomerPayment INTEGER")
          database.V("ALTER TABLE daily_reports ADD outsideCustomerPayment INTEGER")
        }
      },
      object : Z1.a_2(19, 20) {
        override fun a(database: g_2) {
          database.V("ALTER TABLE stores ADD storeGenreCode TEXT")
        }
      },
      object : Z1.a_2(20, 21) {
        override fun a(database: g_2) {
          database.V("ALTER TABLE stores ADD currentVersion INTEGER DEFAULT 0 NOT NULL")
          database.V("ALTER TABLE stores ADD isRegiUse INTEGER DEFAULT 0 NOT NULL")
        }
      },
      object : Z1.a_2(21, 22) {
        override fun a(database: g_2) {
          database.V("ALTER TABLE stores ADD roomUpdatedAtMilli INTEGER DEFAULT 0 NOT NULL")
        }
      },
      object : Z1.a_2(22, 23) {
        override fun a(database: g_2) {
          // Dropping and recreating discards every existing daily_reports row; the new table is
          // keyed by dailyReportId.
          database.V(
            """DROP TABLE daily_reports""",
          )
          database.V(
            """CREATE TABLE IF NOT EXISTS daily_reports 
                        ( `dailyReportId` TEXT NOT NULL
                        , `akrCode` TEXT NOT NULL
                        , `businessDate` TEXT NOT NULL
                        , `isTodayInput` INTEGER NOT NULL
                        , `isAutoCreateReport` INTEGER NOT NULL
                        , `modifiedAt` TEXT NOT NULL
                        , `isInputCost` INTEGER NOT NULL
                        , `cursor` TEXT NOT NULL
                        , `updated` TEXT NOT NULL
                        , `isLunchUse` INTEGER NOT NULL
                        , `isOutsideUse` INTEGER NOT NULL
                        , `isInputGoalSales` INTEGER NOT NULL
                        , `isInputGoalLaborRate` INTEGER NOT NULL
                        , `isInputGoalFoodRate` INTEGER NOT NULL
                        , `salesGoalRate` REAL
                        , `totalSalesGoalRate` REAL
                        , `sales` INTEGER NOT NULL
                        , `lunchSales` INTEGER
                        , `dinnerSales` INTEGER
                        , `insideSales` INTEGER
                        , `outsideSales` INTEGER
                        , `goalSales` INTEGER
                        , `visitorNum` INTEGER NOT NULL
                        , `lunchVisitorNum` INTEGER
                        , `dinnerVisitorNum` INTEGER
                        , `insideVisitorNum` INTEGER
                        , `outsideVisitorNum` INTEGER
                        , `customerPayment` INTEGER NOT NULL
                        , `lunchCustomerPayment` INTEGER
                        , `dinnerCustomerPayment` INTEGER
                        , `insideCustomerPayment` INTEGER
                        , `outsideCustomerPayment` INTEGER
                        , `laborCostRate` REAL NOT NULL
                        , `totalLaborCostRate` REAL NOT NULL
                        , `foodCostRate` REAL NOT NULL
                        , `totalFoodCostRate` REAL NOT NULL
                        , `goalLaborCostRate` TEXT
                        , `goalFoodCostRate` TEXT
                        , `difference` INTEGER
                        , `retainedAdjustment` INTEGER
                        , `discountVoucherCount` INTEGER
                        , `discountVoucherTotalAmount` INTEGER
                        , `deleteVoucherCount` INTEGER
                        , `deleteVoucherTotalAmount` INTEGER
                        , `uncheckedVoucherCount` INTEGER
                        , `uncheckedVoucherTotalAmount` INTEGER
                        , `state` TEXT NOT NULL
                        , `jsonObject` TEXT
                        , PRIMARY KEY(`dailyReportId`)
                        )""",
          )
        }
      },
      object : Z1.a_2(24, 25) {
        override fun a(database: g_2) {
          database.V("ALTER TABLE stores ADD isRbUse INTEGER DEFAULT 0 NOT NULL")
          database.V("ALTER TABLE stores ADD isRenreRenUse INTEGER DEFAULT 0 NOT NULL")
          database.V("ALTER TABLE stores ADD isAirCardUse INTEGER DEFAULT 0 NOT NULL")
          database.V("ALTER TABLE stores ADD isWaitUse INTEGER DEFAULT 0 NOT NULL")
          database.V("ALTER TABLE stores ADD isReserveUse INTEGER DEFAULT 0 NOT NULL")
        }
      },
      object : Z1.a_2(25, 26) {
        override fun a(database: g_2) {
          // IF EXISTS lets this step succeed whether or not transfer was present; any old rows are
          // discarded.
          database.V("DROP TABLE if exists transfer")
          database.V(
            """CREATE TABLE IF NOT EXISTS transfer 
                    ( `category` TEXT NOT NULL
                    , `clientUserId` TEXT NOT NULL
                    , `isMarkedRead` INTEGER NOT NULL
                    , `isMarkedViewed` INTEGER NOT NULL
                    , `notificationId` TEXT NOT NULL
                    , `timestamp` TEXT NOT NULL
                    , `updated` TEXT NOT NULL
                    , `transferYearMonth` TEXT NOT NULL
                    , `text` TEXT NOT NULL
                    , PRIMARY KEY(`notificationId`)
                    )""",
          )
        }
      },
      object : Z1.a_2(26, 27) {
        override fun a(database: g_2) {
          database.V("ALTER TABLE stores ADD isGopUse INTEGER DEFAULT 0 NOT NULL")
        }
      },
      object : Z1.a_2(27, 28) {
        override fun a(database: g_2) {
          database.V("ALTER TABLE stores ADD isRegiActive INTEGER DEFAULT 0 NOT NULL")

          // お知らせ
          database.V(
            """CREATE TABLE IF NOT EXISTS notifications
                            (`notificationId` TEXT NOT NULL
                            ,`category` TEXT NOT NULL
                            ,`clientUserId` TEXT NOT NULL
                            ,`isMarkedRead` INTEGER NOT NULL
                            ,`isMarkedViewed` INTEGER NOT NULL
                            ,`timestamp` INTEGER NOT NULL
                            ,`updated` INTEGER NOT NULL
                            ,`payloadJson` TEXT
                            ,PRIMARY KEY(`notificationId`)
                            )""",
          )
          // timestamp is the leading column, so a lookup on notificationId alone cannot use this
          // index.
          database.V(
            """CREATE INDEX IF NOT EXISTS 
                            index_notifications_timestamp_notificationId ON notifications 
                            (`timestamp`, `notificationId`)""",
          )
        }
      },
      createCallbackMigration(end = 29) { addAirFeatureColumns(it) },
      createCallbackMigration(end = 30) { addPayActiveColumn(it) },
      createCallbackMigration(end = 31) { addExtraColumn(it) },
    )

    /**
     * Adds the new stores columns and the daily_sales_config table, which holds one row per
     * akrCode.
     */
    private fun addAirFeatureColumns(database: g_2) {
      database.V("ALTER TABLE stores ADD isAirCardApplying INTEGER DEFAULT 0 NOT NULL")
      database.V("ALTER TABLE stores ADD isAirInvoiceUse INTEGER DEFAULT 0 NOT NULL")
      database.V("ALTER TABLE stores ADD isHpgUse INTEGER DEFAULT 0 NOT NULL")
      database.V("ALTER TABLE stores ADD isKwsUse INTEGER DEFAULT 0 NOT NULL")
      database.V("ALTER TABLE stores ADD isPayqrUse INTEGER DEFAULT 0 NOT NULL")
      database.V("ALTER TABLE stores ADD storeGenreName TEXT")
      // 日次売上設定
      database.V(
        """CREATE TABLE IF NOT EXISTS `daily_sales_config`
                            (`akrCode` TEXT NOT NULL
                            ,`dataImportType` TEXT NOT NULL
                            ,`cacheTime` INTEGER NOT NULL
                            ,PRIMARY KEY(`akrCode`)
                            )""",
      )
    }

    private fun addPayActiveColumn(database: g_2) {
      database.V("ALTER TABLE stores ADD isPayActive INTEGER DEFAULT 0 NOT NULL")
    }

    private fun addExtraColumn(database: g_2) {
      // The column is nullable and starts as null for existing rows.
      database.V("ALTER TABLE daily_reports ADD extra BLOB default null")
    }

    // 最後のmigrationを、実行後にキャッシュ用テーブルを空にするmigrationに差し替える
    private fun wrapLastMigration(migrations: Array<Z1.a_2>): Array<Z1.a_2> {
      // An empty array has no last entry and is returned unchanged. Otherwise the array is changed
      // in place: its last entry is replaced by a wrapper with the same start (a) and end (b), so
      // each call wraps whatever entry is last at that moment.
      migrations.lastOrNull()?.let { lastMigration ->
        migrations[migrations.lastIndex] =
          createCallbackMigration(start = lastMigration.a, end = lastMigration.b) { database ->
            runMigrationThenClearCache(lastMigration, database)
          }
      }
      return migrations
    }

    private fun runMigrationThenClearCache(
      migration: Z1.a_2,
      database: g_2,
    ) {
      // finally clears the cache tables even if the wrapped migration throws; the exception still
      // propagates after clearing.
      try {
        migration.a(database)
      } finally {
        clearTableRows(database)
      }
    }

    /**
     * Deletes rows but keeps the tables and their schema.
     */
    private fun clearTableRows(database: g_2) {
      ServiceLocator.logcat.i("clearCache")

      // Each name is interpolated into the SQL, so entries must be literal table names.
      val cacheTables = arrayOf(
        "announce_notifications", // お知らせ
        "cash_flows", // 入出金ログ
        "daily_regi_checks",
        "daily_report_reaction_notifications", // 日報リアクション通知
        "daily_reports", // 日報
        "deposits", // 入金
        "feedback_prompts", // フィードバック
        "focus_menu_report",
        "monthly_report_notifications", // 月報通知
        "note_comments", // メモ
        "note_stamps", // メモ
        "notes", // メモ
        "notifications", // 通知
        "summaries",
        "transfer",
        "weekly_report_notifications", // 週報通知
        "withdrawals", // 出金
      )

      // Each delete is isolated: a failure on one table is logged and the remaining tables are
      // still cleared. runCatching catches any Throwable, so none of these failures stops the
      // migration.
      cacheTables.forEach { table ->
        runCatching {
          database.V("DELETE FROM $table")
        }.onFailure { throwable ->
          Zf.a_2.a.d(throwable, "failed to delete rows from $table.")
        }
      }
    }

    /**
     * Lets a lambda serve as a migration body with explicit start and end numbers.
     */
    class CallbackMigration(
      start: Int,
      end: Int,
      private val callback: (g_2) -> Unit,
    ) : Z1.a_2(start, end) {
      override fun a(db: g_2) = callback(db)
    }

    /**
     * end comes first so callers can name only end. start defaults to end - 1, so the three
     * entries at the end of migrations run 28 to 29, 29 to 30 and 30 to 31.
     */
    private fun createCallbackMigration(
      end: Int,
      start: Int = end - 1,
      callback: (g_2) -> Unit,
    ): Z1.a_2 = CallbackMigration(start, end, callback)
  }

  fun provideAppRepository(appDatabase: AppDatabase): NotificationDataSource {
    return NotificationRepository(appDatabase)
  }

  fun provideDailyReportRepository(dailyReportDao: SyncEntityWriter): DailyReportDataSource {
    return DailyReportRepository(dailyReportDao)
  }

  fun provideCashFlowRepository(
    cashFlowDao: CashFlowDao,
    veltaTixDao: EntitySync,
  ): CashFlowDataSource = CashFlowRepository(cashFlowDao, veltaTixDao)

  fun provideSummaryRepository(
    appDatabase: AppDatabase,
    summaryDao: SummarySink,
  ): SummaryDataSource {
    return StoreSummaryRepository(appDatabase, summaryDao)
  }

  open fun buildDatabase(app: Application): AppDatabase {
    // The wrapped array is spread as varargs, keeping the order of its entries.
    return q_2.a(app, AppDatabase::class.java, "valnoria.db")
      .a(*wrapLastMigration(migrations)) // 既存のmigrationがあれば続けて設定
      .c()
      .b() as AppDatabase
  }

  fun getDailyReportDao(db: AppDatabase): SyncEntityWriter = db.deviceDao

  fun getVeltaTixDao(db: AppDatabase): EntitySync = db.couponDao

  fun getCashFlowDao(db: AppDatabase): CashFlowDao = db.categoryDao

  fun getSummaryDao(db: AppDatabase): SummarySink = db.summaryDao

  fun getAuxiliaryDao(db: AppDatabase): SyncSource = db.orderDao
}

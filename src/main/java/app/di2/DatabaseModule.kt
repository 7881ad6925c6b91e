/*
 * Builds the app's single Room database and exposes its DAOs and repositories to Dagger. The
 * companion holds an ordered chain of schema migrations, each written as raw SQL. Before the chain
 * goes to the builder, its last step is swapped for a wrapper that runs the step and then empties
 * a fixed list of cache tables. Repository providers take DAOs that the DAO providers pull from
 * the database, so Dagger resolves database, then DAO, then repository.
 */
package app.di2

import androidx.room.Room
import androidx.room.migration.Migration
import android.app.Application
import app.database.dao.CashFlowDao
import app.database.dao.EntitySync
import app.database.dao.SummarySink
import app.database.dao.SyncEntityWriter
import app.database.dao.SyncSource
import app.domain.ServiceLocator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.repository2.RegiDatabase
import app.repository2.CashFlowRepository
import app.repository2.DailyReportDatabase
import app.repository2.DailyReportRepository
import app.repository2.NotificationDatabase
import app.repository2.NotificationRepository
import app.repository2.StoreSummaryRepository
import app.repository2.SummaryDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber
import jp.valnoria.infrastructure.database.AppDatabase

/**
 * buildDatabase is open, so a subclass can replace how the database is built while keeping the
 * other providers.
 */
@Module
open class DatabaseModule {

  companion object {
    val instance = DatabaseModule()

    /**
     * Room picks the steps that lead from the installed version to the current one. There is no
     * step starting at 23, so a database at 23 finds no path and falls to the destructive fallback
     * in buildDatabase. wrapLastMigration writes into this same array.
     */
    private val migrations: Array<Migration> = arrayOf(
      object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
          // SQLite only accepts ADD COLUMN ... NOT NULL with a non-null DEFAULT, so existing rows
          // get 0 here. The nullable columns below need no default and read as NULL.
          database.execSQL("ALTER TABLE daily_reports ADD isOutsideUse INTEGER DEFAULT 0 NOT NULL")
          database.execSQL("ALTER TABLE daily_reports ADD insideSales INTEGER")
          database.execSQL("ALTER TABLE daily_reports ADD outsideSales INTEGER")
          database.execSQL("ALTER TABLE daily_reports ADD insideVisitorNum INTEGER")
          database.execSQL("ALTER TABLE daily_reports ADD outsideVisitorNum INTEGER")
          database.execSQL("ALTER TABLE daily_reports ADD insideCustomerPayment INTEGER")
          database.execSQL("ALTER TABLE daily_reports ADD outsideCustomerPayment INTEGER")
        }
      },
      object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
          database.execSQL("ALTER TABLE stores ADD storeGenreCode TEXT")
        }
      },
      object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
          // Both flags follow the same rule: NOT NULL with DEFAULT 0, so rows that already exist
          // stay valid.
          database.execSQL("ALTER TABLE stores ADD currentVersion INTEGER DEFAULT 0 NOT NULL")
          database.execSQL("ALTER TABLE stores ADD isRegiUse INTEGER DEFAULT 0 NOT NULL")
        }
      },
      object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
          database.execSQL("ALTER TABLE stores ADD roomUpdatedAtMilli INTEGER DEFAULT 0 NOT NULL")
        }
      },
      object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
          // Dropping the table discards every stored report. The table is then rebuilt with the
          // full column list, since ALTER TABLE alone cannot reshape it.
          database.execSQL(
            """DROP TABLE daily_reports""",
          )
          // Room checks after migration that each table matches its entity, so this column list,
          // the types, the nullability and the primary key must stay in step with the daily report
          // entity.
          database.execSQL(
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
      object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
          // These five store flags are added in one step, and each one defaults to 0 for existing
          // stores.
          database.execSQL("ALTER TABLE stores ADD isRbUse INTEGER DEFAULT 0 NOT NULL")
          database.execSQL("ALTER TABLE stores ADD isRenreRenUse INTEGER DEFAULT 0 NOT NULL")
          database.execSQL("ALTER TABLE stores ADD isAirCardUse INTEGER DEFAULT 0 NOT NULL")
          database.execSQL("ALTER TABLE stores ADD isWaitUse INTEGER DEFAULT 0 NOT NULL")
          database.execSQL("ALTER TABLE stores ADD isReserveUse INTEGER DEFAULT 0 NOT NULL")
        }
      },
      object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
          // IF EXISTS lets this step run whether or not an earlier schema created the table. Any
          // old rows are lost.
          database.execSQL("DROP TABLE if exists transfer")
          database.execSQL(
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
      object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
          database.execSQL("ALTER TABLE stores ADD isGopUse INTEGER DEFAULT 0 NOT NULL")
        }
      },
      object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
          // This step adds a store flag and the new notifications table, which stores timestamp
          // and updated as INTEGER.
          database.execSQL("ALTER TABLE stores ADD isRegiActive INTEGER DEFAULT 0 NOT NULL")

          // お知らせ
          database.execSQL(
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
          // The name follows Room's index_<table>_<columns> pattern, which Room's schema check
          // compares against the entity.
          database.execSQL(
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
     * Registered as the 28 to 29 step. It adds store flags, a nullable genre name and a new table
     * with one row per akrCode.
     */
    private fun addAirFeatureColumns(database: SupportSQLiteDatabase) {
      database.execSQL("ALTER TABLE stores ADD isAirCardApplying INTEGER DEFAULT 0 NOT NULL")
      database.execSQL("ALTER TABLE stores ADD isAirInvoiceUse INTEGER DEFAULT 0 NOT NULL")
      database.execSQL("ALTER TABLE stores ADD isHpgUse INTEGER DEFAULT 0 NOT NULL")
      database.execSQL("ALTER TABLE stores ADD isKwsUse INTEGER DEFAULT 0 NOT NULL")
      database.execSQL("ALTER TABLE stores ADD isPayqrUse INTEGER DEFAULT 0 NOT NULL")
      database.execSQL("ALTER TABLE stores ADD storeGenreName TEXT")
      // 日次売上設定
      database.execSQL(
        """CREATE TABLE IF NOT EXISTS `daily_sales_config`
                            (`akrCode` TEXT NOT NULL
                            ,`dataImportType` TEXT NOT NULL
                            ,`cacheTime` INTEGER NOT NULL
                            ,PRIMARY KEY(`akrCode`)
                            )""",
      )
    }

    /**
     * Registered as the 29 to 30 step.
     */
    private fun addPayActiveColumn(database: SupportSQLiteDatabase) {
      database.execSQL("ALTER TABLE stores ADD isPayActive INTEGER DEFAULT 0 NOT NULL")
    }

    /**
     * Registered as the 30 to 31 step. As the last entry in the array, this is the step that
     * wrapLastMigration wraps.
     */
    private fun addExtraColumn(database: SupportSQLiteDatabase) {
      database.execSQL("ALTER TABLE daily_reports ADD extra BLOB default null")
    }

    // 最後のmigrationを、実行後にキャッシュ用テーブルを空にするmigrationに差し替える
    private fun wrapLastMigration(migrations: Array<Migration>): Array<Migration> {
      // An empty array is left unchanged. The wrapper keeps the same start and end, for example 30
      // to 31, so Room still finds it on the path.
      migrations.lastOrNull()?.let { lastMigration ->
        migrations[migrations.lastIndex] =
          createCallbackMigration(start = lastMigration.startVersion, end = lastMigration.endVersion) { database ->
            runMigrationThenClearCache(lastMigration, database)
          }
      }
      // The array is returned unchanged in identity, with only its last element replaced.
      return migrations
    }

    private fun runMigrationThenClearCache(
      migration: Migration,
      database: SupportSQLiteDatabase,
    ) {
      // The finally block clears the cache even when the migration throws. The exception still
      // propagates afterwards.
      try {
        migration.migrate(database)
      } finally {
        clearTableRows(database)
      }
    }

    /**
     * Runs only when an upgrade path passes through the last step. For example, going from 27 to
     * 31 runs 27 to 28, 28 to 29 and 29 to 30 plainly, then 30 to 31 followed by the clearing. A
     * fresh install or a destructive fallback never reaches this.
     */
    private fun clearTableRows(database: SupportSQLiteDatabase) {
      ServiceLocator.logcat.i("clearCache")

      // These are the tables emptied after the final step. A name in this list may not exist as a
      // table at that schema version.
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

      // Each DELETE is attempted on its own. A failure, such as a missing table, is logged at
      // debug level and skipped, so the remaining tables are still emptied.
      cacheTables.forEach { table ->
        runCatching {
          database.execSQL("DELETE FROM $table")
        }.onFailure { throwable ->
          Timber.d(throwable, "failed to delete rows from $table.")
        }
      }
    }

    /**
     * Adapts a lambda to Room's Migration type, so a step can be declared as a
     * versions-plus-function pair.
     */
    class CallbackMigration(
      start: Int,
      end: Int,
      private val callback: (SupportSQLiteDatabase) -> Unit,
    ) : Migration(start, end) {
      override fun migrate(db: SupportSQLiteDatabase) = callback(db)
    }

    /**
     * start defaults to end - 1, so end = 29 gives the 28 to 29 step. end comes first so that the
     * default for start can refer to it.
     */
    private fun createCallbackMigration(
      end: Int,
      start: Int = end - 1,
      callback: (SupportSQLiteDatabase) -> Unit,
    ): Migration = CallbackMigration(start, end, callback)
  }

  @Provides
  fun provideAppRepository(appDatabase: AppDatabase): NotificationDatabase {
    return NotificationRepository(appDatabase)
  }

  /**
   * The SyncEntityWriter passed in comes from getDailyReportDao below.
   */
  @Provides
  fun provideDailyReportRepository(dailyReportDao: SyncEntityWriter): DailyReportDatabase {
    return DailyReportRepository(dailyReportDao)
  }

  /**
   * The EntitySync passed in comes from getVeltaTixDao below, and the CashFlowDao from
   * getCashFlowDao.
   */
  @Provides
  fun provideCashFlowRepository(
    cashFlowDao: CashFlowDao,
    veltaTixDao: EntitySync,
  ): RegiDatabase = CashFlowRepository(cashFlowDao, veltaTixDao)

  /**
   * The summary repository gets both the database and the SummarySink that getSummaryDao pulls
   * from that same database.
   */
  @Provides
  fun provideSummaryRepository(
    appDatabase: AppDatabase,
    summaryDao: SummarySink,
  ): SummaryDatabase {
    return StoreSummaryRepository(appDatabase, summaryDao)
  }

  @Provides
  @Singleton
  open fun buildDatabase(app: Application): AppDatabase {
    // The migration chain is applied first. fallbackToDestructiveMigration only applies when no
    // path exists, and then it recreates every table empty.
    return Room.databaseBuilder(app, AppDatabase::class.java, "valnoria.db")
      .addMigrations(*wrapLastMigration(migrations)) // 既存のmigrationがあれば続けて設定
      .fallbackToDestructiveMigration()
      .build() as AppDatabase
  }

  /**
   * DAO providers are unscoped and simply ask the singleton database for its DAO each time.
   */
  @Provides
  fun getDailyReportDao(db: AppDatabase): SyncEntityWriter = db.getDailyReportDao()

  @Provides
  fun getVeltaTixDao(db: AppDatabase): EntitySync = db.getVeltaTixDao()

  @Provides
  fun getCashFlowDao(db: AppDatabase): CashFlowDao = db.getCashFlowDao()

  @Provides
  fun getSummaryDao(db: AppDatabase): SummarySink = db.getSummarySink()

  /**
   * SyncSource is supplied by the database's store DAO.
   */
  @Provides
  fun getAuxiliaryDao(db: AppDatabase): SyncSource = db.getStoreDao()
}

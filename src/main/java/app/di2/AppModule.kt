/*
 * Dagger module that binds the app's interfaces to concrete repositories, view models and helpers,
 * so injection sites ask for an interface while the choice of class lives here. Most repositories
 * are built from the ValnoRiaApi client plus, where needed, the SyncSource DAO, a per-feature
 * database and the ProviderPair schedulers. Delegates and view models sit one layer up: each takes
 * a repository bound here together with a CompositeDisposableDelegate or SnackBarDelegate. Only
 * the EventLogThrottling binding is scoped as a singleton; the other @Provides methods are
 * unscoped, so Dagger calls them again for every injection.
 */
package app.di2

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import android.content.Context
import api.client.UrlProvider
import app.cache.ExpiringCache
import app.chat.BatchDateDelegate
import app.chat.ChannelTalkIODelegate
import app.chat.ChannelTalkViewModel
import app.chat.CommonInfoViewModel
import app.chat.CompositeDisposableDelegate
import app.chat.CompositeDisposableDelegateImpl
import app.chat.TopicSubscriber
import app.chat.TopicSubscriberContract
import app.collections.ProviderPair
import app.config.RemoteConfigStore
import app.logging.activity.ActivityEventLogger
import app.logging.activity.EventLogThrottling
import app.notification.viewmodel.FcmTokenPoster
import app.repository.AssignedStoreRepository
import app.repository.BatchStatusRepository
import app.repository.DailyReportRepository
import app.repository.DailyReportRepository2
import app.repository.DailyReportRepositoryImpl
import app.repository.DatabaseClearer
import app.repository.TalraDorReportRepository
import app.repository.TalraDorReportRepository2
import app.repository.LogoutRepository
import app.repository.MonthlySummaryRepositoryImpl
import app.repository.NotificationRepository
import app.repository.NotificationRepository2
import app.repository.PaymentRepository
import app.repository.PaymentRepositoryImpl
import app.repository.RealtimeStoreRepository
import app.repository.RegiDataRepository
import app.repository.RegiRepository
import app.repository.ReportRepository
import app.repository.StoreSummaryApiSource
import app.repository.TopicsRepositoryImpl
import app.repository.UrlBlacklistRepositoryImpl
import app.repository.UserInfoRepository
import app.repository.UserInfoRepository2
import app.repository2.DailyReportDatabase
import app.repository2.NotificationDatabase
import app.repository2.RegiDatabase
import app.repository2.SummaryDatabase
import app.rx.schedulers.SchedulerProvider
import dailyreport.note.DailyReportCommentViewModel
import dailyreport.note.DailyReportNoteActions
import dailyreport.note.DailyReportNoteViewModel
import dailyreport.note.ItemDelegate
import dailyreport.note.SnackBarDelegate
import dailyreport.note.SnackBarMessenger
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.SettingApi
import jp.valnoria.infrastructure.database.AppDatabase
import jp.valnoria.logging.MateLogger
import app.database.dao.SyncSource
import config.RemoteConfig
import app.domain.DatabaseClearable
import app.domain.AuthRepository
import app.repository.CommonRepository
import app.repository.DailyReportCostNoteRepository
import app.domain.MonthlySummaryRepository
import app.repository.RealTimeRepository
import domain.ReportRepository as RemoteRepository
import app.domain.SettingRepository
import app.repository.StoreRepository
import app.repository.StoreSummaryRepository
import app.repository.TopicRepository

/**
 * アプリケーション全体で使用するModule
 */
@Module
object AppModule {
    /**
     * TopicSubscriber takes the TopicRepository bound below and its own
     * CompositeDisposableDelegate, because that delegate binding is unscoped and gives each
     * consumer a separate instance.
     */
    @Provides
    fun provideTopicController(
        topicRepository: TopicRepository,
        compositeDisposableDelegate: CompositeDisposableDelegate,
        schedulerProvider: ProviderPair,
    ): TopicSubscriberContract {
        return TopicSubscriber(
            topicRepository,
            compositeDisposableDelegate,
            schedulerProvider
        )
    }

    /**
     * The ExpiringCache lives inside the repository instance; because this binding is unscoped,
     * two injection sites get two repositories with separate caches.
     */
    @Provides
    fun provideTopicRepository(
        valnoRiaApi: ValnoRiaApi,
    ): TopicRepository {
        return TopicsRepositoryImpl(
            api = valnoRiaApi,
            baseTopicsCache = ExpiringCache(1)
        )
    }

    /**
     * SettingRepository is met by UrlBlacklistRepositoryImpl, which reads through SettingApi on
     * the shared ProviderPair schedulers.
     */
    @Provides
    fun provideSettingRepository(
        settingApi: SettingApi,
        baseSchedulerProvider: ProviderPair,
    ): SettingRepository {
        return UrlBlacklistRepositoryImpl(settingApi, baseSchedulerProvider)
    }

    /**
     * UserInfoRepository2 is the type ChannelTalkViewModel needs in provideUserInfoUseCase below;
     * the implementation combines the API client with the SyncSource DAO.
     */
    @Provides
    fun provideUserInfoRepository(
        valnoRiaApi: ValnoRiaApi,
        storeDao: SyncSource,
    ): UserInfoRepository2 {
        return UserInfoRepository(
            valnoRiaApi,
            storeDao
        )
    }

    /**
     * A DatabaseClearable request gets a DatabaseClearer that wraps the whole AppDatabase, not one
     * of the per-feature databases.
     */
    @Provides
    fun provideAppRepository(appDatabase: AppDatabase):DatabaseClearable{
        return DatabaseClearer(appDatabase)
    }

    @Provides
    fun provideSyncRepository(
        valnoRiaApi: ValnoRiaApi,
        baseSchedulerProvider: ProviderPair,

        ):AuthRepository{
        return LogoutRepository(
            valnoRiaApi =valnoRiaApi,
            schedulerProvider = baseSchedulerProvider

        )
    }



    /**
     * CommonInfoViewModel's CommonRepository comes from provideEventLogRepository, so it carries
     * the singleton EventLogThrottling.
     */
    @Provides
    fun provideCommonUseCase(
        commonRepository: CommonRepository,
        compositeDisposableDelegate: CompositeDisposableDelegate,
        schedulerProvider: ProviderPair
    ): BatchDateDelegate {
        return CommonInfoViewModel(
            commonRepository,
            compositeDisposableDelegate,
            schedulerProvider
        )
    }


    /**
     * ChannelTalkViewModel gets no scheduler pair, unlike CommonInfoViewModel above.
     */
    @Provides
    fun provideUserInfoUseCase(
        userInfoRepository: UserInfoRepository2,
        compositeDisposableDelegate: CompositeDisposableDelegate
    ): ChannelTalkIODelegate {
        return ChannelTalkViewModel(userInfoRepository, compositeDisposableDelegate)
    }

    /**
     * BatchStatusRepository receives the single EventLogThrottling instance from
     * provideEventLogThrottling, so every CommonRepository shares that one object.
     */
    @Provides
    fun provideEventLogRepository(
        valnoRiaApi: ValnoRiaApi,
        eventLogThrottling: EventLogThrottling
    ): CommonRepository {
        return BatchStatusRepository(valnoRiaApi, eventLogThrottling)
    }

    /**
     * Unscoped, so each delegate or view model that asks for it gets a separate
     * CompositeDisposableDelegateImpl.
     */
    @Provides
    fun provideCompositeDisposableDelegate(): CompositeDisposableDelegate {
        return CompositeDisposableDelegateImpl()
    }

    /**
     * Any Context injected from the graph is the Application itself, so it outlives activities;
     * UrlProvider below is built from it.
     */
    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    /**
     * ItemDelegate and DailyReportNoteActions take the same two dependencies, but because those
     * bindings are unscoped each view model gets its own repository and its own SnackBarMessenger.
     */
    @Provides
    fun provideDailyReportPresenter(
        dailyReportRepository: DailyReportRepository2,
        snackBarDelegate: SnackBarDelegate
    ): ItemDelegate {
        return DailyReportCommentViewModel(dailyReportRepository, snackBarDelegate)
    }


    /**
     * DailyReportCostNoteRepository is backed by DailyReportRepository, which, unlike
     * DailyReportRepositoryImpl below, also reads the SyncSource DAO.
     */
    @Provides
    fun provideDailyReportSyncRepository(
        valnoRiaApi: ValnoRiaApi,
        storeDao: SyncSource,
        dailyReportDatabase: DailyReportDatabase
    ): DailyReportCostNoteRepository {
        return DailyReportRepository(
            valnoRiaApi,
            storeDao,
            dailyReportDatabase
        )
    }

    @Provides
    fun provideDailyReportNavigator(
        dailyReportRepository: DailyReportRepository2,
        snackBarDelegate: SnackBarDelegate
    ): DailyReportNoteActions {
        return DailyReportNoteViewModel(dailyReportRepository, snackBarDelegate)
    }

    /**
     * DailyReportRepository2 feeds both daily-report view models above; it uses the API client and
     * the daily-report database but no DAO or scheduler.
     */
    @Provides
    fun provideDailyReportDataRepository(
        valnoRiaApi: ValnoRiaApi,
        dailyReportDatabase: DailyReportDatabase
    ): DailyReportRepository2 {
        return DailyReportRepositoryImpl(
            valnoRiaApi,
            dailyReportDatabase
        )
    }

    @Provides
    fun provideContextHelper(context: Context): UrlProvider {
        return UrlProvider(context)
    }

    /**
     * The one singleton-scoped binding here: a single ActivityEventLogger wraps the MateLogger and
     * is shared by every consumer, including each BatchStatusRepository.
     */
    @Provides
    @Singleton
    fun provideEventLogThrottling(mateLogger: MateLogger): EventLogThrottling {
        return ActivityEventLogger(mateLogger)
    }

    fun provideAnalyticsTracker(valnoRiaApi: ValnoRiaApi,mateLogger: MateLogger): FcmTokenPoster {
        return FcmTokenPoster(valnoRiaApi, mateLogger, DeviceTokenManager)
    }


    /**
     * TalraDorReportRepository2 is fulfilled by TalraDorReportRepository, which takes the API
     * client, the DAO and the scheduler pair.
     */
    @Provides
    fun provideStoreRepository(
        valnoRiaApi: ValnoRiaApi,
        storeDao: SyncSource,
        schedulerProvider: ProviderPair,

    ): TalraDorReportRepository2 {
        return TalraDorReportRepository(
            valnoRiaApi,
            storeDao,
            schedulerProvider
        )
    }

    /**
     * NotificationRepository pairs the API client with its own NotificationDatabase.
     */
    @Provides
    fun provideNotificationRepository(
        valnoRiaApi: ValnoRiaApi,
        notificationDatabase: NotificationDatabase
    ): NotificationRepository2 {
        return NotificationRepository(valnoRiaApi, notificationDatabase)
    }

    @Provides
    fun provideAccountRepository(
        valnoRiaApi: ValnoRiaApi,
    ): PaymentRepository {
        return PaymentRepositoryImpl(valnoRiaApi)
    }


    /**
     * Five separate ExpiringCache instances, one per kind of realtime data, all built with the
     * same argument; since the binding is unscoped, each injection builds a new repository whose
     * caches start empty.
     */
    @Provides
    fun provideStoreSyncRepository(
        valnoRiaApi: ValnoRiaApi,
        storeDao: SyncSource
    ): RealTimeRepository {
        return RealtimeStoreRepository(
            valnoRiaApi, storeDao,
            storeStatusCache = ExpiringCache(20),
            shiftsCache = ExpiringCache(20),
            realtimeReserveDetailCache = ExpiringCache(20),
            forecastSalesCache = ExpiringCache(20),
            seatStatusCache = ExpiringCache(20)
        )
    }

    /**
     * RegiDataRepository is RegiRepository, built from the API client, RegiDatabase and the
     * scheduler pair.
     */
    @Provides
    fun provideRegistrationRepository(
        valnoRiaApi: ValnoRiaApi,
        regiDatabase: RegiDatabase,
        baseSchedulerProvider: ProviderPair
    ): RegiDataRepository {
        return RegiRepository(
            valnoRiaApi,
            regiDatabase,
            baseSchedulerProvider
        )
    }

    fun provideDefaultConfig(): RemoteConfig {
        return RemoteConfigStore
    }



    /**
     * The domain-layer ReportRepository is imported as RemoteRepository because its implementation
     * here is the app.repository class of the same name.
     */
    @Provides
    fun provideRemoteRepository(
        valnoRiaApi: ValnoRiaApi,
        baseSchedulerProvider: ProviderPair
    ): RemoteRepository{
        return ReportRepository(valnoRiaApi, baseSchedulerProvider)
    }

    /**
     * Returns the SchedulerProvider value itself, so every ProviderPair injected through this
     * module is that same instance even without a scope annotation.
     */
    @Provides
    fun provideSchedulerProvider(): ProviderPair {
        return SchedulerProvider
    }

    /**
     * A new SnackBarMessenger is made per injection, so the two daily-report view models never
     * share one.
     */
    @Provides
    fun provideSnackBarDelegate(): SnackBarDelegate {
        return SnackBarMessenger()
    }

    /**
     * AssignedStoreRepository also takes SummaryDatabase and a fresh ExpiringCache, passed last by
     * position.
     */
    @Provides
    fun provideSummaryRepository(
        valnoRiaApi: ValnoRiaApi,
        storeDao: SyncSource,
        summaryDatabase: SummaryDatabase,
        baseSchedulerProvider: ProviderPair
    ): StoreRepository {
        return AssignedStoreRepository(
            valnoRiaApi,
            storeDao,
            summaryDatabase,
            baseSchedulerProvider,
            ExpiringCache(1)
        )
    }

    /**
     * The ExpiringCache is recreated whenever Dagger calls this provider, as with the other cached
     * repositories.
     */
    @Provides
    fun provideUserRepository(
        valnoRiaApi: ValnoRiaApi
    ): MonthlySummaryRepository {
        return MonthlySummaryRepositoryImpl(
            valnoRiaApi,
            ExpiringCache(1)
        )
    }

    /**
     * StoreSummaryApiSource reads straight from the API client, with no cache, DAO or database.
     */
    @Provides
    fun provideTokenRepository(
        valnoRiaApi: ValnoRiaApi): StoreSummaryRepository {
        return StoreSummaryApiSource(valnoRiaApi)
    }

}

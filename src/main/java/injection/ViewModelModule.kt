/*
 * A Dagger module that fills a map from view model class to instance: each @Provides @IntoMap
 * method is keyed by @ClassKey with the class it builds. The method binding
 * ViewModelProvider.Factory is the only binding here that is not a map entry. Repositories,
 * schedulers and delegates arrive as injected parameters, while some repositories, every
 * SnackBarMessenger and a few child view models are constructed inside the method bodies. No
 * method carries a scope annotation, so Dagger runs the body again each time the binding is
 * requested.
 */
package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.afterlogin.AfterLoginViewModel
import app.chat.ChannelTalkViewModel
import app.chat.CompositeDisposableDelegate
import app.chat.CompositeDisposableDelegateImpl
import app.collections.ProviderPair
import app.dailyreport.costnote.DailyReportCostViewModel
import app.notification.viewmodel.NotificationViewModel
import app.notification.viewmodel.FcmTokenPoster
import app.repository.DailyReportCostNoteRepository
import app.repository.DailyReportRepository2
import app.repository.DatabaseClearer
import app.repository.LogoutRepository
import app.repository.NotificationRepository
import app.repository.StoreRepository
import app.repository.UrlBlacklistRepositoryImpl
import app.repository.UserInfoRepository
import app.repository2.NotificationDatabase
import app.rx.schedulers.SchedulerProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dailyreport.note.SnackBarMessenger
import dailyreport.note.StoreDateSelectViewModel
import jp.valnoria.infrastructure.api.SettingApi
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.database.AppDatabase
import notes.DailyReportNoteViewModel

import app.chat.BatchDateDelegate
import app.datefilter.BatchDateViewModel
import app.datefilter.BatchSummaryViewModel
import app.datefilter.PeriodFilterViewModel
import app.repository.UserInfoRepository2
import viewmodel.NoStoreViewModel
import viewmodel.SelectableStoreSummaryListViewModel

/**
 * View models built by [ViewModelFactory], with the repositories AppModule binds them to.
 */
@Module
object ViewModelModule {
    @Provides
    fun provideViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory = factory

    /**
     * Only the two APIs, the database and the token poster come from the graph. The URL blacklist,
     * user info, notification, database clearing and logout repositories are built here on every
     * call, the user info and notification ones over the same injected AppDatabase. Each one that
     * takes a scheduler gets the SchedulerProvider value directly rather than an injected
     * ProviderPair.
     */
    @Provides
    @IntoMap
    @ClassKey(AfterLoginViewModel::class)
    fun provideAfterLoginViewModel(
        valnoRiaApi: ValnoRiaApi,
        settingApi: SettingApi,
        appDatabase: AppDatabase,
        fcmTokenPoster: FcmTokenPoster,
    ): ViewModel = AfterLoginViewModel(
        UrlBlacklistRepositoryImpl(settingApi, SchedulerProvider),
        UserInfoRepository(valnoRiaApi, appDatabase.getStoreDao()),
        NotificationRepository(valnoRiaApi, app.repository2.NotificationRepository(appDatabase)),
        DatabaseClearer(appDatabase),
        LogoutRepository(valnoRiaApi, SchedulerProvider),
        SchedulerProvider,
        fcmTokenPoster,
    )

    /**
     * Here the notification repository wraps the injected NotificationDatabase. The nested
     * ChannelTalkViewModel is built inline with a new CompositeDisposableDelegateImpl instead of
     * the injected CompositeDisposableDelegate. This module gives it no map key of its own.
     */
    @Provides
    @IntoMap
    @ClassKey(NotificationViewModel::class)
    fun provideNotificationViewModel(
        valnoRiaApi: ValnoRiaApi,
        notificationDatabase: NotificationDatabase,
        appDatabase: AppDatabase,
    ): ViewModel = NotificationViewModel(
        NotificationRepository(valnoRiaApi, notificationDatabase),
        ChannelTalkViewModel(UserInfoRepository(valnoRiaApi, appDatabase.getStoreDao()), CompositeDisposableDelegateImpl()),
        SnackBarMessenger(),
    )

    /**
     * Unlike its neighbours, this provider passes the SchedulerProvider value, not the injected
     * ProviderPair, so replacing the ProviderPair binding does not affect this model.
     */
    @Provides
    @IntoMap
    @ClassKey(BatchSummaryViewModel::class)
    fun provideBatchSummaryViewModel(
        batchDateDelegate: BatchDateDelegate,
        storeRepository: StoreRepository,
    ): ViewModel = BatchSummaryViewModel(SchedulerProvider, batchDateDelegate, storeRepository)

    /**
     * The parameter named schedulerProvider is the injected ProviderPair, not the
     * SchedulerProvider value that the method above passes.
     */
    @Provides
    @IntoMap
    @ClassKey(SelectableStoreSummaryListViewModel::class)
    fun provideSelectableStoreSummaryListViewModel(
        storeRepository: StoreRepository,
        schedulerProvider: ProviderPair,
        batchDateDelegate: BatchDateDelegate,
    ): ViewModel = SelectableStoreSummaryListViewModel(storeRepository, schedulerProvider, batchDateDelegate)

    /**
     * Keys are Class objects, so this app.datefilter BatchDateViewModel, the app.chat one below
     * and the app.batchdate.viewmodel one further down get separate entries despite sharing a
     * simple name. A second method with the same ClassKey would make Dagger reject the graph as a
     * duplicate map key.
     */
    @Provides
    @IntoMap
    @ClassKey(BatchDateViewModel::class)
    fun provideBatchDateViewModel(batchDateDelegate: BatchDateDelegate): ViewModel = BatchDateViewModel(batchDateDelegate)

    /**
     * The app.chat variant takes no dependencies, so each request yields a bare new instance.
     */
    @Provides
    @IntoMap
    @ClassKey(app.chat.BatchDateViewModel::class)
    fun provideDetailBatchDateViewModel(): ViewModel = app.chat.BatchDateViewModel()

    /**
     * The SnackBarMessenger is a new instance per call, so this model's messages go to a messenger
     * that no other provider here hands out.
     */
    @Provides
    @IntoMap
    @ClassKey(app.home.MainNavigationSharedViewModel::class)
    fun provideMainNavigationSharedViewModel(
        authRepository: app.domain.AuthRepository,
        dailyReportRepository: DailyReportRepository2,
        notificationRepository: app.repository.NotificationRepository2,
        schedulerProvider: ProviderPair,
        storeRepository: StoreRepository,
        userInfoRepository: UserInfoRepository2,
    ): ViewModel = app.home.MainNavigationSharedViewModel(
        authRepository, dailyReportRepository, notificationRepository, schedulerProvider, SnackBarMessenger(), storeRepository, userInfoRepository,
    )

    /**
     * This model, StoreSummaryDetailViewModel and NoStoreViewModel each need only the
     * UserInfoRepository2 binding.
     */
    @Provides
    @IntoMap
    @ClassKey(app.status.DetailViewModel::class)
    fun provideDetailViewModel(userInfoRepository: UserInfoRepository2): ViewModel = app.status.DetailViewModel(userInfoRepository)

    @Provides
    @IntoMap
    @ClassKey(app.sales.topics.StoreSummaryDetailViewModel::class)
    fun provideStoreSummaryDetailViewModel(userInfoRepository: UserInfoRepository2): ViewModel = app.sales.topics.StoreSummaryDetailViewModel(userInfoRepository)

    @Provides
    @IntoMap
    @ClassKey(PeriodFilterViewModel::class)
    fun providePeriodFilterViewModel(): ViewModel = PeriodFilterViewModel()

    @Provides
    @IntoMap
    @ClassKey(NoStoreViewModel::class)
    fun provideNoStoreViewModel(userInfoRepository: UserInfoRepository2): ViewModel = NoStoreViewModel(userInfoRepository)

    /**
     * This provider and the detail provider further down take the injected
     * CompositeDisposableDelegate, whereas the notification provider builds its own implementation
     * inline.
     */
    @Provides
    @IntoMap
    @ClassKey(DailyReportCostViewModel::class)
    fun provideDailyReportCostViewModel(
        dailyReportCostNoteRepository: DailyReportCostNoteRepository,
        dailyReportRepository: DailyReportRepository2,
        compositeDisposableDelegate: CompositeDisposableDelegate,
        schedulerProvider: ProviderPair,
    ): ViewModel = DailyReportCostViewModel(dailyReportCostNoteRepository, dailyReportRepository, compositeDisposableDelegate, schedulerProvider)

    /**
     * This is notes.DailyReportNoteViewModel, a different class from the
     * dailyreport.note.DailyReportNoteViewModel built inside the daily report providers below; in
     * this module only this one has a map key.
     */
    @Provides
    @IntoMap
    @ClassKey(DailyReportNoteViewModel::class)
    fun provideDailyReportNoteViewModel(
        dailyReportCostNoteRepository: DailyReportCostNoteRepository,
        schedulerProvider: ProviderPair,
    ): ViewModel = DailyReportNoteViewModel(dailyReportCostNoteRepository, schedulerProvider)

    /** The store/date header shared by the daily report edit fragments of one activity. */
    @Provides
    @IntoMap
    @ClassKey(StoreDateSelectViewModel::class)
    fun provideStoreDateSelectViewModel(storeRepository: StoreRepository): ViewModel = StoreDateSelectViewModel(storeRepository)

    // ui part: the account tab's messenger state (AccountFragment).
    @Provides
    @IntoMap
    @ClassKey(app.account.AccountViewModel::class)
    fun provideAccountViewModel(channelTalkIODelegate: app.chat.ChannelTalkIODelegate): ViewModel =
        app.account.AccountViewModel(channelTalkIODelegate, SnackBarMessenger())

    // ui part: the assigned-store setting screen opened from the account tab (AssignedStoreSettingActivity).
    @Provides
    @IntoMap
    @ClassKey(app.store.report.DailyReportViewModel::class)
    fun provideAssignedStoreViewModel(
        storeRepository: StoreRepository,
        dailyReportRepository: DailyReportRepository2,
        regiDataRepository: app.repository.RegiDataRepository,
        schedulerProvider: ProviderPair,
    ): ViewModel = app.store.report.DailyReportViewModel(storeRepository, dailyReportRepository, regiDataRepository, SnackBarMessenger(), schedulerProvider)

    // web part: the batch-date alert of the alertable web pages (MebviewAlertFragment).
    @Provides
    @IntoMap
    @ClassKey(viewmodel.ErrorViewModel::class)
    fun provideErrorViewModel(batchDateDelegate: BatchDateDelegate): ViewModel = viewmodel.ErrorViewModel(batchDateDelegate)

    // web part: the topic page's read mark (TopicActivity).
    @Provides
    @IntoMap
    @ClassKey(viewmodel.TopicViewModel::class)
    fun provideTopicViewModel(topicRepository: app.repository.TopicRepository, schedulerProvider: ProviderPair): ViewModel =
        viewmodel.TopicViewModel(topicRepository, schedulerProvider)
    // reports part: the Report tab's daily report feed (DailyReportListFragment) and one note's detail
    // (DailyReportDetailFragment); the note/comment delegates post to the view model's own snack bar.
    @Provides
    @IntoMap
    @ClassKey(dailyreport.note.DailyReportViewModel::class)
    fun provideDailyReportListViewModel(
        dailyReportRepository: DailyReportRepository2,
        schedulerProvider: ProviderPair,
        batchDateDelegate: BatchDateDelegate,
        storeRepository: StoreRepository,
        userInfoRepository: UserInfoRepository2,
    ): ViewModel {
        // One messenger instance goes to the note model, the comment model and the parent.
        // Creating one per model would leave the children's messages on messengers the parent does
        // not hold.
        val snackBar = SnackBarMessenger()
        return dailyreport.note.DailyReportViewModel(
            dailyreport.note.DailyReportNoteViewModel(dailyReportRepository, snackBar),
            dailyreport.note.DailyReportCommentViewModel(dailyReportRepository, snackBar),
            schedulerProvider, snackBar, dailyReportRepository, batchDateDelegate, storeRepository, userInfoRepository,
        )
    }

    /**
     * Shares one messenger the same way the list provider does. This constructor, however, takes
     * the CompositeDisposableDelegate and puts the repository before the scheduler, so the two
     * argument lists are not interchangeable.
     */
    @Provides
    @IntoMap
    @ClassKey(app.dailyreport.detail.DailyReportDetailViewModel::class)
    fun provideDailyReportDetailViewModel(
        dailyReportRepository: DailyReportRepository2,
        compositeDisposableDelegate: CompositeDisposableDelegate,
        schedulerProvider: ProviderPair,
        batchDateDelegate: BatchDateDelegate,
        storeRepository: StoreRepository,
    ): ViewModel {
        // Each call builds new note and comment models, distinct objects from those built for the
        // list model above.
        val snackBar = SnackBarMessenger()
        return app.dailyreport.detail.DailyReportDetailViewModel(
            dailyreport.note.DailyReportNoteViewModel(dailyReportRepository, snackBar),
            dailyreport.note.DailyReportCommentViewModel(dailyReportRepository, snackBar),
            compositeDisposableDelegate, snackBar, dailyReportRepository, schedulerProvider, batchDateDelegate, storeRepository,
        )
    }

    // reports part: the store choice of a new daily report (DailyReportTransitionForAddReportFragment,
    // DailyReportStoreListFragment) and the weekly/monthly report store lists.
    @Provides
    @IntoMap
    @ClassKey(dailyreport.note.StoreListViewModel::class)
    fun provideDailyReportStoreListViewModel(storeRepository: StoreRepository, schedulerProvider: ProviderPair): ViewModel =
        dailyreport.note.StoreListViewModel(storeRepository, schedulerProvider)

    /**
     * Takes the same two bindings as the store list provider above but produces a separate class
     * under its own key.
     */
    @Provides
    @IntoMap
    @ClassKey(viewmodel.AssignedStoresViewModel::class)
    fun provideAssignedStoresViewModel(storeRepository: StoreRepository, schedulerProvider: ProviderPair): ViewModel =
        viewmodel.AssignedStoresViewModel(storeRepository, schedulerProvider)

    // reports part: the weekly report screen (WeeklyReportActivity).
    @Provides
    @IntoMap
    @ClassKey(weeklyreport.WeeklyReportViewModel::class)
    fun provideWeeklyReportViewModel(valnoRiaApi: ValnoRiaApi, storeRepository: StoreRepository, schedulerProvider: ProviderPair): ViewModel =
        weeklyreport.WeeklyReportViewModel(app.repository.ReportRepository(valnoRiaApi, schedulerProvider), storeRepository, schedulerProvider)

    // sales part: the store summary's month and topics (StoreSummaryDetailFragment2, activity-scoped).
    @Provides
    @IntoMap
    @ClassKey(app.sales.topics.SalesTopicsViewModel::class)
    fun provideSalesTopicsViewModel(
        topicRepository: app.repository.TopicRepository,
        monthlySummaryRepository: app.domain.MonthlySummaryRepository,
        storeRepository: StoreRepository,
        topicSubscriber: app.chat.TopicSubscriberContract,
        commonRepository: app.repository.CommonRepository,
        schedulerProvider: ProviderPair,
    ): ViewModel = app.sales.topics.SalesTopicsViewModel(
        topicRepository, monthlySummaryRepository, storeRepository, topicSubscriber, SnackBarMessenger(), commonRepository, schedulerProvider,
    )

    // sales part: the real-time tab's store pager and store detail (RealtimeDetailFragment, RealtimeDetailFragment2).
    @Provides
    @IntoMap
    @ClassKey(app.status.RealTimeViewModel::class)
    fun provideRealTimeViewModel(
        realTimeRepository: app.repository.RealTimeRepository,
        userInfoRepository: UserInfoRepository2,
        schedulerProvider: ProviderPair,
    ): ViewModel = app.status.RealTimeViewModel(realTimeRepository, userInfoRepository, schedulerProvider)

    /**
     * Needs only the real-time repository and the scheduler pair, without the user info repository
     * that the real-time model takes.
     */
    @Provides
    @IntoMap
    @ClassKey(app.status.StoreDetailViewModel::class)
    fun provideStoreDetailViewModel(realTimeRepository: app.repository.RealTimeRepository, schedulerProvider: ProviderPair): ViewModel =
        app.status.StoreDetailViewModel(realTimeRepository, schedulerProvider)

    // sales part: the register checks (DorviTixFragment2, CashFlowListFragment, DetailDorviTixListActivity).
    @Provides
    @IntoMap
    @ClassKey(app.regi.VeltaTixViewModel::class)
    fun provideVeltaTixViewModel(
        api: jp.valnoria.infrastructure.api.ValnoRiaApi,
        regiRepository: app.repository.RegiDataRepository,
        schedulerProvider: ProviderPair,
    ): ViewModel = app.regi.VeltaTixViewModel(api, regiRepository, schedulerProvider)

    /**
     * This model and DetailRegiCheckViewModel below each take only the RegiDataRepository binding,
     * with no scheduler pair, unlike the VeltaTix provider above.
     */
    @Provides
    @IntoMap
    @ClassKey(app.regi.CashFlowViewModel::class)
    fun provideCashFlowViewModel(regiRepository: app.repository.RegiDataRepository): ViewModel = app.regi.CashFlowViewModel(regiRepository)

    @Provides
    @IntoMap
    @ClassKey(viewmodel.DetailRegiCheckViewModel::class)
    fun provideDetailRegiCheckViewModel(regiRepository: app.repository.RegiDataRepository): ViewModel = viewmodel.DetailRegiCheckViewModel(regiRepository)

    /**
     * ReportModel is registered as a ViewModel with no constructor arguments, so its map entry is
     * simply a new instance per request.
     */
    @Provides
    @IntoMap
    @ClassKey(app.regi.ReportModel::class)
    fun provideReportModel(): ViewModel = app.regi.ReportModel()

    // firsttab part: the store summary detail screen (StoreSummaryDetailActivity).
    @Provides
    @IntoMap
    @ClassKey(app.sales.topics.StoreSummaryViewModel::class)
    fun provideStoreSummaryViewModel(): ViewModel = app.sales.topics.StoreSummaryViewModel()
    // periodic part: the monthly report's month list (MonthlyReportActivity).
    @Provides
    @IntoMap
    @ClassKey(app.batchdate.viewmodel.BatchDateViewModel::class)
    fun provideMonthlyBatchDateViewModel(batchDateDelegate: BatchDateDelegate): ViewModel =
        app.batchdate.viewmodel.BatchDateViewModel(batchDateDelegate)
    // realtime part: the all-stores tab's transposed-table setting (DalleTiaTransposedTableSettingActivity).
    @Provides
    @IntoMap
    @ClassKey(app.datefilter.StoreSummaryViewModel::class)
    fun provideDateFilterStoreSummaryViewModel(): ViewModel = app.datefilter.StoreSummaryViewModel()

    // periodic part: the focus-menu report settings (TalraDorReportSettingActivity and its pages).
    @Provides
    @IntoMap
    @ClassKey(app.talrador.TalraDorReportViewModel::class)
    fun provideTalraDorReportViewModel(
        repository: app.repository.TalraDorReportRepository2,
        snackBarDelegate: dailyreport.note.SnackBarDelegate,
        batchDateDelegate: BatchDateDelegate,
    ): ViewModel = app.talrador.TalraDorReportViewModel(repository, snackBarDelegate, batchDateDelegate)

    // The summary item customisation screen.
    @Provides
    @IntoMap
    @ClassKey(app.factory.SummaryViewModel::class)
    fun provideSummaryViewModel(
        storeSummaryRepository: app.repository.StoreSummaryRepository,
        snackBarDelegate: dailyreport.note.SnackBarDelegate,
    ): ViewModel = app.factory.SummaryViewModel(storeSummaryRepository, snackBarDelegate)
}

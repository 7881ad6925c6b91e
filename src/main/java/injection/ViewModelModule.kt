package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.afterlogin.AfterLoginViewModel
import app.chat.ChannelTalkViewModel
import app.chat.CompositeDisposableDelegateImpl
import app.notification.viewmodel.NotificationViewModel
import app.notification.viewmodel.FcmTokenPoster
import app.repository.DatabaseClearer
import app.repository.LogoutRepository
import app.repository.NotificationRepository
import app.repository.UrlBlacklistRepositoryImpl
import app.repository.UserInfoRepository
import app.repository2.NotificationDatabase
import app.rx.schedulers.SchedulerProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dailyreport.note.SnackBarMessenger
import jp.valnoria.infrastructure.api.SettingApi
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.database.AppDatabase

/**
 * View models built by [ViewModelFactory], with the repositories AppModule binds them to.
 */
@Module
object ViewModelModule {
    @Provides
    fun provideViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory = factory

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
        UserInfoRepository(valnoRiaApi, appDatabase.getOrderDao()),
        NotificationRepository(valnoRiaApi, app.repository2.NotificationRepository(appDatabase)),
        DatabaseClearer(appDatabase),
        LogoutRepository(valnoRiaApi, SchedulerProvider),
        SchedulerProvider,
        fcmTokenPoster,
    )

    @Provides
    @IntoMap
    @ClassKey(NotificationViewModel::class)
    fun provideNotificationViewModel(
        valnoRiaApi: ValnoRiaApi,
        notificationDatabase: NotificationDatabase,
        appDatabase: AppDatabase,
    ): ViewModel = NotificationViewModel(
        NotificationRepository(valnoRiaApi, notificationDatabase),
        ChannelTalkViewModel(UserInfoRepository(valnoRiaApi, appDatabase.getOrderDao()), CompositeDisposableDelegateImpl()),
        SnackBarMessenger(),
    )
}

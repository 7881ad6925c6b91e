/*
 * Returns a Koin module, and nothing is created when it is built: each single runs its lambda on
 * first lookup and keeps the result. appComponent is captured by the lambdas, and the forwarding
 * bindings resolve through its provision methods. The activity Navigator at the end is a factory,
 * so every lookup makes a new one for the activity passed as its parameter.
 */
package jp.valnoria.di.koin

import android.app.Application
import api.client.UrlProvider
import androidx.appcompat.app.AppCompatActivity
import app.auth.AuthStorageImpl
import app.auth.ScreenNavigator
import app.collections.ProviderPair
import app.deeplink2.Navigator
import app.domain.AuthRepository
import app.cache.TimedCache
import app.callback.Callback
import app.domain.Repository
import app.domain.RetrofitWithAuth
import app.logging.activity.ActivityLogger
import app.repository.CommonRepository
import app.repository.PaymentRepository
import app.repository.StoreRepository
import app.repository.StoreSummaryRepository
import app.repository.UserInfoRepository2
import crash.CrashRecorder
import dailysales.setting.data.DailyReportRepository
import dailysales.setting.data.DailySalesConfigStoreImpl
import dialog.LogoutDialogHandler
import injection.AppComponent
import jp.valnoria.App
import jp.valnoria.base.data.error.Logcat
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingApi
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.database.AppDatabase
import jp.valnoria.logging.MateLogger
import org.koin.core.module.Module
import org.koin.dsl.module
import remoteconfig.RemoteConfig

/**
 * Koin bindings read through ServiceLocator/koin.get. Instances that Dagger also injects come from
 * the app component, so both containers share them.
 */
fun buildAppModule(app: App, appComponent: AppComponent): Module = module {
    single<Application> { app }
    single<Repository> { AuthStorageImpl(app) }
    single<CrashRecorder> { CrashlyticsRecorder }
    // Resolves to the CrashRecorder single, so Callback and CrashRecorder lookups return the same
    // CrashlyticsRecorder object.
    single<Callback> { get<CrashRecorder>() }
    single<Logcat> { LogcatImpl }
    // Wraps the Dagger Retrofit, which already carries the OkHttp client from DataModules;
    // DailySalesSettingApi is created from it below.
    single { RetrofitWithAuth(appComponent.retrofit()) }
    single<MateLogger> { appComponent.mateLogger() }
    single<RemoteConfig> { appComponent.remoteConfig() }
    single<ValnoRiaApi> { appComponent.valnoRiaApi() }
    single<UrlProvider> { appComponent.urlProvider() }
    single<ActivityLogger> { appComponent.eventLogThrottling() }
    single<ProviderPair> { appComponent.schedulerProvider() }
    single<StoreRepository> { appComponent.storeRepository() }
    single<PaymentRepository> { appComponent.paymentRepository() }
    single<CommonRepository> { appComponent.commonRepository() }
    single<UserInfoRepository2> { appComponent.userInfoRepository() }
    single<StoreSummaryRepository> { appComponent.storeSummaryRepository() }
    single<AuthRepository> { appComponent.authRepository() }
    // valnoria.db as DatabaseModule.buildDatabase opens it (with its migrations), shared with Dagger.
    single<AppDatabase> { appComponent.appDatabase() }
    // The DAO is taken from the shared database, so it works on the same Room instance that Dagger
    // code uses.
    single { get<AppDatabase>().getDailySalesConfigDao() }
    // Retrofit.create builds the service interface on first lookup, and the single keeps it from
    // then on.
    single<DailySalesSettingApi> { get<RetrofitWithAuth>().value.create(DailySalesSettingApi::class.java) }
    single { TimedCache(100) }
    // Each get() is resolved by the type of the matching constructor parameter, from the bindings
    // above.
    single<DailyReportRepository> { DailySalesConfigStoreImpl(get(), get(), get()) }
    single<ScreenNavigator> { InitialScreenNavigator() }
    // error.dialog.UnauthorizedErrorHandler is a typealias of LogoutDialogHandler, so a lookup
    // under either name returns this handler.
    single<LogoutDialogHandler> { ForcedLogoutHandler() }
    // web part: the navigator of the activity that asks for it (web page hosts).
    factory { (activity: AppCompatActivity) -> Navigator(activity) }
}

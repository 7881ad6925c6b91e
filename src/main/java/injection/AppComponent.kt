/*
 * Declares the app's singleton Dagger graph from the listed modules and exposes chosen instances
 * through provision methods, so code outside Dagger injection can reach the very same objects. A
 * binding marked @Singleton is created once per component instance, so every call of its provision
 * method on one component returns one shared object. The component is put together through the
 * nested Builder, which takes the Application as an instance binding plus instances of three
 * modules.
 */
package injection

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import api.client.UrlProvider
import app.di2.AppModule
import app.repository.StoreRepository
import app.collections.ProviderPair
import app.domain.AuthRepository
import app.repository.CommonRepository
import app.repository.PaymentRepository
import app.repository.StoreSummaryRepository
import app.repository.UserInfoRepository2
import app.di2.DatabaseModule
import app.notification.viewmodel.FcmTokenPoster
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton
import jp.valnoria.App
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.database.AppDatabase
import jp.valnoria.logging.MateLogger
import jp.valnoria.ui.mainnavigation.NavActivityModule
import jp.valnoria.ui.mainnavigation.NavScreensModule
import jp.valnoria.ui.record.ReportScreensModule
import jp.valnoria.ui.dailyreport.DailyReportScreensModule
import jp.valnoria.ui.storesummarydetail.StoreSummaryScreensModule
import jp.valnoria.ui.regi.RegiScreensModule
import modules.CoreModules
import remoteconfig.RemoteConfig
import retrofit2.Retrofit

/**
 * The app's Dagger graph. App builds it first in onCreate; Koin (buildAppModule) reads the shared
 * instances from it.
 */
@Singleton
@Component(modules = [AndroidInjectionModule::class, CoreModules::class, DataModules::class, ServiceModules::class, DatabaseModule::class, AppModule::class, ViewModelModule::class, NavActivityModule::class, CoreActivityModule::class, NavScreensModule::class, ReportScreensModule::class, DailyReportScreensModule::class, StoreSummaryScreensModule::class, RegiScreensModule::class])
interface AppComponent {
    fun inject(app: App)

    fun mateLogger(): MateLogger

    fun remoteConfig(): RemoteConfig

    fun valnoRiaApi(): ValnoRiaApi

    fun retrofit(): Retrofit

    fun fcmTokenPoster(): FcmTokenPoster

    fun appDatabase(): AppDatabase

    /**
     * Returns the map-backed factory that ViewModelModule binds to this interface.
     */
    fun viewModelFactory(): ViewModelProvider.Factory

    fun urlProvider(): UrlProvider

    fun storeRepository(): StoreRepository

    /**
     * The scheduler pair that view models and the Koin ProviderPair binding both receive.
     */
    fun schedulerProvider(): ProviderPair

    fun paymentRepository(): PaymentRepository

    fun commonRepository(): CommonRepository

    fun userInfoRepository(): UserInfoRepository2

    fun storeSummaryRepository(): StoreSummaryRepository

    fun authRepository(): AuthRepository

    fun eventLogThrottling(): app.logging.activity.EventLogThrottling

    /**
     * Dagger generates the implementation; build() throws if application() was not called, while
     * DataModules and ServiceModules have no-argument constructors, so Dagger creates them itself
     * when their setters are skipped.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun coreModule(module: CoreModules): Builder

        fun dataModule(module: DataModules): Builder

        fun serviceModule(module: ServiceModules): Builder

        fun build(): AppComponent
    }
}

/*
 * Application entry point: it builds the Dagger graph and injects this object's fields, starts
 * third-party libraries, and tags the logger with the stored user identifiers. It then starts Koin
 * with a module built from the same Dagger component. After that it blocks on an auth-cookie
 * lookup and sets up channels, the FCM token, remote config, deep links and notifications. Last,
 * it registers activity callbacks that refresh the API service on every resume. The order matters,
 * because every lateinit field stays empty until createAppComponent has run.
 */
package jp.valnoria

import app.logging.activity.ActivityLoggerProvider
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.channel.ChannelManager
import app.collections.AppCoroutineScope
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.deeplink.AdjustDeeplinkHandler
import app.notification.viewmodel.FcmTokenPoster
import injection.AppComponent
import injection.DaggerAppComponent
import injection.DataModules
import injection.ServiceModules
import javax.inject.Inject
import jp.valnoria.di.koin.buildAppModule
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.preferences.EventLogThrottlingPrefs
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.MateLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import modules.CoreModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import remoteconfig.RemoteConfig
import app.network.ApiServiceProvider
import app.domain.AuthCookieHolder
import thirdparty.ThirdPartyInitializer

class App: Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var mateLogger: MateLogger

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var valnoRiaApi: ValnoRiaApi

    @Inject
    lateinit var fcmTokenPoster: FcmTokenPoster

    override fun onCreate() {
        super.onCreate()
        // This must come first: it fills the @Inject fields, and mateLogger, fcmTokenPoster and
        // remoteConfig below would throw UninitializedPropertyAccessException if read before it.
        val appComponent = createAppComponent()
        initThirdParty()
        // Set User Info for MateLogger
        mateLogger.setClientUserId(UserInfoPrefs.clientUserId)
        mateLogger.setAkrCode(UserInfoPrefs.storeCode)
        // Koin starts only after the Dagger component exists, because its module is built from
        // that component.
        initKoin(appComponent)

        // runBlocking holds the main thread until the suspending findAll call returns, so nothing
        // after it runs until then.
        runBlocking {
            AuthCookieHolder.authCookie.findAll()
        }
        ChannelManager.initialize(this)
        fcmTokenPoster.applyFcmToken(true)
        remoteConfig.requestFetch()
        AdjustDeeplinkHandler.init(this)
        notification.createAll(this)
        app.galridor.start(this)

        // Log life cycle events of activities
        registerLifecycleCallbacks()
        // Unregistering before registering means that an object from getLifecycleCallbacks that is
        // already registered ends up registered once rather than twice.
        unregisterActivityLifecycleCallbacks(ActivityLoggerProvider.activityLogger.getLifecycleCallbacks())
        registerActivityLifecycleCallbacks(ActivityLoggerProvider.activityLogger.getLifecycleCallbacks())

        // イベントログの送信抑制対象範囲外のデータを削除
        AppCoroutineScope.launch {
            EventLogThrottlingPrefs.removeExpired()
        }
    }

    private fun registerLifecycleCallbacks() {
        // The service is refreshed once here, and again on each activity resume through the
        // callbacks registered next.
        ApiServiceProvider.apiService.refresh()
        // activityLifecycleCallbacks is declared below onCreate, but as a property initializer it
        // is set during construction, so it is non-null here.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /** activityのライフサイクルが変化した(Resumed状態になった)時に都度呼び出す */
    private val activityLifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) { }
        override fun onActivityResumed(activity: Activity) {
            ApiServiceProvider.apiService.refresh()
        }
        override fun onActivityStarted(activity: Activity) { }
        override fun onActivityStopped(activity: Activity) { }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
        override fun onActivityDestroyed(activity: Activity) { }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    private fun createAppComponent(): AppComponent {
        val appComponent = buildAppComponent(this)
        appComponent.inject(this)
        return appComponent
    }

    private fun initKoin(appComponent: AppComponent) {
        startKoin {
            configureKoin(this@App, appComponent, this)
        }
    }

    private fun initThirdParty() {
        ThirdPartyInitializer.init(this)
    }

    companion object {
        /**
         * Each call builds a new component; onCreate calls it once and injects this App from that
         * instance.
         */
        fun buildAppComponent(application: Application): AppComponent {
            return DaggerAppComponent.builder()
                .application(application)
                .coreModule(CoreModules.create())
                .dataModule(DataModules.create())
                .serviceModule(ServiceModules.create())
                .build()
        }

        /**
         * Receives the KoinApplication from the startKoin lambda and installs the Android logger,
         * this App as the Koin Android context, and a single module built from the Dagger
         * component.
         */
        private fun configureKoin(
            app: App,
            appComponent: AppComponent,
            application: KoinApplication
        ) {
            application.androidLogger()
            application.androidContext(app)
            application.modules(listOf(buildAppModule(app, appComponent)))
        }
    }
}

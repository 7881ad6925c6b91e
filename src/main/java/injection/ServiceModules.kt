/*
 * Provides the single FcmTokenPoster, built from the graph's API and logger plus the
 * DeviceTokenManager object.
 */
package injection

import app.di2.DeviceTokenManager
import app.notification.viewmodel.FcmTokenPoster
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.logging.MateLogger

/**
 * Service bindings: FCM token posting (through DeviceTokenManager, as AppModule.provideAnalyticsTracker).
 */
@Module
class ServiceModules {
    @Provides
    @Singleton
    fun provideFcmTokenPoster(valnoRiaApi: ValnoRiaApi, mateLogger: MateLogger): FcmTokenPoster =
        FcmTokenPoster(valnoRiaApi, mateLogger, DeviceTokenManager)

    companion object {
        fun create(): ServiceModules = ServiceModules()
    }
}

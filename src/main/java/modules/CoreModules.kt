package modules

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.valnoria.logging.MateLogger
import remoteconfig.RemoteConfig
import app.config.RemoteConfigStore

/**
 * Core bindings: the event logger, remote config and the server URLs, one instance each for the whole app.
 */
@Module
class CoreModules {
    @Provides
    @Singleton
    fun provideMateLogger(application: Application): MateLogger = MateLogger(application)

    @Provides
    fun provideRemoteConfig(): RemoteConfig = RemoteConfigStore

    companion object {
        fun create(): CoreModules = CoreModules()
    }
}

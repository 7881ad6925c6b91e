/*
 * Registers Dagger-Android injectors for the splash and login activities and the messaging
 * service. Each activity's subcomponent binds that activity as AppCompatActivity, which is the
 * only input ScreenNavigator needs to build a Navigator.
 */
package injection

import androidx.appcompat.app.AppCompatActivity
import app.deeplink2.Navigator
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import jp.valnoria.service.push.MyFirebaseMessagingService
import jp.valnoria.ui.login.LoginActivity
import jp.valnoria.ui.splash.SplashActivity

/**
 * Member injection of the start screens (Splash, Login) and the FCM service, found through App's
 * android injector. Each screen's Navigator works on that screen.
 */
@Module
abstract class CoreActivityModule {
    /**
     * The generated subcomponent installs SplashScreen, so the AppCompatActivity that
     * provideNavigator asks for resolves to this SplashActivity.
     */
    @ContributesAndroidInjector(modules = [SplashScreen::class, ScreenNavigator::class])
    abstract fun splashActivity(): SplashActivity

    @ContributesAndroidInjector(modules = [LoginScreen::class, ScreenNavigator::class])
    abstract fun loginActivity(): LoginActivity

    /**
     * No extra modules: the service is injected only from the app graph's own bindings.
     */
    @ContributesAndroidInjector
    abstract fun messagingService(): MyFirebaseMessagingService

    @Module
    abstract class SplashScreen {
        @Binds
        abstract fun activity(activity: SplashActivity): AppCompatActivity
    }

    @Module
    abstract class LoginScreen {
        @Binds
        abstract fun activity(activity: LoginActivity): AppCompatActivity
    }

    @Module
    object ScreenNavigator {
        /**
         * Unscoped, so each injection point receives a new Navigator for the same activity.
         */
        @Provides
        fun provideNavigator(activity: AppCompatActivity): Navigator = Navigator(activity)
    }
}

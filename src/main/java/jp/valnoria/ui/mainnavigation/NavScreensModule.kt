package jp.valnoria.ui.mainnavigation

import androidx.appcompat.app.AppCompatActivity
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import jp.valnoria.ui.account.AccountFragment
import jp.valnoria.ui.internalweb.InternalWebActivity
import jp.valnoria.ui.notification.NotificationListFragment
import jp.valnoria.ui.topic.TopicActivity

/**
 * Member injection of the navigation screens (their Navigator and SnackbarPresenter over the
 * screen's own activity), found through App's android injector. Joins NavActivityModule once
 * Navigator and these screens are in the build.
 */
@Module
abstract class NavScreensModule {
    @ContributesAndroidInjector(modules = [MainNavigationNavigator::class])
    abstract fun mainNavigationActivity(): MainNavigationActivity

    @ContributesAndroidInjector(modules = [InternalWebNavigator::class])
    abstract fun internalWebActivity(): InternalWebActivity

    @ContributesAndroidInjector(modules = [TopicNavigator::class])
    abstract fun topicActivity(): TopicActivity

    @ContributesAndroidInjector(modules = [AccountNavigator::class])
    abstract fun accountFragment(): AccountFragment

    @ContributesAndroidInjector(modules = [NotificationListNavigator::class])
    abstract fun notificationListFragment(): NotificationListFragment
}

@Module
object MainNavigationNavigator {
    @Provides
    fun navigator(activity: MainNavigationActivity) = Navigator(activity)

    @Provides
    fun snackbarPresenter(activity: MainNavigationActivity) = SnackbarPresenter(activity)
}

@Module
object InternalWebNavigator {
    @Provides
    fun navigator(activity: InternalWebActivity) = Navigator(activity)
}

@Module
object TopicNavigator {
    @Provides
    fun navigator(activity: TopicActivity) = Navigator(activity)
}

@Module
object AccountNavigator {
    @Provides
    fun navigator(fragment: AccountFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object NotificationListNavigator {
    @Provides
    fun navigator(fragment: NotificationListFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)

    @Provides
    fun snackbarPresenter(fragment: NotificationListFragment) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

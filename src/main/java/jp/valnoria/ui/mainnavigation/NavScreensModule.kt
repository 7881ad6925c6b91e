/*
 * Declares dagger-android injectors for the main navigation, notification, cross-sell, web view
 * and store setting screens. Each @ContributesAndroidInjector method generates a subcomponent for
 * one screen type and installs the listed module in it. Inside that subcomponent the screen
 * instance is a binding, so every provider below can take it as a parameter. Activities wrap
 * themselves in a Navigator or SnackbarPresenter. Fragments wrap their host activity instead, so
 * their helpers act on the window that contains them.
 */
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
import jp.valnoria.ui.crosssell.CrossSellActivity
import jp.valnoria.ui.crosssell.CrossSellFragment
import jp.valnoria.ui.karte.KarteWebviewActivity
import jp.valnoria.ui.karte.KarteWebviewFragment
import jp.valnoria.ui.mebview.MebviewAlertFragment
import jp.valnoria.ui.mebview.MebviewErrorFragment
import jp.valnoria.ui.mebview.MebviewFragment
import jp.valnoria.ui.nostore.NoStoreActivity
import jp.valnoria.ui.setting.AssignedStoreSettingActivity

/**
 * Member injection of the navigation screens (their Navigator and SnackbarPresenter over the
 * screen's own activity), found through App's android injector. Joins NavActivityModule once
 * Navigator and these screens are in the build.
 */
@Module
abstract class NavScreensModule {
    /**
     * The main activity's module supplies both a Navigator and a SnackbarPresenter.
     */
    @ContributesAndroidInjector(modules = [MainNavigationNavigator::class])
    abstract fun mainNavigationActivity(): MainNavigationActivity

    @ContributesAndroidInjector(modules = [InternalWebNavigator::class])
    abstract fun internalWebActivity(): InternalWebActivity

    @ContributesAndroidInjector(modules = [TopicNavigator::class])
    abstract fun topicActivity(): TopicActivity

    @ContributesAndroidInjector(modules = [AccountNavigator::class])
    abstract fun accountFragment(): AccountFragment

    /**
     * The notification list fragment and the notification list activity have separate injectors
     * and modules, so each gets its own Navigator.
     */
    @ContributesAndroidInjector(modules = [NotificationListNavigator::class])
    abstract fun notificationListFragment(): NotificationListFragment

    /**
     * NotificationListActivity is used unqualified without an import, so it resolves within this
     * package.
     */
    @ContributesAndroidInjector(modules = [NotificationListActivityScreen::class])
    abstract fun notificationListActivity(): NotificationListActivity

    @ContributesAndroidInjector(modules = [CrossSellActivityScreen::class])
    abstract fun crossSellActivity(): CrossSellActivity

    @ContributesAndroidInjector(modules = [CrossSellFragmentScreen::class])
    abstract fun crossSellFragment(): CrossSellFragment

    @ContributesAndroidInjector(modules = [KarteWebviewActivityScreen::class])
    abstract fun karteWebviewActivity(): KarteWebviewActivity

    @ContributesAndroidInjector(modules = [KarteWebviewFragmentScreen::class])
    abstract fun karteWebviewFragment(): KarteWebviewFragment

    /**
     * The no-store activity gets a Navigator over itself, the same as the other activities here.
     */
    @ContributesAndroidInjector(modules = [NoStoreActivityScreen::class])
    abstract fun noStoreActivity(): NoStoreActivity

    @ContributesAndroidInjector(modules = [AssignedStoreSettingActivityScreen::class])
    abstract fun assignedStoreSettingActivity(): AssignedStoreSettingActivity

    @ContributesAndroidInjector(modules = [MebviewAlertFragmentScreen::class])
    abstract fun mebviewAlertFragment(): MebviewAlertFragment

    @ContributesAndroidInjector(modules = [MebviewErrorFragmentScreen::class])
    abstract fun mebviewErrorFragment(): MebviewErrorFragment

    @ContributesAndroidInjector(modules = [MebviewFragmentScreen::class])
    abstract fun mebviewFragment(): MebviewFragment

    // web part: the yearly-report page logs through the activity's injected logger.
    @ContributesAndroidInjector
    abstract fun yearlyReportActivity(): jp.valnoria.ui.mebview.YearlyReportActivity
}

@Module
object MainNavigationNavigator {
    @Provides
    fun navigator(activity: MainNavigationActivity) = Navigator(activity)

    /**
     * The presenter and the navigator both wrap the main activity but are separate objects.
     */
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
    /**
     * requireActivity() throws if the fragment is not attached when injection runs, and the cast
     * throws ClassCastException if the host is not an AppCompatActivity.
     */
    @Provides
    fun navigator(fragment: AccountFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object NotificationListNavigator {
    /**
     * The Navigator and SnackbarPresenter each call requireActivity() separately, and both end up
     * wrapping the same host activity.
     */
    @Provides
    fun navigator(fragment: NotificationListFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)

    @Provides
    fun snackbarPresenter(fragment: NotificationListFragment) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

@Module
object NotificationListActivityScreen {
    @Provides
    fun navigator(activity: NotificationListActivity) = Navigator(activity)
}

@Module
object CrossSellActivityScreen {
    @Provides
    fun navigator(activity: CrossSellActivity) = Navigator(activity)
}

@Module
object CrossSellFragmentScreen {
    /**
     * The cross-sell fragment and its activity each build their own Navigator, though both wrap
     * the same activity when the fragment is hosted there.
     */
    @Provides
    fun navigator(fragment: CrossSellFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object KarteWebviewActivityScreen {
    @Provides
    fun navigator(activity: KarteWebviewActivity) = Navigator(activity)
}

@Module
object KarteWebviewFragmentScreen {
    /**
     * Same pattern for the web view fragment: a Navigator over its host activity.
     */
    @Provides
    fun navigator(fragment: KarteWebviewFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object NoStoreActivityScreen {
    @Provides
    fun navigator(activity: NoStoreActivity) = Navigator(activity)
}

@Module
object AssignedStoreSettingActivityScreen {
    /**
     * This setting activity is the only screen here besides the main activity that gets both
     * helpers.
     */
    @Provides
    fun navigator(activity: AssignedStoreSettingActivity) = Navigator(activity)

    @Provides
    fun snackbarPresenter(activity: AssignedStoreSettingActivity) = SnackbarPresenter(activity)
}

@Module
object MebviewAlertFragmentScreen {
    /**
     * Each of the three web view fragments has its own module, but all of them build the Navigator
     * the same way through the host activity.
     */
    @Provides
    fun navigator(fragment: MebviewAlertFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object MebviewErrorFragmentScreen {
    @Provides
    fun navigator(fragment: MebviewErrorFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object MebviewFragmentScreen {
    /**
     * Like the other fragment providers, this throws if the fragment has no host activity yet, or
     * if the host is not an AppCompatActivity.
     */
    @Provides
    fun navigator(fragment: MebviewFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

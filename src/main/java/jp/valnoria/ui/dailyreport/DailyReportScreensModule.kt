/*
 * Declares the dagger-android injectors for the daily report, cost setting and labor cost screens.
 * Each @ContributesAndroidInjector method generates a subcomponent for its screen type, and the
 * modules it lists are installed in that subcomponent. Inside it the screen instance is itself a
 * binding, which is how each provider below receives its activity or fragment. Those providers
 * build a Navigator or SnackbarPresenter over an activity. A fragment passes its host activity, so
 * a fragment and its activity drive the same window.
 */
package jp.valnoria.ui.dailyreport

import androidx.appcompat.app.AppCompatActivity
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import jp.valnoria.dailylaborcost.DailyLaborCostActivity
import jp.valnoria.ui.dailyReportCostSetting.DailyReportCostSettingDetailActivity
import jp.valnoria.ui.dailyReportCostSetting.DailyReportCostSettingListActivity
import jp.valnoria.ui.dailyreport.cost.DailyReportCostEditFragment
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailActivity
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailFragment
import jp.valnoria.ui.dailyreport.detail.DailyReportReactedStampSheet
import jp.valnoria.ui.dailyreport.note.DailyReportNoteEditFragment

/**
 * Member injection of the daily report, report cost setting and labor cost screens (BaseActivity's
 * logger, their view model factory, and a Navigator/SnackbarPresenter over the screen's own
 * activity), found through App's android injector.
 */
@Module
internal abstract class DailyReportScreensModule {
    /**
     * The list activity's subcomponent provides only a Navigator, built over the activity itself.
     */
    @ContributesAndroidInjector(modules = [DailyReportListActivityScreen::class])
    abstract fun dailyReportListActivity(): DailyReportListActivity

    /**
     * The edit activity gets a SnackbarPresenter and no Navigator from this file.
     */
    @ContributesAndroidInjector(modules = [DailyReportEditActivityScreen::class])
    abstract fun dailyReportEditActivity(): DailyReportEditActivity

    @ContributesAndroidInjector(modules = [DailyReportDetailActivityScreen::class])
    abstract fun dailyReportDetailActivity(): DailyReportDetailActivity

    @ContributesAndroidInjector(modules = [DailyReportDetailFragmentScreen::class])
    abstract fun dailyReportDetailFragment(): DailyReportDetailFragment

    @ContributesAndroidInjector(modules = [DailyReportListFragmentScreen::class])
    abstract fun dailyReportListFragment(): DailyReportListFragment

    /**
     * Injectors with no modules add no Navigator or SnackbarPresenter bindings of their own.
     */
    @ContributesAndroidInjector
    abstract fun dailyReportReactedStampSheet(): DailyReportReactedStampSheet

    @ContributesAndroidInjector(modules = [DailyReportNoteEditFragmentScreen::class])
    abstract fun dailyReportNoteEditFragment(): DailyReportNoteEditFragment

    @ContributesAndroidInjector
    abstract fun dailyReportChangeStoreListFragment(): DailyReportChangeStoreListFragment

    @ContributesAndroidInjector
    abstract fun dailyReportStartSelectStoreListFragment(): DailyReportStartSelectStoreListFragment

    @ContributesAndroidInjector(modules = [DailyReportStoreListFragmentScreen::class])
    abstract fun dailyReportStoreListFragment(): DailyReportStoreListFragment

    @ContributesAndroidInjector
    abstract fun dailyReportTransitionForAddReportFragment(): DailyReportTransitionForAddReportFragment

    @ContributesAndroidInjector(modules = [DailyReportCostEditFragmentScreen::class])
    abstract fun dailyReportCostEditFragment(): DailyReportCostEditFragment

    @ContributesAndroidInjector
    abstract fun dailyReportCostSettingDetailActivity(): DailyReportCostSettingDetailActivity

    @ContributesAndroidInjector(modules = [DailyReportCostSettingListActivityScreen::class])
    abstract fun dailyReportCostSettingListActivity(): DailyReportCostSettingListActivity

    @ContributesAndroidInjector(modules = [DailyLaborCostActivityScreen::class])
    abstract fun dailyLaborCostActivity(): DailyLaborCostActivity
}

@Module
object DailyReportListActivityScreen {
    /**
     * These providers carry no scope annotation, so each injection request gets a new Navigator.
     */
    @Provides
    fun navigator(activity: DailyReportListActivity) = Navigator(activity)
}

@Module
object DailyReportEditActivityScreen {
    @Provides
    fun snackbarPresenter(activity: DailyReportEditActivity) = SnackbarPresenter(activity)
}

@Module
object DailyReportDetailActivityScreen {
    @Provides
    fun navigator(activity: DailyReportDetailActivity) = Navigator(activity)
}

@Module
object DailyReportDetailFragmentScreen {
    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached when
     * injection runs. The cast throws ClassCastException if the host is not an AppCompatActivity.
     */
    @Provides
    fun navigator(fragment: DailyReportDetailFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)

    /**
     * The fragment's Navigator and SnackbarPresenter wrap the same host activity, but each
     * provider call builds a separate instance.
     */
    @Provides
    fun snackbarPresenter(fragment: DailyReportDetailFragment) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

@Module
object DailyReportListFragmentScreen {
    /**
     * The list fragment, like the detail fragment, resolves both helpers through its host
     * activity.
     */
    @Provides
    fun navigator(fragment: DailyReportListFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)

    @Provides
    fun snackbarPresenter(fragment: DailyReportListFragment) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

@Module
object DailyReportNoteEditFragmentScreen {
    @Provides
    fun navigator(fragment: DailyReportNoteEditFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)

    @Provides
    fun snackbarPresenter(fragment: DailyReportNoteEditFragment) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

/**
 * This object is internal, matching the internal module that installs it.
 */
@Module
internal object DailyReportStoreListFragmentScreen {
    /**
     * The store list fragment gets only a Navigator; its sibling store list fragments declared
     * without modules get neither helper here.
     */
    @Provides
    fun navigator(fragment: DailyReportStoreListFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object DailyReportCostEditFragmentScreen {
    @Provides
    fun navigator(fragment: DailyReportCostEditFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)

    @Provides
    fun snackbarPresenter(fragment: DailyReportCostEditFragment) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

@Module
object DailyReportCostSettingListActivityScreen {
    /**
     * The cost setting list activity gets a Navigator, while the cost setting detail activity
     * above is declared without one.
     */
    @Provides
    fun navigator(activity: DailyReportCostSettingListActivity) = Navigator(activity)
}

@Module
object DailyLaborCostActivityScreen {
    /**
     * The labor cost activity lives in another package but is wired here the same way, through a
     * Navigator over itself.
     */
    @Provides
    fun navigator(activity: DailyLaborCostActivity) = Navigator(activity)
}

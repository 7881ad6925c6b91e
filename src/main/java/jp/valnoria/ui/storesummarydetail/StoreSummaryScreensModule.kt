/*
 * Declares a Dagger Android subcomponent for each screen listed. Those naming a module get a
 * Navigator, a SnackbarPresenter or both, each made from the screen's host activity. Fragment
 * modules cast requireActivity() to AppCompatActivity, so those fragments must be attached to an
 * AppCompatActivity when injected. None of the @Provides methods is scoped, so each injection
 * builds new instances. Both the class and RealtimeDetailFragmentScreen are internal, so they can
 * only be included from the same Kotlin module.
 */
package jp.valnoria.ui.storesummarydetail

import androidx.appcompat.app.AppCompatActivity
import app.dalletia.DalleTiaFragment
import app.dalletia.StoreSummaryPeriodFragment
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import jp.valnoria.ui.dalletia.itemcustomize.StoreSummaryItemCustomizeActivity
import jp.valnoria.ui.monthly.MonthlyReportActivity
import jp.valnoria.ui.monthly.MonthlyReportStoreListActivity
import jp.valnoria.ui.realtime.RealtimeTabFragment
import jp.valnoria.ui.realtime.detail.RealtimeDetailFragment
import jp.valnoria.ui.realtime.detail.RealtimeDetailFragment2
import jp.valnoria.ui.salesDisassembleSetting.SalesDisassembleSettingListActivity
import jp.valnoria.ui.targetSetting.TargetSettingActivity
import jp.valnoria.ui.weekly.WeeklyReportActivity
import jp.valnoria.ui.weekly.WeeklyReportStoreListActivity

/**
 * Member injection of the store summary, realtime, weekly/monthly report and target setting
 * screens (BaseActivity's logger, their view model factory, and a Navigator/SnackbarPresenter over
 * the screen's own activity), found through App's android injector.
 */
@Module
internal abstract class StoreSummaryScreensModule {
    /**
     * The activity gets a Navigator over itself, with no cast.
     */
    @ContributesAndroidInjector(modules = [StoreSummaryDetailActivityScreen::class])
    abstract fun storeSummaryDetailActivity(): StoreSummaryDetailActivity

    @ContributesAndroidInjector(modules = [StoreSummaryDetailFragmentScreen::class])
    abstract fun storeSummaryDetailFragment(): StoreSummaryDetailFragment

    /**
     * This fragment's module binds both Navigator and SnackbarPresenter, each over the host
     * activity.
     */
    @ContributesAndroidInjector(modules = [StoreSummaryDetailFragment2Screen::class])
    abstract fun storeSummaryDetailFragment2(): StoreSummaryDetailFragment2

    @ContributesAndroidInjector(modules = [StoreSummaryCalendarFragmentScreen::class])
    abstract fun storeSummaryCalendarFragment(): StoreSummaryCalendarFragment

    /**
     * Its module binds only a SnackbarPresenter, not a Navigator.
     */
    @ContributesAndroidInjector(modules = [DalleTiaFragmentScreen::class])
    abstract fun dalleTiaFragment(): DalleTiaFragment

    /**
     * No module is listed, so only the parent component's bindings are available to it.
     */
    @ContributesAndroidInjector
    abstract fun storeSummaryPeriodFragment(): StoreSummaryPeriodFragment

    @ContributesAndroidInjector(modules = [StoreSummaryItemCustomizeActivityScreen::class])
    abstract fun storeSummaryItemCustomizeActivity(): StoreSummaryItemCustomizeActivity

    @ContributesAndroidInjector(modules = [MonthlyReportActivityScreen::class])
    abstract fun monthlyReportActivity(): MonthlyReportActivity

    @ContributesAndroidInjector(modules = [MonthlyReportStoreListActivityScreen::class])
    abstract fun monthlyReportStoreListActivity(): MonthlyReportStoreListActivity

    @ContributesAndroidInjector(modules = [WeeklyReportActivityScreen::class])
    abstract fun weeklyReportActivity(): WeeklyReportActivity

    @ContributesAndroidInjector(modules = [WeeklyReportStoreListActivityScreen::class])
    abstract fun weeklyReportStoreListActivity(): WeeklyReportStoreListActivity

    /**
     * Unlike the two realtime detail fragments, this one has no module, so it gets no Navigator
     * from here.
     */
    @ContributesAndroidInjector
    abstract fun realtimeTabFragment(): RealtimeTabFragment

    @ContributesAndroidInjector(modules = [RealtimeDetailFragmentScreen::class])
    abstract fun realtimeDetailFragment(): RealtimeDetailFragment

    @ContributesAndroidInjector(modules = [RealtimeDetailFragment2Screen::class])
    abstract fun realtimeDetailFragment2(): RealtimeDetailFragment2

    @ContributesAndroidInjector(modules = [TargetSettingActivityScreen::class])
    abstract fun targetSettingActivity(): TargetSettingActivity

    @ContributesAndroidInjector(modules = [SalesDisassembleSettingListActivityScreen::class])
    abstract fun salesDisassembleSettingListActivity(): SalesDisassembleSettingListActivity

    // settings part: BaseActivity's logger of the analysis, holiday and transfer screens.
    @ContributesAndroidInjector
    abstract fun itemAnalysisActivity(): jp.valnoria.ui.itemAnalysis.ItemAnalysisActivity

    /**
     * These screens are named by full package because they are not imported, and none has its own
     * module.
     */
    @ContributesAndroidInjector
    abstract fun itemAnalysisCategoryActivity(): jp.valnoria.ui.itemAnalysis.ItemAnalysisCategoryActivity

    @ContributesAndroidInjector
    abstract fun dayOfWeekJalbeTixActivity(): jp.valnoria.ui.dayOfWeekJalbeTix.DayOfWeekJalbeTixActivity

    @ContributesAndroidInjector
    abstract fun targetSettingHolidaySelectActivity(): jp.valnoria.ui.targetSetting.TargetSettingHolidaySelectActivity

    /**
     * A subcomponent is declared for TransferMasterActivity, but no module binds a
     * SnackbarPresenter for it; the activity builds one itself when none is set.
     */
    @ContributesAndroidInjector
    abstract fun transferMasterActivity(): jp.valnoria.ui.transferList.TransferMasterActivity
}

@Module
object StoreSummaryDetailActivityScreen {
    @Provides
    fun navigator(activity: StoreSummaryDetailActivity) = Navigator(activity)
}

@Module
object StoreSummaryDetailFragmentScreen {
    /**
     * requireActivity() is read when the subcomponent is built, so the fragment must already be
     * attached.
     */
    @Provides
    fun navigator(fragment: StoreSummaryDetailFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object StoreSummaryDetailFragment2Screen {
    @Provides
    fun navigator(fragment: StoreSummaryDetailFragment2) = Navigator(fragment.requireActivity() as AppCompatActivity)

    /**
     * This presenter wraps the host activity, not the fragment. A new one is made for each
     * injection.
     */
    @Provides
    fun snackbarPresenter(fragment: StoreSummaryDetailFragment2) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

@Module
object StoreSummaryCalendarFragmentScreen {
    @Provides
    fun navigator(fragment: StoreSummaryCalendarFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object DalleTiaFragmentScreen {
    @Provides
    fun snackbarPresenter(fragment: DalleTiaFragment) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

@Module
object StoreSummaryItemCustomizeActivityScreen {
    @Provides
    fun navigator(activity: StoreSummaryItemCustomizeActivity) = Navigator(activity)

    /**
     * Both bindings wrap the same activity instance, but each is a separate object.
     */
    @Provides
    fun snackbarPresenter(activity: StoreSummaryItemCustomizeActivity) = SnackbarPresenter(activity)
}

@Module
object MonthlyReportActivityScreen {
    @Provides
    fun navigator(activity: MonthlyReportActivity) = Navigator(activity)
}

@Module
object MonthlyReportStoreListActivityScreen {
    @Provides
    fun navigator(activity: MonthlyReportStoreListActivity) = Navigator(activity)
}

@Module
object WeeklyReportActivityScreen {
    @Provides
    fun navigator(activity: WeeklyReportActivity) = Navigator(activity)
}

@Module
object WeeklyReportStoreListActivityScreen {
    @Provides
    fun navigator(activity: WeeklyReportStoreListActivity) = Navigator(activity)
}

/**
 * This module is internal while the other screen modules are public. It is included from
 * StoreSummaryScreensModule, which is in the same Kotlin module.
 */
@Module
internal object RealtimeDetailFragmentScreen {
    @Provides
    fun navigator(fragment: RealtimeDetailFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object RealtimeDetailFragment2Screen {
    @Provides
    fun navigator(fragment: RealtimeDetailFragment2) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object TargetSettingActivityScreen {
    @Provides
    fun navigator(activity: TargetSettingActivity) = Navigator(activity)

    /**
     * Target setting is the only activity here that gets both a Navigator and a SnackbarPresenter.
     */
    @Provides
    fun snackbarPresenter(activity: TargetSettingActivity) = SnackbarPresenter(activity)
}

@Module
object SalesDisassembleSettingListActivityScreen {
    @Provides
    fun navigator(activity: SalesDisassembleSettingListActivity) = Navigator(activity)
}

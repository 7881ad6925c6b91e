/*
 * Declares dagger-android injectors for the record, preparation and report screens. Each
 * @ContributesAndroidInjector method generates a subcomponent for its screen type and installs the
 * listed module. Each module exposes a Navigator built from the screen instance, which the
 * subcomponent binds. Activities wrap themselves, and RecordDetailFragment wraps its host
 * activity.
 */
package jp.valnoria.ui.record

import app.deeplink2.Navigator
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import jp.valnoria.ui.preparation.PreparationActivity
import jp.valnoria.ui.preparation.PreparationDetailActivity
import jp.valnoria.ui.recorddetail.RecordDetailActivity
import jp.valnoria.ui.recorddetail.RecordDetailSingleActivity
import jp.valnoria.ui.talraDorReport.TalraDorReportActivity
import androidx.appcompat.app.AppCompatActivity
import jp.valnoria.ui.recorddetail.RecordDetailFragment

/**
 * Member injection (BaseActivity's logger and the screen's Navigator) of the record, preparation
 * and focus-menu report screens, found by BaseComponentActivity through App's android injector.
 * Each screen gets a Navigator over itself.
 */
@Module
abstract class ReportScreensModule {
    /**
     * Each module holds a single unscoped provider, so every Navigator injection builds a new
     * instance over the activity.
     */
    @ContributesAndroidInjector(modules = [RecordNavigator::class])
    abstract fun recordActivity(): RecordActivity

    @ContributesAndroidInjector(modules = [RecordDetailNavigator::class])
    abstract fun recordDetailActivity(): RecordDetailActivity

    @ContributesAndroidInjector(modules = [RecordDetailSingleNavigator::class])
    abstract fun recordDetailSingleActivity(): RecordDetailSingleActivity

    @ContributesAndroidInjector(modules = [PreparationNavigator::class])
    abstract fun preparationActivity(): PreparationActivity

    @ContributesAndroidInjector(modules = [PreparationDetailNavigator::class])
    abstract fun preparationDetailActivity(): PreparationDetailActivity

    @ContributesAndroidInjector(modules = [TalraDorReportNavigator::class])
    abstract fun talraDorReportActivity(): TalraDorReportActivity

    /**
     * The fragment has its own injector, separate from RecordDetailActivity's, so its Navigator is
     * built independently even when that activity hosts it.
     */
    @ContributesAndroidInjector(modules = [RecordDetailFragmentScreen::class])
    abstract fun recordDetailFragment(): RecordDetailFragment

    // periodic part: the weekly report's week list (its page-view log needs BaseActivity's logger).
    @ContributesAndroidInjector
    abstract fun reportListActivity(): jp.valnoria.ui.reportlist.ReportListActivity
}

@Module
object RecordNavigator {
    @Provides
    fun navigator(activity: RecordActivity) = Navigator(activity)
}

@Module
object RecordDetailNavigator {
    @Provides
    fun navigator(activity: RecordDetailActivity) = Navigator(activity)
}

@Module
object RecordDetailSingleNavigator {
    @Provides
    fun navigator(activity: RecordDetailSingleActivity) = Navigator(activity)
}

@Module
object PreparationNavigator {
    @Provides
    fun navigator(activity: PreparationActivity) = Navigator(activity)
}

@Module
object PreparationDetailNavigator {
    @Provides
    fun navigator(activity: PreparationDetailActivity) = Navigator(activity)
}

@Module
object TalraDorReportNavigator {
    @Provides
    fun navigator(activity: TalraDorReportActivity) = Navigator(activity)
}

@Module
object RecordDetailFragmentScreen {
    /**
     * requireActivity() throws if the fragment is not attached, and the cast throws
     * ClassCastException if the host is not an AppCompatActivity.
     */
    @Provides
    fun navigator(fragment: RecordDetailFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

/*
 * Declares dagger-android injectors for the account menu and setting screens. Each
 * @ContributesAndroidInjector method generates a subcomponent for its screen type. Most of these
 * screens get no extra bindings. TalraDorReportSettingTopFragment is the exception: it installs
 * TalraDorReportSettingTopSnackbar, which builds a SnackbarPresenter over the fragment's host
 * activity.
 */
package jp.valnoria.ui.mainnavigation

import androidx.appcompat.app.AppCompatActivity
import app.deeplink2.SnackbarPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import jp.valnoria.ui.account.informationCommonSetting.InformationCommonSettingActivity
import jp.valnoria.ui.appinformation.AppInformationActivity
import jp.valnoria.ui.dalletia.transposedtablesetting.DalleTiaTransposedTableSettingActivity
import jp.valnoria.ui.selectablestoresummarylist.SelectableDalleTiaActivity
import jp.valnoria.ui.talraDorReport.TalraDorReportSettingActivity
import jp.valnoria.ui.talraDorReport.TalraDorReportSettingCategoryFragment
import jp.valnoria.ui.talraDorReport.TalraDorReportSettingMenuFragment
import jp.valnoria.ui.talraDorReport.TalraDorReportSettingStoreListFragment
import jp.valnoria.ui.talraDorReport.TalraDorReportSettingTopFragment
import jp.valnoria.ui.salesDisassembleSetting.SalesDisassembleSettingDetailActivity
import jp.valnoria.ui.taxDisplaySetting.TaxDisplaySettingActivity

/**
 * Member injection (BaseActivity's logger and the screens' own @Inject fields) of the account-menu
 * and setting screens, found by BaseComponentActivity/BaseComponentFragment through App's android
 * injector.
 */
@Module
abstract class NavActivityModule {
    /**
     * With no modules listed, this subcomponent offers only the bindings inherited from its parent
     * component.
     */
    @ContributesAndroidInjector
    abstract fun informationCommonSettingActivity(): InformationCommonSettingActivity

    @ContributesAndroidInjector
    abstract fun appInformationActivity(): AppInformationActivity

    @ContributesAndroidInjector
    abstract fun dalleTiaTransposedTableSettingActivity(): DalleTiaTransposedTableSettingActivity

    @ContributesAndroidInjector
    abstract fun selectableDalleTiaActivity(): SelectableDalleTiaActivity

    @ContributesAndroidInjector
    abstract fun talraDorReportSettingActivity(): TalraDorReportSettingActivity

    @ContributesAndroidInjector
    abstract fun talraDorReportSettingCategoryFragment(): TalraDorReportSettingCategoryFragment

    @ContributesAndroidInjector
    abstract fun talraDorReportSettingMenuFragment(): TalraDorReportSettingMenuFragment

    @ContributesAndroidInjector
    abstract fun talraDorReportSettingStoreListFragment(): TalraDorReportSettingStoreListFragment

    /**
     * Only the top fragment of the report setting flow gets a SnackbarPresenter; the category,
     * menu and store list fragments above do not.
     */
    @ContributesAndroidInjector(modules = [TalraDorReportSettingTopSnackbar::class])
    abstract fun talraDorReportSettingTopFragment(): TalraDorReportSettingTopFragment

    // sales part
    @ContributesAndroidInjector
    abstract fun taxDisplaySettingActivity(): TaxDisplaySettingActivity

    @ContributesAndroidInjector
    abstract fun salesDisassembleSettingDetailActivity(): SalesDisassembleSettingDetailActivity
}

@Module
object TalraDorReportSettingTopSnackbar {
    /**
     * requireActivity() throws if the fragment is not attached, and the cast throws
     * ClassCastException for a host that is not an AppCompatActivity. The provider is unscoped, so
     * each request gets a new presenter.
     */
    @Provides
    fun snackbarPresenter(fragment: TalraDorReportSettingTopFragment) = SnackbarPresenter(fragment.requireActivity() as AppCompatActivity)
}

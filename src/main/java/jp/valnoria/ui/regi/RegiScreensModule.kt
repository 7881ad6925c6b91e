/*
 * Declares a Dagger Android subcomponent for each listed fragment and activity, reached through
 * the parent's android injector. Screens that name a module also get a Navigator made from their
 * host activity. Fragment modules cast requireActivity() to AppCompatActivity, so a fragment must
 * be attached to an AppCompatActivity when it is injected. Otherwise requireActivity throws
 * IllegalStateException or the cast throws ClassCastException.
 */
package jp.valnoria.ui.regi

import androidx.appcompat.app.AppCompatActivity
import app.deeplink2.Navigator
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import jp.valnoria.ui.transferdetail.TransferDetailActivity
import jp.valnoria.ui.transferdetail.TransferDetailMultiProductActivity

/**
 * Member injection of the register (cash flow, deposit, dorvi tix) and transfer detail screens
 * (BaseActivity's logger, repositories, and a Navigator over the screen's own activity), found
 * through App's android injector.
 */
@Module
abstract class RegiScreensModule {
    @ContributesAndroidInjector(modules = [CashFlowListFragmentScreen::class])
    abstract fun cashFlowListFragment(): CashFlowListFragment

    /**
     * No module is listed, so its injection sees only the bindings the parent component offers.
     */
    @ContributesAndroidInjector
    abstract fun depositAndWithdrawalFragment(): DepositAndWithdrawalFragment

    @ContributesAndroidInjector(modules = [DetailDorviTixListActivityScreen::class])
    abstract fun detailDorviTixListActivity(): DetailDorviTixListActivity

    @ContributesAndroidInjector(modules = [DorviTixFragmentScreen::class])
    abstract fun dorviTixFragment(): DorviTixFragment

    @ContributesAndroidInjector(modules = [DorviTixFragment2Screen::class])
    abstract fun dorviTixFragment2(): DorviTixFragment2

    @ContributesAndroidInjector(modules = [DorviTixStoreListActivityScreen::class])
    abstract fun dorviTixStoreListActivity(): DorviTixStoreListActivity

    @ContributesAndroidInjector
    abstract fun transferDetailActivity(): TransferDetailActivity

    @ContributesAndroidInjector
    abstract fun transferDetailMultiProductActivity(): TransferDetailMultiProductActivity
}

@Module
object CashFlowListFragmentScreen {
    /**
     * Unscoped, so Dagger builds a new Navigator for each injection. requireActivity() is read at
     * that moment, so the fragment must already be attached.
     */
    @Provides
    fun navigator(fragment: CashFlowListFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object DetailDorviTixListActivityScreen {
    /**
     * The activity is passed as is, without the cast the fragment modules need.
     */
    @Provides
    fun navigator(activity: DetailDorviTixListActivity) = Navigator(activity)
}

@Module
object DorviTixFragmentScreen {
    @Provides
    fun navigator(fragment: DorviTixFragment) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object DorviTixFragment2Screen {
    @Provides
    fun navigator(fragment: DorviTixFragment2) = Navigator(fragment.requireActivity() as AppCompatActivity)
}

@Module
object DorviTixStoreListActivityScreen {
    @Provides
    fun navigator(activity: DorviTixStoreListActivity) = Navigator(activity)
}

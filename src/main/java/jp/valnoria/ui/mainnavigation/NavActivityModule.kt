package jp.valnoria.ui.mainnavigation

import dagger.Module
import dagger.android.ContributesAndroidInjector
import jp.valnoria.ui.account.informationCommonSetting.InformationCommonSettingActivity

/**
 * Member injection (BaseActivity's logger) of the account-menu screens, found by
 * BaseComponentActivity through App's android injector.
 */
@Module
abstract class NavActivityModule {
    @ContributesAndroidInjector
    abstract fun informationCommonSettingActivity(): InformationCommonSettingActivity
}

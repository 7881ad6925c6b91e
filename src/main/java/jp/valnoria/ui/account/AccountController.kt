/*
 * Builds the account settings list as an Epoxy controller: each buildModels pass configures row
 * models that were supplied from outside, gives them labels and click handlers, and adds them in a
 * fixed order separated by border models. Most click handlers first log an event with a MateLogger
 * for the fragment's activity. They then navigate through the Navigator, start an activity, open a
 * URL, show a confirm dialog or open the chat messenger. Three result launchers are registered
 * during construction, and each forwards a result to one of the constructor's callbacks.
 */
package jp.valnoria.ui.account

import android.app.Activity
import android.content.Context
import app.android.ext.UriFactory
import app.android.ext.isNotFound
import app.boxing.openUrl
import app.channel.ChannelManager
import app.deeplink2.Navigator
import app.dialog.ConfirmDialogFragment
import app.event.EventLogger
import app.event.EventSource
import app.ui.models.AccountBorderBindingModel
import app.ui.models.AccountContextTitleBindingModel
import app.ui.models.AccountTalraDorReportFaqBindingModel
import app.ui.models.AccountFooterBindingModel
import app.ui.models.AccountHeaderBindingModel
import app.ui.models.AccountInformationMateWebModel
import app.ui.models.AccountModel
import app.ui.models.AccountSettingGridBindingModel
import app.ui.models.LinkableServicesBannerModel
import app.ui.util.addFragmentByTag
import com.airbnb.epoxy.EpoxyController
import jp.valnoria.R
import jp.valnoria.feature.dailySalesSetting.ui.DailySalesSettingListActivity
import jp.valnoria.logging.MateLogger
import jp.valnoria.ui.mebview.LinkableServicesActivity
import jp.valnoria.ui.setting.AssignedStoreSettingActivity

/**
 * The three channelIO callbacks are called from the user feedback row: one just before the
 * messenger opens, and the others according to the boot result.
 */
class AccountController(
    private val fragment: AccountFragment,
    private val navigationController: Navigator,
    private val representName: String,
    private val channelIOShowMessageListener: () -> Unit,
    private val channelIOReBootListener: () -> Unit,
    private val channelIOBootErrorListener: () -> Unit,
    private val onAssignedStoreChanged: () -> Unit,
    private val onDailySalesSettingChanged: () -> Unit,
    private val showSavedSnack: () -> Unit,
) : EpoxyController() {

    /**
     * Every lateinit model here that buildModels reaches must be assigned before the first build,
     * or Kotlin throws UninitializedPropertyAccessException. The models are reconfigured and
     * re-added on every pass rather than created anew.
     */
    lateinit var header: AccountHeaderBindingModel
    lateinit var bannerToWebUI: AccountInformationMateWebModel
    lateinit var bannerToLinkableServices: LinkableServicesBannerModel
    lateinit var roleAndAssignedStoreSetting: AccountModel
    lateinit var dailySalesSetting: AccountModel
    lateinit var faq: AccountModel
    lateinit var userFeedback: AccountModel
    lateinit var vocSurvey: AccountModel
    lateinit var logout: AccountModel
    lateinit var taxDisplaySetting: AccountModel
    lateinit var dailyReportCostSetting: AccountModel
    lateinit var salesDisassembleSetting: AccountModel
    lateinit var commonSettingTitle: AccountContextTitleBindingModel
    lateinit var headerBasicSettings: AccountContextTitleBindingModel
    lateinit var otherTitle: AccountContextTitleBindingModel
    lateinit var settingGrid: AccountSettingGridBindingModel
    lateinit var commonTerms: AccountModel
    lateinit var privacyPolicy: AccountModel
    lateinit var appInformation: AccountModel
    lateinit var accountDeletion: AccountModel
    lateinit var targetSetting: AccountModel
    lateinit var talraDorReportSetting: AccountModel
    lateinit var talraDorReportFaq: AccountTalraDorReportFaqBindingModel
    lateinit var aboutOtherSetting: AccountModel

    /**
     * Registered while the controller is constructed, so the launcher already exists when the
     * assigned store row is clicked. onAssignedStoreChanged runs only when isNotFound() is true
     * for the returned result.
     */
    private val afterAssignedStore = fragment.registerForResult { activityResult ->
        if (activityResult.isNotFound()) onAssignedStoreChanged()
    }

    /**
     * Launched by the daily sales row and follows the same pattern: onDailySalesSettingChanged
     * runs only when isNotFound() holds for the result.
     */
    private val afterDailySalesSetting = fragment.registerForResult { activityResult ->
        if (activityResult.isNotFound()) onDailySalesSettingChanged()
    }

    /**
     * Passed to the Navigator for the tax display setting. showSavedSnack runs only when
     * isNotFound() holds for the result.
     */
    private val launcherSavedSnack = fragment.registerForResult { activityResult ->
        if (activityResult.isNotFound()) showSavedSnack()
    }

    /**
     * The order of these calls sets the order on screen. First come the header, the settings grid
     * and its FAQ card, then the common settings and the about-other row. The banners, other menus
     * and logout follow, and the footer is last. Each border gets its own identifier string so
     * that repeated border models stay apart.
     */
    override fun buildModels() {
        addAirId()
        addCommonSetting1()
        add(AccountBorderBindingModel().apply { setIdentifier("settingBorderAfterCommonSetting") })
        addCommonSetting2()
        addAboutOtherSetting()
        addBanners()
        add(AccountBorderBindingModel().apply { setIdentifier("settingBorderAfterBannerToWebUi") })
        addMenus2()
        add(AccountBorderBindingModel().apply { setIdentifier("settingBorderAfterMenus2") })
        addLogout()
        add(AccountBorderBindingModel().apply { setIdentifier("settingBorderAfterLogout") })
        add(AccountFooterBindingModel().apply { key("settingFooter") })
    }

    /**
     * representName is applied again on every build, so the header always shows the constructor's
     * value.
     */
    private fun addAirId() {
        header.setName(representName)
        header.addTo(this)
    }

    private fun addBanners() {
        // The click handler's argument is ignored. It logs, then asks the Navigator to open the
        // information web page.
        with(bannerToWebUI) {
            listener { _ ->
                AccountLogger.logOpenInformationMateWeb(MateLogger(fragment.requireActivity()))
                navigationController.openInformationMateWeb()
            }
            addTo(this@AccountController)
        }
        with(bannerToLinkableServices) {
            setClickListener { view ->
                AccountLogger.logOpenConnectedServices()
                // The launch happens only if the view is non-null and its context is an Activity;
                // otherwise the click only logs.
                val activity = view?.context as? Activity
                activity?.let { with(LinkableServicesActivity) { it.launch() } }
            }
            addTo(this@AccountController)
        }
    }

    private fun addCommonSetting1() {
        // One grid model carries three separate tap listeners, each logging its own event before
        // calling its own Navigator method.
        with(settingGrid) {
            setTargetSettingTapListener {
                AccountLogger.logOpenSimpleBudgetSetting(MateLogger(fragment.requireActivity()))
                navigationController.openTargetSetting()
            }
            setCostSettingTapListener {
                AccountLogger.logDailyReportCostSetting(MateLogger(fragment.requireActivity()))
                navigationController.openDailyReportCostSettingList()
            }
            setTalraDorReportSettingTapListener {
                AccountLogger.logOpenTalraDorReportSetting(MateLogger(fragment.requireActivity()))
                navigationController.openTalraDorReportSetting()
            }
            addTo(this@AccountController)
        }
        // Although this sits in the common settings block, the card opens an FAQ article, not a
        // settings screen.
        with(talraDorReportFaq) {
            listener {
                AccountLogger.logOpenTalraDorReportFaq(MateLogger(fragment.requireActivity()))
                navigationController.openFaqArticle()
            }
            addTo(this@AccountController)
        }
    }

    private fun addCommonSetting2() {
        // Titles and row names come from string resources at build time, so they follow the
        // fragment's current configuration.
        with(commonSettingTitle) {
            setTitle(fragment.getString(R.string.setting_common_setting))
            addTo(this@AccountController)
        }
        with(taxDisplaySetting) {
            name(fragment.getString(R.string.setting_tax_setting))
            listener {
                AccountLogger.logTaxSetting(MateLogger(fragment.requireActivity()))
                // The Navigator gets launcherSavedSnack, so the saved snack depends on the result
                // of the screen it opens.
                navigationController.openTaxDisplaySetting(launcherSavedSnack)
            }
            addTo(this@AccountController)
        }
        with(salesDisassembleSetting) {
            name(fragment.getString(R.string.setting_sales_disassemble))
            listener {
                AccountLogger.logSalesDisassembleSetting(MateLogger(fragment.requireActivity()))
                navigationController.openSalesDisassembleSettingList()
            }
            addTo(this@AccountController)
        }
        with(dailySalesSetting) {
            name(fragment.getString(R.string.setting_daily_sales))
            listener {
                AccountLogger.logOpenDataImportSetting(MateLogger(fragment.requireActivity()))
                // The daily sales screen is started through its companion scope with
                // afterDailySalesSetting. Its result therefore reaches onDailySalesSettingChanged,
                // not the other callbacks.
                with(DailySalesSettingListActivity) { afterDailySalesSetting.launch(fragment.requireActivity()) }
            }
            addTo(this@AccountController)
        }
        with(roleAndAssignedStoreSetting) {
            name(fragment.getString(R.string.setting_role_assigned_store))
            listener {
                AccountLogger.logOpenAssignedStoreSetting(MateLogger(fragment.requireActivity()))
                // The intent comes from AssignedStoreSettingActivity.createIntent and is sent
                // through afterAssignedStore, which ties the result to onAssignedStoreChanged.
                afterAssignedStore.launch(
                    AssignedStoreSettingActivity.createIntent(fragment.requireActivity())
                )
            }
            addTo(this@AccountController)
        }
    }

    private fun addLogout() {
        with(logout) {
            name(fragment.getString(R.string.setting_logout))
            // The click only shows the dialog, using the parent fragment manager and the dialog's
            // own tag. Any logout happens through that dialog.
            listener {
                // Shows the logout confirmation dialog
                ConfirmDialogFragment.newInstance().addFragmentByTag(
                    fragment.requireParentFragmentManager(),
                    ConfirmDialogFragment.getTag(),
                )
            }
            // The error colour sets this row apart from the neutral rows.
            textColor(fragment.resources.getColor(R.color.mate_d_error))
            addTo(this@AccountController)
        }
    }

    private fun addMenus2() {
        with(otherTitle) {
            setTitle(fragment.getString(R.string.setting_other))
            addTo(this@AccountController)
        }
        with(faq) {
            name(fragment.getString(R.string.setting_faq))
            listener {
                AccountLogger.logOpenGuide(MateLogger(fragment.requireActivity()))
                navigationController.openFaqTop()
            }
            addTo(this@AccountController)
        }
        with(userFeedback) {
            name(fragment.getString(R.string.setting_user_feedback))
            listener {
                // channelIOShowMessageListener runs before the messenger is opened, whatever the
                // boot result turns out to be.
                AccountLogger.logOpenChat(MateLogger(fragment.requireActivity()))
                channelIOShowMessageListener()
                // The trailing lambda gets a BootResult after the messenger boot attempt.
                ChannelManager.openMessenger(
                    "account",
                    fragment.requireActivity(),
                    MateLogger(fragment.requireActivity()),
                ) {
                    // The when covers all five results listed: SUCCESS does nothing, two results
                    // ask for a reboot, and two report an error.
                    when (it) {
                        ChannelManager.BootResult.SUCCESS -> {
                            // nothing to do
                        }

                        // UNDEFINED_HASH and ACCESS_DENIED share the reboot path, so the host
                        // handles both the same way.
                        ChannelManager.BootResult.UNDEFINED_HASH, ChannelManager.BootResult.ACCESS_DENIED -> {
                            channelIOReBootListener()
                        }

                        // NETWORK_TIMEOUT and OTHERS both go to the boot error callback.
                        ChannelManager.BootResult.NETWORK_TIMEOUT, ChannelManager.BootResult.OTHERS -> {
                            channelIOBootErrorListener()
                        }
                    }
                }
            }
            addTo(this@AccountController)
        }
        with(vocSurvey) {
            name(fragment.getString(R.string.setting_voc_survey))
            listener {
                // This row logs through EventLogger with the "account" label and
                // EventSource.ACCOUNT, not through AccountLogger.
                EventLogger.log(
                    MateLogger(fragment.requireActivity()),
                    "account",
                    EventSource.ACCOUNT
                )
                navigationController.openSurvey()
            }
            addTo(this@AccountController)
        }
        with(commonTerms) {
            name(fragment.getString(R.string.setting_apf_terms))
            listener {
                AccountLogger.logOpenCommonTerms(MateLogger(fragment.requireActivity()))
                navigationController.openApfTerms()
            }
            addTo(this@AccountController)
        }
        with(privacyPolicy) {
            // The privacyPolicy model is labelled and routed as terms of service, while its logged
            // event is the privacy policy one.
            name(fragment.getString(R.string.setting_terms_of_service))
            listener {
                AccountLogger.logOpenPrivacyPolicy(MateLogger(fragment.requireActivity()))
                navigationController.openTermsOfService()
            }
            addTo(this@AccountController)
        }
        with(appInformation) {
            name(fragment.getString(R.string.setting_app_information))
            // This is the only menu row that navigates without logging an event first.
            listener {
                navigationController.openAppInformation()
            }
            addTo(this@AccountController)
        }
        with(accountDeletion) {
            name(fragment.getString(R.string.setting_delete_account))
            // The click logs, then parses a fixed address. If parseOrNull returns null, the click
            // only logs. Otherwise the URL is opened with the clicked view's context.
            listener { view ->
                AccountLogger.logOpenAccountDeletion(MateLogger(fragment.requireActivity()))
                val uri = UriFactory.parseOrNull("https://faq.example/hc/ja/requests/new?ticket_form_id=900000557006")
                uri?.let {
                    val context: Context = view.context
                    it.openUrl(context)
                }
            }
            addTo(this@AccountController)
        }
    }

    private fun addAboutOtherSetting() {
        // The row is added between the common settings rows and the banners, and it opens the
        // common setting information page.
        with(aboutOtherSetting) {
            name(fragment.getString(R.string.setting_about_other_setting))
            listener {
                AccountLogger.logOpenInformationCommonSetting(MateLogger(fragment.requireActivity()))
                navigationController.openInformationCommonSetting()
            }
            addTo(this@AccountController)
        }
    }
}

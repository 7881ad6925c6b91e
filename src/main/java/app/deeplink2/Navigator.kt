/*
 * Routes screen requests from one host activity to other screens. It either starts an activity
 * through that screen's start or launch helper, or puts a fragment into a container of the host.
 * Fragment work goes through replaceFragment, addFragment and showFragment, which all use the
 * activity's support fragment manager and so share its back stack. Several methods open fixed
 * pages in InternalWebActivity. openSurvey builds a query URL from stored user info, and
 * openExternalUrl hands a URL to whichever app handles ACTION_VIEW. Every call acts on the single
 * activity passed to the constructor.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.android.ext.showToast
import app.batch.BatchDate
import app.batch.Notification2 as Notification
import app.batch.Notification2.AnnounceNotification
import app.callback.ActionCallback
import crosssell.CrossSellData2 as CrossSellData
import app.dailyreport.note.Note2 as Note
import app.domain.ServiceLocator
import app.launcher.ActivityLauncher
import app.logger.Logger
import app.model.Topic
import app.payment.calendar.PageType
import dorvitix.ExpectedRegiCashDetail
import app.boxing.BlankChecks
import app.boxing.openUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import dailyreport.note.DailyReportViewModel
import jp.valnoria.R
import jp.valnoria.dailylaborcost.DailyLaborCostActivity
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.domain.interActivity.salesDisassembleSetting.StoreThreshold
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.storesConfig.DailyReportCostItem
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig
import jp.valnoria.ui.account.informationCommonSetting.InformationCommonSettingActivity
import jp.valnoria.ui.account.informationmateweb.InformationMateWebActivity
import jp.valnoria.ui.appinformation.AppInformationActivity
import jp.valnoria.ui.crosssell.CrossSellActivity
import jp.valnoria.ui.crosssell.CrossSellFragment
import jp.valnoria.ui.crosssell.CrossSellFragment.TransitionType
import jp.valnoria.ui.dailyReportCostSetting.DailyReportCostSettingDetailActivity
import jp.valnoria.ui.dailyReportCostSetting.DailyReportCostSettingListActivity
import jp.valnoria.ui.dailyreport.DailyReportListFragment
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailFragment
import jp.valnoria.ui.dailyreport.detail.DailyReportReactedStampSheet
import jp.valnoria.ui.talraDorReport.TalraDorReportActivity
import jp.valnoria.ui.talraDorReport.TalraDorReportSettingActivity
import jp.valnoria.ui.internalweb.InternalWebActivity
import jp.valnoria.ui.karte.KarteWebviewFragment
import jp.valnoria.ui.karte.KarteWebviewFragment.KarteType
import jp.valnoria.ui.login.LoginActivity
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import jp.valnoria.ui.mainnavigation.NotificationListActivity
import jp.valnoria.ui.mebview.MebviewAlertFragment
import jp.valnoria.ui.mebview.MebviewErrorFragment
import jp.valnoria.ui.mebview.MebviewFragment
import jp.valnoria.ui.monthly.MonthlyReportActivity
import jp.valnoria.ui.monthly.MonthlyReportStoreListActivity
import jp.valnoria.ui.notification.NotificationListFragment
import jp.valnoria.ui.preparation.PreparationActivity
import jp.valnoria.ui.preparation.PreparationDetailActivity
import jp.valnoria.ui.record.RecordActivity
import jp.valnoria.ui.recorddetail.RecordDetailActivity
import jp.valnoria.ui.recorddetail.RecordDetailSingleActivity
import jp.valnoria.ui.regi.DepositAndWithdrawalFragment
import jp.valnoria.ui.regi.DetailDorviTixListActivity
import jp.valnoria.ui.regi.DorviTixActivity
import jp.valnoria.ui.regi.DorviTixFragment.NavigationType as TransactionType
import jp.valnoria.ui.salesDisassembleSetting.SalesDisassembleSettingDetailActivity
import jp.valnoria.ui.salesDisassembleSetting.SalesDisassembleSettingListActivity
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailActivity
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailFragment2
import jp.valnoria.ui.targetSetting.TargetSettingActivity
import jp.valnoria.ui.taxDisplaySetting.TaxDisplaySettingActivity
import jp.valnoria.ui.topic.TopicActivity
import jp.valnoria.ui.transferList.TransferMasterActivity
import jp.valnoria.ui.weekly.WeeklyReportActivity
import jp.valnoria.ui.weekly.WeeklyReportStoreListActivity

/**
 * Holds no navigation state of its own. Each method is a one-shot call that either starts another
 * component or commits a fragment transaction on the activity given here.
 */
class Navigator(private val activity: AppCompatActivity) {
    /**
     * Default container used by replaceFragment and openDailyReportNote. replaceFragment has no
     * container parameter, so every replace lands in this view.
     */
    private val containerId = R.id.content
    /**
     * Read once at construction. Transactions go to the activity's own fragment hierarchy, never
     * to a child manager of some fragment.
     */
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * Adds on top of the container's current content instead of replacing it, so the earlier
     * fragment stays alive underneath. The tag is the class's simple name, so two adds of the same
     * class share a tag.
     */
    private fun addFragment(fragment: Fragment, addToBackStack: Boolean, containerId: Int) {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction().add(containerId, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            // With a null name, the entry can only be popped by position. Pressing back removes
            // the added fragment and reveals what was below.
            transaction.addToBackStack(null)
        }

        // commit() throws IllegalStateException once the manager has saved its state, for example
        // after onSaveInstanceState. The fallback still applies the change, but it may be missing
        // if the activity is later restored from that saved state.
        if (fragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    /**
     * replace removes every fragment now in the default container before adding the new one. Every
     * caller in this class passes false, so back does not bring the removed fragment back.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction().replace(containerId, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        // Same saved-state check as in addFragment, for the same reason.
        if (fragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }


    fun openInformationCommonSetting() {
        InformationCommonSettingActivity.start(activity)
    }

    fun openInformationMateWeb() {
        InformationMateWebActivity.start(activity)
    }

    fun openInternalWebUrl(urlString: String) {
        InternalWebActivity.start(activity, urlString, 2131952706)
    }

    fun openKarte(karteType: KarteType, akrCode: String) {
        val fragment = KarteWebviewFragment.create(karteType, akrCode)
        replaceFragment(fragment, false)
    }

    fun openLogin() {
        LoginActivity.start(activity)
    }

    fun openMainNavigation(item: NavigationItem?) {
        MainNavigationActivity.launch(activity, item)
    }

    /**
     * Of the list, only its first element is used, as the date. A null or empty list passes a null
     * date, and extraLogName is forwarded as the view name.
     */
    fun openMebView(path: String, akrCode: String, type: Int, list: List<String>? = null, title: String? = null, extraLogName: String? = null) {
        val fragment =
            MebviewFragment.create(
                path = path,
                akrCode = akrCode,
                errorDataNameId = type,
                additionalParams = null,
                date = list?.firstOrNull(),
                viewName = extraLogName,
                title = title
            )
        replaceFragment(fragment, false)
    }

    /**
     * selectedDate defaults to null, and that null is passed straight on to the monthly screen.
     */
    fun openMonthlyReport(akrCode: String, selectedDate: String? = null) {
        MonthlyReportActivity.start(activity, akrCode, selectedDate)
    }

    fun openMonthlyReportStoreList(notification: Notification.MonthlyReportNotification) {
        MonthlyReportStoreListActivity.start(activity, notification)
    }

    fun openNotificationList() {
        NotificationListActivity.start(activity)
    }

    fun openNotifications() {
        val fragment = NotificationListFragment.newInstance()
        replaceFragment(fragment, false)
    }

    fun openPreparation(akrCode: String) {
        PreparationActivity.start(activity, akrCode)
    }

    fun openPreparationDetail(akrCode: String, dateString: String, isNationalHoliday: Boolean) {
        PreparationDetailActivity.start(activity, akrCode, dateString, isNationalHoliday)
    }

    fun openTermsOfService() {
        val url = "https://terms.example/terms/clu-t-1001/index.html"
        InternalWebActivity.start(activity, url)
    }

    fun openHelpArticle() {
        val url = "https://faq.example/hc/ja/articles/360000473141"
        InternalWebActivity.start(activity, url, 2131952706)
    }

    fun openRecord(akrCode: String) {
        RecordActivity.start(activity, akrCode)
    }

    fun openRecordDetail(date: String, akrCode: String) {
        RecordDetailActivity.start(activity, date, akrCode, "record")
    }

    fun openRecordDetailSingle(date: String, akrCode: String, fromViewName: String) {
        RecordDetailSingleActivity.start(activity, date, akrCode, fromViewName)
    }

    fun openDorviTix(akrCode: String, storeName: String){
        DorviTixActivity.start(activity, akrCode, storeName)
    }

    fun openSalesDisassembleSettingDetail(launcher: ActivityLauncher, storeThreshold: StoreThreshold) {
        SalesDisassembleSettingDetailActivity.start(activity, launcher, storeThreshold)
    }

    fun openSalesDisassembleSettingList() {
        SalesDisassembleSettingListActivity.start(activity)
    }

    fun openStoreSummaryDetail(akrCode: String, storeName: String) {
        StoreSummaryDetailActivity.start(activity, akrCode, storeName)
    }

    /**
     * Unlike openStoreSummaryDetail, this shows the detail as a fragment in the current activity,
     * and the cross-sell config may be null.
     */
    fun openStoreSummaryDetailCrossSell(akrCode: String, storeName: String, detailCrossSell: CrossSellConfig.StoreSummaryDetailCrossSell?) {
        val fragment = StoreSummaryDetailFragment2.newInstance(akrCode, storeName, detailCrossSell)
        replaceFragment(fragment, false)
    }

    fun openTargetSetting(targetCode: String? = null) {
        TargetSettingActivity.start(activity, targetCode)
    }

    fun openTaxDisplaySetting(launcher: ActivityLauncher) {
        TaxDisplaySettingActivity.start(activity, launcher)
    }

    fun showMebFragment(
        path: String,
        akrCode: String,
        type: Int,
        additionalParams: List<Pair<String, String>>? = null,
        hasAlert: Boolean = true,
        assignedStoresRequest: Boolean? = null,
        buttonLabelReload: String? = null
    ): MebviewAlertFragment {
        // The instance is returned right after commit, which is queued rather than run at once.
        // The caller may therefore get the fragment before it is attached or has a view;
        // showFragment avoids this by running pending transactions.
        val fragment = MebviewAlertFragment.newInstance(path, akrCode, type, additionalParams, hasAlert, assignedStoresRequest, buttonLabelReload)
        replaceFragment(fragment, false)
        return fragment
    }

    fun openTopic(topic: Topic) {
        TopicActivity.start(activity, topic)
    }

    fun openTransferMaster(akrCodes: List<String>, source: String? = null, pageType: PageType? = null, keepTab: Boolean = false, targetYearMonth: String? = null, isReceivePushNotification: Boolean = false) {
        // Arguments go to start in a different order from this method's parameters (keepTab comes
        // before pageType). Any change to either signature must keep this mapping aligned.
        TransferMasterActivity.start(activity, akrCodes, source, keepTab, pageType, targetYearMonth, isReceivePushNotification)
    }

    fun openNotificationTarget(notification: AnnounceNotification) {
        // Uses openWebPage's default title, so all announce notifications open with the same
        // title.
        openWebPage(notification.url)
    }

    /**
     * titleResId has a default, so callers that pass only a URL, such as openNotificationTarget,
     * all get the same title.
     */
    fun openWebPage(urlString: String, titleResId: Int = 2131952093) {
        InternalWebActivity.start(activity, urlString, titleResId)
    }

    fun openFaqTop() {
        val url = "https://faq.example/"
        InternalWebActivity.start(activity, url, 2131952706)
    }

    fun openSurvey() {
        try {
            // A missing or empty group id becomes an exception handled by the catch below, so the
            // survey does not open and the user sees the error toast instead.
            val groupId = BlankChecks.nullIfEmpty(UserInfoPrefs.groupId) ?: throw IllegalStateException("groupId is empty")
            // toHttpUrl throws IllegalArgumentException for a malformed URL. The builder then adds
            // query parameters with encoding.
            val builder = "https://jp.surveymonkey.com/r/SURVEY_ID".toHttpUrl().newBuilder()
            // addQueryParameter percent-encodes the value, so a group id of "a b" is sent as
            // group_id=a%20b.
            builder.addQueryParameter("group_id", groupId)
            builder.addQueryParameter("inflow_source", "sp")
            builder.addQueryParameter("device", "Android")
            builder.addQueryParameter("version", "5.66.0")
            Uri.parse(builder.toString()).openUrl(activity)
        } catch (e: Throwable) {
            Logger.e(e)
            ServiceLocator.errorHandler.notifyError(e)
            val formatString = activity.getString(2131952332)
            activity.showToast(true, formatString)
        }
    }

    fun openAppInformation() {
        AppInformationActivity.start(activity)
    }

    fun openWeeklyReport(akrCode: String, selectedDate: String? = null) {
        WeeklyReportActivity.start(activity, akrCode, selectedDate)
    }

    fun openMebPage(path: String, akrCode: String, type: Int, additionalParams: List<Pair<String, String>>?, buttonLabelClose: String? = null, buttonLabelReload: String? = null) {
        val fragment =
            MebviewErrorFragment.newInstance(
                path = path,
                akrCode = akrCode,
                title = type,
                domainFilter = additionalParams,
                code = buttonLabelClose,
                reason = buttonLabelReload
            )
        replaceFragment(fragment, false)
    }

    fun showMebPage(path: String, akrCode: String, type: Int, additionalParams: List<Pair<String, String>>?, buttonLabelReload: String? = null) {
        val fragment = MebviewFragment.create(path, akrCode, type, additionalParams, title = buttonLabelReload)
        replaceFragment(fragment, false)
    }

    fun openWeeklyReportStoreList(notification: Notification.WeeklyReportNotification) {
        WeeklyReportStoreListActivity.start(activity, notification)
    }

    fun openApfTerms() {
        val url = "https://terms.example/terms/apf-t-1002/index.html"
        InternalWebActivity.start(activity, url)
    }

    /**
     * The default for activityAnimation reads from data, which Kotlin allows because data is an
     * earlier parameter. Callers can still pass a different animation.
     */
    fun openCrossSell(data: CrossSellData, transitionType: TransitionType = TransitionType.NONE, activityAnimation: ActivityAnimation = data.activityAnimation) {
        CrossSellActivity.start(activity, data, transitionType, activityAnimation)
    }

    // Reuses the fragment tagged newTag if it exists, otherwise creates it and adds it to containerId
    fun showFragment(newTag: String, oldTag: String?, containerId: Int, newFragmentClosure: ActionCallback): Fragment? {
        // One transaction both hides the old fragment and shows or adds the new one, so the switch
        // is applied as a single step.
        val transaction = fragmentManager.beginTransaction()
        val fragmentTag = fragmentManager.findFragmentByTag(oldTag)
        if (fragmentTag != null) {
            // The old fragment is only hidden, not removed, so its view and state stay ready for a
            // later show.
            transaction.hide(fragmentTag)
        }
        // Example: switching A to B hides A and adds B under tag B. Switching back hides B and
        // shows the A that already exists, without calling the closure.
        var fragmentWithRecreate = fragmentManager.findFragmentByTag(newTag)
        if (fragmentWithRecreate != null) {
            transaction.show(fragmentWithRecreate)
        } else {
            // The closure runs only when no fragment has newTag. Its result is cast, so a
            // non-Fragment result throws ClassCastException.
            fragmentWithRecreate = newFragmentClosure.invoke() as Fragment
            transaction.add(containerId, fragmentWithRecreate, newTag)
        }
        // Unlike addFragment and replaceFragment, this always allows state loss, whether or not
        // state has been saved.
        transaction.commitAllowingStateLoss()
        // Runs the queued transaction now, so the fragment returned is already added and shown
        // when the caller gets it.
        fragmentManager.executePendingTransactions()
        return fragmentWithRecreate
    }

    fun openCrossSellExternal(data: CrossSellData, externalTransitionType: TransitionType) {
        val fragment = CrossSellFragment.newInstance(data, externalTransitionType)
        replaceFragment(fragment, false)
    }

    fun switchMainNavigation(item: NavigationItem) {
        // The is-check below smart-casts this local copy to MainNavigationActivity, so switchTab
        // can be called on it.
        val activity = activity
        if (activity is MainNavigationActivity) {
            activity.switchTab(item)
        } else {
            // Any other host cannot switch tabs in place, so a warning naming the host class is
            // logged and a new MainNavigationActivity is launched for the item.
            Logger.w("switchMainNavigation from ${activity.javaClass.simpleName}")
            openMainNavigation(item)
        }
    }

    fun openDailyLaborCost(akrCode: String, batchDate: BatchDate) {
        DailyLaborCostActivity.start(activity, akrCode, batchDate)
    }

    fun openDailyReportCostSettingDetail(launcher: ActivityLauncher, item: DailyReportCostItem?, assignedStores: List<Store>) {
        // with brings the companion into scope, so its start extension can be called on the host
        // activity.
        with(DailyReportCostSettingDetailActivity) { activity.start(launcher, item, assignedStores) }
    }

    fun openDailyReportCostSettingList() {
        // Same pattern as above, using the list screen companion's launch extension.
        with(DailyReportCostSettingListActivity) { activity.launch() }
    }

    fun openDailyReportDetail(noteId: String, dailyReportNavigationType: DailyReportViewModel.NavigationType) {
        val fragment = DailyReportDetailFragment.newInstance(noteId, dailyReportNavigationType)
        replaceFragment(fragment, false)
    }

    fun openDailyReport() {
        val fragment = DailyReportListFragment.newInstance()
        replaceFragment(fragment, false)
    }

    fun openDailyReportNote(note: Note) {
        val fragment = DailyReportReactedStampSheet.newInstance(note)
        // Added on top of the current content with a back-stack entry, so back removes only this
        // sheet and leaves the screen below in place.
        addFragment(fragment, true, containerId)
    }

    /**
     * The caller picks the container, unlike openDailyReportNote, which always uses the default
     * one.
     */
    fun openRegiCashDetail(expectedRegiCashDetail: ExpectedRegiCashDetail, navigationType: TransactionType, containerId: Int) {
        val fragment = DepositAndWithdrawalFragment.newInstance(expectedRegiCashDetail, navigationType)
        // Added with a back-stack entry, so back removes this fragment and shows the content it
        // covered in that container.
        addFragment(fragment, true, containerId)
    }

    fun openDetailDorviTixList(akrCode: String, storeName: String, businessDate: String) {
        DetailDorviTixListActivity.start(activity,akrCode, storeName, businessDate)
    }

    fun openExternalUrl(url: String) {
        // Uri.parse does not check the string. If no installed app handles the intent,
        // startActivity throws ActivityNotFoundException, which this method does not catch.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openTalraDorReport(startDateString: String, endDateString: String) {
        TalraDorReportActivity.start(activity, startDateString, endDateString)
    }

    fun openFaqArticle() {
        val url = "https://faq.example/hc/ja/articles/900000314506"
        InternalWebActivity.start(activity, url, 2131952706)
    }

    fun openTalraDorReportSetting() {
        TalraDorReportSettingActivity.start(activity)
    }
}

/*
 * Connects WebView pages to native screens through JavaScript bridge objects whose methods the
 * page calls by name. Each bridge method parses its string or JSON argument and hands the result
 * to a lambda supplied to its constructor. attachMebViewInterface builds the main bridge from
 * companion helpers. Those helpers read the activity, navigator, fragment manager, store code and
 * view name from a MebViewInterfaceEnv at the moment of each call. ErrorWebInterface moves its
 * view changes onto the main looper, WebLogInterface forwards page log events, and the companion
 * also builds page URLs and converts parameter lists to and from a JSON array of pairs.
 */
package jp.valnoria.ui.mebview

import app.analytics.SettingsAction
import app.dialog.ImageDialogFragment
import app.dialog.openSessionErrorDialog
import app.collections.ArgumentList as JsonArray
import app.collections.JsonParsing
import log.Logger
import app.deeplink2.Navigator
import androidx.core.net.toUri
import app.moshi.adapter.MoshiProvider
import app.domain.ServiceLocator
import app.ui.util.addFragmentByTag
import app.ui.util.makeInvisible
import app.ui.util.show
import app.boxing.openUrl
import app.boxing.showMessageDialog
import util.takeIfNotBlank
import app.ui.ErrorWebViewClient
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellData
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.logging.mateLogger
import jp.valnoria.ui.crosssell.CrossSellActivity
import jp.valnoria.ui.dayOfWeekJalbeTix.DayOfWeekJalbeTixActivity
import jp.valnoria.ui.itemAnalysis.ItemAnalysisActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Extends ErrorWebViewClient only to pass the listener on; everything this class adds lives in the
 * nested classes and the companion.
 */
class MebViewHost(listener: ErrorWebViewClient.WebViewListener) : ErrorWebViewClient(listener) {
    /**
     * Each field is a function rather than a value, so every bridge call reads the current
     * activity, fragment manager, store code and view name instead of whatever existed when the
     * interface was attached.
     */
    data class MebViewInterfaceEnv(
        val navigationController: () -> Navigator,
        val childFragmentManager: () -> FragmentManager,
        val getActivity: () -> Activity?,
        val getAkrCode: () -> String,
        val getViewName: () -> String?,
    )

    /**
     * Smaller bridge exposing only the record-item tap; the page's date string reaches the
     * callback unchanged.
     */
    class RecordItemInterface(private val mCallback: (date: String) -> Unit) {
        @JavascriptInterface
        fun onClickRecordItem(date: String) = mCallback(date)
    }

    /**
     * Both constructor lambdas take no arguments, so neither bridge method forwards anything from
     * the page.
     */
    class BannerInterface(
        private val onClickClose: () -> Unit,
        private val displayBanner: () -> Unit
    ) {
        @JavascriptInterface
        fun onClickClose() {
            onClickClose.invoke()
        }

        /**
         * jsonParams lets the page call with an argument, but the lambda receives nothing from it.
         */
        @JavascriptInterface
        fun displayBanner(jsonParams: String) {
            displayBanner.invoke()
        }
    }

    /**
     * Each bridge method forwards to the lambda in the matching constructor slot.
     * attachMebViewInterface fills these slots by position, so reordering the parameters here
     * changes which native action each page call triggers.
     */
    class MebViewInterface(
        private val onClickRecordItem: (date: String) -> Unit,
        private val onClickAllIndexSummaryRaw: (akrCode: String, storeName: String) -> Unit,
        private val navigateToPreparation: () -> Unit,
        private val onClickPreparationDate: (date: String, isNationalHoliday: Boolean) -> Unit,
        private val onClickTalraDorHelp: () -> Unit,
        private val onClickOpenCrossSellModal: (data: CrossSellData) -> Unit,
        private val onClickOpenDailyReportList: () -> Unit,
        private val onClickMateFaq: (link: String) -> Unit,
        private val onClickOpenExternalBrowser: (Uri, Boolean) -> Unit,
        private val onClickOpenMenuAnalysisModal: () -> Unit,
        private val onClosedSalesUpHintOrd: (visible: Boolean) -> Unit,
        private val onClickOpenInquiryForm: (viewName: String?) -> Unit,
        private val onClickCloseInquiryForm: () -> Unit,
        private val onCompleteInquiryForm: (viewName: String?) -> Unit,
        private val onContentReady: () -> Unit,
        private val onClickOpenItemAnalysisCategoryModal: () -> Unit,
        private val onClickSelectItemAnalysisType: (String?) -> Unit,
        private val onClickOpenDialog: (String?) -> Unit,
        private val onClickDayOfWeekJalbeTixSelectType: (String?) -> Unit,
        private val onClickDayOfWeekJalbeTixSelectData: (String?) -> Unit,
    ) {
        @JavascriptInterface
        fun onClickRecordItem(date: String) = onClickRecordItem.invoke(date)

        @JavascriptInterface
        fun onClickAllIndexSummaryRaw(jsonParams: String) {
            // JSONObject and getString throw JSONException on malformed input or a missing key; no
            // callback runs and the exception leaves this method.
            val obj = JSONObject(jsonParams)
            val akrCode = obj.getString("akrCode")
            val storeName = obj.getString("storeName")
            onClickAllIndexSummaryRaw.invoke(akrCode, storeName)
        }

        @JavascriptInterface
        fun navigateToPreparation() = navigateToPreparation.invoke()

        @JavascriptInterface
        fun onClickPreparationDate(jsonParams: String) {
            val obj = JSONObject(jsonParams)
            val date = obj.getString("date")
            // getBoolean accepts a JSON boolean or the strings "true"/"false"; any other value
            // throws before the callback.
            val isNationalHoliday = obj.getBoolean("isNationalHoliday")
            onClickPreparationDate.invoke(date, isNationalHoliday)
        }

        @JavascriptInterface
        fun onClickTalraDorHelp() = onClickTalraDorHelp.invoke()

        @JavascriptInterface
        fun onClickOpenCrossSellModal(jsonParams: String) {
            Logger.log("onClickOpenCrossSellModal jsonParams=$jsonParams")
            // A blank payload does nothing. A JSON null makes fromJson return null, which also
            // skips the callback, while malformed JSON throws out of this method.
            jsonParams.takeIfNotBlank()
                ?.let { json ->
                    MoshiProvider.moshi.adapter(CrossSellData::class.java).fromJson(json)
                }
                ?.let { data ->
                    onClickOpenCrossSellModal.invoke(data)
                }
        }

        @JavascriptInterface
        fun onClickOpenDailyReportList() = onClickOpenDailyReportList.invoke()

        @JavascriptInterface
        fun onClickMateFaq(link: String) = onClickMateFaq.invoke(link)

        @JavascriptInterface
        fun onClickOpenExternalBrowser(json: String?) {
            try {
                // A null payload, unparsable JSON or a missing url all end in the catch below, so
                // the callback is skipped and the page sees no error.
                val data = json?.let { JsonParsing.parse(it) }
                val url = data?.getString("url") ?: throw IllegalStateException("missing url.")
                val uri = url.toUri()
                // injectToApp counts only when it is a real boolean; a missing key or a value such
                // as the string "true" falls back to false.
                val isInternal = data["injectToApp"] as? Boolean ?: false
                onClickOpenExternalBrowser.invoke(uri, isInternal)
            } catch (e: Throwable) {
                ServiceLocator.logcat.e(e, "onClickOpenExternalBrowser failed. json=$json")
                ServiceLocator.crashReporter.report(e)
            }
        }

        @JavascriptInterface
        fun onClickOpenMenuAnalysisModal() {
            onClickOpenMenuAnalysisModal.invoke()
        }

        @JavascriptInterface
        fun onClosedSalesUpHintOrd(visible: Boolean) {
            onClosedSalesUpHintOrd.invoke(visible)
        }

        @JavascriptInterface
        fun onClickOpenInquiryForm(viewName: String?) {
            onClickOpenInquiryForm.invoke(viewName)
        }

        @JavascriptInterface
        fun onClickCloseInquiryForm() {
            ServiceLocator.logcat.i("onClickCloseInquiryForm")
            onClickCloseInquiryForm.invoke()
        }

        @JavascriptInterface
        fun onCompleteInquiryForm(viewName: String?) {
            onCompleteInquiryForm.invoke(viewName)
        }

        @JavascriptInterface
        fun onContentReady() {
            // itemAnalysisからの呼び出し
            // MebViewにデータが表示完了したらコールされる
            onContentReady.invoke()
        }

        @JavascriptInterface
        fun onClickOpenItemAnalysisCategoryModal() {
            // itemAnalysisからの呼び出し
            onClickOpenItemAnalysisCategoryModal.invoke()
        }

        @JavascriptInterface
        fun onClickSelectItemAnalysisType(json: String?) {
            // itemAnalysisからの呼び出し
            onClickSelectItemAnalysisType.invoke(json)
        }

        @JavascriptInterface
        fun onClickOpenDialog(json: String?) {
            // itemAnalysisからの呼び出し
            onClickOpenDialog.invoke(json)
        }

        @JavascriptInterface
        fun onClickDayOfWeekJalbeTixSelectType(type: String?) {
            // DayOfWeekHourlyAnalysisからの呼び出し
            onClickDayOfWeekJalbeTixSelectType.invoke(type)
        }

        @JavascriptInterface
        fun onClickDayOfWeekJalbeTixSelectData(data: String?) {
            // DayOfWeekHourlyAnalysisからの呼び出し
            onClickDayOfWeekJalbeTixSelectData.invoke(data)
        }
    }

    /**
     * The views are held weakly, so a collected view turns its step into a no-op; the activity is
     * read through a lambda at each call.
     */
    class ErrorWebInterface(
        private val activity: () -> Activity?,
        private val swipeRefreshLayoutRef: WeakReference<SwipeRefreshLayout>?,
        private val errorViewContainer: WeakReference<ViewGroup>
    ) {
        companion object {
            /**
             * Swaps the loading UI for the error view. Each step is skipped when its view has been
             * collected or, for the refresh layout, was never supplied.
             */
            private fun hideLoadingViews(webInterface: ErrorWebInterface) {
                webInterface.swipeRefreshLayoutRef?.get()?.makeInvisible()
                webInterface.errorViewContainer.get()?.show()
            }
        }

        /**
         * Bridge methods are invoked on a WebView background thread, so view changes go through
         * this main-looper handler.
         */
        private val handler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun logout() {
            Logger.log("ErrorWebInterface.logout")
            // Nothing happens when the activity lambda returns null.
            activity()?.openSessionErrorDialog()
        }

        @JavascriptInterface
        fun timeoutLoading() {
            Logger.log("ErrorWebInterface.timeoutLoading")
            // Posted rather than run directly because the views may only be touched on the main
            // thread.
            handler.post {
                hideLoadingViews(this)
            }
        }
    }

    /**
     * Page log events reach MateLogger as raw JSON; this class does not check the content.
     */
    class WebLogInterface(private val logger: MateLogger) {
        @JavascriptInterface
        fun logEvent(jsonParams: String) {
            Logger.log("logEvent json $jsonParams")
            logger.sendEventFromJson(jsonParams)
        }

        @JavascriptInterface
        fun onPageChange(pageName: String) {
            Logger.pageChanged(pageName)
        }
    }

    companion object {
        /**
         * Example: buildUrl("page", "A1", isAssignedStoresRequest = true, plfGrant = "g") gives
         * "page?akr_code=A1&assignedStoresRequest=true&plfGrant=g". Null arguments add nothing.
         * Parameters appear in this fixed order, followed by additionalParams in list order. A key
         * already in url, or repeated in additionalParams, is appended again rather than replaced.
         */
        fun buildUrl(
            url: String,
            akrCode: String,
            date: String? = null,
            isAssignedStoresRequest: Boolean? = null,
            plfGrant: String? = null,
            additionalParams: List<Pair<String, String>>? = null
        ): String {
            var builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("akr_code", akrCode)
            date?.let { builder = builder.appendQueryParameter("date", it) }
            isAssignedStoresRequest?.let {
                builder =
                    builder.appendQueryParameter("assignedStoresRequest", it.toString())
            }
            plfGrant?.let { builder = builder.appendQueryParameter("plfGrant", it) }
            additionalParams?.forEach { builder = builder.appendQueryParameter(it.first, it.second) }

            return builder.build().toString()
        }

        /**
         * Reads a JSON array of two-string arrays into pairs, as written by toJsonString. Entries
         * that are not arrays, or whose first two elements are not strings, are dropped, and a
         * null parse result gives an empty list: [["a","1"],["b",2],"c"] yields [("a","1")].
         */
        fun String.parseQueryParams(): List<Pair<String, String>> =
            JsonParsing.parseList(this).orEmpty().mapNotNull { item ->
                val list = item as? JsonArray ?: return@mapNotNull null
                val key = list[0] as? String ?: return@mapNotNull null
                val value = list[1] as? String ?: return@mapNotNull null
                key to value
            }

        fun List<Pair<String, String>>.toJsonString(): String {
            // Example: [("a","1"),("b","2")] becomes [["a","1"],["b","2"]], which parseQueryParams
            // reads back into the same pairs.
            val items = map { JsonArray(listOf(it.first, it.second)) }
            return JsonArray(items).toString()
        }

        private fun logPreparationListTap(logger: MateLogger, viewName: String?) {
            // No event is sent without a view name, because the name fills both viewName and
            // feature.
            viewName ?: return
            logger.sendEvent(
                MateTapEvent(
                    viewName = viewName,
                    feature = viewName,
                    function = SettingsAction.OPEN_PREPARATION_LIST.value
                )
            )
        }

        private fun logStoreSummaryTap(logger: MateLogger) {
            // Uses a fixed view and feature name, whatever page made the call.
            logger.sendEvent(
                MateTapEvent(
                    viewName = "stores_coo_summary",
                    feature = "stores_coo_summary",
                    function = SettingsAction.OPEN_STORE_SUMMARY.value
                )
            )
        }

        /**
         * Example: [("x","1"),("closedSalesUpHintOrd","true")] with false becomes
         * [("x","1"),("closedSalesUpHintOrd","false")]. Whatever duplicates existed, the key ends
         * up exactly once and always last.
         */
        private fun updateAdditionalParams(visibleValue: Boolean, params: MutableList<Pair<String, String>>) {
            // 既存のclosedSalesUpHintOrdパラメータを削除し、新しい値を追加
            params.removeIf { it.first == "closedSalesUpHintOrd" }
            params.add("closedSalesUpHintOrd" to visibleValue.toString())
        }

        private fun reloadPage(env: MebViewInterfaceEnv) {
            // Bound to the page's onClickTalraDorHelp call; it opens an FAQ article through the
            // navigator.
            env.navigationController().openFaqArticle()
        }

        private fun openPreparationDate(env: MebViewInterfaceEnv, date: String, isNationalHoliday: Boolean) {
            // The store code comes from env at tap time; the page supplies only the date and the
            // holiday flag.
            env.navigationController().openPreparationDetail(
                env.getAkrCode(),
                date,
                isNationalHoliday
            )
        }

        private fun showCrossSellModal(env: MebViewInterfaceEnv, data: CrossSellData) {
            val navigator = env.navigationController()
            // The bridge has already dropped blank and null payloads, so data here is always a
            // parsed CrossSellData.
            navigator.openCrossSell(data.toCrossSellParams())
        }

        private fun openReportNavigation(env: MebViewInterfaceEnv) {
            env.navigationController().openMainNavigation(NavigationItem.REPORT)
        }

        /**
         * Bound to the page's onClickCloseInquiryForm; the form is completed only when the current
         * activity is an InquiryFormActivity, and nothing happens otherwise.
         */
        private fun onInquiryFormClose(env: MebViewInterfaceEnv) {
            (env.getActivity() as? InquiryFormActivity)?.completeForm()
        }

        /**
         * Bound to onCompleteInquiryForm; only an InquiryFormActivity receives the view name, and
         * other activities ignore the call.
         */
        private fun completeInquiryForm(env: MebViewInterfaceEnv, viewName: String?) {
            (env.getActivity() as? InquiryFormActivity)?.onViewNameChanged(viewName)
        }

        private fun openExternalLink(env: MebViewInterfaceEnv, link: String) {
            // Bound to onClickMateFaq; the link goes through the navigator's internal web URL
            // route.
            env.navigationController().openInternalWebUrl(link)
        }

        private fun openExternalBrowser(env: MebViewInterfaceEnv, uri: Uri, isInternal: Boolean) {
            // Without an activity the URI is dropped silently; isInternal carries the page's
            // injectToApp flag.
            val activity = env.getActivity() ?: return
            uri.openUrl(activity, isInternal)
        }

        private fun openMainFragment(env: MebViewInterfaceEnv) {
            // Bound to the page's onClickOpenMenuAnalysisModal; ImageDialogFragment is added to
            // the child fragment manager under its own tag.
            ImageDialogFragment.newInstance().addFragmentByTag(
                env.childFragmentManager(),
                ImageDialogFragment.getTag()
            )
        }

        private fun openInquiryForm(env: MebViewInterfaceEnv, viewName: String?) {
            val activity = env.getActivity()
            // Only CrossSellActivity can open the inquiry form; any other activity gets an error
            // dialog, and a missing activity only a log line.
            if (activity is CrossSellActivity) {
                activity.openInquiryForm(viewName)
                return
            }
            if (activity == null) {
                ServiceLocator.logcat.e("内部エラー。activityはnullです")
            } else {
                activity.showMessageDialog("内部エラー。openInquiryForm非対応のactivityです")
            }
        }

        private fun setClosedSalesUpHint(env: MebViewInterfaceEnv, visible: Boolean) {
            // The preference is written first, so it keeps the new value even when no web view
            // fragment is found below.
            OneTimeEventPrefs.closedSalesUpHintOrd = visible
            val activity = env.getActivity() as? FragmentActivity
            // Only the first BaseWebViewFragment among the activity's fragments is updated; if the
            // activity is not a FragmentActivity or has no such fragment, only the preference
            // changes.
            val karteCurrent =
                activity?.supportFragmentManager?.fragments
                    ?.filterIsInstance<BaseWebViewFragment>()
                    ?.firstOrNull()
            // The lambda runs with the fragment's mutable parameter list as receiver, and the
            // companion helper rewrites that list in place.
            karteCurrent?.updateAdditionalParams { updateAdditionalParams(visible, this) }
        }

        private fun openPreparationList(env: MebViewInterfaceEnv) {
            val viewName = env.getViewName()
            // The tap is logged only when a view name exists, but navigation happens either way.
            if (viewName != null) {
                logPreparationListTap(mateLogger, viewName)
            }
            env.navigationController().openPreparation(env.getAkrCode())
        }

        private fun openStoreSummary(env: MebViewInterfaceEnv, akrCode: String, storeName: String) {
            // The tap event is sent before navigating, on every call.
            logStoreSummaryTap(mateLogger)
            env.navigationController().openStoreSummaryDetail(akrCode, storeName)
        }

        /**
         * The interface must be attached before the page that calls window.MebViewInterface loads.
         * The lambdas follow MebViewInterface's constructor order, so the fifteenth
         * (openItemAnalysisCategoryModal) answers onContentReady and the sixteenth
         * (refreshItemAnalysis) answers onClickOpenItemAnalysisCategoryModal.
         */
        fun WebView.attachMebViewInterface(env: MebViewInterfaceEnv) {
            val callback = MebViewInterface(
                { date -> openStoreStatus(env, date) },
                { akrCode, storeName -> openStoreSummary(env, akrCode, storeName) },
                { openPreparationList(env) },
                { date, isNationalHoliday -> openPreparationDate(env, date, isNationalHoliday) },
                { reloadPage(env) },
                { data -> showCrossSellModal(env, data) },
                { openReportNavigation(env) },
                { link -> openExternalLink(env, link) },
                { uri, injectToApp -> openExternalBrowser(env, uri, injectToApp) },
                { openMainFragment(env) },
                { visibleValue -> setClosedSalesUpHint(env, visibleValue) },
                { viewName -> openInquiryForm(env, viewName) },
                { onInquiryFormClose(env) },
                { viewName -> completeInquiryForm(env, viewName) },
                { openItemAnalysisCategoryModal(env) },
                { refreshItemAnalysis(env) },
                { type -> selectItemAnalysisType(env, type) },
                { params -> onClickOpenDialog(env, params) },
                { type -> selectDayOfWeekHourlyType(env, type) },
                { data -> selectDayOfWeekHourlyData(env, data) }
            )
            // Adding another object under this same name replaces this one for later page loads.
            addJavascriptInterface(callback, "MebViewInterface")
        }

        private fun openStoreStatus(
            env: MebViewInterfaceEnv,
            date: String
        ) {
            // The date comes before the store code here, the reverse of the argument order used
            // for openPreparationDetail.
            env.navigationController().openRecordDetail(
                date,
                env.getAkrCode()
            )
        }

        /**
         * Bound to the page's onClickOpenItemAnalysisCategoryModal; it calls
         * ItemAnalysisActivity.onCategoryClick and does nothing in any other activity.
         */
        private fun refreshItemAnalysis(env: MebViewInterfaceEnv) {
            (env.getActivity() as? ItemAnalysisActivity)?.onCategoryClick()
        }

        /**
         * Bound to the page's onContentReady; it forwards to ItemAnalysisActivity.onContentReady.
         */
        private fun openItemAnalysisCategoryModal(env: MebViewInterfaceEnv) {
            (env.getActivity() as? ItemAnalysisActivity)?.onContentReady()
        }

        /**
         * A null type returns before reaching the activity, unlike the day-of-week handlers, which
         * pass null through.
         */
        private fun selectItemAnalysisType(env: MebViewInterfaceEnv, type: String?) {
            (env.getActivity() as? ItemAnalysisActivity)?.onSelectType(type ?: return)
        }

        /**
         * A null payload is dropped; otherwise the raw JSON string goes to ItemAnalysisActivity
         * without being parsed.
         */
        private fun onClickOpenDialog(env: MebViewInterfaceEnv, params: String?) {
            (env.getActivity() as? ItemAnalysisActivity)?.onClickOpenDialog(params ?: return)
        }

        /**
         * The type reaches DayOfWeekJalbeTixActivity unchanged, null included; other activities
         * ignore the call.
         */
        private fun selectDayOfWeekHourlyType(env: MebViewInterfaceEnv, type: String?) {
            (env.getActivity() as? DayOfWeekJalbeTixActivity)?.onSelectTypeChanged(type)
        }

        /**
         * The page's raw data string, null included, goes to DayOfWeekJalbeTixActivity without
         * being parsed.
         */
        private fun selectDayOfWeekHourlyData(env: MebViewInterfaceEnv, data: String?) {
            (env.getActivity() as? DayOfWeekJalbeTixActivity)?.onSelectDataChanged(data)
        }
    }
}

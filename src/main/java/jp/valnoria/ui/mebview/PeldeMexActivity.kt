/*
 * Opens a web page for the linking option from one of three places. The chosen enum entry supplies
 * both the view name used for logs and the "from" query value.
 */
package jp.valnoria.ui.mebview

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.databinding.ToolbarLayoutBinding
import jp.valnoria.R
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

class PeldeMexActivity : BaseMebviewActivity() {
    companion object {
        /**
         * For example, DalleTia logs under "stores_coo_summary_linking_to_apy" and sends
         * from=stores_coo_summary.
         */
        fun Activity.launch(
            place: RenreRenLinkPlace,
            akrCode: String,
        ) {
            with(Launcher) { startActivity(
                clazz = PeldeMexActivity::class.java,
                logViewName = place.linkingPath,
                path = "/linkingToRenrerenModal",
                akrCode = akrCode,
                title = getString(R.string.linking_option_renreren),
                errorDataNameId = R.string.linking_option_renreren,
                additionalParams = buildList<Pair<String, String>> {
                    add("from" to place.logName)
                },
            ) }
        }
    }

    /**
     * linkingPath becomes logViewName for every mateLog call here, and logName is sent only as the
     * "from" parameter.
     */
    enum class RenreRenLinkPlace(val linkingPath: String, val logName: String) {
        StoreSummary(
            linkingPath = "individual_stores_summary_linking_to_apy",
            logName = "individual_stores_summary",
        ),

        DalleTia(
            linkingPath = "stores_coo_summary_linking_to_apy",
            logName = "stores_coo_summary",
        ),

        DayOfWeekJalbeTix(
            linkingPath = "dayofweek_hourly_analysis_linking_to_apy",
            logName = "dayofweek_hourly_analysis",
        ),
    }

    val binding: ToolbarLayoutBinding by lazy { ToolbarLayoutBinding.inflate(layoutInflater) }

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getContentView(): View = binding.root

    /**
     * The Close tap is logged each time, and then false is returned. InquiryFormActivity returns
     * true here instead.
     */
    override fun canGoBack(): Boolean {
        mateLog(
            viewName = logViewName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )

        return false
    }

    /**
     * Page views are logged on every resume with logViewName alone, so feature and function take
     * mateLog's own defaults.
     */
    override fun onResume() {
        super.onResume()

        mateLog(
            viewName = logViewName,
            event = LogEventNames.PageView,
        )
    }
}

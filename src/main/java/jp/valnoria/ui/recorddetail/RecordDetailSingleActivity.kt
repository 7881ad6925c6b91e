/*
 * Shows the record for a single date without paging. The toolbar title is the launch date, and the
 * content is opened through the injected Navigator with the record path, akrCode and that date.
 * Closing goes through the back dispatcher, and a page view carrying the origin screen name is
 * logged on every start.
 */
package jp.valnoria.ui.recorddetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import util.viewBinding
import app.databinding.ContainerToolbarBinding
import app.boxing.formatShortWithWeekday
import app.bundle.intentExtra
import java.time.LocalDate
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.logging.MatePageViewEvent
import app.deeplink2.Navigator

/**
 * 日付を横スクロールで移動しない [RecordDetailActivity]。
 */
class RecordDetailSingleActivity : BaseActivity() {

    /**
     * Writes the same extra keys that the intentExtra delegates read. Callers launch through
     * start.
     */
    companion object {
        private fun buildIntent(
            context: Context,
            date: String,
            akrCode: String,
            fromViewName: String
        ) = Intent(context, RecordDetailSingleActivity::class.java).apply {
            putExtra("EXTRA_RECORD_DATE", date)
            putExtra("EXTRA_AKR_CODE", akrCode)
            putExtra("EXTRA_FROM_VIEW_NAME", fromViewName)
        }

        fun start(context: Context, date: String, akrCode: String, fromViewName: String) {
            context.startActivity(buildIntent(context, date, akrCode, fromViewName))
        }
    }

    private val binding by viewBinding<ContainerToolbarBinding>(R.layout.activity_record_detail_single)
    /**
     * Read in onCreate, so injection must have happened by then or the lateinit access throws.
     */
    @Inject
    lateinit var navigationController: Navigator
    private val date: String by intentExtra("EXTRA_RECORD_DATE")
    private val akrCode: String by intentExtra("EXTRA_AKR_CODE")
    private val fromViewName: String by intentExtra("EXTRA_FROM_VIEW_NAME")

    private fun onCloseClicked(v: View) {
        // Goes through the back dispatcher rather than calling finish, so any registered back
        // callbacks run first.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = LocalDate.parse(date).formatShortWithWeekday()
            setHomeAsUpIndicator(R.drawable.ic_close_24dp)
        }

        // Lets the data binding observe lifecycle-aware data using this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener(::onCloseClicked)

        // The date is passed as a one-element list. Nothing else on this screen loads content.
        navigationController.openMebView(
            "/recordDetail",
            akrCode = akrCode,
            type = R.string.runrun_detail_page_view_name_recordDetail,
            list = listOf(date)
        )
    }

    override fun onStart() {
        super.onStart()
        mateLogger.sendEvent(
            MatePageViewEvent(
                viewName = "record_detail",
                parameters = mapOf("from" to fromViewName)
            )
        )
    }
}

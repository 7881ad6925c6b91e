/*
 * Shows per-day records in a ViewPager2 that pages through date strings built from the launch
 * date, with one page per date through RecordDetailPagerAdapter. The toolbar title follows the
 * selected page. The launch intent carries three things: the start date, a code handed to the
 * adapter, and the name of the calling screen. Fragments use DateNavigationListener to move the
 * pager one page either way. Close taps, date moves and page views are sent as analytics events.
 */
package jp.valnoria.ui.recorddetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseActivity
import util.viewBinding
import calendar.defaultDates
import app.databinding.ViewPagerToolbarBinding
import app.boxing.formatShortWithWeekday
import app.boxing.nextDay
import app.boxing.parseDashedDate
import app.boxing.previousDay
import app.domain.crashRecorder
import app.domain.logcat
import app.bundle.intentExtra
import java.time.LocalDate
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import app.deeplink2.Navigator

/**
 * 日付を横スクロールで移動するための [BaseActivity] の実装。
 */
class RecordDetailActivity : BaseActivity(), RecordDetailFragment.DateNavigationListener {

    companion object {
        /**
         * The three extra keys must match the ones read back by the intentExtra delegates below.
         */
        private fun buildIntent(
            context: Context,
            date: String,
            akrCode: String,
            fromViewName: String
        ) = Intent(context, RecordDetailActivity::class.java).apply {
            putExtra("EXTRA_RECORD_DATE", date)
            putExtra("EXTRA_AKR_CODE", akrCode)
            putExtra("EXTRA_FROM_VIEW_NAME", fromViewName)
        }

        /**
         * The date is later read by LocalDate.parse in onCreate, so it must be an ISO dashed date
         * string or onCreate throws.
         */
        fun start(context: Context, date: String, akrCode: String, fromViewName: String) {
            context.startActivity(buildIntent(context, date, akrCode, fromViewName))
        }

        /**
         * These labels are the literal strings sent in analytics events, so renaming a constant's
         * label changes the logged data.
         */
        private enum class LogSection(val label: String) {
            TOP_NAVIGATION("navigation_top")
        }

        private enum class LogAction(val label: String) {
            GO_PREV_DAY("go_prev_day"),
            GO_NEXT_DAY("go_next_day"),
            CLOSE_VIEW("close_view"),
        }

        private enum class LogParam(val label: String) {
            DATE("date")
        }
    }

    private val binding by viewBinding<ViewPagerToolbarBinding>(R.layout.activity_record_detail)
    private val date: String by intentExtra("EXTRA_RECORD_DATE")
    private val akrCode: String by intentExtra("EXTRA_AKR_CODE")
    private val fromViewName: String by intentExtra("EXTRA_FROM_VIEW_NAME")
    /**
     * The adapter is built on first access, which happens in onCreate after the fragment manager
     * and lifecycle are available.
     */
    private val pagerAdapter by lazy { createPagerAdapter() }
    /**
     * This reads the date at the pager's current index, so it throws if that index is outside
     * dates.
     */
    private val currentDate get() = pagerAdapter.dates[binding.pager.currentItem]

    /**
     * A null date leaves the title unchanged. A parse or format failure is caught, logged and
     * reported rather than crashing the page change.
     */
    private fun setTitleForDate(date: String?) = runCatching {
        date?.parseDashedDate()?.formatShortWithWeekday()?.let { binding.toolbar.title = it }
    }.onFailure { logcat.e(it);crashRecorder.report(it) }

    @Inject
    lateinit var navigationController: Navigator

    private fun createPagerAdapter() = RecordDetailPagerAdapter(
        supportFragmentManager,
        lifecycle,
        akrCode
    )

    private fun onCloseClicked(v: View) {
        mateLogger.sendEvent(
            MateTapEvent(
                feature = LogSection.TOP_NAVIGATION.label,
                function = LogAction.CLOSE_VIEW.label,
                viewName = "record_detail",
                parameters = mapOf(LogParam.DATE.label to currentDate)
            )
        )

        finish()
    }

    /**
     * `parameters` holds the date shown when tapped and `description` holds the computed
     * destination date.
     */
    private fun logDateNavigation(functionName: String, currentDate: String, targetDate: String) {
        mateLogger.sendEvent(
            MateTapEvent(
                feature = LogSection.TOP_NAVIGATION.label,
                function = functionName,
                viewName = "record_detail",
                parameters = mapOf(LogParam.DATE.label to currentDate),
                description = mapOf(LogParam.DATE.label to targetDate)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // Unlike setTitleForDate, this parse is not guarded, so a malformed extra fails here.
            title = LocalDate.parse(date).formatShortWithWeekday()
            setHomeAsUpIndicator(R.drawable.ic_close_24dp)
        }

        binding.toolbar.setNavigationOnClickListener(::onCloseClicked)

        // The date list is filled before the adapter is attached to the pager.
        pagerAdapter.dates = defaultDates(date)
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // アクティブなフラグメントが変更されるたびにタイトルを更新する
                setTitleForDate(pagerAdapter.dates.getOrNull(position))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // This detaches the adapter so the pager no longer holds it after the activity is
        // destroyed.
        binding.pager.adapter = null
    }

    override fun onResume() {
        super.onResume()

        // The page index is the date's place in dates (newest day first). This
        // runs on every resume and moves the pager back to the extra's date without animation.
        binding.pager.setCurrentItem(pagerAdapter.dates.indexOf(date), false)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including returns from the background, so one visit can log
        // several page views.
        mateLogger.sendEvent(
            MatePageViewEvent(
                viewName = "record_detail",
                parameters = mapOf("from" to fromViewName)
            )
        )
    }

    override fun onPrevious() {
        logDateNavigation(
            functionName = LogAction.GO_NEXT_DAY.label,
            currentDate = currentDate,
            targetDate = LocalDate.parse(currentDate).nextDay().toString()
        )

        // The pager moves to the next index with animation. For example, index 3 goes to 4.
        binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
    }

    override fun onNext() {
        logDateNavigation(
            functionName = LogAction.GO_PREV_DAY.label,
            currentDate = currentDate,
            targetDate = LocalDate.parse(currentDate).previousDay().toString()
        )

        // The pager moves to the previous index with animation. For example, index 3 goes to 2.
        binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
    }
}

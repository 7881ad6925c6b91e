/*
 * Hosts a tab strip and a month pager of calendar pages, and rebuilds them only when bind receives
 * a summary or sales type that differs from the last one shown. bind chooses a first build, no
 * change, or teardown and rebuild, and buildCalendar inflates the pager, installs the adapter and
 * restores the chosen tab. The fields outlive each rebuild. A rebuild that only changes the sales
 * type keeps the month the user was on, while a different summary jumps to the newest month. A
 * pager listener logs a tap or swipe event each time a month change settles.
 */
package jp.valnoria.ui.storesummarydetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.databinding.TabPagerBinding
import app.model.MonthlySummary
import jp.valnoria.logging.MateLogger
import app.sales.topics.SalesTopicsViewModel
import app.sales.topics.StoreSummaryDetailDto
import app.ui.util.dpToPx
import app.ui.util.removeFragmentsContaining

class StoreSummaryCalendarView : LinearLayout {
  private var lastSummary: MonthlySummary.Summary? = null
  private var lastTabType: SalesTopicsViewModel.SalesType? = null
  /**
   * Pager position to restore on the next build; the listener keeps it in step with the current
   * page.
   */
  private var selectedIndex: Int = 0

  /**
   * Creates a new calendar view.
   *
   * @param context       the current context.
   * @param attrs         the attribute set.
   * @param defStyleAttr  the default style's resource Id.
   */
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr)

  private fun buildCalendar(params: CalendarParams) {
    val dto = params.dto
    val fragmentManager = params.fragmentManager
    // Init views.
    val inflater = LayoutInflater.from(context)
    // Inflated without attaching so the container can be cleaned and the overlap added first; the
    // root is attached last.
    val binding = TabPagerBinding.inflate(inflater, this, false)

    val input = dto.monthlySummary.summary.groupDailyByMonth()
    // These are local to one build and are captured by its listener, so each rebuild starts with
    // fresh gesture tracking.
    var navTrigger: ScrollTrigger = ScrollTrigger.NOTHING
    var initialPageChanged = false

    // For example, with three month groups a new summary selects index 2, the newest month.
    if (lastTabType == null || dto.monthlySummary.summary != lastSummary) {
      selectedIndex = input.lastIndex
    }

    binding.pager.let {
      it.adapter = CalendarPagerAdapter(
          fragmentManager,
          context,
          dto.monthlySummary.summary,
          dto.segmentedTabType.toSegmentedTabType()
      )
      // Every page gets the tallest month's height, so the pager keeps one height across all
      // months.
      it.layoutParams.height = context.dpToPx(input.maxHeight())
      // Keeps every month page alive instead of recreating pages as the user moves away from them.
      it.offscreenPageLimit = input.size
      it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
          // Logging waits until the pager settles, so one gesture gives at most one event.
          if (state == ViewPager.SCROLL_STATE_IDLE) {
            when (navTrigger) {
              ScrollTrigger.TAP -> {
                sendTapEvent(MateLogger(context), input.lastIndex, binding.pager.currentItem)
              }
              ScrollTrigger.SWIPE -> {
                sendSwipeEvent(
                    MateLogger(context),
                    input.lastIndex,
                    binding.pager.currentItem
                )
              }
              // This returns before the reset below, so selectedIndex and the flag stay as they
              // are.
              ScrollTrigger.NOTHING -> return
            }
            // Clears the flag so the next gesture is classified again by whichever callback fires
            // first.
            initialPageChanged = false
            selectedIndex = binding.pager.currentItem
          }
        }

        // A drag reports scrolling before any page is selected, so a scroll that comes first marks
        // the gesture as a swipe.
        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
          if (!initialPageChanged) {
            navTrigger = ScrollTrigger.SWIPE
            initialPageChanged = true
          }
          selectedIndex = binding.pager.currentItem
        }

        // If a selection arrives before any scroll, the change is counted as a tap.
        override fun onPageSelected(p0: Int) {
          if (!initialPageChanged) {
            navTrigger = ScrollTrigger.TAP
            initialPageChanged = true
          }
          selectedIndex = binding.pager.currentItem
        }
      })
    }

    binding.tabs.setupWithViewPager(binding.pager)
    // Moves the pager to the restored month. getTabAt returns null when the index is outside the
    // tabs, and then nothing is selected.
    binding.tabs.getTabAt(selectedIndex)?.select()

    // Remove all other views.
    binding.container.children.filter { it != binding.pager }.toList().forEach {
      binding.container.removeView(it)
    }

    // Invoke the overlap.
    params.addCalendarOverlap(inflater, binding.container, params)

    // Add the built layout.
    this.addView(binding.root)
  }

  // The tallest calendar height among all months.
  private fun List<MonthlySummary.Summary.MonthData>.maxHeight(): Double {
    // Each month's height comes from WeekRowCalculator over that month's daily list.
    return this.map { WeekRowCalculator(it.dailyList).height }.max()
  }



  /**
   * The parameter object.
   *
   * @param dto               the response DTO.
   * @param fragmentManager   the fragment manager.
   * @param addCalendarOverlap the function for adding to the calendar overlap.
   */
  data class CalendarParams(
    val dto: StoreSummaryDetailDto,
    val fragmentManager: FragmentManager,
    val addCalendarOverlap: (LayoutInflater, FrameLayout, CalendarParams) -> Unit
  )

  /**
   * Maps the view model's sales type one-to-one onto the tab type the month pages take.
   */
  private fun SalesTopicsViewModel.SalesType.toSegmentedTabType(): SummaryTabType {
    return when (this) {
      SalesTopicsViewModel.SalesType.SALES -> SummaryTabType.SALES
      SalesTopicsViewModel.SalesType.SALES_GOAL_DIFF -> SummaryTabType.SALES_GOAL_DIFF
      SalesTopicsViewModel.SalesType.LABOR_COST_RATE -> SummaryTabType.LABOR_COST_RATE
    }
  }

  /**
   * Bind the summary.
   *
   * @param params       The parameter object set up with the summary response and other settings.
   */
  fun bind(
    params: CalendarParams
  ) {
    val dto = params.dto
    val fragmentManager = params.fragmentManager
    when {
        // No children means nothing has been built yet.
        this.childCount <= 0 -> {
          buildCalendar(params)
        }
        // The summary is compared with equals, so an equal summary with the same sales type does
        // not rebuild anything.
        dto.monthlySummary.summary == lastSummary && dto.segmentedTabType == lastTabType -> {
          // Nothing to modify, so just return.
          return
        }
        else -> {
          // Rebuild the layout.
          fragmentManager.removeFragmentsContaining(StoreSummaryCalendarFragment::class.java.simpleName)
          this.removeAllViews()

          buildCalendar(params)
        }
      }

      // The early return skips this, so these values record the state of the last build that
      // actually ran.
      lastSummary = dto.monthlySummary.summary
      lastTabType = dto.segmentedTabType
  }

  private enum class ScrollTrigger {
    TAP,
    SWIPE,
    NOTHING
  }

}

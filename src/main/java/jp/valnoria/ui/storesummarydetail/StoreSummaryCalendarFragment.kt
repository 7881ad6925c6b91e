/*
 * Shows one month of a store summary as a page in a pager. create() stores the tab type, month
 * index and summary as fragment arguments, and onCreateView reads them back through the
 * argument-backed properties. It then binds them, along with the injected navigator, to the
 * layout. Build the fragment through create() so that the arguments exist before the view is made.
 */
package jp.valnoria.ui.storesummarydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.fragmentArgument
import app.databinding.StoreSummaryDetailBinding
import app.model.MonthlySummary
import javax.inject.Inject
import app.deeplink2.Navigator
import app.ui.BaseFragment
import app.ui.util.applyArguments
import app.ui.util.putIntProp
import app.ui.util.putParcelableProp

class StoreSummaryCalendarFragment : BaseFragment() {
  private val currentTabType by fragmentArgument<SummaryTabType>()
  private val monthIndex by fragmentArgument<Int>()
  private val summary by fragmentArgument<MonthlySummary.Summary>()

  /**
   * Navigation controller.
   */
  @Inject
  lateinit var navigationController: Navigator

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = StoreSummaryDetailBinding.inflate(inflater, container, false)
    // Ties the binding's observation to the view lifecycle, so that updates stop when the view is
    // destroyed even though the fragment lives on.
    binding.lifecycleOwner = viewLifecycleOwner

    binding.setSummary(summary)
    binding.setDetail(currentTabType)
    binding.setIndex(monthIndex)
    // The navigator is lateinit, so it must be injected before this runs or the read throws.
    binding.setCalendar(navigationController)
    return binding.root
  }

  companion object {

    /**
     * Create the pager fragment.
     *
     * @param tabType     The selected tab type.
     * @param monthIndex  The index in the pager.
     * @param summary     The monthly summary.
     * @return            The pager fragment.
     */
    fun create(
      tabType: SummaryTabType,
      monthIndex: Int,
      summary: MonthlySummary.Summary
    ): StoreSummaryCalendarFragment {
      return StoreSummaryCalendarFragment().applyArguments {
        // Each value is keyed by the property that later reads it.
        putParcelableProp(StoreSummaryCalendarFragment::currentTabType, tabType)
        putIntProp(StoreSummaryCalendarFragment::monthIndex, monthIndex)
        putParcelableProp(StoreSummaryCalendarFragment::summary, summary)
      }
    }
  }

}

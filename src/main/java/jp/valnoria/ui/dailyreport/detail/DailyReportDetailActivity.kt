/*
 * Hosts the daily report detail screen under a toolbar and gives the contained fragment the first
 * chance to handle back presses. createIntent writes the note id and navigation type as extras
 * whose keys equal the names of the intentExtra properties that read them back. onCreate sets the
 * toolbar as the action bar with a clear icon, registers the back callback and wires the toolbar
 * navigation click. It then asks the Navigator to open the detail for the note.
 */
package jp.valnoria.ui.dailyreport.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bundle.intentExtra
import app.databinding.ToolbarBinding
import app.deeplink2.Navigator
import app.ui.BackPressHandler
import app.ui.BaseActivity
import app.ui.ToolbarTitleUpdater
import app.ui.util.lazyBinding
import jp.valnoria.R
import dailyreport.note.DailyReportViewModel as DailyReportListViewModel
import javax.inject.Inject

class DailyReportDetailActivity : BaseActivity(), ToolbarTitleUpdater {

    private val binding by lazyBinding<ToolbarBinding>(R.layout.toolbar)

    private val noteId: String by intentExtra()
    private val dailyReportNavigationType: DailyReportListViewModel.NavigationType by intentExtra()

    @Inject lateinit var navigationController: Navigator

    override fun updateTitle(title: String) {
        // The given title is formatted into the detail title resource rather than shown as it is.
        binding.toolbar.title = getString(R.string.daily_report_detail_title, title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_clear)
        }

        finishIfNoFragmentHandles()

        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick()
        }

        navigationController.openDailyReportDetail(noteId, dailyReportNavigationType)
    }

    /**
     * The toolbar's up button does not finish the activity here; it only calls
     * removeBackCallbacks.
     */
    private fun onNavigationClick() {
        removeBackCallbacks()
    }

    /**
     * Registers a back callback that finishes this activity unless the fragment in the container
     * is a [BackPressHandler] whose [BackPressHandler.onBackPressed] returns true.
     */
    private fun finishIfNoFragmentHandles() {
        addBackCallback {
            finishIfFragmentNotHandled()
        }
    }

    private fun finishIfFragmentNotHandled() {
        val fragment = supportFragmentManager.findFragmentById(R.id.daily_reports_fragment)
        // Because && short-circuits, onBackPressed is called only on a BackPressHandler. A missing
        // fragment or a fragment of any other type counts as not handled, and the activity
        // finishes.
        val handled = fragment is BackPressHandler && fragment.onBackPressed()

        if (!handled) {
            finish()
        }
    }

    companion object {

        fun createIntent(context: Context, noteId: String, dailyReportNavigationType: DailyReportListViewModel.NavigationType): Intent {
            return Intent(context, DailyReportDetailActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putString("noteId", noteId)
                        // putParcelable requires the navigation type to be Parcelable, and the
                        // compiler checks this at the call.
                        putParcelable("dailyReportNavigationType", dailyReportNavigationType)
                    }
                )
            }
        }
    }
}

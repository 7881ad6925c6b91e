package jp.valnoria.ui.dailyreport.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bundle.intentNonNull
import app.databinding.ToolbarBinding
import app.deeplink2.Navigator
import app.ui.BackPressHandler
import app.ui.BaseActivity
import app.ui.ToolbarTitleUpdater
import app.ui.util.lazyBinding
import jp.valnoria.R
import jp.valnoria.viewmodel.dailyreport.DailyReportListViewModel

class DailyReportDetailActivity : BaseActivity(), ToolbarTitleUpdater {

    private val binding by lazyBinding<ToolbarBinding>(R.layout.toolbar)

    /**
     * createIntent stores both extras under keys equal to these property names.
     */
    private val noteId: String by intentNonNull()
    private val dailyReportNavigationType: DailyReportListViewModel.NavigationType by intentNonNull()

    /**
     * Must be assigned before onCreate, which calls openDailyReportDetail on it. Otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var navigationController: Navigator

    override fun updateTitle(title: String) {
        // The shown title is the daily_report_detail_title string formatted with the given title.
        binding.toolbar.title = getString(R.string.daily_report_detail_title, title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            s(true)
            u(true)
            v(R.drawable.ic_clear)
        }

        finishIfNoFragmentHandles()

        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick()
        }

        navigationController.openDailyReportDetail(noteId, dailyReportNavigationType)
    }

    private fun onNavigationClick() {
        removeBackCallbacks()
    }

    /**
     * Registers a back callback that finishes this activity unless the fragment in the container
     * is a [BackPressHandler] whose [BackPressHandler.handlesBackPress] returns true.
     */
    private fun finishIfNoFragmentHandles() {
        addBackCallback {
            finishIfFragmentNotHandled()
        }
    }

    private fun finishIfFragmentNotHandled() {
        val fragment = supportFragmentManager.findFragmentById(R.id.daily_reports_fragment)
        // A missing fragment, or one that is not a BackPressHandler, counts as unhandled, so the
        // activity finishes.
        val handled = fragment is BackPressHandler && fragment.handlesBackPress()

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
                        // NavigationType must be Parcelable for this call to compile.
                        putParcelable("dailyReportNavigationType", dailyReportNavigationType)
                    }
                )
            }
        }
    }
}

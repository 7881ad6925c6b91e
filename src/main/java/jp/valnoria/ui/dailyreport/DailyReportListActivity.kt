/*
 * Hosts a screen whose toolbar up arrow is routed to the back dispatcher, and asks the injected
 * navigator to open the daily report as soon as the activity is created.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import app.databinding.ActivityDailyReportListBinding
import app.deeplink2.Navigator
import javax.inject.Inject
import jp.valnoria.R
import app.ui.BaseActivity
import app.ui.util.lazyBinding

class DailyReportListActivity : BaseActivity() {
    @Inject
    lateinit var navigationController: Navigator

    private val binding by lazyBinding<ActivityDailyReportListBinding>(R.layout.activity_daily_report_list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp)
        }
        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        // This call sits in onCreate, so it is made again each time the activity is recreated, for
        // example after a configuration change.
        navigationController.openDailyReport()
    }

    private fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    companion object
}

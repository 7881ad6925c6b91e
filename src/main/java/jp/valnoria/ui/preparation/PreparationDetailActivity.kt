/*
 * Shows the detail screen for one preparation date. It reads a code, an ISO date string and a
 * holiday flag from the launching intent. The date string is parsed to build the toolbar title,
 * using the holiday or weekday formatter as the flag picks. The same string is passed unchanged to
 * the navigator as the only list element for the "/preparationDetail" path. The Launcher companion
 * writes the three extras under the keys that the property delegates read back. A view event is
 * logged on every start.
 */
package jp.valnoria.ui.preparation

import preparation.logging.logPreparationDetailView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import app.ui.util.lazyBinding
import app.databinding.ToolbarFragmentBinding2
import app.boxing.formatShortWithHoliday
import app.boxing.formatShortWithWeekday
import app.bundle.intentExtra
import java.time.LocalDate
import javax.inject.Inject
import jp.valnoria.R
import app.deeplink2.Navigator

class PreparationDetailActivity : BaseActivity() {

    @Inject
    lateinit var navigationController: Navigator

    private val binding: ToolbarFragmentBinding2 by lazyBinding(R.layout.activity_preparation_detail)

    private val akrCode: String by intentExtra(EXTRA_AKR_CODE)
    private val dateString: String by intentExtra(EXTRA_DATE)
    private val isNationalHoliday: Boolean by intentExtra(EXTRA_IS_NATIONAL_HOLIDAY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            // LocalDate.parse takes only ISO yyyy-MM-dd text. Any other shape throws
            // DateTimeParseException here in onCreate, so callers of start must pass that format.
            val date = dateString
                .let { LocalDate.parse(it) }
                .let {
                    // The flag comes from the caller and is not worked out from the date. Passing
                    // false for a holiday gives the weekday form.
                    if (isNationalHoliday) {
                        it.formatShortWithHoliday()
                    } else {
                        it.formatShortWithWeekday()
                    }
                }
            // Setting the title here has an effect because setDisplayShowTitleEnabled(true) is
            // called above.
            title = date
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        // The raw string, not the parsed date, goes to the navigator, so it reaches the view
        // exactly as the caller supplied it.
        navigationController.openMebView(
            path = "/preparationDetail",
            akrCode = akrCode,
            type = R.string.preparation_title,
            list = listOf(dateString)
        )
    }

    private fun onBackClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Runs on each start, so coming back to this screen logs another detail view.
     */
    override fun onStart() {
        super.onStart()
        logPreparationDetailView()
    }

    companion object Launcher {
        private const val EXTRA_AKR_CODE = "EXTRA_AKR_CODE"
        private const val EXTRA_DATE = "EXTRA_DATE"
        private const val EXTRA_IS_NATIONAL_HOLIDAY = "EXTRA_IS_NATIONAL_HOLIDAY"

        fun start(context: Context, akrCode: String, dateString: String, isNationalHoliday: Boolean) {
            context.startActivity(createIntent(context, akrCode, dateString, isNationalHoliday))
        }

        /**
         * Each putExtra key must match the key its property delegate reads. The Boolean is stored
         * as a boolean extra.
         */
        private fun createIntent(context: Context, akrCode: String, dateString: String, isNationalHoliday: Boolean): Intent {
            return Intent(context, PreparationDetailActivity::class.java).apply {
                putExtra(EXTRA_AKR_CODE, akrCode)
                putExtra(EXTRA_DATE, dateString)
                putExtra(EXTRA_IS_NATIONAL_HOLIDAY, isNationalHoliday)
            }
        }
    }
}

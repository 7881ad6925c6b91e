/*
 * Lets the user pick between two store summary layouts, STORE_ITEM and ITEM_STORE, and save the
 * choice. The layout is data-bound to StoreSummaryViewModel. The two header rows write the type
 * into the view model, and an observer on summaryTypeLiveData redraws the two radio icons. Saving
 * logs the tap, persists the preference, returns a result code and finishes, while back and the
 * toolbar close icon only log a close tap and finish.
 */
package jp.valnoria.ui.dalletia.transposedtablesetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.DetailScreenBinding2
import app.datefilter.StoreSummaryViewModel
import app.datefilter.StoreSummaryViewModel.StoreSummaryType
import app.logger.SettingLogger
import app.ui.BaseActivity
import app.ui.util.lazyBinding
import app.ui.click.bind
import javax.inject.Inject
import jp.valnoria.R

class DalleTiaTransposedTableSettingActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DalleTiaTransposedTableSettingActivity::class.java)
        }
    }

    private val binding by lazyBinding<DetailScreenBinding2>(R.layout.activity_store_summary_list_transposed_table_setting)

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which happens in onCreate, so viewModelFactory must be injected
     * before then.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(StoreSummaryViewModel::class.java)
    }


    private fun closeScreen() {
        SettingLogger.logCloseTap(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addBackCallback { closeScreen() }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setTitle(getString(R.string.store_summary_list_preference))
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        lifecycle.addObserver(viewModel)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Dispatches a back press instead of finishing here, so the close icon follows the same
        // route as the system back button.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.subHeaderLayout.bind {
            viewModel.setSummaryType(StoreSummaryType.STORE_ITEM)
        }
        binding.headerLayout.bind {
            viewModel.setSummaryType(StoreSummaryType.ITEM_STORE)
        }

        binding.closeLabel.bind {
            // The save tap is logged only when a type has been set, but saving and finishing
            // happen either way.
            viewModel.summaryTypeLiveData.value?.let {
                SettingLogger.logSaveTap(this, it)
            }
            viewModel.saveStoreSummaryPreference()
            // The result code is set with an empty Intent before finish so the caller receives it.
            setResult(12100, Intent())
            finish()
        }
        viewModel.summaryTypeLiveData.observe(this, Observer { summaryType ->
            summaryType?.let {
                when (it) {
                    // ITEM_STORE marks iconRight as selected, and STORE_ITEM marks iconSecondView.
                    StoreSummaryType.ITEM_STORE -> {
                        binding.iconSecondView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_unselect))
                        binding.iconRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_select))
                    }

                    StoreSummaryType.STORE_ITEM -> {
                        binding.iconSecondView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_select))
                        binding.iconRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_unselect))
                    }
                }
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen logs another page view.
        SettingLogger.logPageView(this)
    }
}

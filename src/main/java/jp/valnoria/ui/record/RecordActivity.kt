/*
 * Hosts a toolbar screen for a record page. onCreate sets up the toolbar with an up arrow and
 * passes "/record", a code and a title string to navigationController.openMebView. The code comes
 * from the intent extra, or from UserInfoPrefs.storeCode when that extra is null. Callers launch
 * the screen through start.
 */
package jp.valnoria.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.logging.activity.ActivityLoggerProvider
import app.bundle.intentExtra
import app.databinding.ToolbarFragmentBinding3
import app.deeplink2.Navigator
import app.ui.BaseActivity
import app.ui.util.lazyBinding
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs

class RecordActivity : BaseActivity() {

    @Inject
    lateinit var navigationController: Navigator

    /**
     * Created on first use, which is the setSupportActionBar call in onCreate.
     */
    private val binding by lazyBinding<ToolbarFragmentBinding3>(R.layout.activity_record)

    /**
     * Null when the intent has no such extra.
     */
    private val akrCode by intentExtra<String?>(EXTRA_AKR_CODE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_aisle_allways)
        }

        // Sends the toolbar's navigation click through the back dispatcher, so it behaves like a
        // system back press.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Falls back to UserInfoPrefs.storeCode when akrCode is null.
        navigationController.openMebView("/record", akrCode ?: UserInfoPrefs.storeCode, R.string.record_registration)
    }

    override fun onStart() {
        super.onStart()
        // Reports each start of this activity to the activity logger's lifecycle callbacks.
        ActivityLoggerProvider.activityLogger.getLifecycleCallbacks().onActivityStarted(this)
    }

    companion object {
        private const val EXTRA_AKR_CODE = "EXTRA_AKR_CODE"
        private fun createIntent(context: Context, akrCode: String?) = Intent(context, RecordActivity::class.java).apply {
            putExtra(EXTRA_AKR_CODE, akrCode)
        }

        /**
         * The only public way to launch this screen; unlike createIntent, it accepts only a
         * non-null code.
         */
        fun start(context: Context, akrCode: String) {
            context.startActivity(createIntent(context, akrCode))
        }
    }
}

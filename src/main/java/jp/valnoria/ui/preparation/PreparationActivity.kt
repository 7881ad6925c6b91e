/*
 * Shows the preparation list screen: a toolbar with a back arrow, and a content area that the
 * injected navigator fills for the "/preparation" path, using the code passed in the launching
 * intent. Callers open it through the Launcher companion, which stores that code under the key the
 * intentExtra delegate reads. A view event is logged each time the screen starts.
 */
package jp.valnoria.ui.preparation

import preparation.logging.logPreparationListView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import app.ui.util.lazyBinding
import app.databinding.PreparationBinding
import app.bundle.intentExtra
import javax.inject.Inject
import jp.valnoria.R
import app.deeplink2.Navigator

class PreparationActivity : BaseActivity() {

    @Inject
    lateinit var navigationController: Navigator

    private val binding: PreparationBinding by lazyBinding(R.layout.activity_preparation)

    private val akrCode: String by intentExtra(EXTRA_AKR_CODE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar has to be installed as the support action bar first, or supportActionBar
        // below is null and the apply block is skipped.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        // Lets data-binding expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // activity is finished.
        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        navigationController.showMebFragment(
            path = "/preparation",
            akrCode = akrCode,
            type = R.string.preparation_title
        )
    }

    private fun onBackClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Logged in onStart, not onCreate, so returning to the screen logs again.
     */
    override fun onStart() {
        super.onStart()
        logPreparationListView()
    }

    companion object Launcher {
        /**
         * The same key is written by createIntent and read by the akrCode delegate, so both must
         * change together.
         */
        private const val EXTRA_AKR_CODE = "EXTRA_AKR_CODE"

        fun start(context: Context, akrCode: String) {
            context.startActivity(createIntent(context, akrCode))
        }

        private fun createIntent(context: Context, akrCode: String): Intent =
            Intent(context, PreparationActivity::class.java).apply {
                putExtra(EXTRA_AKR_CODE, akrCode)
            }
    }
}

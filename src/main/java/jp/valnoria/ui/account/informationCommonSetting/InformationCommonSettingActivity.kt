/*
 * Shows a detail screen with a close-icon toolbar and a title built from a string resource
 * rendered with the markup style into spanned text. A system back press runs the registered
 * callback, which logs the close tap and finishes. The toolbar navigation click only calls
 * removeBackCallbacks. A page view is logged every time the screen becomes visible.
 */
package jp.valnoria.ui.account.informationCommonSetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import databinding.ToolbarBinding
import app.alnenix.logCloseTap
import app.alnenix.logPageView
import jp.valnoria.R
import app.markup.createMarkupStyle
import app.markup.toSpanned
import util.viewBinding

class InformationCommonSettingActivity : BaseActivity() {
    private val binding: ToolbarBinding by viewBinding(R.layout.detail_screen_wo_footer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
            title = getString(R.string.toolbar_information_permition_confirmation)
        }

        // A system back press goes to onCloseClicked, so the close tap is logged before the
        // activity finishes.
        addBackCallback { onCloseClicked() }

        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
        binding.titleText.text = getString(
            R.string.account_information_deliver_setting,
        ).toSpanned(createMarkupStyle())
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart rather than onCreate, so coming back to this screen from another
        // one logs a further page view.
        logPageView()
    }

    private fun onNavigationClicked(v: View) {
        removeBackCallbacks()
    }

    private fun onCloseClicked() {
        logCloseTap()
        finish()
    }

    companion object {
        /**
         * Uses a plain intent with no extras, so the screen needs nothing from its caller.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, InformationCommonSettingActivity::class.java),
            )
        }
    }
}

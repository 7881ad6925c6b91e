/*
 * Sets up a close-icon toolbar and manages a cookie through CookieHelper. The cookie is set on
 * every start and removed only in closeWebView, which the back callback calls. Tapping the toolbar
 * icon is forwarded to the back dispatcher, so it takes the same path as a system back press.
 */
package jp.valnoria.ui.account.informationmateweb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import cookie.CookieHelper
import app.databinding.DetailScreenBinding
import jp.valnoria.R
import util.viewBinding

class InformationMateWebActivity : BaseActivity() {
    private val binding: DetailScreenBinding by viewBinding(R.layout.activity_information_mate_web)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addBackCallback {
            closeWebView()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
            title = getString(R.string.toolbar_important_message)
        }
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun closeWebView() {
        // The cookie is removed before finishing so it does not outlive the screen; no other path
        // in this class removes it.
        CookieHelper.removeMateWebCookie(this)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the cookie is set again each time the screen returns to the
        // foreground.
        CookieHelper.setMateWebCookie(this)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, InformationMateWebActivity::class.java),
            )
        }
    }
}

/*
 * Shows the notification list screen. Callers start it through the companion's start. onCreate
 * installs the binding's toolbar as the action bar with a back-arrow up indicator, and then asks
 * the injected Navigator to open notifications.
 */
package jp.valnoria.ui.mainnavigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import app.databinding.ScaffoldBinding
import jp.valnoria.R
import app.deeplink2.Navigator
import app.ui.util.lazyBinding
import javax.inject.Inject

class NotificationListActivity : BaseActivity() {
    companion object {
        /**
         * The intent names this activity as its explicit component and carries no extras, so the
         * screen needs no launch arguments.
         */
        private fun createIntent(fromContext: Context): Intent {
            return Intent(fromContext, NotificationListActivity::class.java)
        }

        fun start(context: Context) {
            val intent: Intent = createIntent(context)
            context.startActivity(intent)
        }
    }

    private val binding: ScaffoldBinding by lazyBinding(R.layout.activity_notification_list)

    @Inject lateinit var navigationController: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setup toolbar ui
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        // A tap on the toolbar's navigation icon calls removeBackCallbacks instead of calling
        // finish directly.
        binding.toolbar.setNavigationOnClickListener {
            removeBackCallbacks()
        }

        // This reads the lateinit navigationController, so injection must be done by this point or
        // the access throws.
        navigationController.openNotifications()
    }
}

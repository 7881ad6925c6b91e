/*
 * Shows an app information list in a recycler view driven by an Epoxy controller that is created
 * lazily for this activity. onCreate sets up a back-arrow toolbar, attaches the controller's
 * adapter and requests one model build. The controller's license row calls back into openEvnoLix,
 * which starts EvnoLixActivity with a license data path resource.
 */
package jp.valnoria.ui.appinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import databinding.ToolbarRecyclerBinding
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.feature.evnoLix.ui.EvnoLixActivity
import util.viewBinding
import viewmodel.AppInformationViewModel

class AppInformationActivity : BaseActivity() {
    /**
     * This is field-injected, and reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: AppInformationViewModel

    private val binding: ToolbarRecyclerBinding by viewBinding(R.layout.toolbar_recycler)
    /**
     * The controller is created lazily on its first use in onCreate, because it needs this
     * activity as its Context.
     */
    private val controller by lazy { createController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }

        binding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }

        // The adapter is attached before the build is requested so that the built models reach the
        // list.
        binding.recyclerView.adapter = controller.adapter
        // One build is enough because the controller's rows come only from a constant and string
        // resources.
        controller.requestModelBuild()
    }

    private fun onNavigationClicked(v: View) {
        removeBackCallbacks()
    }

    private fun createController(activity: AppInformationActivity): AppInformationController {
        return AppInformationController(
            activity,
            { openEvnoLix(activity) },
        )
    }

    private fun openEvnoLix(activity: AppInformationActivity) {
        // Inside run the companion of EvnoLixActivity is the receiver, which lets a start
        // extension declared there be called on activity with a string resource id.
        EvnoLixActivity.run { activity.start(R.string.license_data_path) }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, AppInformationActivity::class.java),
            )
        }
    }
}

/*
 * Shows one store-summary web page, whose path and title resource come from the fragment arguments
 * and whose only parameter is the isTransposed flag read from StoreSummaryPrefs. create() stores
 * both arguments in the bundle, and onCreateView installs a MebviewAlertFragment child built from
 * them. Refresh and reload calls pass down to every child that implements the matching interface,
 * while reload alerts pass up to the parent. onAction reads the preference again and sends the new
 * parameter list to the child.
 */
package app.dalletia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.ReloadAlertable
import app.bundle.fragmentArgument
import app.databinding.StoreSummaryContentBinding
import app.ui.BaseFragment
import app.ui.Reloadable
import app.ui.ReloadableFragmentOwner
import app.ui.util.applyArguments
import app.ui.util.putIntProp
import app.ui.util.putStringProp
import jp.valnoria.infrastructure.preferences.StoreSummaryPrefs
import jp.valnoria.ui.mebview.MebviewAlertFragment
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailListener

internal class StoreSummaryContentFragment :
    BaseFragment(),
    ReloadAlertable,
    ReloadableFragmentOwner,
    Reloadable,
    StoreSummaryDetailListener {
    /**
     * Read from the arguments bundle, so create() must have put both values before the view is
     * first built.
     */
    private val path: String by fragmentArgument()
    private val contentNameRes: Int by fragmentArgument()

    private lateinit var binding: StoreSummaryContentBinding

    /**
     * Built again on each call, so it always reflects the current preference, for example
     * listOf("isTransposed" to "true") when the flag is set.
     */
    private fun buildSummaryArguments(): List<Pair<String, String>> = listOf(
        "isTransposed" to StoreSummaryPrefs.dalleTiaIsTransposed.toString()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = StoreSummaryContentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@StoreSummaryContentFragment.viewLifecycleOwner
        }

        // replace, rather than add, leaves exactly one child in content_container even if the view
        // is created again.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                MebviewAlertFragment.newInstance(
                    path = path,
                    title = contentNameRes,
                    domainFilter = buildSummaryArguments(),
                    hasAlert = false,
                ),
                MebviewAlertFragment::class.java.simpleName,
            )
            .commit()

        return binding.root
    }

    override fun refreshCurrentPage() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is ReloadableFragmentOwner) {
                fragment.refreshCurrentPage()
            }
        }
    }

    override fun reload() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is Reloadable) {
                fragment.reload()
            }
        }
    }

    /**
     * Does nothing when the parent fragment does not implement ReloadAlertable.
     */
    override fun showReloadAlert() {
        (parentFragment as? ReloadAlertable)?.showReloadAlert()
    }

    /**
     * Only MebviewAlertFragment children get the new parameters; any other child is skipped.
     */
    override fun onAction() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is MebviewAlertFragment) {
                fragment.updateParams(buildSummaryArguments())
            }
        }
    }

    companion object {
        /**
         * Each value is stored under the property reference it later fills, so both values must be
         * put for the delegated reads to succeed.
         */
        private fun putArguments(path: String, contentNameRes: Int, bundle: Bundle) {
            bundle.putStringProp(StoreSummaryContentFragment::path, path)
            bundle.putIntProp(StoreSummaryContentFragment::contentNameRes, contentNameRes)
        }

        fun create(path: String, contentNameRes: Int): StoreSummaryContentFragment = StoreSummaryContentFragment()
            .applyArguments {
                putArguments(path, contentNameRes, this)
            }
    }
}

/*
 * A web-page fragment that switches between its web view and an error state layout and shows a
 * notice dialog on network loss or main-frame load failures. The binding is nullable and cleared
 * in onDestroyView, so each use goes through a null check and webViewHolder returns null once the
 * view is gone. The positive button retries through resetRetry. The negative button first offers
 * the press to an activity implementing BackHandler and falls back to the activity's back
 * dispatcher.
 */
package jp.valnoria.ui.mebview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.ui.click.setOnDebouncedClickListener
import app.databinding.WebviewScreenBinding
import app.ui.util.applyArguments
import app.ui.util.putBooleanFlag
import app.ui.util.putStringPropRaw
import app.ui.util.setVisibleOrInvisible
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs

class MebviewErrorFragment : BaseWebViewFragment() {

    private var binding: WebviewScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored before the root is returned, so onViewCreated and webViewHolder
        // can reach it.
        return WebviewScreenBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no view references past the view's lifetime; later calls
        // become no-ops.
        binding = null
    }

    override fun onErrorStateChanged(error: Boolean) {
        binding?.run {
            stateBinding.root.setVisibleOrInvisible(error)
            swipeRefresh.setVisibleOrInvisible(!error)
        }
    }

    override val webViewHolder: BaseWebViewFragment.WebViewHolder?
        get() = binding?.run {
            BaseWebViewFragment.WebViewHolder(
                webView,
                swipeRefresh,
                stateBinding.root as ViewGroup,
                { stateBinding.setTitle(getString(R.string.mebview_error_from_title, it)) },
                { stateBinding.positiveButton.text = it },
                { stateBinding.negativeButton.text = it },
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            stateBinding.positiveButton.setOnDebouncedClickListener {
                resetRetry()
            }
            stateBinding.negativeButton.setOnDebouncedClickListener {
                // A press is consumed only when the activity is a BackHandler returning true;
                // otherwise the dispatcher handles it, and a detached fragment does nothing.
                val backHandler = activity as? BackHandler
                if (backHandler == null || !backHandler.handleBackPress()) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    override fun onNetworkLost() {
        showNoticeDialog()
    }

    override fun onHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // Subresource failures such as a broken image return silently; only a main-frame failure
        // shows the notice.
        if (!request.isForMainFrame) {
            return
        }
        showNoticeDialog()
    }

    override fun onResourceError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) {
            return
        }
        showNoticeDialog()
    }

    interface BackHandler {
        /**
         * Returns true when the press was handled and default back navigation must not run.
         */
        fun handleBackPress(): Boolean
    }

    companion object {
        fun newInstance(
            path: String,
            akrCode: String = UserInfoPrefs.storeCode,
            title: Int,
            domainFilter: List<Pair<String, String>>?,
            date: String? = null,
            viewName: String? = null,
            assignedStoresRequest: Boolean? = null,
            reason: String? = null,
            code: String? = null,
        ) = MebviewErrorFragment().applyArguments {
            // Unlike the alert variant, code and reason fill the fourth and fifth base slots,
            // while date and viewName are stored separately as raw strings.
            BaseWebViewFragment.putBaseArguments(this, path, akrCode, title, code, reason, domainFilter)
            putStringPropRaw(MebviewErrorFragment::date, date)
            putStringPropRaw(MebviewErrorFragment::viewName, viewName)
            if (assignedStoresRequest != null) {
                putBooleanFlag(MebviewErrorFragment::assignedStoresRequest, assignedStoresRequest)
            }
        }
    }
}

/*
 * Builds a web page fragment from arguments and connects its layout to the base web view logic.
 * create writes the shared web view arguments plus date, viewName and assignedStoresRequest into
 * the fragment's Bundle. onCreateView inflates the binding, and webViewHolder hands the base class
 * the web view, the refresh layout and the error views. Error state switches visibility between
 * the error container and the refresh layout, and a lost network shows a notice dialog.
 */
package jp.valnoria.ui.mebview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WebViewBinding
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import app.ui.util.ViewUtils
import app.ui.util.applyArguments
import app.ui.util.putBooleanFlag
import app.ui.util.putStringPropRaw

class MebviewFragment : BaseWebViewFragment() {

    companion object Factory {

        /**
         * akrCode defaults to the stored store code at call time. Inside applyArguments the Bundle
         * is this, and it is passed on to buildArguments.
         */
        fun create(
            path: String,
            akrCode: String = UserInfoPrefs.storeCode,
            errorDataNameId: Int,
            additionalParams: List<Pair<String, String>>?,
            date: String? = null,
            viewName: String? = null,
            assignedStoresRequest: Boolean? = null,
            title: String? = null
        ): MebviewFragment = MebviewFragment().applyArguments {
            buildArguments(
                path = path,
                akrCode = akrCode,
                errorDataNameId = errorDataNameId,
                title = title,
                additionalParams = additionalParams,
                date = date,
                viewName = viewName,
                assignedStoresRequest = assignedStoresRequest,
                bundle = this
            )
        }

        private fun buildArguments(
            path: String,
            akrCode: String,
            errorDataNameId: Int,
            title: String?,
            additionalParams: List<Pair<String, String>>?,
            date: String?,
            viewName: String?,
            assignedStoresRequest: Boolean?,
            bundle: Bundle
        ) {
            BaseWebViewFragment.putWebViewArguments(
                bundle,
                path,
                akrCode,
                errorDataNameId,
                null,
                title,
                additionalParams
            )
            bundle.putStringPropRaw(MebviewFragment::date, date)
            bundle.putStringPropRaw(MebviewFragment::viewName, viewName)
            // Written only when non-null, so an unset flag stays absent from the Bundle.
            assignedStoresRequest?.let { value ->
                bundle.putBooleanFlag(MebviewFragment::assignedStoresRequest, value)
            }
        }
    }

    /**
     * Assigned in onCreateView. webViewHolder and onErrorStateChanged read it, so they can only
     * run after the view has been created, or they throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@MebviewFragment
            // The click listener set on the binding reloads the page through retryLoad.
            setClickListener { retryLoad(this@MebviewFragment, it) }
        }
        return binding.root
    }

    /**
     * Built anew on each access from the current binding. The two lambdas capture that binding, so
     * error text and reload label changes go to its error layout.
     */
    override val webViewHolder: WebViewHolder
        get() {
        val viewBinding = binding
        val webView = viewBinding.webView
        val swipeRefreshLayout = viewBinding.swipeRefreshLayout
        val container = viewBinding.errorLayout.container
        return WebViewHolder(
            webView = webView,
            swipeRefreshLayout = swipeRefreshLayout,
            errorViewGroup = container,
            setErrorText = { text -> viewBinding.errorLayout.setText(text) },
            setReloadButtonText = { label -> viewBinding.errorLayout.button.text = label }
        )
        }

    private fun retryLoad(fragment: MebviewFragment, view: View) {
        fragment.reload()
    }

    override fun onErrorStateChanged(isError: Boolean) {
        // isError = true shows the error container and hides the refresh layout, and false does
        // the reverse, so the two views are never visible together.
        ViewUtils.setVisibleOrInvisible(binding.errorLayout.container, isError)
        ViewUtils.setVisibleOrInvisible(binding.swipeRefreshLayout, !isError)
    }

    override fun onNetworkLost() {
        showNoticeDialog()
    }
}

/*
 * Shows a web page with a collapsible alert bar that reports an outdated batch date. Each
 * successful batch date result from the activity-scoped error view model is debounced, copied to a
 * shared view model and, if outdated, slides the bar open. Resetting retries slides it shut and
 * tells the view model once the animation ends. Reloads go to a parent implementing
 * IOnReloadAlertableMebview when one exists, otherwise they reset retries here.
 */
package jp.valnoria.ui.mebview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bundle.fragmentArgumentWithDefault
import app.chat.BatchDateViewModel
import app.databinding.WebPageBinding2
import app.ui.util.applyArguments
import app.ui.util.dpToPx
import app.ui.util.putBooleanFlag
import app.ui.util.putBooleanProp
import app.ui.util.setVisibleOrInvisible
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import livedata.debounce
import app.batch.BatchDate
import reload.IOnReloadAlertableMebview
import app.collections.Result2
import scroll.ScrollToTopable
import viewmodel.ErrorViewModel
import javax.inject.Inject

class MebviewAlertFragment : BaseWebViewFragment(), ScrollToTopable {

    /**
     * Read from the fragment arguments and defaults to true; when false, showBatchDate returns at
     * once and the bar never opens.
     */
    private val hasAlert: Boolean by fragmentArgumentWithDefault(defaultValue = true)
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first use, so the injected factory must be set before the first successful result
     * arrives.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(BatchDateViewModel::class.java)
    }
    lateinit var viewModel: ErrorViewModel
    private lateinit var binding: WebPageBinding2
    /**
     * Set after a retry triggered by network loss and cleared only by resetRetry, so later losses
     * keep retrying instead of showing the notice.
     */
    private var hasRetried = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the activity as owner, so fragments in the same activity get the same
        // ErrorViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ErrorViewModel::class.java)
        binding = WebPageBinding2.inflate(inflater, container, false).apply {
            lifecycleOwner = this@MebviewAlertFragment
            setClickListener { reload() }
        }
        lifecycle.addObserver(viewModel)
        // Only the last result in each one-second burst is handled, and results other than Success
        // are ignored.
        viewModel.batchDateResult.debounce(1000L).observe(viewLifecycleOwner) { event ->
            when (event) {
                is Result2.Success -> {
                    sharedViewModel.setBatchDate(event.data)
                    // The shared view model receives every success, but only an outdated date
                    // opens the bar.
                    if (event.data.isOutdated) {
                        showBatchDate(event.data)
                    }
                }
                else -> {}
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.swipeRefresh.removeAllViews()
    }

    override fun close() {
        super.close()
        // Goes through reload, so a parent that handles alert reloads takes over; otherwise
        // retries are reset.
        reload()
    }

    override fun scrollToTop() {
        binding.run {
            // Scrolls from the current offset to 0 over 500 ms.
            ObjectAnimator.ofInt(webView, "scrollY", webView.scrollY, 0)
                .setDuration(500)
                .start()
        }
    }

    override fun resetRetry() {
        super.resetRetry()
        hasRetried = false
        // Clearing the flag means the next network loss outside a refresh shows the notice again.
        hideAlert()
    }

    private fun showBatchDate(batchDate: BatchDate) {
        if (!hasAlert) return
        binding.setDate(batchDate.latestDate)
        // Grows the bar from 0 to the pixel value of 48 dp, starting after 1600 ms and taking 400
        // ms; each frame sets the height and requests a layout.
        ValueAnimator.ofInt(0, requireContext().dpToPx(48)).apply {
            startDelay = 1600
            duration = 400
            interpolator = LinearOutSlowInInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.constraintRoot.run {
                    layoutParams.height = value
                    requestLayout()
                }
            }
            start()
        }
    }

    private fun hideAlert() {
        val currentHeight = binding.constraintRoot.height
        // An already collapsed bar returns here, so the date is not cleared and onAlertHidden is
        // not called.
        if (currentHeight == 0) return
        ValueAnimator.ofInt(currentHeight, 0).apply {
            interpolator = FastOutLinearInInterpolator()
            duration = 400
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.constraintRoot.run {
                    layoutParams.height = value
                    requestLayout()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                // The date is cleared and the view model is notified only once the collapse has
                // finished.
                override fun onAnimationEnd(animation: Animator) {
                    binding.setDate(null)
                    viewModel.onAlertHidden()
                }
            })
            start()
        }
    }

    override fun onErrorStateChanged(error: Boolean) {
        binding.run {
            // Exactly one of the error holder and the refresh layout is visible at a time.
            errorHolder.container.setVisibleOrInvisible(error)
            swipeRefresh.setVisibleOrInvisible(!error)
        }
    }

    override val webViewHolder: BaseWebViewFragment.WebViewHolder
        get() = binding.run {
            BaseWebViewFragment.WebViewHolder(
                webView,
                swipeRefresh,
                errorHolder.container,
                { errorHolder.setText(it) },
                { errorHolder.button.text = it },
            ) {}
        }

    // While refreshing or after one retry, load again instead of showing the notice.
    override fun onNetworkLost() {
        binding.run {
            // For example, the first loss with no refresh running shows the notice; a loss during
            // a refresh retries and sets the flag, after which every loss retries until
            // resetRetry.
            if (swipeRefresh.isRefreshing || hasRetried) {
                retryLoad()
                hasRetried = true
            } else {
                showNoticeDialog()
            }
        }
    }

    override fun reload() {
        val parent = parentFragment
        // A parent that handles alert reloads takes over entirely, and local retry state is left
        // as it is.
        if (parent is IOnReloadAlertableMebview) {
            parent.onReloadAlert()
        } else {
            resetRetry()
        }
    }

    companion object {
        fun newInstance(
            path: String,
            akrCode: String = UserInfoPrefs.storeCode,
            title: Int,
            domainFilter: List<Pair<String, String>>? = null,
            hasAlert: Boolean = true,
            assignedStoresRequest: Boolean? = null,
            date: String? = null,
        ) = MebviewAlertFragment().applyArguments {
            BaseWebViewFragment.putBaseArguments(this, path, akrCode, title, null, date, domainFilter)
            putBooleanProp(MebviewAlertFragment::hasAlert, hasAlert)
            // The flag is written only when a value is given, so otherwise it is absent from the
            // arguments.
            if (assignedStoresRequest != null) {
                putBooleanFlag(MebviewAlertFragment::assignedStoresRequest, assignedStoresRequest)
            }
        }
    }
}

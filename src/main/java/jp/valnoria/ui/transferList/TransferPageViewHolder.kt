/*
 * Shows one month's transfer page, keyed by store list key and month, inside a RecyclerView row,
 * switching between loading, error, empty and list views as load results arrive. bind() builds the
 * PageKey, drops any subscription to an earlier key and shows whatever subscribe returns; later
 * results come in through onPageUpdated. List data goes to TransferPageController, whose callbacks
 * route user actions back here and then out to the host's TransferPageParams. onViewRecycled must
 * be called so the subscription is released and the scroll position is reset before the holder is
 * reused.
 */
package jp.valnoria.ui.transferList

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.markup.createMarkupStyle
import app.markup.toSpanned
import com.airbnb.epoxy.EpoxyVisibilityTracker
import databinding.ViewTransferPageBinding
import extension.setMargins
import app.ui.util.showIf as setVisible
import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.R
import jp.valnoria.domain.model.payment.TransferInfo
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.viewmodel.transferList.TransferListViewModel
import jp.valnoria.viewmodel.transferList.TransferPageLoader
import jp.valnoria.viewmodel.transferList.TransferPageLoader.PageKey
import loading.LoadResult
import logging.Logger
import app.payment.calendar.PageType
import app.payment.calendar.TransferPageDtoCalendar as TransferCalendar
import app.payment.calendar.TransferPage
import app.payment.calendar.TransferPageDtoSummary as TransferSummary
import app.ui.util.dpToPx
import androidx.core.view.updatePadding

class TransferPageViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val pageType: PageType,
    private val params: TransferPageParams,
    private val dataLoader: TransferPageLoader,
    private val views: ViewTransferPageBinding = ViewTransferPageBinding.inflate(layoutInflater, parent, false),
) : RecyclerView.ViewHolder(views.root), TransferPageLoader.Listener {
    private val context: Context = views.root.context
    private val epoxyController = EpoxyVisibilityTracker()
    /**
     * Set only when a non-empty page enters list mode; onProductSelected reads it and needs it to
     * be a summary page.
     */
    private var pageData: TransferPage? = null
    /**
     * Null before the first bind and after recycling; while null, reporting to params, reloading
     * and product selection do nothing.
     */
    private var pageKey: PageKey? = null
    /**
     * The spacing is passed as a function reference, so the controller reads the host's current
     * padding on each use instead of a fixed value.
     */
    private val pageController = TransferPageController(
        context = context,
        floatSelectorSpacing = params::contentBottomPadding,
        toggleCollapse = ::onProductSelected,
        onClickTransferSingleStore = ::onListSelected,
        onClickTransferMultipleStore = ::onItemSelected,
        showInnerDisclaimer = { setDisclaimerText(it, pageType) },
        showAirCashBanner = ::showAirCashBanner,
        airCacheBannerVisibility = ::fireAirCashBannerVisibility,
        getListWidthPx = { views.ervList.width },
        onClickCalendarCell = ::onDateSelected
    )

    init {
        views.run {
            // The retry label string is inserted into the network error message.
            tvErrorMessage.text = context.getString(
                R.string.transfer_fin_detail_error_message_network,
                context.getString(R.string.text_retry),
            )
            btnRetry.setOnClickListener(::onReloadClick)

            setDisclaimerText(tvDisclaimer, pageType)

            ervList.adapter = pageController.adapter
            epoxyController.attach(ervList)
            // The pool comes from params, so epoxy views can be reused across pages that share it.
            ervList.setRecycledViewPool(params.epoxyRecycledViewPool)
        }
    }

    /**
     * The caption is chosen by page type and rendered from markup; the controller's inner
     * disclaimer calls this as well as tvDisclaimer.
     */
    private fun setDisclaimerText(view: TextView, pageType: PageType) {
        val resId = when (pageType) {
            PageType.Calendar -> R.string.trans_history_caption_calendar
            PageType.Summary -> R.string.trans_history_caption_summary
        }
        val text = view.context.getString(resId)
        view.text = text.toSpanned(view.context.createMarkupStyle())
    }

    /**
     * Order matters: an error wins even when data is also present, and a null result or missing
     * data shows loading. For example, a result carrying both data and an exception shows Error.
     */
    private fun showResult(result: LoadResult<TransferPage>?) {
        val error = result?.exceptionOrNull
        val page = result?.dataOrNull

        when {
            error != null -> showMode(PageMode.Error)
            page == null -> showMode(PageMode.Loading)
            // An empty page does not update pageData; its banner goes in the empty view's
            // container and the outcome is reported to params.
            page.isEmpty -> {
                showMode(PageMode.Empty)
                fireAirCashBannerVisibility(showAirCashBanner(page.airCashBannerUri))
            }
            else -> {
                showMode(PageMode.List)
                // Stored before setData so controller callbacks that read pageData see this page.
                pageData = page
                pageController.setData(page)
            }
        }
    }

    /**
     * Returns whether the banner is shown. The defaults target the empty-state banner, but the
     * controller can pass its own group and view. Margins are 4dp top and bottom, converted to
     * pixels.
     */
    private fun showAirCashBanner(
        uri: Uri?,
        group: ViewGroup = views.airCashBannerContainer,
        view: View = views.airCashBanner,
    ): Boolean {
        val show = uri != null
        group.setVisible(show)
        if (show) {
            view.setOnClickListener { onBannerClick(uri, it) }
            view.setMargins(0, view.context.dpToPx(4f), 0, view.context.dpToPx(4f))
        }
        return show
    }

    /**
     * Returns null when no key is bound, meaning nothing was reported.
     */
    private fun fireAirCashBannerVisibility(visible: Boolean): Unit? {
        val key = pageKey ?: return null
        params.onAirCashBannerVisibilityChanged(key, visible)
        return Unit
    }

    /**
     * Exactly one of the four containers is visible. Bottom padding is re-read from params on
     * every call, so it follows the host's current value.
     */
    private fun showMode(mode: PageMode) {
        Logger.get().i("TransferPageViewHolder.show mode=$mode, pageKey=$pageKey")
        views.run {
            ervList.setVisible(mode == PageMode.List)
            flLoading.setVisible(mode == PageMode.Loading)
            flError.setVisible(mode == PageMode.Error)
            nsvEmpty.setVisible(mode == PageMode.Empty)

            val targetPadding = params.contentBottomPadding()

            llLoadingContent.updatePadding(bottom = targetPadding)
            llErrorContent.updatePadding(bottom = targetPadding)
            llEmptyContent.updatePadding(bottom = targetPadding)
        }

        // Loading and Error report the banner as hidden. Empty reports through showResult, and
        // List through the controller's visibility callback.
        when (mode) {
            PageMode.Loading,
            PageMode.Error -> fireAirCashBannerVisibility(false)
            PageMode.Empty,
            PageMode.List -> { /* No-op */ }
        }

        // Runs on every mode change, so leaving Empty reports false.
        updateEmpty(mode == PageMode.Empty)
    }

    override fun onPageUpdated(pageKey: PageKey, result: LoadResult<TransferPage>?) {
        // Results for any other key are ignored, such as a late update for a month this holder
        // showed before being rebound.
        if (this.pageKey != pageKey) {
            return
        }
        Logger.get().i("TransferPageViewHolder updated $pageKey $result")
        showResult(result)
    }

    private fun onProductSelected(date: LocalDate, productCode: TransferProductCode) {
        val key = pageKey ?: return
        // Only summary pages take product selection; on a calendar page this returns silently.
        val data = pageData as? TransferSummary ?: return

        params.onProductSelected(key, data, date, productCode)
    }

    private fun onListSelected(list: List<TransferInfo>?) {
        // The first transfer of the list is forwarded; a null or empty list forwards null.
        params.onTransferSelected(list?.firstOrNull())
    }

    private fun onItemSelected(transfer: TransferInfo) {
        params.onTransferSelected(transfer)
    }

    private fun onDateSelected(calendar: TransferCalendar, date: LocalDate) {
        params.onCalendarDateSelected(calendar, date)
    }

    private fun updateEmpty(empty: Boolean): Unit? {
        val key = pageKey ?: return null
        params.onEmptyStateChanged(key, empty)
        return Unit
    }

    private fun onReloadClick(view: View) {
        val key = pageKey ?: return
        dataLoader.reload(key)
    }

    private fun onBannerClick(uri: Uri?, view: View) {
        params.onAirCashBannerClick(uri)
    }

    /**
     * Unsubscribes before clearing the key, because the key is what identifies the subscription to
     * the loader.
     */
    private fun unbindPage() {
        pageKey?.also { dataLoader.unsubscribe(it, this) }
        pageKey = null
        (views.ervList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    fun bind(storeListKey: String, month: YearMonth) {
        val key = PageKey(storeListKey, month)
        Logger.get().i("TransferPageViewHolder.onBindViewHolder pageKey=$key")

        // Rebinding the same key keeps the current subscription. subscribe is still called on each
        // bind, and its result is shown, with null shown as loading.
        if (pageKey != key) {
            unbindPage()
            pageKey = key
        }
        showResult(dataLoader.subscribe(key, this))
    }

    fun onViewRecycled() {
        Logger.get().i("TransferPageViewHolder.onViewRecycled pageKey=$pageKey")
        unbindPage()
    }

    private enum class PageMode {
        Loading,
        Error,
        Empty,
        List,
    }

    /**
     * Callbacks supplied by the host; viewModel is not read in this class.
     */
    abstract class TransferPageParams(
        val viewModel: TransferListViewModel,
        val epoxyRecycledViewPool: RecyclerView.RecycledViewPool,
    ) {
        abstract fun contentBottomPadding(): Int
        abstract fun onAirCashBannerVisibilityChanged(pageKey: PageKey, visible: Boolean)
        abstract fun onEmptyStateChanged(pageKey: PageKey, empty: Boolean)
        abstract fun onTransferSelected(transfer: TransferInfo?)
        abstract fun onAirCashBannerClick(uri: Uri?)
        abstract fun onCalendarDateSelected(calendar: TransferCalendar, date: LocalDate)
        abstract fun onProductSelected(pageKey: PageKey, summary: TransferSummary, date: LocalDate, productCode: TransferProductCode)
    }
}

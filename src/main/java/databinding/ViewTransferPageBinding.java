/*
 * Binds one page of the transfer list layout, which holds several states: the list, a loading
 * overlay, an error panel with message and retry button, an empty view, a disclaimer and a banner.
 * bind looks up all twelve views once in the constructor, so callers switch states by changing
 * visibility on these fields rather than searching the tree again. inflate passes the caller's
 * parent and attach flag straight through to LayoutInflater before binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.valnoria.R;

/** Views of view_transfer_page: one month page of the transfer list (list, loading, error, empty). */
public final class ViewTransferPageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    /**
     * Each field is cast to its declared type on assignment, so the view under each id must be
     * that class or a subclass of it.
     */
    @NonNull public final EpoxyRecyclerView ervList;
    @NonNull public final FrameLayout flLoading;
    @NonNull public final LinearLayout llLoadingContent;
    @NonNull public final FrameLayout flError;
    @NonNull public final LinearLayout llErrorContent;
    @NonNull public final TextView tvErrorMessage;
    @NonNull public final Button btnRetry;
    /**
     * The empty state is a scroll view, so its content can scroll when it is taller than the page.
     */
    @NonNull public final NestedScrollView nsvEmpty;
    @NonNull public final LinearLayout llEmptyContent;
    @NonNull public final TextView tvDisclaimer;
    @NonNull public final FrameLayout airCashBannerContainer;
    @NonNull public final TextView airCashBanner;

    private ViewTransferPageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // A lookup that finds no view leaves its field null despite @NonNull; bind expects a view
        // built from this layout.
        this.ervList = rootView.findViewById(R.id.erv_list);
        this.flLoading = rootView.findViewById(R.id.fl_loading);
        this.llLoadingContent = rootView.findViewById(R.id.ll_loading_content);
        this.flError = rootView.findViewById(R.id.fl_error);
        this.llErrorContent = rootView.findViewById(R.id.ll_error_content);
        this.tvErrorMessage = rootView.findViewById(R.id.tv_error_message);
        // btnRetry is the only Button here; callers attach the retry click to it.
        this.btnRetry = rootView.findViewById(R.id.btn_retry);
        this.nsvEmpty = rootView.findViewById(R.id.nsv_empty);
        this.llEmptyContent = rootView.findViewById(R.id.ll_empty_content);
        this.tvDisclaimer = rootView.findViewById(R.id.tv_disclaimer);
        this.airCashBannerContainer = rootView.findViewById(R.id.air_cash_banner_container);
        // The banner text is looked up separately from its container frame, so the two can be
        // shown, hidden or set apart.
        this.airCashBanner = rootView.findViewById(R.id.air_cash_banner);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTransferPageBinding bind(@NonNull View view) {
        return new ViewTransferPageBinding(view);
    }

    @NonNull
    public static ViewTransferPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, so getRoot gives the
        // parent and every lookup searches the parent's whole subtree, not just this page.
        return bind(inflater.inflate(R.layout.view_transfer_page, parent, attachToParent));
    }
}

package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh listener that a binding creates once: it forwards the refresh to the binding
 * with the source id it was created with.
 */
public final class RefreshCallbacks implements SwipeRefreshLayout.OnRefreshListener {

    public interface RefreshCallback {
        void onRefresh(int sourceId);
    }

    final RefreshCallback mListener;
    final int mSourceId;

    public RefreshCallbacks(RefreshCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh(mSourceId);
    }
}

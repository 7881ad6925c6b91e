package app.refresh

import Ea.h_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Each subscription installs its own listener, replacing any refresh listener already set.
 */
fun SwipeRefreshLayout.refreshes(): h_2<Unit> {
    return RefreshObservable(this)
}

/*
 * Turns a SwipeRefreshLayout's refresh gestures into an Observable emitting Unit.
 */
package app.refresh

import io.reactivex.rxjava3.core.Observable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun SwipeRefreshLayout.refreshes(): Observable<Unit> {
    return RefreshObservable(this)
}

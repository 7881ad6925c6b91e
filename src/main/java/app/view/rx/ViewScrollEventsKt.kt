/*
 * Extension that wraps this view in a ViewScrollObservable of scroll changes.
 */
package app.view.rx

import io.reactivex.rxjava3.core.Observable
import android.view.View

fun View.scrollChangeEvents(): Observable<ViewScrollChangeEvent> = ViewScrollObservable(this)

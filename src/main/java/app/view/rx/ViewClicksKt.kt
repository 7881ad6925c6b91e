/*
 * Extension that wraps this view in a ViewClickObservable of its clicks.
 */
package app.view.rx

import io.reactivex.rxjava3.core.Observable
import android.view.View

fun View.clicks(): Observable<Unit> = ViewClickObservable(this)

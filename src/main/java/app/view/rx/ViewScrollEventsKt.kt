package app.view.rx

import Ea.h_2
import android.view.View

/**
 * Emits every scroll position change of this view.
 */
fun View.scrollChangeEvents(): h_2<ViewScrollChangeEvent> = ViewScrollObservable(this)

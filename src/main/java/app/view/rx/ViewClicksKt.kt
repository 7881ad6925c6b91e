package app.view.rx

import Ea.h_2
import android.view.View

/**
 * Each subscription replaces the view's single click listener.
 */
fun View.clicks(): h_2<Unit> = ViewClickObservable(this)

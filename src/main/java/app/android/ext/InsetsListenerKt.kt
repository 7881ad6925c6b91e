package app.android.ext

import android.view.View
import android.view.ViewGroup
import logging.logcat
import m1.B0_2
import m1.a0_2

fun View.setInsetsListener(hasMargins: Boolean, keepPaddingTop: Boolean = false) {
    a0_2.z0(this) { v, windowInsets ->
        val barInsets = windowInsets.f(B0_2.k_2.h())
        val imeInsets = windowInsets.f(B0_2.k_2.c())
        logcat.i("setOnApplyWindowInsetsListenerEx barInsets=$barInsets, imeInsets=$imeInsets")
        if (hasMargins) {
            // This cast throws unless the parent supplies MarginLayoutParams.
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = barInsets.a
            params.rightMargin = barInsets.c
            params.topMargin = barInsets.b
            // The bottom takes the larger of the two insets, so the view clears whichever is
            // taller.
            params.bottomMargin = maxOf(barInsets.d, imeInsets.d)
            // Reassigning is what makes the new margins take effect.
            v.layoutParams = params
        } else {
            val topPadding = when {
                keepPaddingTop -> v.paddingTop
                else -> barInsets.b
            }
            v.setPadding(
                barInsets.a,
                topPadding,
                barInsets.c,
                maxOf(barInsets.d, imeInsets.d),
            )
        }
        return@z0 B0_2.b
    }
}

package app.android.ext

import f.a_2

/**
 * -1 is the not-found sentinel, so these two are exact complements.
 */
fun a_2.isFound(): Boolean = b() != -1

fun a_2.isNotFound(): Boolean = b() == -1

/*
 * isFound and isNotFound split result codes on -1 as exact complements.
 */
package app.android.ext

import androidx.activity.result.ActivityResult

val ActivityResult.isFound: Boolean get() = resultCode != -1

fun ActivityResult.isNotFound(): Boolean = resultCode == -1

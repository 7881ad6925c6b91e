/*
 * Maps each NoteKind to its display label from string resources; NOTHING yields an empty string
 * instead.
 */
@file:JvmName("EnumLabelKt")

package app.ui.util

import android.content.Context
import app.R
import app.dailyreport.note.NoteKind

fun NoteKind.toLabel(context: Context): String = when (this) {
    NoteKind.MANUAL  -> context.getString(R.string.manual)
    NoteKind.AUTO    -> context.getString(R.string.auto)
    NoteKind.NOTHING ->""
}

/*
 * Fills a ShiftLinearLayout with hour views between two empty views, ordered from startHour around
 * the clock.
 */
@file:JvmName("ShiftTimelineHelper")

package jp.valnoria.ui.realtime.detail

fun populateTimeline(view: ShiftLinearLayout, startHour: Long?, slot: Int) {
    view.addView(view.createEmptyView())
    (if (startHour == null) {
        0..24
    } else {
        (startHour.toInt()..23).toList() + (0..startHour.toInt() - 1).toList()
    }).forEach {
        view.addView(view.createHourView(it, slot))
    }
    view.addView(view.createEmptyView())
}

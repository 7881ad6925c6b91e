/*
 * Fills a ShiftStaffLinearLayout with one inflated container per staff member, and each container
 * holds one bar row per shift detail. Each bar is positioned by a start padding and sized by a
 * width, both converted from dp. The values come from the layout's calculateSlot and
 * calculateDuration.
 */
@file:JvmName("ShiftStaffHelper")

package jp.valnoria.ui.realtime.detail

import android.view.LayoutInflater
import app.databinding.ConstraintBinding
import app.databinding.ShiftStaffItemBinding
import app.realtime.RealtimeShifts
import app.ui.util.dpToPx

fun populateStaff(
    view: ShiftStaffLinearLayout, startHour: Long?, shiftGroup: RealtimeShifts.ShiftGroup
) {
    val li = LayoutInflater.from(view.context)
    shiftGroup.staffs.forEach { staff ->
        val inner = ConstraintBinding.inflate(li)!!
        for ((index, sh) in staff.shiftDetails.withIndex()) {
            val inner2 = ShiftStaffItemBinding.inflate(li)!!
            // A null startHour is treated as hour 0 when computing the bar's start offset.
            val marginStart = view.calculateSlot(sh.shiftStartTime, (startHour ?: 0L).toInt())
            inner2.paddingView.setPadding(view.context.dpToPx(marginStart), 0, 0, 0)
            (inner2.barView.layoutParams).apply {
                width = view.context.dpToPx(
                    view.calculateDuration(sh.shiftStartTime, sh.shiftEndTime)
                )
            }.also { inner2.barView.layoutParams = it }
            // Only the first shift row of a staff member shows the name, so a staff member with
            // three shifts has the name shown once.
            if (index == 0) {
                inner2.staffName.text = staff.staffName
            }
            inner.container.addView(inner2.root)
        }
        view.addView(inner.root)
    }
}

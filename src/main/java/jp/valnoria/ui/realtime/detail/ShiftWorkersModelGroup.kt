/*
 * Builds the shift-workers section's Epoxy models: a header first, then content chosen by viewType
 * and by whether shifts is present, all grouped under a fixed layout resource. buildModels runs
 * during superclass construction and uses only its parameters.
 */
package jp.valnoria.ui.realtime.detail

import app.realtime.RealtimeShifts
import app.status.ViewType
import app.ui.models.RealtimeNotShowDataBindingModel
import app.ui.models.RealtimeSectionHeaderModel
import app.ui.models.RealtimeShiftWorkersModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

class ShiftWorkersModelGroup(shifts: RealtimeShifts?, viewType: ViewType) : EpoxyModelGroup(
    2131493516, buildModels(shifts, viewType)
) {
    companion object ShiftWorkersModelFactory {
        fun buildModels(
            shifts: RealtimeShifts?, viewType: ViewType
        ): List<EpoxyModel<*>> = buildList {
            RealtimeSectionHeaderModel().setTitle("shift_workers").setTextStringId(
                2131952793
            ).setLogoDrawableId(2131165792).also {
                this@buildList.add(it)
            }

            // Only this branch shows staff counts, with attendanceStaffNum and breakStaffNum
            // converted to strings, and passes the shifts to the scroll-view parent model. A
            // SUCCESS with null shifts falls through to the last branch.
            if (viewType == ViewType.SUCCESS && shifts != null) {
                RealtimeShiftWorkersModel().setTitle("realtime_shift_workers").setAttendanceStaffNum(
                    shifts.attendanceStaffNum.toString()
                ).setBreakStaffNum(shifts.breakStaffNum.toString()).setViewType(viewType).also {
                    this@buildList.add(it)
                }

                RealtimeShiftParentLinearLayoutModel().setId("realtime_shift_parent_linear_layout")
                    .setShiftHorizontalScrollViews(shifts).also {
                        this@buildList.add(it)
                    }
            } else if (viewType == ViewType.NOT_ACTIVE) {
                // NOT_ACTIVE shows the workers model without counts and gives the parent layout
                // null shifts. No not-show model is added in this branch.
                RealtimeShiftWorkersModel().setTitle("realtime_shift_workers").setViewType(viewType)
                    .also {
                        this@buildList.add(it)
                    }

                RealtimeShiftParentLinearLayoutModel().setId("realtime_shift_parent_linear_layout")
                    .setShiftHorizontalScrollViews(null).also {
                        this@buildList.add(it)
                    }
            } else {
                // Covers LOADING, FAILURE, UN_AVAILABLE and SUCCESS with null shifts. The not-show
                // model comes before the workers model here, which reverses the order used in the
                // other branches.
                RealtimeNotShowDataBindingModel().setKey("realtime_not_show_shift_data")
                    .setViewType(viewType).also {
                        this@buildList.add(it)
                    }

                RealtimeShiftWorkersModel().setTitle("realtime_shift_workers").setViewType(viewType)
                    .also {
                        this@buildList.add(it)
                    }
            }
        }
    }
}

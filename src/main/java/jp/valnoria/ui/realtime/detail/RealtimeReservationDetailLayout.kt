/*
 * A LinearLayout that shows one reservation entry: each setReserveContent call clears the old
 * children, inflates a new courses binding, binds the content through setBoardCallbacks and adds
 * its root, so the layout holds only the latest entry.
 */
package jp.valnoria.ui.realtime.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.RestaurantBoardCoursesBinding
import app.realtime.RealtimeReserveDetail

/**
 * 予約台帳詳細表示レイアウト
 */
class RealtimeReservationDetailLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setReserveContent(reserveContent: RealtimeReserveDetail.ReserveContent) {
        removeAllViews()
        RestaurantBoardCoursesBinding.inflate(LayoutInflater.from(context)).apply {
            setBoardCallbacks(reserveContent)
            addView(this.root)
        }
    }
}

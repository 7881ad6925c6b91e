/*
 * Inflates views for one hour slot or an empty slot; the caller adds the returned views.
 */
package jp.valnoria.ui.realtime.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.InfoRowBindingBase
import app.databinding.PlainLayoutBinding

/**
 * SHIFTのレイアウトクラス
 * 1時間の枠に分割するだけで、特に何もしない
 */
class ShiftLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The hour is bound both as text and as a number, together with the current hour, so the row
     * layout can compare the two.
     */
    fun createHourView(hour: Int, nowHour: Int): View {
        val itemBinding = InfoRowBindingBase.inflate(LayoutInflater.from(context))
        itemBinding.setHourText(hour.toString())
        itemBinding.setHour(hour)
        itemBinding.setNowHour(nowHour)
        return itemBinding.root
    }

    /**
     * Returns a plain inflated view with no bound values.
     */
    fun createEmptyView(): View {
        val itemBinding = PlainLayoutBinding.inflate(LayoutInflater.from(context))
        return itemBinding.root
    }

}

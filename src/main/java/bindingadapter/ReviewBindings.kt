package bindingadapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dailyreport.note.NoteStamp2
import app.dailyreport.note.StampCode
import jp.valnoria.R

/** Binding adapters of the daily report stamp rows. */
object ReviewBindings {
    /** Shows [view] only when one of [stamps] is of [code]. */
    @JvmStatic
    fun setStampIcon(view: ImageView, stamps: List<*>?, code: StampCode) {
        view.setImageResource(iconOf(code))
        view.visibility = if (stamps.orEmpty().any { (it as? NoteStamp2)?.stampCode == code }) View.VISIBLE else View.GONE
    }

    /** The number of [stamps] of [code], shown only when there is one. */
    @JvmStatic
    fun setStampCount(view: TextView, stamps: List<*>?, code: StampCode) {
        val count = stamps.orEmpty().count { (it as? NoteStamp2)?.stampCode == code }
        view.text = count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** Shows the icon of [code]; nothing for no code. */
    @JvmStatic
    fun setStampCode(view: ImageView, code: StampCode?) {
        if (code == null) view.setImageDrawable(null) else view.setImageResource(iconOf(code))
    }

    private fun iconOf(code: StampCode): Int = when (code) {
        StampCode.GOOD -> R.drawable.img_dailyreport_stamp_good
        StampCode.THANKS -> R.drawable.img_dailyreport_stamp_thanks
        StampCode.GOODWORK -> R.drawable.img_dailyreport_stamp_goodwork
        StampCode.FIGHT -> R.drawable.img_dailyreport_stamp_fight
        StampCode.LOOKED -> R.drawable.img_dailyreport_stamp_looked
    }
}

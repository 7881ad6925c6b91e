/*
 * A panel that shows a note status and its message input. setDailyReportNoteStatus binds the
 * status to a separately inflated layout, adds that layout as a child, and, when the status calls
 * for celebration, animates the height of the celebration area. focusMessage and message both act
 * on that layout's input field.
 */
package jp.valnoria.ui.dailyreport.note

import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.DailyReportNoteBinding2 as DailyReportNoteViewBinding
import app.android.ext.showKeyboard
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus
import app.ui.util.dpToPx

class DailyReportNoteView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so nothing is shown until setDailyReportNoteStatus adds the root.
     */
    private val binding = DailyReportNoteViewBinding.inflate(LayoutInflater.from(context))

    fun focusMessage() {
        binding.noteInput.apply {
            requestFocus()
            showKeyboard()
        }
    }

    /**
     * Read live from the input, so it returns whatever is typed at the time of the call.
     */
    val message: Editable?
        get() = binding.noteInput.text

    fun setDailyReportNoteStatus(dailyReportNoteStatus: DailyReportNoteStatus) {
        binding.setNoteStatus(dailyReportNoteStatus)
        animateCelebration(dailyReportNoteStatus)
        addView(binding.root)
    }

    private fun animateCelebration(note: DailyReportNoteStatus) {
        if (!note.shouldCelebrate()) return
        // Grows from 0 to 38 dp in pixels; at density 2.0 the height goes from 0 to 76 px.
        val anim = ValueAnimator.ofInt(0, context.dpToPx(38))
        // Starts 1.6 s after the call and runs for 0.4 s, so the area is fully open about 2 s
        // after the status is set.
        anim.startDelay = 1600
        anim.duration = 400
        anim.interpolator = FastOutSlowInInterpolator()
        anim.addUpdateListener { animation ->
            binding.celebrateLayout.layoutParams.height = animation.animatedValue as Int
            // Changing layoutParams.height alone does not re-lay out the view; this call applies
            // each frame's value.
            binding.celebrateLayout.requestLayout()
        }
        anim.start()
    }
}

/*
 * When Back is pressed before the input method handles it, this edit text makes its parent
 * focusable and moves focus there, then calls listener. The key event still goes on to the default
 * handling.
 */
package jp.valnoria.ui.dailyreport.note

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

class CommentEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Does nothing by default; owners set it to react when Back takes focus away.
     */
    var listener: () -> Unit = {  }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) run {
            parent.apply {
                (this as View).apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
            }
            listener()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}

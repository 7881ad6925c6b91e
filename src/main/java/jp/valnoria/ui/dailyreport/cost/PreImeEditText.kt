/*
 * An EditText that lets its owner intercept key events before the IME sees them and rewrite the
 * text after each edit. onKeyPreIme asks onKeyPreImeListener first and falls back to the
 * superclass when the listener answers null. afterTextChanged passes the current text to
 * afterChangeEditableOp and applies any returned EditableOp to the Editable in place. Both hooks
 * are plain properties that the owner replaces, and the companion supplies a back-key listener the
 * owner can assign. The text hook stays silent until setTextWithoutEvent has run once, because
 * emitChangeEvents starts false.
 */
package jp.valnoria.ui.dailyreport.cost

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import app.android.ext.EditableOp
import app.android.ext.hideKeyboard
import app.boxing.EllipsisUtil
import app.logging.Logger.logger
import com.google.android.material.textfield.TextInputEditText
import jp.valnoria.R

/**
 * 以下の機能を持つ [android.widget.EditText]
 * - 戻るキー押下を検知しキーボードを非表示、フォーカスをクリアする
 * - [setTextWithoutEvent] でテキストを設定したときは afterTextChanged の処理を行わない
 */
class PreImeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    // デフォルトは常に null を返し、null が返るとスーパークラスの処理が行われる
    var onKeyPreImeListener: View.(Int, KeyEvent) -> Boolean? = { _, _ -> null }

    // ログ出力に使うデバッグ用の名前
    var debugName: String = PreImeEditText::class.java.simpleName

    // afterTextChanged で呼び出され、返された Op を Editable に適用する (null なら何もしない)
    var afterChangeEditableOp: (String) -> EditableOp? = { null }

    // コンストラクタ呼び出し時に一度だけ初期化される
    init {
        setSelectAllOnFocus(true)

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (emitChangeEvents && editable != null) {
                    logger().i("(afterTextChanged $debugName e=$editable")

                    afterChangeEditableOp(editable.toString())?.also { op ->
                        logger().i("afterChangeEditableOp=$op")
                        // Applying the op edits the Editable, which calls afterTextChanged again.
                        // afterChangeEditableOp must return null once the text is settled, or the
                        // edits keep recursing.
                        op.applyTo(editable)
                    }

                    logger().i(")afterTextChanged e=$editable")
                }
            }
        })
    }

    // false の間は afterTextChanged の処理を行わない
    private var emitChangeEvents = false

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val result = onKeyPreImeListener.invoke(this, keyCode, event)

        // リスナーが null を返した場合はスーパークラスの処理に任せる
        return result ?: super.onKeyPreIme(keyCode, event)
    }

    // 省略した名前に接尾辞の文字列を付けて hint に設定する
    fun setNameHint(name: String, limit: Int = 10) {
        // The limit goes straight to EllipsisUtil.ellipsize. The suffix from resources is appended
        // after the shortened name, so the suffix itself is never cut.
        hint = EllipsisUtil.ellipsize(name, limit) + context.getString(R.string.name_hint_suffix)
    }

    /**
     * Events are turned off only around the synchronous setText call, so the watcher skips this
     * one change. Afterwards events are left on even if they were off before, and this is what
     * first enables the text hook.
     */
    fun setTextWithoutEvent(s: String) {
        emitChangeEvents = false
        setText(s)
        emitChangeEvents = true
    }

    companion object {

        // 戻るキーでキーボードを閉じてフォーカスをクリアするリスナー
        private val DEFAULT_ON_KEY_PRE_IME_LISTENER: View.(Int, KeyEvent) -> Boolean? =
            { keyCode, _ ->
                clearFocusOnBackKey(keyCode)
            }

        /**
         * Owners opt in by assigning this to onKeyPreImeListener. The property's default value
         * defers every key to the superclass instead.
         */
        fun getDefaultOnKeyPreImeListener(): View.(Int, KeyEvent) -> Boolean? {
            return DEFAULT_ON_KEY_PRE_IME_LISTENER
        }

        private fun View.clearFocusOnBackKey(keyCode: Int): Boolean? {
            // The event action is not checked, so the down and up events of the back key are both
            // consumed, and each one hides the keyboard and clears focus. Other keys return null
            // and reach the superclass.
            return if (keyCode == KeyEvent.KEYCODE_BACK) {
                logger().i("clearFocusWhenBackKey: hasFocus=${hasFocus()}")
                hideKeyboard()
                clearFocus()
                true // KeyEvent を消費する
            } else {
                null
            }
        }
    }
}

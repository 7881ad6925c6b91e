/*
 * Wraps filterManualInputText as a (String) -> EditableOp? function object, so it can be assigned
 * where an input filter callback is expected.
 */
package app.dailyreport.input

import app.android.ext.EditableOp

/**
 * 不適切な文字を取り除くフィルタ
 */
object FilterFunction : ((String) -> EditableOp?) {
    override fun invoke(text: String): EditableOp? {
        return filterManualInputText(text)
    }
}

/*
 * Measures where glyphs sit by converting text into its outline path and taking the path's
 * bounding box. The centre lines of two fixed sample strings at size 1000 are computed once,
 * lazily, and DrawableSpan scales primaryHeight to the paint's size for vertical placement.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint

/**
 * At size 1000, callers can scale the result by textSize / 1000. The centre is relative to the
 * baseline at y = 0.
 */
private fun measureCenterY(target: String, size: Float = 1000f): Float {
    val paint = TextPaint().apply {
        isAntiAlias = true
        textSize = size
    }
    val rect = RectF()
    paint.measureTextBounds(rect, Path(), target)
    //各テキストの中心Yは異なるので注意
    return rect.centerY()
}

val primaryHeight by lazy { measureCenterY("\u8a9e\u82b8\u672c\u5e79\u8217\u5e97") }
val secondaryHeight by lazy { measureCenterY("AZREB") }

/**
 * Overwrites dst with the bounds of text[start, end) and clears path before and after use.
 */
fun Paint.measureTextBounds(dst: RectF, path: Path, text: String, start: Int = 0, end: Int = text.length, tolerance: Float = 0.5f) {
    path.reset()
    // Because dst starts as the point 0,0 and is only grown by union, the resulting box always
    // contains the origin.
    dst.set(0f, 0f, 0f, 0f)
    // The outline is built with its origin at 0,0, so the bounds are relative to the baseline
    // start.
    getTextPath(text, start, end, 0f, 0f, path)
    //Canvasに描画されるPaintのtext(パス)を取り出す
    val values = path.approximate(tolerance)
    //approximateにより配列は3要素ずつの繰り返しとなり, [1]=>点x, [2]=>点y となる
    for (n in 0..values.size - 1 step 3) {
        //rect項目を見て取り出したパスを長方形に内包.x,yはrectの座標
        dst.union(values[n + 1], values[n + 2])
    }
    //描画はしないがパスを作ってしまったので消しておく
    path.reset()
}

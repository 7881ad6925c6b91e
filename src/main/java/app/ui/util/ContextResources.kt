package app.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Contextから色を取得する拡張関数
 *
 * @param colorId 色リソースID
 * @return 色のInt値
 */
public fun Context.getColor(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

/**
 * Contextからnullチェックを行って描画可能オブジェクトを取得する拡張関数
 *
 * @param drawableId 描画可能オブジェクトリソースID
 * @return nullチェックを行った描画可能オブジェクト
 */
public fun Context.getDrawable(@DrawableRes drawableId: Int): Drawable {
    // Throws IllegalStateException naming the id when the lookup returns null, so callers always
    // get a Drawable.
    return checkNotNull(ContextCompat.getDrawable(this, drawableId)) {
        "resDrawable missing resource for drawableId=$drawableId"
    }
}

/** The same lookups under the names most callers use. */
public fun Context.getColorCompat(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)

public fun Context.getDrawableCompat(@DrawableRes drawableId: Int): Drawable =
    checkNotNull(ContextCompat.getDrawable(this, drawableId)) {
        "resDrawable missing resource for drawableId=$drawableId"
    }

package app.text4

import android.icu.text.BreakIterator

/**
 * 位置iより後ろにある次の区切り位置を返す。
 * @param i 開始位置
 * @return 次の区切り位置。iが範囲外の場合は-1
 */
fun String.nextBreak(i: Int): Int {
  // Only positions 0..length are accepted; anything outside gives -1.
  if (i in 0..length) {
    return BreakIterator.getCharacterInstance().run {
      setText(this@nextBreak)
      following(i).let { if (it == -1) last() else it }
    }
  }

  return -1
}

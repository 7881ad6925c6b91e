/*
 * Looks up whether the neighbouring pages of a key already have data, then fetches the key with
 * those two flags and wraps every returned pair as a successful Result2.
 */
package jp.valnoria.viewmodel.transferList

import app.collections.Result2
import app.payment.calendar.TransferPage

/**
 * 隣接ページの読み込み状態を確認してページを取得する
 */
internal object NeighborPrefetch {

  /**
   * 前後のページが読み込み済みかどうかを渡してページを取得し、
   * 各結果を [Result2] に包んで返す
   */
  suspend fun TransferPageLoader.prefetch(
    key: TransferPageLoader.PageKey,
  ): Array<Pair<TransferPageLoader.PageKey, Result2<TransferPage>>> {
    // 隣接ページの読み込み状態をチェック
    val (prevLoaded, nextLoaded) = synchronized(this@prefetch) {
      // Both checks run under the loader's lock, so they see one consistent pageResults; fetch is
      // a suspend call and runs after the lock is released.
      isPageLoaded(key.relative(-1)) to isPageLoaded(key.relative(+1))
    }
    // 取得結果を Result2 に包む
    return fetch(key, prevLoaded, nextLoaded).map { (k, v) -> k to Result2.success(v) }.toTypedArray()
  }

  /**
   * An entry whose dataOrNull() is null counts the same as no entry at all.
   */
  private fun TransferPageLoader.isPageLoaded(key: TransferPageLoader.PageKey): Boolean {
    return pageResults[key]?.dataOrNull() != null
  }
}

/*
 * Creates and caches one AbtBannerView per key, all sharing this manager's inflater, navigator and
 * mebView environment. On a key's first request it adds a new hidden DebugFrameLayout to
 * masterParent as that banner's fixed parent, then builds the banner view around it. Later
 * requests for the same key return the same instance, so each key keeps a single WebView.
 */
package app.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deeplink2.Navigator
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.view.DebugFrameLayout

/**
 * ABTバナーをキーごとに生成・保持する
 *
 * @param createLayoutParams 各バナーの固定の親に設定するLayoutParamsを生成する
 */
class AbtBannerManager(
    val layoutInflater: LayoutInflater,
    navigationController: Navigator,
    private val masterParent: ViewGroup,
    private val createLayoutParams: () -> ViewGroup.LayoutParams,
    private val mebViewInterfaceEnv: MebViewHost.MebViewInterfaceEnv,
) {
    /**
     * Entries live as long as the manager, and nothing here removes them.
     */
    private val cache = HashMap<String, AbtBannerView>()
    /**
     * AbtBannerView reads this to open links outside the WebView.
     */
    val navigationController = navigationController

    fun getOrCreateBanner(key: String): AbtBannerView {
        // The lock makes concurrent first requests for one key create only one banner and one
        // fixed parent.
        synchronized(this) {
            return cache.getOrPut(key) {
                val name = "$key.abtBannerEnv"

                val context = masterParent.context
                val fixedParent = DebugFrameLayout(context).apply {
                    this.name = "$key.fixedParent"
                    this.layoutParams = createLayoutParams()
                    masterParent.addView(this)
                    // INVISIBLE still takes layout space in masterParent, while GONE would not.
                    this.visibility = View.INVISIBLE
                }

                AbtBannerView(
                    manager = this,
                    name = name,
                    fixedParent = fixedParent,
                    mebViewInterfaceEnv = mebViewInterfaceEnv
                )
            }
        }
    }
}

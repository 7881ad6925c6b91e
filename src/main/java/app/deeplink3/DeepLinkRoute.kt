/*
 * Pairs a path pattern with a suspended converter producing a screen and DeepLinkParams, or null.
 */
package app.deeplink3

import android.net.Uri
import app.collections.UriTemplate
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen

class DeepLinkRoute(
    val pathSpec: String,
    val convert: suspend (AsyncResolver) -> Pair<AdjustPageViewScreen, DeepLinkParams>?
) {
    val matcher = UriTemplate(pathSpec)
}

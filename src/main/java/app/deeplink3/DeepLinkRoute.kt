package app.deeplink3

import android.net.Uri
import app.collections.UriTemplate

class DeepLinkRoute(
    val pathSpec: String,
    val convert: (Uri, Map<String, String>) -> DeepLinkParams?
) {
    /**
     * The template is built once per route at construction, not per lookup.
     */
    val matcher = UriTemplate(pathSpec)
}

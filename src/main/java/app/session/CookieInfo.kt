/*
 * Holds one matched cookie, and value is null when the pair had no '='.
 */
package app.session

class CookieInfo(
    val domain: String,
    val url: String,
    val name: String,
    val value: String?,
)

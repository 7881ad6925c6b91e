/*
 * Turns a raw cookie string into a header that carries only the session id and secret, and stores
 * it. saveAuthCookie parses the string with parseCookies, looks up the two named cookies and
 * passes them to buildCookieHeader, all inside the repository save block. It then logs the header
 * length.
 */
package app.auth

import app.boxing.nullIfBlank
import app.domain.AuthKey
import app.domain.Repository
import app.domain.logcat
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

fun buildCookieHeader(
    sessionId: String?,
    valnoRiaSecret: String?,
    errorPrefix: String,
): String {
    // A missing or blank value throws IllegalStateException with the caller's prefix, so no
    // partial header is returned.
    val sid = sessionId.nullIfBlank()
        ?: error("$errorPrefix: sessionId is null or blank.")
    val secret = valnoRiaSecret.nullIfBlank()
        ?: error("$errorPrefix: valnoRiaSecret is null or blank.")

    // Example: sid "abc" and secret "xyz" give "JSESSIONID=abc; VALNORIA_SECRET=xyz".
    return "JSESSIONID=$sid; VALNORIA_SECRET=$secret"
}

fun parseCookies(rawCookies: String?): Map<String, String>? {
    // Null or blank input gives null, but other input may still give an empty map: ";;" splits
    // into blank parts that are all skipped.
    if (rawCookies.isNullOrBlank()) return null

    val map = mutableMapOf<String, String>()
    rawCookies.split(";").forEach parts@{ pair ->
        val part = pair.trim()
        if (part.isBlank()) return@parts

        // Splitting at the first '=' only keeps '=' inside values: "a=b=c" maps a to "b=c". A part
        // with no '=' goes under the empty key, and a later duplicate name overwrites an earlier
        // one.
        val parts = part.split("=", limit = 2).map { it.trim() }
        when(parts.size) {
            1 -> map[""] = parts[0]
            2 -> map[parts[0]] = parts[1]
            else -> Unit
        }
    }
    return map.toMap()
}

suspend fun saveAuthCookie(
    repository: Repository,
    rawCookies: String?,
) {
    logcat.info("saveAuthCookie")

    // The block rebuilds a header with only JSESSIONID and VALNORIA_SECRET and throws if either is
    // missing or blank.
    val cookie = repository.save(AuthKey.AuthCookie, "reset by saveAuthCookie.") {
        rawCookies
            .nullIfBlank()
            ?: error("saveAuthCookie: rawCookies is null or empty.")

        val cookies = parseCookies(rawCookies) ?: error("saveAuthCookie: missing cookies.")
        buildCookieHeader(
            sessionId = cookies["JSESSIONID"],
            valnoRiaSecret = cookies["VALNORIA_SECRET"],
            errorPrefix = "saveAuthCookie"
        )
    }

    mateLog(
        event = LogEventNames.Load,
        viewName = "authStorage",
        function = "saveAuthCookie",
        description = mapOf(
            "cookie_length" to cookie.length.toString(),
        )
    )
}

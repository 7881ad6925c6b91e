/*
 * Stores a client user id hash in the repository unless it equals the stored value, then logs the
 * stored hash length.
 */
package app.auth

import app.boxing.nullIfBlank
import app.domain.AuthKey
import app.domain.Repository
import app.domain.logcat
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

suspend fun saveClientUserIdHash(
    repository: Repository,
    hash: String?,
) {
    // Equal values return here, so the save block's null-or-blank check is reached only for a
    // changed hash.
    if (hash == AuthKey.ClientUserIdHash.getString(repository)) {
        logcat.info("saveClientUserIdHash: skipped.")
        return
    }
    logcat.info("saveClientUserIdHash")

    val clientId = repository.save(AuthKey.ClientUserIdHash) {
        hash
            .nullIfBlank()
            ?: error("saveClientUserIdHash: hash is null or blank.")
    }

    mateLog(
        event = LogEventNames.Load,
        viewName = "authStorage",
        function = "saveClientUserIdHash",
        description = mapOf(
            "hash_length" to clientId.length.toString(),
        )
    )
}

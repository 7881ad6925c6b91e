/*
 * Pairs a nullable fid and authToken into an immutable value compared by both fields.
 */
package auth

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)

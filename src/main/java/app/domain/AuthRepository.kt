package app.domain

import io.reactivex.rxjava3.core.Completable

/**
 * Ends the signed-in session on the server.
 */
interface AuthRepository {
    fun logout(): Completable
}

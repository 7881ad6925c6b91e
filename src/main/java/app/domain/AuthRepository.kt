package app.domain

import io.reactivex.rxjava3.core.Completable

/** Server-side logout (LogoutRepository). */
interface AuthRepository {
    fun logout(): Completable
}

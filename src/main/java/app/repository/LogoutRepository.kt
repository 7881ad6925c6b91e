/*
 * Logs out through the API, dropping the response value so callers see only completion or an
 * error.
 */
package app.repository

import io.reactivex.rxjava3.core.Completable
import app.collections.ProviderPair
import app.domain.AuthRepository
import jp.valnoria.infrastructure.api.ValnoRiaApi

class LogoutRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val schedulerProvider: ProviderPair
) : AuthRepository {

    override fun logout(): Completable = valnoRiaApi.logout().ignoreElement()
}

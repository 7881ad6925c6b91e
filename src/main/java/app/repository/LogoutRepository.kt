/*
 * Logs out through the API and reports only completion or an error, because ignoreElement drops
 * the response value.
 */
package app.repository

import io.reactivex.rxjava3.core.Completable as b_2
import app.collections.ProviderPair
import app.domain.AuthRepository
import jp.valnoria.infrastructure.api.ValnoRiaApi

class LogoutRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val schedulerProvider: ProviderPair
) : AuthRepository {

    override fun logout(): b_2 = valnoRiaApi.logout().ignoreElement()
}

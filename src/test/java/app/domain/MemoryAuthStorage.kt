package app.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Test setup: the auth storage kept in memory, since Robolectric has no AndroidKeyStore for the
 * app's encrypted storage. [install] puts it in the running App's Koin graph.
 */
class MemoryAuthStorage : Repository {
    private val values = AuthKey.entries.associateWith {
        MutableStateFlow<Result<String>>(Result.failure(IllegalStateException("no ${it.key}")))
    }

    override suspend fun save(key: AuthKey, password: String?, supplier: suspend () -> String): String =
        supplier().also { values.getValue(key).value = Result.success(it) }

    override fun observe(key: AuthKey): StateFlow<Result<String>> = values.getValue(key)

    override suspend fun clear() {
        values.forEach { (key, flow) -> flow.value = Result.failure(IllegalStateException("no ${key.key}")) }
    }

    override suspend fun findAll() = Unit

    fun install(): MemoryAuthStorage = apply { loadKoinModules(module { single<Repository> { this@MemoryAuthStorage } }) }
}

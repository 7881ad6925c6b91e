package app.di

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * rootScopeを取得
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getRootScope(): Scope = GlobalContext.get().scopeRegistry.rootScope

package app.di

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * rootScopeを取得
 */
fun ComponentCallbacks.getRootScope(): Scope = GlobalContext.get().scopeRegistry.rootScope

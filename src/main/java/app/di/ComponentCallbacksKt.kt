package app.di

import Gf.b_2
import android.content.ComponentCallbacks

/**
 * rootScopeを取得
 */
fun ComponentCallbacks.getRootScope(): Pf.a_2 = b_2.a.b().d().b()

package app.network

import Wf.g_2

/**
 * Supplies the g_2 value that both builder methods of ApiServiceProvider accept.
 */
open class RxAdapterFactoryProvider {
    fun createCallAdapterFactory(): g_2 = g_2.d()
}

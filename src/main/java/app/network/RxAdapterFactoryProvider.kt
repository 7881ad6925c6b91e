package app.network

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Supplies the call adapter factory that both builder methods of ApiServiceProvider accept.
 */
open class RxAdapterFactoryProvider {
    fun createCallAdapterFactory(): RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()
}

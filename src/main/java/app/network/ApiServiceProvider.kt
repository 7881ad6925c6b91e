package app.network

import Vf.x_2
import Wf.g_2
import app.moshi.adapter.MoshiProvider
import java.util.concurrent.TimeUnit
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.SettingApi
import mf.w_2
import mf.z_2

open class ApiServiceProvider {

    companion object {
        /**
         * One shared instance; getInstance never returns a subclass, even though the class is
         * open.
         */
        private val instance = ApiServiceProvider()
        fun getInstance(): ApiServiceProvider = instance

        /**
         * All three calls take the same 30-second value; keep them in step when changing one.
         */
        private fun setTimeouts(clientBuilder: z_2.a_2) {
            clientBuilder.d(30, TimeUnit.SECONDS)
            clientBuilder.I(30, TimeUnit.SECONDS)
            clientBuilder.J(30, TimeUnit.SECONDS)
        }
    }

    open fun getBaseUrl(): String = "https://api.service.example"

    fun createOkHttpClient(loggingInterceptors: Set<w_2>, applicationInterceptors: Set<w_2>): z_2 {
        return z_2.a_2().apply {
            setTimeouts(this)
            // Logging interceptors go through b and application ones through a; order within each
            // follows the set's iteration order.
            loggingInterceptors.forEach { b(it) }
            applicationInterceptors.forEach { a(it) }
        }.c()
    }

    /**
     * Produces exactly the same configuration as createOkHttpClient.
     */
    fun createDefaultOkHttpClient(loggingInterceptors: Set<w_2>, applicationInterceptors: Set<w_2>): z_2 {
        return z_2.a_2().apply {
            setTimeouts(this)
            loggingInterceptors.forEach { b(it) }
            applicationInterceptors.forEach { a(it) }
        }.c()
    }

    fun createApiRetrofit(okHttpClient: z_2, baseUrl: String, rxJava3CallAdapterFactory: g_2): x_2 {
        return x_2.b_2()
            .g(okHttpClient)
            .c(baseUrl)
            .b(Xf.a_2.f(MoshiProvider.moshi))
            .a(rxJava3CallAdapterFactory)
            .e()
    }

    fun createStorageRetrofit(okHttpClient: z_2, rxJava3CallAdapterFactory: g_2): x_2 {
        return x_2.b_2()
            .g(okHttpClient)
            .c("https://storage.googleapis.com")
            .b(Xf.a_2.f(MoshiProvider.moshi))
            .a(rxJava3CallAdapterFactory)
            .e()
    }

    open fun createSettingApi(retrofit: x_2): SettingApi = retrofit.c(SettingApi::class.java)

    open fun createValnoRiaApi(retrofit: x_2): ValnoRiaApi = retrofit.c(ValnoRiaApi::class.java)
}

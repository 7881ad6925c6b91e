/*
 * Builds the network stack in three steps. First come OkHttp clients with 30-second timeouts and
 * the given interceptors, then Retrofit instances on those clients with Moshi and RxJava3 support,
 * then API interfaces created from a Retrofit. A single instance is shared through the companion
 * object. The class is open, so getBaseUrl and the API creators can be overridden.
 */
package app.network

import app.moshi.adapter.MoshiProvider
import java.util.concurrent.TimeUnit
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.SettingApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

open class ApiServiceProvider {

    companion object {
        /**
         * One shared instance, returned by both getInstance and apiService.
         */
        private val instance = ApiServiceProvider()
        fun getInstance(): ApiServiceProvider = instance
        val apiService: ApiServiceProvider get() = instance

        private fun setTimeouts(clientBuilder: OkHttpClient.Builder) {
            clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
            clientBuilder.readTimeout(30, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        }
    }

    /**
     * Called at start and on every activity resume. The clients are built once by the injection
     * graph, so nothing is cached here to rebuild.
     */
    fun refresh() = Unit

    open fun getBaseUrl(): String = ServerUrls.api

    /**
     * Logging interceptors are added as network interceptors, which see each request as sent,
     * redirects included; application interceptors run once per call.
     */
    fun createOkHttpClient(loggingInterceptors: Set<Interceptor>, applicationInterceptors: Set<Interceptor>): OkHttpClient {
        return OkHttpClient.Builder().apply {
            setTimeouts(this)
            loggingInterceptors.forEach { addNetworkInterceptor(it) }
            applicationInterceptors.forEach { addInterceptor(it) }
        }.build()
    }

    /**
     * Builds the same configuration as createOkHttpClient.
     */
    fun createDefaultOkHttpClient(loggingInterceptors: Set<Interceptor>, applicationInterceptors: Set<Interceptor>): OkHttpClient {
        return OkHttpClient.Builder().apply {
            setTimeouts(this)
            loggingInterceptors.forEach { addNetworkInterceptor(it) }
            applicationInterceptors.forEach { addInterceptor(it) }
        }.build()
    }

    /**
     * Retrofit requires baseUrl to end in '/'; bodies go through the shared Moshi instance, and
     * API methods can return RxJava3 types.
     */
    fun createApiRetrofit(okHttpClient: OkHttpClient, baseUrl: String, rxJava3CallAdapterFactory: RxJava3CallAdapterFactory): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .build()
    }

    /**
     * Same as createApiRetrofit, but always pointed at ServerUrls.storage.
     */
    fun createStorageRetrofit(okHttpClient: OkHttpClient, rxJava3CallAdapterFactory: RxJava3CallAdapterFactory): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ServerUrls.storage)
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .build()
    }

    /**
     * Which base URL the API calls reach depends on the Retrofit passed in.
     */
    open fun createSettingApi(retrofit: Retrofit): SettingApi = retrofit.create(SettingApi::class.java)

    open fun createValnoRiaApi(retrofit: Retrofit): ValnoRiaApi = retrofit.create(ValnoRiaApi::class.java)
}

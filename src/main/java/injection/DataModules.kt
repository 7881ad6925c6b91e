/*
 * Builds the network stack as a chain of singletons: one OkHttpClient, one Retrofit on it with an
 * RxJava 3 call adapter, and the two API services created from that Retrofit. Dagger resolves them
 * in that order through the provider parameters.
 */
package injection

import app.network.ApiServiceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.valnoria.infrastructure.api.SettingApi
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.interceptor.AuthInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Data bindings: the app server APIs, built by ApiServiceProvider on one OkHttp client that adds
 * the auth cookie (AuthInterceptor).
 */
@Module
class DataModules {
    /**
     * A getter, so ApiServiceProvider.getInstance() is called on each access rather than held in a
     * field.
     */
    private val apiServiceProvider: ApiServiceProvider get() = ApiServiceProvider.getInstance()

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient =
        apiServiceProvider.createOkHttpClient(emptySet(), setOf(AuthInterceptor()))

    /**
     * The base URL is read from the provider once, when this singleton is first built.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        apiServiceProvider.createApiRetrofit(okHttpClient, apiServiceProvider.getBaseUrl(), RxJava3CallAdapterFactory.create())

    /**
     * Both API services are created from the same Retrofit singleton and so share its client and
     * base URL.
     */
    @Provides
    @Singleton
    fun provideValnoRiaApi(retrofit: Retrofit): ValnoRiaApi = apiServiceProvider.createValnoRiaApi(retrofit)

    @Provides
    @Singleton
    fun provideSettingApi(retrofit: Retrofit): SettingApi = apiServiceProvider.createSettingApi(retrofit)

    companion object {
        fun create(): DataModules = DataModules()
    }
}

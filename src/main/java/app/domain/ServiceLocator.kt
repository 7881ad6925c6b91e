/*
 * Gives access to objects held in the global Koin container. Each getter queries Koin anew on
 * every call, with no caching. Callback and Logcat lookups fall back to EmptyCallback and
 * NoopLogcat.instance when the lookup throws, while the Application and authorised Retrofit
 * lookups let exceptions propagate. The many properties and functions at the bottom are aliases of
 * these few getters.
 */
package app.domain

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit as ApiClient
import android.app.Application
import app.callback.Callback
import app.callback.EmptyCallback
import app.callback.NoopLogcat
import jp.valnoria.base.data.error.Logcat

object ServiceLocator {

    /**
     * Any Throwable, including Koin not being started or a missing definition, yields
     * EmptyCallback instead of failing.
     */
    fun getApi(): Callback {
        return try {
            val root = ServiceLocator.getKoin()
            root.get(Callback::class, null, null)
        } catch (throwable: Throwable) {
            EmptyCallback
        }
    }

    /**
     * GlobalContext.get throws if Koin has not been started, so every getter depends on startKoin
     * having run first.
     */
    fun getKoin(): Koin {
        return GlobalContext.get()
    }

    fun getApplication(): Application {
        val root = ServiceLocator.getKoin()
        return root.get(Application::class, null, null)
    }

    fun getLogcat(): Logcat {
        return try {
            val root = ServiceLocator.getKoin()
            root.get(Logcat::class, null, null)
        } catch (throwable: Throwable) {
            NoopLogcat.instance
        }
    }

    /**
     * Resolves the RetrofitWithAuth wrapper rather than Retrofit itself and returns its wrapped
     * value.
     */
    fun getAuthRetrofit(): ApiClient {
        val root = ServiceLocator.getKoin()
        return root.get<RetrofitWithAuth>(RetrofitWithAuth::class, null, null).value
    }

    val api: Callback @JvmName("apiValue") get() = getApi()
    val reporter: Callback @JvmName("reporterValue") get() = getApi()
    val errorReporter: Callback @JvmName("errorReporterValue") get() = getApi()
    fun errorReporter(): Callback = getApi()
    val crashReporter: Callback @JvmName("crashReporterValue") get() = getApi()
    val crashLogger: Callback @JvmName("crashLoggerValue") get() = getApi()
    val logAdapter: Callback @JvmName("logAdapterValue") get() = getApi()
    val errorHandler: Callback @JvmName("errorHandlerValue") get() = getApi()
    val koin: Koin @JvmName("koinValue") get() = getKoin()
    val application: Application @JvmName("applicationValue") get() = getApplication()
    val logcat: Logcat @JvmName("logcatValue") get() = getLogcat()
    fun logcat(): Logcat = getLogcat()
    val logger: Logcat @JvmName("loggerValue") get() = getLogcat()
    fun logger(): Logcat = getLogcat()
    val authRetrofit: ApiClient @JvmName("authRetrofitValue") get() = getAuthRetrofit()
}

/**
 * Top-level shortcuts that delegate to the same getters.
 */
val koin: Koin get() = ServiceLocator.getKoin()
val logcat: Logcat get() = ServiceLocator.getLogcat()
val api: Callback get() = ServiceLocator.getApi()

/*
 * Resolves shared services from the global Koin container anew on every call, with no caching. The
 * crash recorder and Logcat lookups catch any Throwable, such as Koin not yet started or no
 * matching definition, and return no-op instances instead. The Application and authenticated
 * Retrofit lookups let such failures propagate, so Koin must be started before they are called.
 * The remaining properties and functions are aliases that delegate to these four getters.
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

    fun getCrashRecorder(): Callback {
        return try {
            val root = ServiceLocator.getKoin()
            root.get(Callback::class, null, null)
        } catch (throwable: Throwable) {
            // Any failure during lookup yields EmptyCallback, so this getter never throws.
            EmptyCallback
        }
    }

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

    fun getAuthRetrofit(): ApiClient {
        val root = ServiceLocator.getKoin()
        // Koin holds a RetrofitWithAuth wrapper, not the Retrofit client itself, so the client is
        // taken from its value.
        return root.get<RetrofitWithAuth>(RetrofitWithAuth::class, null, null).value
    }

    /**
     * JvmName is required here: the default getter getCrashRecorder would clash with the function
     * of the same JVM signature. The same holds for koin, application, logcat and authRetrofit.
     */
    val crashRecorder: Callback @JvmName("crashRecorderValue") get() = getCrashRecorder()
    val reporter: Callback @JvmName("reporterValue") get() = getCrashRecorder()
    val errorReporter: Callback @JvmName("errorReporterValue") get() = getCrashRecorder()
    fun errorReporter(): Callback = getCrashRecorder()
    val crashReporter: Callback @JvmName("crashReporterValue") get() = getCrashRecorder()
    val crashLogger: Callback @JvmName("crashLoggerValue") get() = getCrashRecorder()
    val logAdapter: Callback @JvmName("logAdapterValue") get() = getCrashRecorder()
    val errorHandler: Callback @JvmName("errorHandlerValue") get() = getCrashRecorder()
    val koin: Koin @JvmName("koinValue") get() = getKoin()
    val application: Application @JvmName("applicationValue") get() = getApplication()
    val logcat: Logcat @JvmName("logcatValue") get() = getLogcat()
    fun logcat(): Logcat = getLogcat()
    val logger: Logcat @JvmName("loggerValue") get() = getLogcat()
    fun logger(): Logcat = getLogcat()
    val authRetrofit: ApiClient @JvmName("authRetrofitValue") get() = getAuthRetrofit()
}

/**
 * Top-level shortcuts that delegate to ServiceLocator, so each access performs a fresh lookup.
 */
val koin: Koin get() = ServiceLocator.getKoin()
val logcat: Logcat get() = ServiceLocator.getLogcat()
val crashRecorder: Callback get() = ServiceLocator.getCrashRecorder()

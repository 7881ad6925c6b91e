package app.domain

import di.DependencyContainer
import di.global.KoinHolder
import network.ApiClient
import android.app.Application
import app.callback.Callback
import app.callback.EmptyCallback
import app.callback.NoopLogcat
import jp.valnoria.base.data.error.Logcat

object ServiceLocator {

    /**
     * Any Throwable from the lookup yields EmptyCallback.instance, so this never throws.
     */
    fun getApi(): Callback {
        return try {
            val root = ServiceLocator.getKoin().scope().root()
            root.get(Callback::class, null, null)
        } catch (throwable: Throwable) {
            EmptyCallback.instance
        }
    }

    fun getKoin(): DependencyContainer {
        return KoinHolder.instance.koin()
    }

    /**
     * No fallback, so lookup failures reach the caller.
     */
    fun getApplication(): Application {
        val root = ServiceLocator.getKoin().scope().root()
        return root.get(Application::class, null, null)
    }

    /**
     * Falls back to NoopLogcat.instance on any failure.
     */
    fun getLogcat(): Logcat {
        return try {
            val root = ServiceLocator.getKoin().scope().root()
            root.get(Logcat::class, null, null)
        } catch (throwable: Throwable) {
            NoopLogcat.instance
        }
    }

    /**
     * Resolved by the RetrofitWithAuth wrapper type, then unwrapped.
     */
    fun getAuthRetrofit(): ApiClient {
        val root = ServiceLocator.getKoin().scope().root()
        return root.get(RetrofitWithAuth::class, null, null).value
    }

}

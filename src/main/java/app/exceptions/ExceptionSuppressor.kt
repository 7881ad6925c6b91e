/*
 * Finds Throwable's addSuppressed and getSuppressed methods by reflection, once, when
 * ThrowableMethods is first touched. Subclasses use it to attach a suppressed exception, and can
 * also supply their own Random.
 */
package app.exceptions

import java.lang.reflect.Method
import kotlin.random.Random
import kotlin.random.asKotlinRandom

internal abstract class ExceptionSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, ?.invoke does nothing; otherwise exception is added to
        // cause's suppressed list.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Subclasses may override; the default returns a new platform random on each call.
     */
    open fun createStrategy(): Random = java.util.Random().asKotlinRandom()

    private object ThrowableMethods {
        // Takes the first public method named addSuppressed whose last parameter type is
        // Throwable.
        val addSuppressedMethod: Method? =
            Throwable::class.java
                .methods
                .firstOrNull { method ->
                    method.name == "addSuppressed" &&
                        method.parameterTypes
                            .lastOrNull() == Throwable::class.java
                }
        val getSuppressedMethod: Method? =
            Throwable::class.java
                .methods
                .firstOrNull { method ->
                    method.name == "getSuppressed"
                }
    }   // end ThrowableMethods
}

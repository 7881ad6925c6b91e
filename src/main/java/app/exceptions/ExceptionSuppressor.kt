package app.exceptions

import Fe.b_2
import Fe.c_2
import java.lang.reflect.Method

internal abstract class ExceptionSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the method lookup found no match.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Subclasses may override; the default returns a new b_2 on each call.
     */
    open fun createStrategy(): c_2 = b_2()

    private object ThrowableMethods {
        // Looked up once by reflection, matching addSuppressed whose last parameter is Throwable;
        // null if none exists.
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

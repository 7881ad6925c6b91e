/*
 * Exposes a class's qualified name, which is null for local or anonymous classes.
 */
package app.lifecycle.closeable

import kotlin.reflect.KClass

fun KClass<*>.qualifiedNameOf(): String? {
    return this.qualifiedName
}

/*
 * Supplies a PairAdapter when Moshi asks for a parameterized Pair type. It resolves the element
 * adapters from the same Moshi instance, so custom types and nested Pairs also work.
 */
package app.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class PairAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        // Returning null tells Moshi to try the next factory.
        if (rawType != Pair::class.java) {
            return null
        }

        // A raw Pair carries no type arguments, so it is rejected with IllegalStateException.
        val p = type as? ParameterizedType
            ?: error("can't read actualTypeArguments. you can't encode/decode Pair not in other data class.")

        val arguments = p.actualTypeArguments
            ?: error("can't read actualTypeArguments. you can't encode/decode Pair not in other data class.")
        if (arguments.size < 2) {
            error("actualTypeArguments size too small.")
        }
        val t1 = arguments[0]
        val t2 = arguments[1]
        // For Pair<String, Int>, t1 and t2 are String and Int, and each lookup goes through this
        // Moshi instance.
        val a1: JsonAdapter<Any?> = moshi.adapter(t1)
        val a2: JsonAdapter<Any?> = moshi.adapter(t2)
        return PairAdapter(a1, a2)
    }

}

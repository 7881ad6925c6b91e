package app.boxing

import L1.a_2
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.U_2
import androidx.lifecycle.W_2
import androidx.lifecycle.b_2

val b_2.context: Context
    get() = L()

val b_2.resources: Resources
    get() = context.resources

fun viewModelFactory(
    vmClass: Class<*>,
    creator: (a_2) -> U_2
): W_2.d_2 {
    return object : W_2.d_2 {
        override fun <T : U_2> b(modelClass: Class<T>, extras: a_2) : T {
            // A request for a class that vmClass cannot be assigned to fails fast instead of
            // returning the wrong type.
            if (!modelClass.isAssignableFrom(vmClass)) {
                throw IllegalStateException("unexpected modelClass. ${modelClass.simpleName}")
            }
            // This cast is unchecked and holds only if creator returns an instance of the
            // requested type.
            return creator(extras) as T
        }
    }
}

/*
 * Extensions give a b_2 its application Context and Resources, and a factory builds view models
 * through a supplied creator.
 */
package app.boxing

import androidx.lifecycle.viewmodel.CreationExtras as a_2
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel as U_2
import androidx.lifecycle.ViewModelProvider as W_2
import androidx.lifecycle.AndroidViewModel as b_2

val b_2.context: Context
    get() = getApplication()

val b_2.resources: Resources
    get() = context.resources

fun viewModelFactory(
    vmClass: Class<*>,
    creator: (a_2) -> U_2
): W_2.Factory {
    return object : W_2.Factory {
        override fun <T : U_2> create(modelClass: Class<T>, extras: a_2) : T {
            // Only vmClass or one of its supertypes may be requested; anything else throws
            // IllegalStateException naming the class.
            if (!modelClass.isAssignableFrom(vmClass)) {
                throw IllegalStateException("unexpected modelClass. ${modelClass.simpleName}")
            }
            return creator(extras) as T
        }
    }
}

/*
 * Adds Application-backed context and resources accessors to AndroidViewModel, and builds a
 * factory that creates one ViewModel class from CreationExtras through a lambda.
 */
package app.boxing

import androidx.lifecycle.viewmodel.CreationExtras
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.AndroidViewModel

val AndroidViewModel.context: Context
    get() = getApplication()

val AndroidViewModel.resources: Resources
    get() = context.resources

fun viewModelFactory(
    vmClass: Class<*>,
    creator: (CreationExtras) -> ViewModel
): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) : T {
            // The request passes when vmClass is modelClass or a subclass of it, so asking for
            // ViewModel itself also succeeds.
            if (!modelClass.isAssignableFrom(vmClass)) {
                throw IllegalStateException("unexpected modelClass. ${modelClass.simpleName}")
            }
            return creator(extras) as T
        }
    }
}

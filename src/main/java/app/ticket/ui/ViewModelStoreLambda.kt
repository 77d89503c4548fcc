/*
 * Supplies on demand one of two things from a lazily resolved owner: its ViewModelStore or its
 * default CreationExtras, with the index choosing which. invoke reads lazyOwner.value on every
 * call, so the first call triggers the Lazy's initializer. It casts that value to
 * ViewModelStoreOwner and then reads either viewModelStore or, if the owner also implements
 * HasDefaultViewModelProviderFactory, its defaultViewModelCreationExtras, falling back to
 * CreationExtras.Empty. Because the return type is Any, a caller must cast the result to whatever
 * type its index selects.
 */
package app.ticket.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * lazyOwner is typed Lazy<*>, and its value is only checked once invoke runs. index is fixed per
 * instance, so one instance returns the same kind of object on every call.
 */
class ViewModelStoreLambda(val lazyOwner: Lazy<*>, val index: Int) : Function0<Any> {
    // Even indices supply the owner's ViewModelStore, odd ones its default creation extras
    override fun invoke(): Any {
        // The even/odd rule holds only from 0 to 28. Any index outside that range, such as 30 or
        // -1, reaches the else branch and returns creation extras.
        when (index) {
            0 -> {
                // Reading value here is what first forces the Lazy. If the resolved value is not a
                // ViewModelStoreOwner, this cast throws ClassCastException.
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            1 -> {
                // The safe cast turns an owner without a default factory into null, so the elvis
                // returns CreationExtras.Empty instead of throwing.
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            2 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            3 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            4 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            5 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            6 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            7 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            8 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            9 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            10 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            11 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            12 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            13 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            14 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            15 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            16 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            17 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            18 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            19 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            20 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            21 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            22 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            23 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            24 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            25 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            26 -> {
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            27 -> {
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            28 -> {
                // 28 is the highest index that yields a ViewModelStore.
                return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            }
            else -> {
                // Catches 29, every higher value and every negative index. For example, index 40
                // returns creation extras even though it is even.
                return ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}

/*
 * Supplies either the view model store or the default creation extras of a lazily resolved owner,
 * chosen by the fixed caseIndex given at construction. Being a zero-argument function, it can be
 * passed wherever a () -> Any producer is expected, and it reads ownerLazy.value only when invoke
 * runs, not when the object is built. Only the even indices 0 through 28 return viewModelStore.
 * Every odd index, and any value outside that range such as 29, 30 or -2, returns creation extras,
 * falling back to CreationExtras.Empty when the owner has no default factory.
 */
package app.registration

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Producer for a lazily resolved view model owner: even indices yield the owner's
 * view model store, odd indices (and any other value) its default creation extras.
 */
public class ViewModelOwnerLambda(
    public val ownerLazy: Lazy<ViewModelStoreOwner>,
    public val caseIndex: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * The return type is Any, so callers must cast the result to ViewModelStore or CreationExtras
     * according to the caseIndex they chose.
     */
    public override fun invoke(): Any {
        // The branch depends only on caseIndex, so one instance returns the same kind of object on
        // every call.
        when (caseIndex) {
            // Index 0 reads the owner through the Lazy, which resolves it on first access, and
            // returns its store.
            0 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            // Index 1 needs no factory from the caller; it asks the owner itself for extras.
            1 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                // An owner that does not implement HasDefaultViewModelProviderFactory leaves
                // factoryOwner null, which skips the extras lookup.
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                // A null from either step becomes CreationExtras.Empty, so this branch never
                // returns null.
                return extras ?: CreationExtras.Empty
            }

            // Index 2 returns the store exactly as index 0 does.
            2 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            3 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            // Index 4 is one more even case that returns the store.
            4 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            5 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            6 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            // Index 7 returns extras, with the same Empty fallback as index 1.
            7 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            8 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            9 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            // Index 10 returns the store.
            10 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            11 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            12 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            13 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            14 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            // Index 15 returns extras.
            15 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            16 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            17 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            // Index 18 returns the store.
            18 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            19 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            20 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            21 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            22 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            // Index 23 returns extras.
            23 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            24 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            25 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            // Index 26 returns the store.
            26 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            27 -> {
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                return extras ?: CreationExtras.Empty
            }

            // Index 28 is the last value that returns the store. For example, 30 skips every case
            // and lands in else.
            28 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore

            else -> {
                // The else branch catches 29, every larger value and every negative value, and
                // handles them all as an extras request.
                val value = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                val extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
                // As in the odd cases, an owner without a default factory gets
                // CreationExtras.Empty instead of null.
                return extras ?: CreationExtras.Empty
            }
        }
    }
}

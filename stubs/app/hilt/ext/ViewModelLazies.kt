// app.hilt.ext.s_2: fragment-ktx's createViewModelLazy under R8's name (b: fragment, view-model class, store, extras and factory producers).
package app.hilt.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
object s_2 {
    @JvmStatic
    fun <VM : ViewModel> b(
        fragment: Fragment, viewModelClass: KClass<VM>, storeProducer: Function0<*>, extrasProducer: Function0<*>?,
        factoryProducer: Function0<*>?,
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass, storeProducer as () -> ViewModelStore, extrasProducer as (() -> CreationExtras)? ?: { fragment.defaultViewModelCreationExtras },
        factoryProducer as (() -> ViewModelProvider.Factory)?,
    )
}

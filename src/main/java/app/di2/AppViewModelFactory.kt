package app.di2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di4.ModelProviderMap
import app.di5.AppComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory

/**
 * The view model factory that Hilt gives an entry point fragment or dialog: the app's view models (its activity's
 * component's), else [fallback] (as HiltBaseFragment's and ViewBindingFragment's).
 */
fun Fragment.appViewModelFactory(fallback: ViewModelProvider.Factory): ViewModelProvider.Factory {
    val holder = ((requireActivity() as Provider).get() as AppComponent).createFeatureFlags()
    return DelegatingViewModelFactory(holder.primary as ModelProviderMap, fallback, holder.secondary as ResultWrapper)
}

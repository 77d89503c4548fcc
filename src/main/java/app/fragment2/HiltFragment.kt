package app.fragment2

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di4.ModelProviderMap
import app.di5.AppComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory

/**
 * Hilt's base of the app's dialog fragments, one class for several of them ([kind] names the
 * dialog, as app.di2.HiltBaseFragment's kind names a fragment); their view models come through the
 * app's view model factory.
 */
abstract class HiltFragment(val kind: Int = 0) : DialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val holder = ((requireActivity() as Provider).get() as AppComponent).createFeatureFlags()
            return DelegatingViewModelFactory(holder.primary as ModelProviderMap, super.defaultViewModelProviderFactory, holder.secondary as ResultWrapper)
        }
}

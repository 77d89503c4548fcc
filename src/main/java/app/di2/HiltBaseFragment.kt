package app.di2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di4.ModelProviderMap as ModelMapHolder
import app.di5.AppComponent
import app.di5.FragmentComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory

/**
 * Hilt's base of the app's fragments, one class for several of them ([kind] names the fragment):
 * builds the fragment's component under its activity's component and creates the fragment's view
 * models through the app's view model factory.
 */
abstract class HiltBaseFragment(val kind: Int = 0) : Fragment(), Provider {

    private val component: FragmentComponent by lazy {
        val activityComponent = (requireActivity() as Provider).get() as AppComponent
        FragmentComponent(activityComponent.appModule, activityComponent, this)
    }

    override fun get(): Any = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val holder = component.appComponent.createFeatureFlags()
            return DelegatingViewModelFactory(
                holder.primary as ModelMapHolder,
                super.defaultViewModelProviderFactory,
                holder.secondary as ResultWrapper,
            )
        }
}

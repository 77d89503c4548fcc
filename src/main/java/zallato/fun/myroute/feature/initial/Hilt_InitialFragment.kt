package zallato.`fun`.myroute.feature.initial

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di4.ModelProviderMap as ModelMapHolder
import app.di5.AppComponent
import app.di5.FragmentComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory

/**
 * Base of InitialFragment: builds the fragment's component under its activity's component and
 * creates the fragment's view models through the app's view model factory.
 */
abstract class Hilt_InitialFragment : Fragment(), Provider {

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

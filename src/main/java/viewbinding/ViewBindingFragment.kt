/*
 * Base Fragment that inflates a data binding through the supplied factory, ties it to the view
 * lifecycle, and drops it when the view is destroyed. It also builds its default view model
 * factory from the hosting activity's component. onDestroyView is left open, but an override that
 * skips super keeps the stale binding.
 */
package viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di4.ModelProviderMap
import app.di5.AppComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory

abstract class ViewBindingFragment<B: ViewDataBinding>(
    private val inflate: (
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ) -> B
) : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    var binding: B? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate(inflater, container, false)
        // This lets LiveData in layout expressions stop updating once the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner

        return binding!!.root
    }

    /** The app's view model factory, which Hilt gives each @AndroidEntryPoint subclass (as app.di2.HiltBaseFragment makes it). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Needs an attached activity that implements Provider and whose get() returns an
            // AppComponent; otherwise requireActivity or a cast throws.
            val holder = ((requireActivity() as Provider).get() as AppComponent).createFeatureFlags()
            // A new factory is built on every access, wrapping the holder's two values and the
            // superclass factory.
            return DelegatingViewModelFactory(holder.primary as ModelProviderMap, super.defaultViewModelProviderFactory, holder.secondary as ResultWrapper)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

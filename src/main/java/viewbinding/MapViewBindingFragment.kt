/*
 * Inflates a data binding through the constructor's lambda and gives subclasses a view model
 * factory built from the app component. onCreateView fills the backing field and onDestroyView
 * clears it, so binding may only be read between those two calls.
 */
package viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.di4.ModelProviderMap
import app.di5.AppComponent
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory

/**
 * The map screens' base: ViewBindingFragment's form with a non-null binding, read only between
 * onCreateView and onDestroyView.
 */
abstract class MapViewBindingFragment<B : ViewDataBinding>(
    private val inflate: (
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ) -> B
) : Fragment() {

    private var _binding: B? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: B get() = _binding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate(inflater, container, false)
        // Ties data-bound observers to the view's lifecycle, so they stop when the view is
        // destroyed rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /** The app's view model factory, as [ViewBindingFragment] gives it. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Fails with ClassCastException if the host activity is not a Provider handing out an
            // AppComponent.
            val holder = ((requireActivity() as Provider).get() as AppComponent).createFeatureFlags()
            return DelegatingViewModelFactory(holder.primary as ModelProviderMap, super.defaultViewModelProviderFactory, holder.secondary as ResultWrapper)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Shows a residence-country screen in a Compose view, passing ResidenceCountryContent the
 * ViewModel and a callback that navigates up. On the first attach it builds a Hilt context wrapper
 * and casts the lazily created component to reach a fragment, which it wraps in FragmentHolder as
 * externalActions. getContext and onGetLayoutInflater use that wrapper, and the ViewModel comes
 * from the factory that PresenterFactory returns. A system back press and the content's onBack
 * both end in navigateUp.
 */
package zallato.`fun`.myroute.feature.agreementUpdate.ui

import agreement.ResidenceCountryComponentEntryPoint
import agreement2.ResidenceCountryViewModel
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.flags.FragmentGetContextFix
import app.core2.PresenterFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.di5.FragmentComponent as FragmentComponentImpl
import app.core2.addBackPressedCallback as registerFragmentCallback
import app.fragment3.FragmentHolder

class ResidenceCountryUpdateFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * lateinit: assigned in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var externalActions: FragmentHolder

    /**
     * Created through defaultViewModelProviderFactory below and kept private, because only the
     * Compose content receives it.
     */
    private val viewModel: ResidenceCountryViewModel by viewModels()

    private var contextWrapper: ContextWrapper? = null
    private var hasContextWrapperFactory = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Keeps the component lookup to a single run even if both onAttach overloads are called.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContextWrapper()
        if (!injected) {
            injected = true
            // The component must implement both ResidenceCountryComponentEntryPoint and
            // FragmentComponentImpl, or attaching throws ClassCastException; 0 is FragmentHolder's
            // second argument.
            externalActions =
                ((generatedComponent() as ResidenceCountryComponentEntryPoint) as FragmentComponentImpl).fragment.let { FragmentHolder(it, 0) }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val expectedContext = contextWrapper
        // A repeat attach must come from the activity the existing wrapper belongs to, or
        // IllegalStateException is thrown.
        Preconditions.checkState(
            expectedContext == null || FragmentComponentManager.findActivity(expectedContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeContextWrapper()
        if (!injected) {
            injected = true
            externalActions =
                ((generatedComponent() as ResidenceCountryComponentEntryPoint) as FragmentComponentImpl).fragment.let { FragmentHolder(it, 0) }
        }
    }

    override fun generatedComponent(): Any {
        // The outer check avoids the lock once the manager exists; the inner one stops two threads
        // from each creating it.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // While detached this returns null unless hasContextWrapperFactory is true; then it
        // returns the wrapper built earlier.
        if (super.getContext() == null && !hasContextWrapperFactory) {
            return null
        }
        initializeContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    private fun initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Both values are set together, only when no wrapper exists yet.
            hasContextWrapperFactory = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A back press navigates up instead of using the default handling; a new callback is
        // registered on each view creation.
        registerFragmentCallback {
            findNavController().navigateUp()
        }

        val view = ComposeView(requireContext())
        view.apply {
            // The composition ends when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ResidenceCountryContent(
                    onBack = { findNavController().navigateUp() },
                    viewModel = viewModel
                )
            }
        }

        return view
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wraps the inflater's context so views inflated through it resolve against the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}

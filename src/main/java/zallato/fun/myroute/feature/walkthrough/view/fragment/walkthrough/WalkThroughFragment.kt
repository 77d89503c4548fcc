/*
 * Shows the walkthrough terms screen in Compose and passes its back press, permission answer and
 * resume-time work to helper function objects that hold this fragment. Attach-time setup wraps the
 * context, creates a ComponentManager lazily and runs a single injection step. That step builds
 * componentProvider from the component's module. The view model is scoped to the
 * walkThroughFragment navigation graph, so destinations in that graph share one instance. Each
 * resume loads the terms if none are held yet and logs the intro screen.
 */
package zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import dagger.hilt.internal.Preconditions
import app.core2.AnalyticsLogger
import app.core2.PresenterFactory
import app.di5.ProviderFactory as ComponentProvider
import app.di5.FragmentComponent
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import fn.ComponentManager
import fn.FragmentContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.activity.addCallback
import app.walkthrough.lambdas.GaldeBexStatus as WalkThroughFragmentInjector
import app.walkthrough.lambdas.FragmentActionFunction
import app.walkthrough.lambdas.WalkThroughCallbacks
import app.walkthrough.lambdas.WalkThroughTermsFunction
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import app.ui8.AppTheme as MyRouteTheme
import runtime.snapshot.ComposerArguments
import app.walkthrough.WalkThroughViewModel

class WalkThroughFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * This is lateinit and is assigned in the first onAttach, so reading it before attach throws.
     */
    lateinit var componentProvider: ComponentProvider
    var componentContext: ContextWrapper? = null
    var disableGetContextFix = false

    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    /**
     * Built with this fragment's wrapped factory and kept by the R.id.walkThroughFragment graph
     * entry. It can therefore outlive this fragment while that graph stays on the back stack.
     */
    val viewModel: WalkThroughViewModel by navGraphViewModels(R.id.walkThroughFragment) {
        defaultViewModelProviderFactory
    }

    /** The start button's location request (animation.BusStatusRequest kind 19); any answer goes on to the agreement submit. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), WalkThroughCallbacks(this, 0)::a)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The component is cast through the injector type to FragmentComponent. A component
            // that is not both of these types throws ClassCastException here.
            val component = generatedComponent() as WalkThroughFragmentInjector as FragmentComponent
            // Because injected is set just before this line, componentProvider is built once per
            // instance even when both attach overloads run.
            componentProvider = ComponentProvider(component.module, 1)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Same rule as in the other overload: a second attach must come from the activity the
        // existing wrapper already belongs to.
        Preconditions.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val component = generatedComponent() as WalkThroughFragmentInjector as FragmentComponent
            componentProvider = ComponentProvider(component.module, 1)
        }
    }

    /**
     * Double-checked locking, with componentManagerLock guarding the one-time creation.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null after detach unless the flag was set true at first attach; in that case the
     * existing wrapper is returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    /**
     * Only the first call has an effect, so later contexts never replace the wrapper or the flag.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext goes through the overridden getContext, so Compose gets the wrapped
        // component context. It throws if the fragment is detached.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MyRouteTheme {
                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                    ) {
                        // The terms screen is a function object built from this fragment and is
                        // called directly with the current composer.
                        ComposerArguments(WalkThroughTermsFunction(this@WalkThroughFragment, 0))(currentComposer, 0)
                    }
                }
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen tries again when the terms are still
        // empty.
        viewModel.loadTermsIfEmpty()
        // Logged on every resume, not only the first time the screen is shown.
        AnalyticsLogger.logWalkThroughIntro()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup WalkThrough Logic back pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            FragmentActionFunction(this@WalkThroughFragment, 0)(this)
        }
    }
}

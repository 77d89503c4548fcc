/*
 * Shows a sign-in web page in a Compose view and reports back when the page navigates to the
 * redirect address. When the fragment attaches, it wraps its host context once in a
 * FragmentContextWrapper, creates its ComponentManager lazily under a lock, and checks the
 * component's injector type a single time. The view model is built through the factory that
 * PresenterFactory wraps, and it supplies both the page address and the redirect address. The
 * WebViewClient compares each requested URL with the redirect; on a match it hands both to
 * onAuthResult and stops the load.
 */
package zallato.`fun`.myroute.feature.toyotaWallet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.hilt.internal.Preconditions
import app.core2.PresenterFactory
import dagger.hilt.internal.GeneratedComponentManager
import fn.ComponentManager
import fn.FragmentContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import app.route.content.ModelHolder
import toyotawallet.ToyotaWalletAuthFragmentArgs
import toyotawallet.ToyotaWalletAuthFragmentInjector

class ToyotaWalletAuthFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Receives the requested URL and the redirect string when the page reaches the redirect. If it
     * is still null, a match still stops the load but reports nothing.
     */
    var onAuthResult: ((Any?, Any?) -> Any?)? = null
    var componentContext: ContextWrapper? = null
    /**
     * Set once in initializeComponentContext from the host context. When true, getContext returns
     * the wrapper even after the fragment has lost its host.
     */
    var disableGetContextFix = false

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    var injected = false
    val args by navArgs<ToyotaWalletAuthFragmentArgs>()
    val viewModel by viewModels<ModelHolder>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // The injected flag limits the component check to one run, because both onAttach overloads
        // can run for the same attach.
        if (!injected) {
            injected = true
            // Nothing is injected here; only the injector type of the component is checked
            (generatedComponent() as ToyotaWalletAuthFragmentInjector).javaClass
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Once the wrapper exists, its activity must be the same instance as the new one. A
        // fragment reattached to a different activity throws here.
        Preconditions.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as ToyotaWalletAuthFragmentInjector).javaClass
        }
    }

    /**
     * Double-checked locking creates the manager at most once, and calls after that skip the lock.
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

    override fun getContext(): Context? {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null; with it true the old wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Every viewModels lookup goes through this getter, so ModelHolder is created by the factory
     * that PresenterFactory wraps around the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    /**
     * Does work only while componentContext is null, so the first context seen fixes both the
     * wrapper and the flag. It is called from both onAttach overloads and from getContext.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val callback = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()

                val redirectUri = viewModel.model.redirectUri.toString()
                if (url.contains(redirectUri)) {
                    onAuthResult?.invoke(request?.url, redirectUri)
                    // Returning true keeps the WebView from loading the redirect. Every other URL
                    // returns false and loads normally.
                    return true
                }
                return false
            }

        }
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AuthScreenContent(
                    url = viewModel.authUrl,
                    context = this@ToyotaWalletAuthFragment,
                    modifier = Modifier,
                    callback = callback
                )
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a wrapper, so views inflated through it see the fragment's
        // component context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }
}

/*
 * Base activity that lazily owns a ComponentManager, acts as a Provider by delegating get() to it,
 * and builds its default ViewModel factory from the dependency injection entry point. When the
 * application is also a Provider, onCreate fetches the InputContentHolder kept by a
 * ComponentViewModel and fills in its creation extras if they are missing. onDestroy clears those
 * extras, so each new activity instance refills them.
 */
package app.callbacks

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.callbacks2.Provider
import app.di.ComponentManager
import app.di.ComponentViewModel
import app.di4.ModelProviderMap as ModelMapHolder
import app.di5.AppComponent
import dagger.hilt.EntryPoints.get as unwrapComponent
import app.gateway.ComponentHolder
import app.gateway.ResultWrapper
import app.input.InputContentHolder
import app.lifecycle.ApiService as ComponentEntryPoint
import app.lifecycle.DelegatingViewModelFactory
import app.lifecycle.ViewModelFactory as ViewModelFactoryBuilder
import app.lifecycle.ext.LifecycleScopes
import java.util.Objects
import zallato.`fun`.myroute.view.activity.BaseActivity
import zallato.`fun`.myroute.view.activity.MainActivity

abstract class GeneratedComponentActivity : BaseActivity, Provider {
    constructor() : super() {
        // Casts this to MainActivity, so constructing any other subclass throws
        // ClassCastException.
        addOnContextAvailableListener(ContextAvailableListener(this as MainActivity, 0))
    }

    /**
     * Set only when the application is a Provider. It comes from a ViewModel, so it can outlive
     * this activity.
     */
    @JvmField
    var viewModelHolder: InputContentHolder? = null

    /**
     * Volatile so that the instance published by the double-checked lock in componentManager() is
     * visible to other threads.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    @JvmField
    val componentLock: Any = Object()

    @JvmField
    var injected: Boolean = false

    public override fun get(): Any? = componentManager().get()

    /**
     * Wraps the superclass factory with two pieces from the injected component. requireNonNull
     * throws if the superclass supplies none.
     */
    public override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
        val activityComponent: AppComponent = unwrapComponent(this, ComponentEntryPoint::class.java) as AppComponent
        val componentHolder: ComponentHolder = activityComponent.createFeatureFlags()
        return DelegatingViewModelFactory(
            componentHolder.primary as ModelMapHolder,
            Objects.requireNonNull(defaultFactory),
            componentHolder.secondary as ResultWrapper
        )
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * creating a manager.
     */
    fun componentManager(): ComponentManager {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this, 0)
                }
            }
        }
        return this.componentManager!!
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is Provider) {
            // The manager's context is itself a ComponentManager, and its owner supplies the
            // ViewModel store used below.
            val manager: ComponentManager = componentManager().context as ComponentManager
            val owner: ViewModelStoreOwner = manager.owner
            val context: ComponentActivity = manager.context as ComponentActivity
            val factory = ViewModelFactoryBuilder(context, 1)
            val store: ViewModelStore = owner.viewModelStore
            val defaultExtras: CreationExtras = LifecycleScopes.defaultCreationExtras(owner)
            val viewModelProvider = ViewModelProvider(
                store,
                factory,
                defaultExtras
            )
            // qualifiedName is null for local and anonymous classes, which cannot be keyed, so
            // this fails fast.
            val modelName = ComponentViewModel::class.qualifiedName
                ?: throw IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels"
                )
            // Uses the same key format as ViewModelProvider's default key, so this returns the
            // same instance that a plain get on the class would.
            val extrasKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName"
            val holder: InputContentHolder =
                viewModelProvider.get(extrasKey, ComponentViewModel::class).holder
            this.viewModelHolder = holder
            // Fills the extras only when they are missing. Because onDestroy nulls them, a holder
            // retained across recreation receives the new activity's extras.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Drops the extras so that the longer-lived holder stops referencing this destroyed
        // activity's creation extras.
        this.viewModelHolder?.extras = null
    }
}

package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di5.AppComponent
import app.di5.ScopeComponent
import app.lifecycle.ViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hands out an activity's components, each built once. Kind 0 manages the activity component and
 * keeps the kind 1 manager of the activity-retained component as its context; kind 1 keeps that
 * component in a view model of the activity, so it outlives configuration changes.
 */
class ComponentManager(activity: ComponentActivity, kind: Int) : GeneratedComponentManager<Any> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val owner: ViewModelStoreOwner = activity

    @JvmField
    val context: Any = if (kind == 0) ComponentManager(activity, 1) else activity

    @Volatile
    private var component: Any? = null

    private val lock = Any()

    fun get(): Any {
        component?.let { return it }
        synchronized(lock) {
            return component ?: create().also { component = it }
        }
    }

    override fun generatedComponent(): Any = get()

    private fun create(): Any = if (kind == 0) {
        val retained = (context as ComponentManager).get() as ScopeComponent
        AppComponent(retained.module, retained)
    } else {
        ViewModelProvider(owner, ViewModelFactory(context, 1))
            .get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + ComponentViewModel::class.java.canonicalName, ComponentViewModel::class.java)
            .component
    }
}

// app.ticket6.ServiceLocator: Firebase's ComponentContainer as the app's component factories take it (get of a component
// by class), over the served container that Firebase hands in; without one it holds no component.
package app.ticket6

import com.google.firebase.components.ComponentContainer

open class ServiceLocator(private val container: ComponentContainer? = null) {
    fun <T> get(type: Class<T>): T? = container?.get(type)

    fun <T> getProvider(type: Class<T>): Any? = container?.getProvider(type)
}

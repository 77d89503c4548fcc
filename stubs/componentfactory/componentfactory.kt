// componentfactory: stand-in for Firebase's component factory under its renamed name (makes a component from the container).
package componentfactory

import app.ticket6.ServiceLocator

fun interface ComponentFactory {
    fun createComponent(container: ServiceLocator): Any?
}

// reporting.Reporter: a component factory (as Firebase's ComponentFactory) that builds its component from the container, as
// app/handler2/CompositeHandler.kt implements it.
package reporting

import app.ticket6.ServiceLocator

interface Reporter {
    fun create(container: ServiceLocator): Any?
}

// factory.InstanceFactory: a component factory (as Firebase's ComponentFactory) that builds its component from the
// container, as app/ui6/FontCompatApi29Impl.kt and app/ui6/TabIndicatorHelper.kt implement it.
package factory

import app.ticket6.ServiceLocator

interface InstanceFactory {
    fun create(serviceLocator: ServiceLocator): Any?
}

// factory.InstanceFactory: a component factory (as Firebase's ComponentFactory) that builds its component from the
// container, as app/ui6/FontCompatApi29Impl.kt and app/ui6/TabIndicatorHelper.kt implement it;
// CameraUpdates and BitmapDescriptors: the served CameraUpdateFactory and BitmapDescriptorFactory.
package factory

import app.ticket6.ServiceLocator

interface InstanceFactory {
    fun create(serviceLocator: ServiceLocator): Any?
}

/** The maps factories under their renamed names: camera updates and marker icons. */
typealias CameraUpdates = com.google.android.gms.maps.CameraUpdateFactory
typealias BitmapDescriptors = com.google.android.gms.maps.model.BitmapDescriptorFactory

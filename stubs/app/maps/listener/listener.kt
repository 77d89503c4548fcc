// Maps PlayServicesVersion, the renamed maps renderer choice, onto the served MapsInitializer.Renderer.
package app.maps.listener

typealias PlayServicesVersion = com.google.android.gms.maps.MapsInitializer.Renderer

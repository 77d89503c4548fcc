// Maps the renamed maps names of package app.maps.listener onto the served ones: PlayServicesVersion (MapsInitializer.Renderer),
// CameraController (GoogleMap), its map-loaded, long-click and camera-idle listeners (ClusterDelegate is the idle listener).
package app.maps.listener

typealias PlayServicesVersion = com.google.android.gms.maps.MapsInitializer.Renderer
typealias CameraController = com.google.android.gms.maps.GoogleMap
typealias OnMapLoadedCallback = com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
typealias OnMapLongClickListener = com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
typealias ClusterDelegate = com.google.android.gms.maps.GoogleMap.OnCameraIdleListener

package app.mycollection

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface MarkerInterfaceOne
interface RouteMarker
interface ScreenMarker
interface StatefulMarker

// Maps the renamed android-maps-utils ClusterItem (the map pins' cluster interface) onto the served one; the app's pins
// were written against a version without getZIndex, so it answers null (the library's default order).
package gk

interface ClusterItem : com.google.maps.android.clustering.ClusterItem {
    override fun getZIndex(): Float? = null
}

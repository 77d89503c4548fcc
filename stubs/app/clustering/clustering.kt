// Maps the renamed android-maps-utils ClusterItem of package app.clustering onto the pins' cluster item (gk.ClusterItem).
package app.clustering

typealias ClusterItem = gk.ClusterItem

// Maps the renamed android-maps-utils names of package cluster: the pins' cluster item (gk.ClusterItem) and a cluster
// of items at one position (the served StaticCluster).
package cluster

typealias ClusterItem = gk.ClusterItem
typealias Cluster = com.google.maps.android.clustering.algo.StaticCluster<gk.ClusterItem>

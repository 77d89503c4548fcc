// cluster.ClusterItem: the pins' cluster item (gk.ClusterItem) under package cluster's name.
package cluster

typealias ClusterItem = gk.ClusterItem

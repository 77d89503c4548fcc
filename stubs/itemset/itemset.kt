// Maps itemset.ClusterItemSet, the renamed distance-based clustering algorithm, onto the served one.
package itemset

typealias ClusterItemSet = com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm<gk.ClusterItem>

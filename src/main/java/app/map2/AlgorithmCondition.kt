/*
 * Data class pairing a nullable-ClusterItem predicate with a ClusterItemSet.
 */
package app.map2

import app.algorithm.ClusterItemSet
import app.clustering.ClusterItem

data class AlgorithmCondition(
    val accept: (ClusterItem?) -> Boolean,
    val algorithm: ClusterItemSet,
)

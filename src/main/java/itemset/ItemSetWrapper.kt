package itemset

import app.algorithm.ClusterItemSet
import com.google.maps.android.clustering.algo.Algorithm
import gk.ClusterItem

/** A condition's item set over a clustering algorithm: each item it takes is clustered by that algorithm. */
class ItemSetWrapper(override val manager: Algorithm<ClusterItem>) : ClusterItemSet()

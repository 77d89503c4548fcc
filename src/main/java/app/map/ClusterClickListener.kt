/*
 * Through d, selects the cluster behind the given marker in the owner's renderer, redraws that
 * marker with clusterIcon, and passes the cluster's contents as a list to selectionCallback. b and
 * q are empty.
 */
package app.map

import app.maps.listener.d_2
import app.maps.listener.e_2
import app.maps.listener.i_2
import com.google.android.gms.maps.model.p_2
import app.ui8.findItemAtPosition

class ClusterClickListener (val owner: Alignment )

    : d_2,
        i_2,
        e_2 {

    override fun d(marker: p_2): Boolean {


        // Yields false when clusterPair is null and true otherwise. The marker must be a key of
        // markerToCluster.
        return owner.run {

            clusterPair?.let { (renderer, fragment) ->

                val cluster = clusterManager.markerToCluster[marker]!!


                renderer.clearSelection()
                renderer.selectedItem = cluster.findItemAtPosition()
                renderer.selectedCluster = cluster


                renderer.clusterMarkerManager.markerFor(cluster)?.f(

                    renderer.clusterIcon(cluster))


                fragment.selectionCallback?.

                    invoke(cluster.c().toList())


                true
            }
        } ?: false
    }

    override fun b(marker: p_2?) {}
    override fun q(marker: p_2?) {}
}

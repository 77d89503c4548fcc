package app.map2

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import gk.ClusterItem
import itemset.ItemSetWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConditionalClusterManagerTest {

    private fun pin(lat: Double, coupon: Boolean) = LatLng(lat, 139.7).let { MapPinItem(DropPin(it, null), it, hasCoupon = coupon) }

    /**
     * The map's pin conditions as the map base builds them: the first condition that takes a pin keeps it; coupon
     * pins are clustered by distance, the catch-all set gives each other pin a cluster of its own.
     */
    @Test
    fun eachPinGoesToTheFirstConditionThatTakesIt() {
        val coupons = NonHierarchicalDistanceBasedAlgorithm<ClusterItem>()
        val others = PendingItemSet()
        val manager = ConditionalClusterManager(
            AlgorithmCondition(accept = { (it as? MapPinItem)?.hasCoupon == true }, ItemSetWrapper(coupons)),
            AlgorithmCondition(accept = { true }, ItemSetWrapper(others)),
        )
        val near = listOf(pin(35.6800, true), pin(35.6801, true))
        val plain = listOf(pin(35.6800, false), pin(35.6801, false))

        assertTrue(manager.addItems(near + plain))
        assertEquals(plain, others.items.toList())
        assertEquals(near.toSet(), coupons.items.toSet())
        // At a city zoom the two coupon pins form one cluster; the plain pins stay apart.
        assertEquals(3, manager.getClustersAtZoom(10f).size)

        manager.clear()
        assertTrue(manager.items.isEmpty())
    }
}

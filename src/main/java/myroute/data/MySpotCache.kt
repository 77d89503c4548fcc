/*
 * Keeps a saved spot's label, category, BigDecimal coordinates, address and optional transport
 * fields, and bases its identity only on id.
 */
package myroute.data

import java.math.BigDecimal

class MySpotCache(
    val id: String,
    val category: Int,
    val label: String,
    val latitude: BigDecimal,
    val longitude: BigDecimal,
    val address: Address,
    val mobPointCode: String?,
    val trsType: Int?
) {
    /**
     * Two entries with the same id are equal even if their label, coordinates or address differ,
     * so a set keeps one entry per id. hashCode uses id to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MySpotCache

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        // Only the address text from Address is printed.
        return "${MySpotCache::class.simpleName}(id=$id, category=$category, label='$label', latitude=$latitude, longitude=$longitude, address=${address.address}, mobPointCode=$mobPointCode, trsType=$trsType)"
    }


}

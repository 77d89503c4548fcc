/*
 * A map position with an optional address that can be used wherever Favoritable2 is expected;
 * equality and hashing compare only pos and address.
 */
package app.map2

import app.rank.Favoritable2

import com.google.android.gms.maps.model.LatLng

data class DropPin(val pos: LatLng, val address: String?) : Favoritable2
{
    override fun equals(other: Any?): Boolean
    {
        return when {
            this === other -> true
            other !is DropPin -> false
            pos != other.pos -> false
            address != other.address -> false
            else -> true
        }
    }

    override fun hashCode(): Int
    {
        // A null address hashes as 0, so two pins that are equal always get the same hash.
        return pos.hashCode() * 31 + (address?.hashCode() ?: 0)
    }
}

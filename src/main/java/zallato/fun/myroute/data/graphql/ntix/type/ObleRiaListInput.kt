/*
 * Wraps a single Apollo Optional coupon value. Equality, hashing and text all come from that
 * Optional.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import com.apollographql.apollo3.api.Optional

class ObleRiaListInput(
    coupon: Optional<Any?>
) {
    val coupon: Optional<Any?> = coupon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObleRiaListInput) return false
        if (coupon != other.coupon) return false
        return true
    }

    override fun hashCode(): Int {
        // Returns the Optional's own hash unchanged, so equal inputs (by coupon) always hash
        // alike.
        return (coupon.hashCode())
    }

    override fun toString(): String {
        return "ObleRiaListInput(coupon=$coupon)"
    }

}

/*
 * Holds the two Int values of an obleRiaList filter, with equality, hashing and text all based on
 * those values.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

class ObleRiaListFilter(
    cd: Int,
    coupon_set_no: Int
) {
    val cd: Int = cd

    val coupon_set_no: Int = coupon_set_no

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObleRiaListFilter) return false
        if (cd != other.cd) return false
        if (coupon_set_no != other.coupon_set_no) return false
        return true
    }

    override fun hashCode(): Int {
        // Computes cd * 31 + coupon_set_no in Int arithmetic, which wraps on overflow. For
        // example, cd=1 and coupon_set_no=2 give 33.
        return ((cd.hashCode() * 31) + coupon_set_no.hashCode())
    }

    override fun toString(): String {
        return "ObleRiaListFilter(cd=$cd, coupon_set_no=$coupon_set_no)"
    }

}

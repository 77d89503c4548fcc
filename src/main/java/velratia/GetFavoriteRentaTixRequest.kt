/*
 * Holds two optional GraphQL input values, sectionId and moreFlg, as a value object whose
 * equality, hash and text form all follow both fields.
 */
package velratia

import com.apollographql.apollo3.api.Optional

class GetFavoriteRentaTixRequest(
    val sectionId: Optional<String?>,
    val moreFlg: Optional<String?>
) {
    /**
     * Absent and a Present holding null are different Optional values, so either one makes two
     * requests unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFavoriteRentaTixRequest) return false

        if (sectionId != other.sectionId) return false
        if (moreFlg != other.moreFlg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + moreFlg.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetFavoriteRentaTixRequest(sectionId=$sectionId, moreFlg=$moreFlg)"
    }
}

/*
 * Names a facility code and a shop code, each always present though possibly null, and treats two
 * values as equal when both codes match.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class ShopUsedAt(
	val facilityCd: Optional.Present<String?>,
	val shopCd: Optional.Present<String?>
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ShopUsedAt) return false
		if (facilityCd != other.facilityCd) return false
		if (shopCd != other.shopCd) return false
		return true
	}

	override fun hashCode(): Int {
		var result = facilityCd.hashCode()
		// Order matters: the facility hash is multiplied by 31 first, so swapping the two codes
		// usually changes the hash.
		result = 31 * result + shopCd.hashCode()
		return result
	}

	override fun toString(): String {
		return "ShopUsedAt(facility_cd=$facilityCd, shop_cd=$shopCd)"
	}
}

/*
 * Builds the coupon list request from an area and an option, both always present, while seven
 * other filters stay fixed as absent on every instance.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class CouponListInput(
	val area: com.apollographql.apollo3.api.Optional.Present<Area?>,
	val option: com.apollographql.apollo3.api.Optional.Present<Option?>

) {
	/**
	 * These seven fields are not constructor parameters, so no caller can set them, and they all
	 * hold the single Optional.Absent object.
	 */
	val category = Optional.Absent
	val coupon = Optional.Absent
	val location = Optional.Absent
	val target = Optional.Absent
	val status = Optional.Absent
	val period = Optional.Absent
	val browse = Optional.Absent

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CouponListInput) return false

		if (area != other.area) return false
		// The absent-field checks always pass, so only area and option decide equality.
		if (category != other.category) return false
		if (coupon != other.coupon) return false
		if (location != other.location) return false
		if (target != other.target) return false
		if (status != other.status) return false
		if (period != other.period) return false
		if (browse != other.browse) return false
		if (option != other.option) return false

		return true
	}

	override fun hashCode(): Int {
		// Folds nine hashes with 31 * result + hash, wrapping on Int overflow; the seven absent
		// fields add the same amounts every time.
		var result = area?.hashCode() ?: 0
		result = 31 * result + (category?.hashCode() ?: 0)
		result = 31 * result + (coupon?.hashCode() ?: 0)
		result = 31 * result + (location?.hashCode() ?: 0)
		result = 31 * result + (target?.hashCode() ?: 0)
		result = 31 * result + (status?.hashCode() ?: 0)
		result = 31 * result + (period?.hashCode() ?: 0)
		result = 31 * result + (browse?.hashCode() ?: 0)
		result = 31 * result + (option?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CouponListInput(area=$area, category=$category, coupon=$coupon, location=$location, target=$target, status=$status, period=$period, browse=$browse, option=$option)"
	}
}

/*
 * Wraps an optional coupon filter and location, both always present, into a request value that is
 * compared and hashed by those two plus a fixed absent option.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class CouponDetailInput(
	val coupon: com.apollographql.apollo3.api.Optional.Present<CouponFilter?>,
	val location: com.apollographql.apollo3.api.Optional.Present<Location2?>

) {
	/**
	 * Not a constructor parameter, so every instance holds the same Optional.Absent object and
	 * this field never tells two instances apart.
	 */
	val option = Optional.Absent

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CouponDetailInput) return false

		if (coupon != other.coupon) return false
		if (location != other.location) return false
		if (option != other.option) return false

		return true
	}

	override fun hashCode(): Int {
		var result = coupon?.hashCode() ?: 0
		result = 31 * result + (location?.hashCode() ?: 0)
		result = 31 * result + (option?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CouponDetailInput(coupon=$coupon, location=$location, option=$option)"
	}
}

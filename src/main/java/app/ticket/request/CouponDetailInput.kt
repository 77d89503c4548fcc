package app.ticket.request

import app.bff.param.Code
import app.bff.param.EmptyValue

class CouponDetailInput(
	val coupon: app.bff.param.PresentValue<CouponFilter?>,
	val location: app.bff.param.PresentValue<Location2?>

) {
	/**
	 * Not a constructor parameter: every instance gets EmptyValue, so only coupon and location can
	 * make two instances differ.
	 */
	val option = EmptyValue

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

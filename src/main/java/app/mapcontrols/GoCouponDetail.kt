package app.mapcontrols

import zallato.`10`.CouponSectionItem

/**
 * Action that carries the chosen coupon to its detail view.
 */
data class GoCouponDetail(val coupon: CouponSectionItem) : RentaTixAction

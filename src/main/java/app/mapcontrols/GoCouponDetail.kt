package app.mapcontrols

import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem

/**
 * Action that carries the chosen coupon to its detail view.
 */
data class GoCouponDetail(val coupon: CouponSectionItem) : RentaTixAction

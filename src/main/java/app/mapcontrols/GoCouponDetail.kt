/*
 * Action that carries the Coupon whose detail screen should be opened.
 */
package app.mapcontrols

import ticket.Coupon

data class GoCouponDetail(val coupon: Coupon) : RentaTixAction

package app.benefit.viewmodel

import zallato.`fun`.myroute.data.entity.common.Mobility

/**
 * What a benefit deep link resolves to (BenefitTicketSearchViewModel.state): the detail to open,
 * or NoDetail when the link is invalid or nothing matched.
 */
sealed interface ResolvedDetail

object NoDetail : ResolvedDetail

/** The coupon with this cd. */
data class CouponDetail(val couponCd: Int) : ResolvedDetail

/** The reservable mobility. */
data class ReserveDetail(val mobility: Mobility) : ResolvedDetail

/** The tempo ticket with this cd. */
data class TempoDetail(val ticketCd: String) : ResolvedDetail

/** The ticket with this cd. */
data class TicketDetailId(val ticketCd: String) : ResolvedDetail

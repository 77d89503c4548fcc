package app.coupon.usage

import app.coupon3.CouponUsedAtInput
import app.ticket8.TicketRepository
import app.ticket9.CouponDetail
import ticket.ObleRiaUsedAt
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads a coupon's detail around the user's location, for the shop it is used at when one is
 * chosen. In limited mode (the app in the background) no request is made.
 */
class CouponFlowUseCase(private val ticketRepository: TicketRepository) {

    suspend fun coupons(couponCd: Int, shop: ObleRiaUsedAt?, isLimitedMode: Boolean): CouponDetail? {
        if (isLimitedMode) return null
        val (lat, lng) = ticketRepository.cache.getLocationOrDefault()
        return try {
            ticketRepository.api.loadPageDetails(
                ticketRepository.tokenProvider.getCachedValue(),
                couponCd,
                lat.toDouble(),
                lng.toDouble(),
                null,
                shop?.let { CouponUsedAtInput(it.facilityCd, it.shopCd) },
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}

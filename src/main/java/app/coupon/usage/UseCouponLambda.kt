/*
 * Runs one coupon-use request through the view model's ticketRepository for the shopHolder shop.
 * It marks the model busy around the call and stores the returned CouponUsingResult in
 * resultState.
 */
package app.coupon.usage

import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import ticket.ObleRiaUsedAt

// requestType 0 uses the input-code request, anything else the QR-info request
internal suspend fun UseCouponLambda(vm: CouponUseViewModel2, couponSetNo: String, param: ObleRiaUsedAt, requestType: Int) {
    vm.apply {
        val shop = shopHolder.shop
        setProcessing(true)
        usingState.value = true
        var result: CouponUsingResult
        if (requestType == 0x00) ticketRepository.saveInputCodeAndUseCoupon(shop.cd.toString(), shop.setNo.toString(), couponSetNo, param).also {
            result = it
        } else ticketRepository.saveQrInfoAndUseCoupon(shop.cd.toString(), shop.setNo.toString(), couponSetNo, param).also {
            result = it
        }
        // The result is published before usingState drops, so observers already have it when the
        // use ends.
        resultState.value = result
        usingState.value = false
        setProcessing(false)
    }

}

/*
 * Extension functions that drive CouponUseViewModel2's coupon-use states. They build the shown
 * shop list from the held facility data, set the loading flag from the app shop's limit texts, and
 * run one use request. Each one writes into the view model's state values instead of returning
 * anything, so callers read the outcome from those states.
 */
package app.coupon.usage

import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import ticket.DisplayShowShopList

/**
 * Flattens every facility's shops into one list, repeating the facility name on each entry. The
 * cast throws if shopState is not a ObleRia.
 */
internal suspend fun CouponUseViewModel2.loadShopList() {
    val shops = (shopState.value as ObleRia).facility
    couponsState.value = buildList {
        for (it in shops) {
            val s = it.shop
            addAll(s.map { shop ->
                DisplayShowShopList(
                    facilityName = it.name,
                    facilityNameJa = it.nameJa,
                    cd = shop.cd,
                    name = shop.name,
                    nameJa = shop.nameJa,
                    address = shop.address,
                    imageUrl = shop.imageUrl,
                    industryCd = shop.industryCd,
                    usageStatus = shop.usageStatus,
                    usedStatus = shop.usedStatus,
                    usedAt = shop.usedAt,
                    usageCount = shop.usageCount,
                    distance = shop.distance,
                    location = shop.location,
                    facilityCd = shop.facilityCd
                )
            })
        }
    }
}

/**
 * loadingState ends true only when appShop exists and has both dialogTitleLimit and
 * dialogMessageLimit; a missing appShop or either missing text gives false.
 */
internal suspend fun CouponUseViewModel2.checkAppShop(){
    shopHolder.obleRia.appShop?.let {
        if (it.dialogTitleLimit == null || it.dialogMessageLimit == null) {
            loadingState.value = false
        } else {
            loadingState.value = true
        }
    } ?: run { loadingState.value = false }

}

internal suspend fun CouponUseViewModel2.resetUsing(){
    usingState.value = false
    resultState.value = null
}

internal suspend fun CouponUseViewModel2.useCouponNow(){
    setClickEnabled(enabled = true)
    usingState.value = true
    // The request is keyed by the held obleRia's cd and setNo as strings. usingState is true only
    // while it runs, and its answer replaces resultState, which resetUsing clears back to null.
    resultState.value = ticketRepository.useCoupon(shopHolder.obleRia.cd.toString(), shopHolder.obleRia.setNo.toString())
    usingState.value = false
    setClickEnabled(enabled = false)
}

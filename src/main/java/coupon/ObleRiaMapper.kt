/*
 * Converts one GraphQL coupon query result into an ObleRia entity and tidies nullable fields on
 * the way. Unknown or absent usage kinds fall back to SHOW_COUPON, null lists become empty lists
 * and null list entries are dropped. Many missing strings become empty strings, while fields such
 * as tel, couponNo and appShopCd keep their nulls. Nested facilities and their shops are rebuilt
 * as Facility2 and Shop2 values.
 */
package coupon

import app.coupon3.CouponUsageKind
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.graphql.ntix.ObleRiaListQuery
import ticket.AppShopList2
import ticket.Facility2
import ticket.LocationOutput2
import ticket.Shop2
import ticket.UsageCount2

/**
 * Takes the id, price limit and usage kind straight from the query object and builds each nested
 * piece before the final positional constructor call. A missing appShop gives a null AppShopList2
 * rather than an empty one.
 */
fun ObleRiaListQuery.Coupon.toObleRia():ObleRia {
    //CouponShopのidを設定
    val obleRiaId = id
    //CouponShopの値段上限を設定
    val obleRiaPriceLimit =priceLimit
    //CouponShopのCouponUsageKindを設定
    val obleRiaUsageKindNumber =usageKind
    //未知の値・未設定の場合はSHOW_COUPONとする
    val obleRiaUsageKind = if(obleRiaUsageKindNumber != null) {
        // The elvis operator means fromValue can yield null, so a number it does not map is turned
        // into SHOW_COUPON, the same result as a missing kind.
        CouponUsageKind.fromValue(obleRiaUsageKindNumber.toInt())
            ?: CouponUsageKind.SHOW_COUPON
    } else {
        // Example: when usageKind is null, fromValue is never called and the kind is SHOW_COUPON.
        CouponUsageKind.SHOW_COUPON
    }
    // CouponShopのFacilityListを設定
    val obleRiaFacilityList = facilities?.filterNotNull()?.map { facility ->
        Facility2(
            name = facility.name ?: "",
            address = facility.address ?: "",
            tel = facility.tel,
            mobPointCd = facility.mobPointCd ?: "",
            code = facility.code ?: "",
            shopList = facility.shops?.filterNotNull()?.map { shop ->
                Shop2(
                    obleRiaId = shop.obleRiaId ?: "",
                    shopName = shop.shopName ?: "",
                    exclamatory = shop.exclamatory,
                    couponJinkaisuu = shop.couponJinkaisuu ?: "",
                    shopCode = shop.shopCode ?: "",
                    exclamationIKankei = shop.exclamationIKankei ?: "",
                    couponDisplayFlg = shop.couponDisplayFlg,
                    couponNo = shop.couponNo,
                    couponFlg = shop.couponFlg,
                    couponInfo = shop.usageCount?.let {
                        // Usage counts are copied only when the shop has a usageCount object.
                        // Otherwise couponInfo stays null instead of holding zero counts.
                        UsageCount2(
                            usageCount = it.usageCount,
                            totalCount = it.totalCount,
                        )
                    },
                    couponsId = shop.couponsId ?: "",
                    shopLocation = shop.location?.let { shopLocation ->
                        LocationOutput2(
                            lat = shopLocation.lat?.toFloat(),
                            lng = shopLocation.lng?.toFloat(),
                        )
                    },
                    appShopCd = shop.appShopCd,
                )
            } ?: emptyList()
        )
    } ?: emptyList()
    // CouponShopのAppShopListを設定
    val obleRiaAppShopList = appShop?.let { appShopList ->
        AppShopList2(
            couponNo = appShopList.couponNo,
            appShopCode = appShopList.appShopCode,
            displayStartDate = appShopList.displayStartDate,
            couponJinKaiSuu = appShopList.couponJinKaiSuu,
            couponServiceType = appShopList.couponServiceType,
            orgCode = appShopList.orgCode,
            usagePeriod = appShopList.usagePeriod,
        )
    }
    // Arguments are positional, so this order must match ObleRia's constructor parameters.
    return ObleRia(
        obleRiaId,
        obleRiaPriceLimit,
        obleRiaUsageKind,
        obleRiaFacilityList,
        obleRiaAppShopList,
    )
}

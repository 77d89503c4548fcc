/*
 * Converts a CouponSetsShopList into an OsCouponSetsShopList by copying every field. Each facility
 * becomes an ObleRiaFacility, each of its shops an ObleRia2, and appDetail an
 * OsCouponSetsShopListAppDetail, with list order kept by map.
 */
package app.ui7

import ticket.ObleRia2
import ticket.ObleRiaFacility
import ticket.OsCouponSetsShopList
import ticket.OsCouponSetsShopListAppDetail
import app.coupon3.CouponSetsShopList

object RouteResponseMapper {
    /**
     * The extension is declared inside the object, so callers need RouteResponseMapper in scope,
     * for example through with(RouteResponseMapper). Values are passed through unchanged. The
     * facility and shop lists are rebuilt by map, so empty ones stay empty, while couponSetNoList
     * is handed over as the same reference.
     */
    fun CouponSetsShopList.toOsRoute(): OsCouponSetsShopList =
        OsCouponSetsShopList(
            couponCd = this.couponCd,
            couponSetNoList = this.couponSetNoList,
            facilities = this.facilities.map { facility ->
                ObleRiaFacility(
                    facilityCd = facility.facilityCd,
                    facilityName = facility.facilityName,
                    facilityNameKana = facility.facilityNameKana,
                    shops = facility.shops.map { shop ->
                        ObleRia2(
                            shopCd = shop.shopCd,
                            shopName = shop.shopName,
                            shopNameKana = shop.shopNameKana,
                            status = shop.status,
                            remainStatus = shop.remainStatus,
                            remainCount = shop.remainCount,
                            remainTotal = shop.remainTotal
                        )
                    }
                )
            },
            appDetail = OsCouponSetsShopListAppDetail(
                pageHeaderTitle = this.appDetail.pageHeaderTitle,
                messageAvailable = this.appDetail.messageAvailable,
                messageOutOfStock = this.appDetail.messageOutOfStock,
                couponStatusUsable = this.appDetail.couponStatusUsable,
                couponStatusUsed = this.appDetail.couponStatusUsed,
                couponStatusUnavailable = this.appDetail.couponStatusUnavailable,
                modalTitle = this.appDetail.modalTitle,
                stockStatusInsufficient = this.appDetail.stockStatusInsufficient,
                stockStatusFew = this.appDetail.stockStatusFew,
                stockStatusExhausted = this.appDetail.stockStatusExhausted,
                modalTitleExhausted = this.appDetail.modalTitleExhausted,
                modalMessageExhausted = this.appDetail.modalMessageExhausted,
            )
        )
}

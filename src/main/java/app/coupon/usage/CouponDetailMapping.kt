/*
 * Converts the coupon detail query's output into the screen's Coupon in one constructor call.
 * Missing text, facility and shop lists become empty lists, and their null entries are dropped,
 * while setNoList stays null when couponOwned is null. usageKind and status are read as positions
 * in their enums' entries, so 0 picks the first entry, and a negative number or one at or past the
 * entry count gives null. Shop coordinates are narrowed to Float. isStockManaged is false both for
 * false and for a missing isStock.
 */
package app.coupon.usage

import app.coupon3.CouponStatus
import app.coupon3.CouponUsageKind
import mapping.toReplaceInfo
import ticket.AppDetails
import ticket.Company
import ticket.Coupon
import ticket.ExternalSiteInfo
import ticket.Facility
import ticket.LocationOutput2
import ticket.Shop2
import ticket.UsageCount2
import app.ticket9.Coupon as CouponOutput

/**
 * The coupon detail query's coupon as the detail screen shows it: its texts as replace infos, its held sets' numbers,
 * its usage kind and status by their numbers (an unknown number gives none), its facilities with their shops.
 */
fun CouponOutput.toCoupon() = Coupon(
    cd = cd,
    setNo = setNo,
    setNoList = couponOwned?.mapNotNull { it?.couponSetNo },
    name = name,
    type = type,
    availableKind = availableKind,
    usageKind = usageKind?.let { CouponUsageKind.entries.getOrNull(it) },
    status = status?.let { CouponStatus.entries.getOrNull(it) },
    description = description.orEmpty().mapNotNull { it?.replaceInfoFields?.toReplaceInfo() },
    imageUrl = imageUrl?.normal,
    benefitsText = benefitsText.orEmpty().mapNotNull { it?.replaceInfoFields?.toReplaceInfo() },
    conditionText = conditionText.orEmpty().mapNotNull { it?.replaceInfoFields?.toReplaceInfo() },
    howToUse = howToUse.orEmpty().mapNotNull { it?.replaceInfoFields?.toReplaceInfo() },
    notes = notes.orEmpty().mapNotNull { it?.replaceInfoFields?.toReplaceInfo() },
    company = company?.companyFields?.let { Company(it.cd, it.name, it.nickname) },
    facility = facility.orEmpty().filterNotNull().map { facility ->
        Facility(facility.cd, facility.name, facility.nameJa, facility.address, facility.imageUrl, facility.shop.orEmpty().filterNotNull().map { shop ->
            Shop2(
                shop.cd, shop.name, shop.nameJa, shop.address, shop.imageUrl, shop.industryCd, shop.usageStatus, shop.usedStatus, shop.usedAt,
                shop.usageCount?.useCountFields?.let { UsageCount2(it.available, it.used) }, shop.distance,
                shop.location?.let { LocationOutput2(it.latitude?.toFloat(), it.longitude?.toFloat()) }, shop.facilityCd,
            )
        })
    },
    externalSiteInfo = externalSiteInfo?.let { ExternalSiteInfo(it.method, it.url, it.buttonLabel, it.dialogTitle, it.dialogMessage) },
    appDetails = appDetails?.let {
        // Arguments are passed by position, so their order must match the AppDetails constructor.
        // The fourth argument is always null and takes no field from the query.
        AppDetails(
            it.messageExpiredDate, it.messageUseCountLimit, it.buttonLabel, null, it.messageInUseForShop, it.descriptionInUse,
            it.dialogUsedShop, it.dialogDescInUse, it.dialogDateTime, it.dialogClose, it.dialogTitleLimit, it.dialogMessageLimit, it.dialogUsedFacility,
        )
    },
    isStockManaged = isStock == true,
)

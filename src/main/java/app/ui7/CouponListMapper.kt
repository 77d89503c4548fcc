package app.ui7

import app.coupon3.CouponStatus
import app.coupon3.CouponUsageKind
import app.ticket9.CouponList4
import mapping.toReplaceInfo
import ticket.Company
import ticket.UsageCount2
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem

/** A coupon of the coupon list query as the coupon sections hold it. */
fun CouponList4.toCouponSectionItem() = CouponSectionItem(
    cd = cd,
    setNo = setNo,
    name = name.orEmpty(),
    type = type,
    // usage kind and status: no file gives their server codes, so the fallbacks stand for every code
    usageKind = CouponUsageKind.SHOW_COUPON,
    status = CouponStatus.NOT_RECORDED_COUPON,
    usageCount = usageCount?.useCountFields?.let { UsageCount2(it.available, it.used) },
    imageUrl = imageUrl?.thumbnail,
    benefitsText = benefitsText?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }.orEmpty(),
    conditionText = conditionText?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }.orEmpty(),
    company = company?.companyFields?.let { Company(it.cd, it.name, it.nickname) },
    categoryCd = category?.cd,
)

/*
 * Describes one coupon: a required cd, an optional setNo and name, company and image objects, and
 * lists of benefit and condition texts.
 */
package app.velratia

import app.ticket2.Image2
import app.ticket2.CompanyInfo5 as Name

data class Coupon(
    val cd: Int,
    val setNo: Int?,
    val name: String?,
    val company: Name?,
    val imageUrl: Image2?,
    val benefitsText: List<BenefitsText1?>?,
    val conditionText: List<ConditionText?>?
)

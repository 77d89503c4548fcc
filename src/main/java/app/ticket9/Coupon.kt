/*
 * Models one coupon as a flat, immutable record in which cd is the only required value. Every
 * other property may be null, including each list and every element inside each list. Nested
 * details such as display settings, usage counts, images, text blocks, shops and facilities live
 * in separate types that this class only references. As a data class, its equality, hashing and
 * copy cover all constructor properties.
 */
package app.ticket9

/**
 * Callers reading any field other than cd must handle null, and must skip null entries before
 * using a list. copy(cd = 5) changes only cd and keeps every other reference as it is.
 */
data class Coupon(
            val cd: Int,
            val setNo: Int?,
            val name: String?,
            val type: Int?,
            val isStock: Boolean?,
            val availableKind: Int?,
            val usageKind: Int?,
            val status: Int?,
            val display: Display?,
            val usageCount: UsageCount2?,
            val description: List<Description3?>?,
            val imageUrl: ImageUrl2?,
            val benefitsText: List<BenefitsText8?>?,
            val conditionText: List<ConditionText2?>?,
            val howToUse: List<HowToUse2?>?,
            val usageGuide: List<UsageGuide?>?,
            val supplementInused: List<SupplementInusedReplaceFields?>?,
            val supplementUnused: List<SupplementUnused?>?,
            val accentArea: List<AccentArea?>?,
            val availableShop: List<AvailableShop?>?,
            val giveCondition: List<GiveCondition?>?,
            val giveTargetComment: List<GiveTargetComment?>?,
            val surveyUrl: String?,
            val usageButtonTitle: String?,
            val notes: List<Note2?>?,
            val couponOwned: List<CouponOwned?>?,
            val stock: Stock?,
            val browseHistory: BrowseHistory?,
            val company: CompanyFieldsWrapper?,
            val facility: List<Facility3?>?,
            val ticketRelated: List<TicketRelated2?>?,
            val externalSiteInfo: ExternalSiteInfo?,
            val appDetails: AppDetails2?
    ) {
    /**
     * Replaces the generated toString with snake_case keys, so set_no, image_url and app_details
     * appear instead of the Kotlin property names. Nested objects and lists are printed through
     * their own toString.
     */
    override fun toString(): String =
        "Coupon(cd=$cd, set_no=$setNo, name=$name, type=$type, is_stock=$isStock, " +
            "available_kind=$availableKind, usage_kind=$usageKind, status=$status, display=$display, " +
            "usage_count=$usageCount, description=$description, image_url=$imageUrl, " +
            "benefits_text=$benefitsText, condition_text=$conditionText, how_to_use=$howToUse, " +
            "usage_guide=$usageGuide, supplement_inused=$supplementInused, " +
            "supplement_unused=$supplementUnused, accent_area=$accentArea, " +
            "available_shop=$availableShop, give_condition=$giveCondition, " +
            "give_target_comment=$giveTargetComment, survey_url=$surveyUrl, " +
            "usage_button_title=$usageButtonTitle, notes=$notes, coupon_owned=$couponOwned, " +
            "stock=$stock, browse_history=$browseHistory, company=$company, facility=$facility, " +
            "ticket_related=$ticketRelated, external_site_info=$externalSiteInfo, " +
            "app_details=$appDetails)"
}

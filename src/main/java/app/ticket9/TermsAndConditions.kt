/*
 * Groups the pass's terms sections, and toString prints each one under a snake_case key.
 */
package app.ticket9

/**
 * The five lists are never null but may contain null entries. Only availableArea may itself be
 * null.
 */
data class TermsAndConditions (
    val availableArea: AvailableArea4?,
    val aboutThisPass: List<AboutThisPass?>,
    val purchaseInfo: List<PurchaseInfo?>,
    val usageInfo: List<UsageInfo2?>,
    val refundInfo: List<RefundInfo?>,
    val privacyPolicies: List<PrivacyPolicy?>
) {
    override fun toString(): String =
        "Terms_and_conditions(available_area=$availableArea, about_this_pass=$aboutThisPass, " +
            "purchase_info=$purchaseInfo, usage_info=$usageInfo, refund_info=$refundInfo, " +
            "privacy_policies=$privacyPolicies)"
}

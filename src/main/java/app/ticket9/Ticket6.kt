package app.ticket9

/**
 * optionList is a non-null list, unlike the other lists, so a missing value has to be given
 * as an empty list. settlementInfo is required too.
 */
data class Ticket6(
    val cd: Int,
    val name: String,
    val company: Company6?,
    val useType: List<UseTypeSummary?>?,
    val price: List<Price?>?,
    val imageUrl: ImageUrl6?,
    val settlementInfo: SettlementInfo,
    val benefitsText: List<BenefitsText4?>?,
    val optionList: List<OptionListTarget?>,
    val refundButton: RefundButton?,
    val refundInfo: RefundInfo2?,
    val isRenewable: Boolean,
) {
    override fun toString(): String =
        "Ticket(cd=$cd, name=$name, company=$company, use_type=$useType, price=$price, image_url=$imageUrl, " +
            "settlement_info=$settlementInfo, benefits_text=$benefitsText, option_list=$optionList, " +
            "refund_button=$refundButton, refund_info=$refundInfo, is_renewable=$isRenewable)"
}

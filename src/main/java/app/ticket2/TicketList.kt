/*
 * Holds a ticket record: cd, type, typeDetail, category and purchaseButton are required, the rest
 * nullable. Every list field admits null elements as well as a null list, so code reading them
 * must handle both.
 */
package app.ticket2

data class TicketList (

	val cd : Int,
	val name : String?,
	val type : Int,
	val typeDetail : Int,
	val category : CategoryInfo,
	val purchaseButton : PurchaseButton5,
	val company : CompanyInfo2?,
	val useType : List<UseTypeInfo2?>?,
	val amount : List<Amount2?>?,
	val imageUrl : DirectionDto?,
	val benefitsText : List<BenefitsText3?>?,
	val overview : List<Overview4?>?,
	val benefitsDetail : List<BenefitsDetail3?>?,
	val expireDate : String?,
	val benefits : List<Benefit2?>?,
	val availableArea : AvailableArea2?,
	val serviceDetail : ServiceDetailList?,
	val externalSiteSalesInfo : Description3?
) {
	/**
	 * Labels switch to snake_case under the name Ticket_list, e.g. typeDetail prints as
	 * type_detail.
	 */
	override fun toString() : String =
		"Ticket_list(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, category=$category" +
			", purchase_button=$purchaseButton, company=$company, use_type=$useType, amount=$amount" +
			", image_url=$imageUrl, benefits_text=$benefitsText, overview=$overview" +
			", benefits_detail=$benefitsDetail, expire_date=$expireDate, benefits=$benefits" +
			", available_area=$availableArea, service_detail=$serviceDetail" +
			", external_site_sales_info=$externalSiteSalesInfo)"
}

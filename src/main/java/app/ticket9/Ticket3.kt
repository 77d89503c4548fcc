/*
 * Carries one ticket's full detail: identity and type codes, category, company, purchase button,
 * amounts, holds, purchase limit, stock, display text lists, and linked spots, coupons, options,
 * catalogs and campaigns. Only cd, type, typeDetail, category and purchaseButton are non-null;
 * every other field may be null, and the nullable lists may also hold null entries.
 */
package app.ticket9

import app.ticket2.CategoryGroup

/**
 * The List<*>? fields are star-projected, so elements read back as Any? and need a type check
 * before use; expireDate and isOverseasSmsAuth stay raw strings with no parsing here.
 */
data class Ticket3(
  val cd: Int,
  val name: String?,
  val type: Int,
  val typeDetail: Int,
  val category: CategoryGroup,
  val company: Company3?,
  val purchaseButton: PurchaseButton3,
  val useType: List<*>?,
  val amount: List<app.ticket2.Amount9?>?,
  val hold: List<Hold2?>?,
  val purchaseLimit: PurchaseLimit2?,
  val stock: Stock?,
  val imageUrl: ImageUrl5?,
  val isOverseasSmsAuth: String?,
  val overview: List<*>?,
  val useLimitMessage: List<*>?,
  val notice: List<*>?,
  val benefits: List<*>?,
  val benefitsDetail: List<*>?,
  val benefitsText: List<*>?,
  val expireDate: String?,
  val privacyPolicies: List<*>?,
  val availableArea: AvailableArea3?,
  val serviceDetail: ServiceDetail?,
  val spotList: List<SpotItem?>?,
  val couponList: List<CouponList?>?,
  val optionList: List<OptionList2?>?,
  val catalogList: List<CatalogList2?>?,
  val campaigns: List<Campaign?>?,
  val externalSiteSalesInfo: ExternalSiteSalesInfo?,
  val purchaseCompletedMessage: String?
) {
  /**
   * Every property is listed by hand, so a property added to the constructor is left out of this
   * text until it is added here as well.
   */
  override fun toString(): String =
    "Ticket(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, category=$category, company=$company, " +
      "purchase_button=$purchaseButton, use_type=$useType, amount=$amount, hold=$hold, " +
      "purchase_limit=$purchaseLimit, stock=$stock, image_url=$imageUrl, " +
      "is_overseas_sms_auth=$isOverseasSmsAuth, overview=$overview, use_limit_message=$useLimitMessage, " +
      "notice=$notice, benefits=$benefits, benefits_detail=$benefitsDetail, benefits_text=$benefitsText, " +
      "expire_date=$expireDate, privacy_policies=$privacyPolicies, available_area=$availableArea, " +
      "service_detail=$serviceDetail, spot_list=$spotList, coupon_list=$couponList, " +
      "option_list=$optionList, catalog_list=$catalogList, campaigns=$campaigns, " +
      "external_site_sales_info=$externalSiteSalesInfo, purchase_completed_message=$purchaseCompletedMessage)"
}

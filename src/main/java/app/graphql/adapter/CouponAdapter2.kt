/*
 * Converts between a JSON object of ticket data and a Ticket3 value, in both directions. w walks
 * the object key by key and stores each value in one of 31 local variables, chosen by the key's
 * index in RESPONSE_NAMES. It then checks the five keys that must be present and builds Ticket3
 * from all the variables. H writes the same 31 keys back in the order of RESPONSE_NAMES. Each
 * field uses one adapter chain built from c_2, and that chain is the same in w and H, so a field's
 * adapter must be changed in both places together.
 */
package app.graphql.adapter

import app.ticket9.Category
import app.ticket9.Company3
import app.ticket9.ExternalSiteSalesInfo
import app.ticket9.ImageUrl5
import app.ticket9.PurchaseButton3
import app.ticket9.PurchaseLimit2
import app.ticket9.Stock
import app.ticket9.Ticket3
import app.graphql.adapter3.CdListAdapter2
import app.ticket9.AvailableArea3
import app.ticket9.Campaign
import app.ticket9.CatalogList2
import app.ticket9.ServiceDetail
import app.ticket9.UseType2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket2.Amount9
import app.ticket2.CategoryGroup
import app.ticket9.CouponList
import app.ticket9.Hold2
import app.ticket9.OptionList2
import app.ticket9.SpotItem

/**
 * Holds no per-call state: every parse uses fresh local variables, and the only property is the
 * RESPONSE_NAMES list.
 */
object CouponAdapter2 : a_2<Ticket3> {
    /**
     * Accepts the keys in any order the JSON gives them; if a key appears twice, the later value
     * wins, because each arm just reassigns its variable.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket3 {
        // Every slot starts as null, so after the loop a null means no non-null value was read for
        // that key, which the required-key checks below rely on.
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: CategoryGroup? = null
        var company: Company3? = null
        var purchaseButton: PurchaseButton3? = null
        var useType: List<UseType2?>? = null
        var amount: List<Amount9?>? = null
        var hold: List<Hold2?>? = null
        var purchaseLimit: PurchaseLimit2? = null
        var stock: Stock? = null
        var imageUrl: ImageUrl5? = null
        var isOverseasSmsAuth: String? = null
        var overview: List<Any?>? = null
        var useLimitMessage: List<Any?>? = null
        var notice: List<Any?>? = null
        var benefits: List<Any?>? = null
        var benefitsDetail: List<Any?>? = null
        var benefitsText: List<Any?>? = null
        var expireDate: String? = null
        var privacyPolicies: List<Any?>? = null
        var availableArea: AvailableArea3? = null
        var serviceDetail: ServiceDetail? = null
        var spotList: List<SpotItem?>? = null
        var couponList: List<CouponList?>? = null
        var optionList: List<OptionList2?>? = null
        var catalogList: List<CatalogList2?>? = null
        var campaigns: List<Campaign?>? = null
        var externalSiteSalesInfo: ExternalSiteSalesInfo? = null
        var purchaseCompletedMessage: String? = null
        // The else branch is the only exit, so reading stops at the first index G0 returns outside
        // 0..30.
        while (true) {
            // Each index is a position in RESPONSE_NAMES, so arm 3 fills typeDetail because
            // RESPONSE_NAMES[3] is "type_detail"; inserting a name into the list shifts every
            // later arm.
            when (reader.G0(RESPONSE_NAMES)) {
                // cd, type and type_detail all share c_2.b, so they all yield the same Int? type.
                0 -> cd = c_2.b.w(reader, customScalarAdapters)
                1 -> name = c_2.f.w(reader, customScalarAdapters)
                2 -> type = c_2.b.w(reader, customScalarAdapters)
                3 -> typeDetail = c_2.b.w(reader, customScalarAdapters)
                // category is read with the flag false and without the outer c_2.b wrap that most
                // other object fields use; it is one of the required keys checked after the loop.
                4 -> category = c_2.c(CdListAdapter2.instance, false).w(reader, customScalarAdapters)
                // The cast to Company3? lets a null result through, but a non-null result of any
                // other class throws ClassCastException here.
                5 -> company = c_2.b(c_2.c(VariantAdapter.ADAPTER_11, true)).w(reader, customScalarAdapters) as Company3?
                6 -> purchaseButton = c_2.c(ToggleTextInputAdapter, false).w(reader, customScalarAdapters)
                // At run time this cast checks only that the result is a List, because the element
                // type is erased; an element of the wrong class would fail later, where the
                // element is used.
                7 -> useType = c_2.b(c_2.a(c_2.b(c_2.c(CdNameAdapter, false)))).w(reader, customScalarAdapters) as List<UseType2?>?
                8 -> amount = c_2.b(c_2.a(c_2.b(c_2.c(app.graphql.adapter3.TicketKindAdapter3, false)))).w(reader, customScalarAdapters)
                9 -> hold = c_2.b(c_2.a(c_2.b(c_2.c(TicketKindAdapter2, false)))).w(reader, customScalarAdapters)
                10 -> purchaseLimit = c_2.b(c_2.c(ConfirmationDialogAdapter, false)).w(reader, customScalarAdapters)
                11 -> stock = c_2.b(c_2.c(TotalRemainAdapter, false)).w(reader, customScalarAdapters)
                12 -> imageUrl = c_2.b(c_2.c(ImageUrlsAdapter3, false)).w(reader, customScalarAdapters)
                13 -> isOverseasSmsAuth = c_2.f.w(reader, customScalarAdapters)
                // overview, use_limit_message, notice, benefits, benefits_detail, benefits_text
                // and privacy_policies are all kept as List<Any?>? with no cast, and each uses its
                // own VariantAdapter entry with the flag true.
                14 -> overview = c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_19, true)))).w(reader, customScalarAdapters)
                15 -> useLimitMessage = c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_23, true)))).w(reader, customScalarAdapters)
                16 -> notice = c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_17, true)))).w(reader, customScalarAdapters)
                17 -> benefits = c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_6, true)))).w(reader, customScalarAdapters)
                18 -> benefitsDetail = c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_7, true)))).w(reader, customScalarAdapters)
                19 -> benefitsText = c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_3, true)))).w(reader, customScalarAdapters)
                20 -> expireDate = c_2.f.w(reader, customScalarAdapters)
                21 -> privacyPolicies = c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_21, true)))).w(reader, customScalarAdapters)
                // Like company, this line and the next cast their object results, so the same
                // ClassCastException rule applies to them.
                22 -> availableArea = c_2.b(c_2.c(VariantAdapter.ADAPTER_5, true)).w(reader, customScalarAdapters) as AvailableArea3?
                23 -> serviceDetail = c_2.b(c_2.c(VariantAdapter.ADAPTER_22, true)).w(reader, customScalarAdapters) as ServiceDetail?
                24 -> spotList = c_2.b(c_2.a(c_2.b(c_2.c(ShopAdapter, false)))).w(reader, customScalarAdapters)
                25 -> couponList = c_2.b(c_2.a(c_2.b(c_2.c(CouponDetailAdapter, false)))).w(reader, customScalarAdapters)
                26 -> optionList = c_2.b(c_2.a(c_2.b(c_2.c(UsageGuideAdapter2, false)))).w(reader, customScalarAdapters)
                27 -> catalogList = c_2.b(c_2.a(c_2.b(c_2.c(TicketDetailAdapter2, false)))).w(reader, customScalarAdapters)
                28 -> campaigns = c_2.b(c_2.a(c_2.b(c_2.c(CampaignBannerAdapter, false)))).w(reader, customScalarAdapters)
                29 -> externalSiteSalesInfo = c_2.b(c_2.c(ActionAdapter, false)).w(reader, customScalarAdapters)
                // purchase_completed_message is the last name in RESPONSE_NAMES; a new field needs
                // an arm numbered 31, a matching entry at the end of the list, a constructor
                // argument and a write in H.
                30 -> purchaseCompletedMessage = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so parsing stops at the first absent required key, checked in the
        // order cd, type, type_detail, category, purchase_button; after each check Kotlin treats
        // that variable as non-null. The name passed is the JSON key, for example type_detail
        // rather than typeDetail.
        if (cd == null) {
            missingField(reader, "cd")
        }
        if (type == null) {
            missingField(reader, "type")
        }
        if (typeDetail == null) {
            missingField(reader, "type_detail")
        }
        if (category == null) {
            missingField(reader, "category")
        }
        // purchase_button is the fifth required key, and its check is folded into the return; the
        // else branch never yields a value because missingField throws. Every other field may be
        // null in the result.
        return if (purchaseButton != null) {
            // Arguments are passed by position in RESPONSE_NAMES order, so they land in Ticket3's
            // parameters in exactly this sequence.
            Ticket3(cd, name, type, typeDetail, category, company, purchaseButton, useType, amount, hold, purchaseLimit, stock, imageUrl, isOverseasSmsAuth, overview, useLimitMessage, notice, benefits, benefitsDetail, benefitsText, expireDate, privacyPolicies, availableArea, serviceDetail, spotList, couponList, optionList, catalogList, campaigns, externalSiteSalesInfo, purchaseCompletedMessage)
        } else missingField(reader, "purchase_button")
    }

    /**
     * Calls P0 and then the value's adapter for every field, whether or not the value is null,
     * always in RESPONSE_NAMES order.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ticket3) {
        writer.P0("cd")
        c_2.b.H(writer, customScalarAdapters, value.cd)
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)
        writer.P0("type")
        c_2.b.H(writer, customScalarAdapters, value.type)
        writer.P0("type_detail")
        c_2.b.H(writer, customScalarAdapters, value.typeDetail)
        writer.P0("category")
        // category and purchase_button are written without the outer c_2.b wrap, mirroring how w
        // reads these required keys.
        c_2.c(CdListAdapter2.instance, false).H(writer, customScalarAdapters, value.category)
        writer.P0("company")
        c_2.b(c_2.c(VariantAdapter.ADAPTER_11, true)).H(writer, customScalarAdapters, value.company)
        writer.P0("purchase_button")
        c_2.c(ToggleTextInputAdapter, false).H(writer, customScalarAdapters, value.purchaseButton)
        writer.P0("use_type")
        c_2.b(c_2.a(c_2.b(c_2.c(CdNameAdapter, false)))).H(writer, customScalarAdapters, value.useType)
        writer.P0("amount")
        c_2.b(c_2.a(c_2.b(c_2.c(app.graphql.adapter3.TicketKindAdapter3, false)))).H(writer, customScalarAdapters, value.amount)
        writer.P0("hold")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketKindAdapter2, false)))).H(writer, customScalarAdapters, value.hold)
        writer.P0("purchase_limit")
        c_2.b(c_2.c(ConfirmationDialogAdapter, false)).H(writer, customScalarAdapters, value.purchaseLimit)
        writer.P0("stock")
        c_2.b(c_2.c(TotalRemainAdapter, false)).H(writer, customScalarAdapters, value.stock)
        writer.P0("image_url")
        c_2.b(c_2.c(ImageUrlsAdapter3, false)).H(writer, customScalarAdapters, value.imageUrl)
        writer.P0("is_overseas_sms_auth")
        c_2.f.H(writer, customScalarAdapters, value.isOverseasSmsAuth)
        writer.P0("overview")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_19, true)))).H(writer, customScalarAdapters, value.overview)
        writer.P0("use_limit_message")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_23, true)))).H(writer, customScalarAdapters, value.useLimitMessage)
        writer.P0("notice")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_17, true)))).H(writer, customScalarAdapters, value.notice)
        writer.P0("benefits")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_6, true)))).H(writer, customScalarAdapters, value.benefits)
        writer.P0("benefits_detail")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_7, true)))).H(writer, customScalarAdapters, value.benefitsDetail)
        writer.P0("benefits_text")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_3, true)))).H(writer, customScalarAdapters, value.benefitsText)
        writer.P0("expire_date")
        c_2.f.H(writer, customScalarAdapters, value.expireDate)
        writer.P0("privacy_policies")
        c_2.b(c_2.a(c_2.b(c_2.c(VariantAdapter.ADAPTER_21, true)))).H(writer, customScalarAdapters, value.privacyPolicies)
        writer.P0("available_area")
        c_2.b(c_2.c(VariantAdapter.ADAPTER_5, true)).H(writer, customScalarAdapters, value.availableArea)
        writer.P0("service_detail")
        c_2.b(c_2.c(VariantAdapter.ADAPTER_22, true)).H(writer, customScalarAdapters, value.serviceDetail)
        writer.P0("spot_list")
        c_2.b(c_2.a(c_2.b(c_2.c(ShopAdapter, false)))).H(writer, customScalarAdapters, value.spotList)
        writer.P0("coupon_list")
        c_2.b(c_2.a(c_2.b(c_2.c(CouponDetailAdapter, false)))).H(writer, customScalarAdapters, value.couponList)
        writer.P0("option_list")
        c_2.b(c_2.a(c_2.b(c_2.c(UsageGuideAdapter2, false)))).H(writer, customScalarAdapters, value.optionList)
        writer.P0("catalog_list")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketDetailAdapter2, false)))).H(writer, customScalarAdapters, value.catalogList)
        writer.P0("campaigns")
        c_2.b(c_2.a(c_2.b(c_2.c(CampaignBannerAdapter, false)))).H(writer, customScalarAdapters, value.campaigns)
        writer.P0("external_site_sales_info")
        c_2.b(c_2.c(ActionAdapter, false)).H(writer, customScalarAdapters, value.externalSiteSalesInfo)
        writer.P0("purchase_completed_message")
        c_2.f.H(writer, customScalarAdapters, value.purchaseCompletedMessage)
    }

    /**
     * Each name's position is the index that w matches in its when arms, and H writes the keys in
     * the same sequence. The JSON keys are snake_case while the Ticket3 properties are camelCase,
     * so the mapping lives only here and in the string literals in H and in the missingField
     * calls.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "cd",
        "name",
        "type",
        "type_detail",
        "category",
        "company",
        "purchase_button",
        "use_type",
        "amount",
        "hold",
        "purchase_limit",
        "stock",
        "image_url",
        "is_overseas_sms_auth",
        "overview",
        "use_limit_message",
        "notice",
        "benefits",
        "benefits_detail",
        "benefits_text",
        "expire_date",
        "privacy_policies",
        "available_area",
        "service_detail",
        "spot_list",
        "coupon_list",
        "option_list",
        "catalog_list",
        "campaigns",
        "external_site_sales_info",
        "purchase_completed_message",
    )
}

/*
 * Converts a Coupon to and from its JSON object form, one field at a time. read takes each name
 * from the reader, maps it through FIELD_NAMES to a numbered branch, stores the decoded value in a
 * local, and builds the Coupon once the loop ends. write emits the same 33 fields in the same
 * order from the Coupon's properties. Scalars go through the shared Adapters helpers, nested
 * objects and lists go to other adapters in this package, and customScalarAdapters is passed
 * unchanged to each of them. Only cd is required; every other field may be absent and then stays
 * null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AppDetails2
import app.ticket9.ImageUrl2
import app.ticket9.BrowseHistory
import app.ticket9.Coupon
import app.ticket9.CompanyFieldsWrapper
import app.ticket9.Display
import app.ticket9.ExternalSiteInfo
import app.ticket9.ImageUrl7
import app.ticket9.Stock3
import app.ticket9.UsageCount2
import com.apollographql.apollo3.api.missingField
import util.ParcelUtils
import app.ticket9.CouponOwned
import app.ticket9.Facility3
import app.ticket9.Stock
import app.ticket9.TicketRelated2
import app.ticket9.AccentArea
import app.ticket9.AvailableShop
import app.ticket9.BenefitsText8
import app.ticket9.ConditionText2
import app.ticket9.Description3
import app.ticket9.GiveCondition
import app.ticket9.GiveTargetComment
import app.ticket9.HowToUse2
import app.ticket9.Note2
import app.ticket9.SupplementInusedReplaceFields
import app.ticket9.SupplementUnused
import app.ticket9.UsageGuide

/**
 * A singleton with no mutable state of its own, so one instance serves every read and write; all
 * parsing state lives in the locals of read.
 */
object CouponAdapter : Adapter<Coupon> {
  /**
   * Each name's position in this list is its branch number in read, so the list order and the when
   * branches must change together. Inserting a name in the middle without renumbering would route
   * every later field into the wrong local. write uses literal keys rather than this list, so a
   * renamed key must be changed in both places.
   */
  val FIELD_NAMES = listOf("cd", "set_no", "name", "type", "is_stock", "available_kind", "usage_kind", "status", "display", "usage_count", "description", "image_url", "benefits_text", "condition_text", "how_to_use", "usage_guide", "supplement_inused", "supplement_unused", "accent_area", "available_shop", "give_condition", "give_target_comment", "survey_url", "usage_button_title", "notes", "coupon_owned", "stock", "browse_history", "company", "facility", "ticket_related", "external_site_info", "app_details")

  /**
   * Consumes name/value pairs through selectName; the object's braces are not opened or closed
   * here. For example, {"cd": 5, "name": "A"} sets cd to 5 and name to "A" and returns a Coupon
   * whose other 31 properties are null.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coupon {
    // Every local starts as null, so a field missing from the JSON reaches the constructor as
    // null; only cd is checked after the loop.
    var cd: Int? = null
    var setNo: Int? = null
    var name: String? = null
    var type: Int? = null
    var isStock: Boolean? = null
    var availableKind: Int? = null
    var usageKind: Int? = null
    var status: Int? = null
    var display: Display? = null
    var usageCount: UsageCount2? = null
    // Both the list and its elements are nullable, matching the Adapters.Nullable wrapping at both
    // levels in the branches below, so a list may be absent or may contain null entries.
    var description: List<Description3?>? = null
    var imageUrl: ImageUrl2? = null
    var benefitsText: List<BenefitsText8?>? = null
    var conditionText: List<ConditionText2?>? = null
    var howToUse: List<HowToUse2?>? = null
    var usageGuide: List<UsageGuide?>? = null
    var supplementInused: List<SupplementInusedReplaceFields?>? = null
    var supplementUnused: List<SupplementUnused?>? = null
    var accentArea: List<AccentArea?>? = null
    var availableShop: List<AvailableShop?>? = null
    var giveCondition: List<GiveCondition?>? = null
    var giveTargetComment: List<GiveTargetComment?>? = null
    var surveyUrl: String? = null
    var usageButtonTitle: String? = null
    var notes: List<Note2?>? = null
    var couponOwned: List<CouponOwned?>? = null
    var stock: Stock? = null
    var browseHistory: BrowseHistory? = null
    var company: CompanyFieldsWrapper? = null
    var facility: List<Facility3?>? = null
    var ticketRelated: List<TicketRelated2?>? = null
    var externalSiteInfo: ExternalSiteInfo? = null
    var appDetails: AppDetails2? = null
    // The loop runs until selectName yields a value with no branch, which reaches break. A key
    // that appears twice is read twice, and the later value replaces the earlier one.
    while (true) {
      // selectName returns the index of the current name in FIELD_NAMES, for example 9 for
      // "usage_count", and that index picks the branch that decodes the field.
      when (reader.selectName(FIELD_NAMES)) {
        // cd is the only field of this object read with a non-nullable adapter; every other branch
        // uses a Nullable variant.
        0 -> cd = Adapters.IntAdapter.read(reader, customScalarAdapters)
        1 -> setNo = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        2 -> name = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        3 -> type = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        4 -> isStock = Adapters.NullableBooleanAdapter.read(reader, customScalarAdapters)
        5 -> availableKind = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        6 -> usageKind = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        7 -> status = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
        // Single nested objects are wrapped once in Adapters.Nullable, and lists are wrapped twice
        // (around the list and around each element). The boolean passed to adapterOf is true for
        // every TypeAdapter.ADAPTER_* entry and false for every named adapter in this object.
        8 -> display = Adapters.Nullable(Adapters.adapterOf(DateRangeAdapter, false)).read(reader, customScalarAdapters)
        9 -> usageCount = Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_21, true)).read(reader, customScalarAdapters)
        10 -> description = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_13, true)))).read(reader, customScalarAdapters)
        11 -> imageUrl = Adapters.Nullable(Adapters.adapterOf(ImageUrlsAdapter, false)).read(reader, customScalarAdapters)
        12 -> benefitsText = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_6, true)))).read(reader, customScalarAdapters)
        13 -> conditionText = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_10, true)))).read(reader, customScalarAdapters)
        14 -> howToUse = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_16, true)))).read(reader, customScalarAdapters)
        15 -> usageGuide = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_22, true)))).read(reader, customScalarAdapters)
        16 -> supplementInused = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_18, true)))).read(reader, customScalarAdapters)
        17 -> supplementUnused = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_19, true)))).read(reader, customScalarAdapters)
        18 -> accentArea = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_2, true)))).read(reader, customScalarAdapters)
        19 -> availableShop = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_3, true)))).read(reader, customScalarAdapters)
        20 -> giveCondition = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_14, true)))).read(reader, customScalarAdapters)
        21 -> giveTargetComment = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_15, true)))).read(reader, customScalarAdapters)
        22 -> surveyUrl = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        23 -> usageButtonTitle = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        24 -> notes = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_17, true)))).read(reader, customScalarAdapters)
        // From here on, an element adapter's name differs from the type it yields, for example
        // CouponSetDetailAdapter for CouponOwned. The local's declared type, not the adapter's
        // name, shows what each branch produces.
        25 -> couponOwned = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(CouponSetDetailAdapter, false)))).read(reader, customScalarAdapters)
        // stock, browse_history, company, external_site_info and app_details are single objects
        // rather than lists, so they carry only the outer Nullable wrapper.
        26 -> stock = Adapters.Nullable(Adapters.adapterOf(TotalRemainAdapter, false)).read(reader, customScalarAdapters)
        27 -> browseHistory = Adapters.Nullable(Adapters.adapterOf(DateTimeCountAdapter, false)).read(reader, customScalarAdapters)
        28 -> company = Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_7, true)).read(reader, customScalarAdapters)
        29 -> facility = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(ShopInfoAdapter, false)))).read(reader, customScalarAdapters)
        30 -> ticketRelated = Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(BenefitCompanyAdapter, false)))).read(reader, customScalarAdapters)
        31 -> externalSiteInfo = Adapters.Nullable(Adapters.adapterOf(ButtonActionAdapter, false)).read(reader, customScalarAdapters)
        // Index 32 is the last entry of FIELD_NAMES; any result outside 0 to 32 falls to the else
        // branch and ends the loop.
        32 -> appDetails = Adapters.Nullable(Adapters.adapterOf(MessageDialogAdapter, false)).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField does not return (it throws), so the return below is reached only with cd set.
    // For example, {"set_no": 3} leaves cd null and fails here instead of building a Coupon.
    if (cd == null) {
      missingField(reader, "cd")
    }
    // Arguments are positional and follow FIELD_NAMES order, so adding or moving a field must also
    // follow the Coupon constructor's parameter order.
    return Coupon(cd, setNo, name, type, isStock, availableKind, usageKind, status, display, usageCount, description, imageUrl, benefitsText, conditionText, howToUse, usageGuide, supplementInused, supplementUnused, accentArea, availableShop, giveCondition, giveTargetComment, surveyUrl, usageButtonTitle, notes, couponOwned, stock, browseHistory, company, facility, ticketRelated, externalSiteInfo, appDetails)
  }

  /**
   * Emits the fields in FIELD_NAMES order and calls the value adapter for each one even when the
   * value is null; no object braces are opened or closed here.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Coupon) {
    writer.name("cd")
    // The "set_no" key has no writer.name call of its own; it is passed to
    // ParcelUtils.writeWithName together with cd and IntAdapter. This call must therefore stay
    // directly before the setNo write and keep "set_no" as its last argument.
    ParcelUtils.writeWithName(value.cd, Adapters.IntAdapter, writer, customScalarAdapters, "set_no")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.setNo)
    writer.name("name")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("type")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.type)
    writer.name("is_stock")
    Adapters.NullableBooleanAdapter.write(writer, customScalarAdapters, value.isStock)
    writer.name("available_kind")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.availableKind)
    writer.name("usage_kind")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.usageKind)
    writer.name("status")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("display")
    // Each nested write repeats the exact adapter chain of the matching read branch, so a change
    // on one side must be made on the other as well.
    Adapters.Nullable(Adapters.adapterOf(DateRangeAdapter, false)).write(writer, customScalarAdapters, value.display)
    writer.name("usage_count")
    Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_21, true)).write(writer, customScalarAdapters, value.usageCount)
    writer.name("description")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_13, true)))).write(writer, customScalarAdapters, value.description)
    writer.name("image_url")
    Adapters.Nullable(Adapters.adapterOf(ImageUrlsAdapter, false)).write(writer, customScalarAdapters, value.imageUrl)
    writer.name("benefits_text")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_6, true)))).write(writer, customScalarAdapters, value.benefitsText)
    writer.name("condition_text")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_10, true)))).write(writer, customScalarAdapters, value.conditionText)
    writer.name("how_to_use")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_16, true)))).write(writer, customScalarAdapters, value.howToUse)
    writer.name("usage_guide")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_22, true)))).write(writer, customScalarAdapters, value.usageGuide)
    writer.name("supplement_inused")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_18, true)))).write(writer, customScalarAdapters, value.supplementInused)
    writer.name("supplement_unused")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_19, true)))).write(writer, customScalarAdapters, value.supplementUnused)
    writer.name("accent_area")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_2, true)))).write(writer, customScalarAdapters, value.accentArea)
    writer.name("available_shop")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_3, true)))).write(writer, customScalarAdapters, value.availableShop)
    writer.name("give_condition")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_14, true)))).write(writer, customScalarAdapters, value.giveCondition)
    writer.name("give_target_comment")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_15, true)))).write(writer, customScalarAdapters, value.giveTargetComment)
    writer.name("survey_url")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.surveyUrl)
    writer.name("usage_button_title")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.usageButtonTitle)
    writer.name("notes")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_17, true)))).write(writer, customScalarAdapters, value.notes)
    writer.name("coupon_owned")
    // The list adapters here wrap both the list and each element in Adapters.Nullable, the same as
    // read branch 25, so null entries inside the list are passed through to the element adapter's
    // wrapper.
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(CouponSetDetailAdapter, false)))).write(writer, customScalarAdapters, value.couponOwned)
    writer.name("stock")
    Adapters.Nullable(Adapters.adapterOf(TotalRemainAdapter, false)).write(writer, customScalarAdapters, value.stock)
    writer.name("browse_history")
    Adapters.Nullable(Adapters.adapterOf(DateTimeCountAdapter, false)).write(writer, customScalarAdapters, value.browseHistory)
    writer.name("company")
    Adapters.Nullable(Adapters.adapterOf(TypeAdapter.ADAPTER_7, true)).write(writer, customScalarAdapters, value.company)
    writer.name("facility")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(ShopInfoAdapter, false)))).write(writer, customScalarAdapters, value.facility)
    writer.name("ticket_related")
    Adapters.Nullable(Adapters.list(Adapters.Nullable(Adapters.adapterOf(BenefitCompanyAdapter, false)))).write(writer, customScalarAdapters, value.ticketRelated)
    writer.name("external_site_info")
    Adapters.Nullable(Adapters.adapterOf(ButtonActionAdapter, false)).write(writer, customScalarAdapters, value.externalSiteInfo)
    writer.name("app_details")
    // The method ends after app_details without writing any closing token.
    Adapters.Nullable(Adapters.adapterOf(MessageDialogAdapter, false)).write(writer, customScalarAdapters, value.appDetails)
  }
}

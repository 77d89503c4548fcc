/*
 * Turns request input objects into JSON for the GraphQL client, with one branch per input type
 * chosen by the integer index given to the constructor; reading is never supported. The companion
 * holds one instance per index. Branches that write a nested input pass another of those instances
 * to Adapters.scalar, so one top-level write walks down the object tree: a CouponDetailInput goes
 * through index 18, then 19 for coupon and 24 for location. Each branch casts the value to its
 * type, names a key with writer.name and hands the field to a library adapter. Fields checked
 * against Optional.Present are left out entirely when not present.
 */
package app.graphql.adapters

import animation.CommonHelpers
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import app.ticket.request.Area
import app.ticket.request.BrowseTicketHistoryCategory
import app.ticket.request.BrowseTicketHistoryInput
import app.ticket.request.GaldeBexApplicationCheckInput
import app.ticket.request.GaldeBexApplicationDetailFilter
import app.ticket.request.GaldeBexArea
import app.ticket.request.GaldeBexCertificateInfoFilter
import app.ticket.request.GaldeBexCompanyListFilter
import app.ticket.request.GaldeBexPersonalInfoFilter
import app.ticket.request.GaldeBexRouteListFilter
import app.ticket.request.GaldeBexSettingInfoFilter
import app.ticket.request.GaldeBexTermsAndConditionsFilter
import app.ticket.request.CouponAvailableNumsInput
import app.ticket.request.CouponDetailInput
import app.ticket.request.CouponFilter
import app.ticket.request.CouponListInput
import app.ticket.request.CouponSetsDetailInput
import app.ticket.request.CouponSetsShopListInput
import app.ticket.request.IndexOptionHolder
import app.ticket.request.Location2
import app.ticket.request.MyTicketInfoMobile
import app.ticket.request.Option
import app.ticket.request.ReceiveChangeDeviceTicketInput
import util.ParcelUtils

// Serializes GraphQL input types; typeIndex selects which input type this instance writes.
internal class ModelAdapter<T>(val typeIndex: Int) : Adapter<T> {

  /**
   * Each instance pairs a typeIndex with the type parameter it is declared with, and write relies
   * on that pairing: the cast for the index fails with ClassCastException when handed any other
   * type. Instances hold no state besides the index, so one shared instance can serve every nested
   * reference to its type.
   */
  companion object {

    val CdOptionalAdapter = ModelAdapter<Area>(typeIndex = 0)
    val CdAdapter = ModelAdapter<BrowseTicketHistoryCategory>(typeIndex = 1)
    /**
     * Typed as Any because their branches in write only throw, so these instances cannot serialize
     * any value.
     */
    val InputStubAdapterA = ModelAdapter<Any>(typeIndex = 2)
    val CategoryAdapter = ModelAdapter<BrowseTicketHistoryInput>(typeIndex = 3)
    val InputStubAdapterB = ModelAdapter<Any>(typeIndex = 4)
    val InputStubAdapterC = ModelAdapter<Any>(typeIndex = 5)
    val InputStubAdapterD = ModelAdapter<Any>(typeIndex = 6)
    val GaldeBexAuthAdapter = ModelAdapter<GaldeBexApplicationCheckInput>(typeIndex = 7)
    val ApplicationIdAdapter = ModelAdapter<GaldeBexApplicationDetailFilter>(typeIndex = 8)
    val CdOnlyAdapter = ModelAdapter<GaldeBexArea>(typeIndex = 9)
    val GaldeBexCdAdapter = ModelAdapter<GaldeBexCertificateInfoFilter>(typeIndex = 10)
    val AreaAdapter = ModelAdapter<GaldeBexCompanyListFilter>(typeIndex = 11)
    val GaldeBexCdWrapperAdapter = ModelAdapter<GaldeBexPersonalInfoFilter>(typeIndex = 12)
    val AreaCompanyAdapter = ModelAdapter<GaldeBexRouteListFilter>(typeIndex = 13)
    val IndexOptionAdapter = ModelAdapter<IndexOptionHolder>(typeIndex = 14)
    val RenewalAdapter = ModelAdapter<GaldeBexSettingInfoFilter>(typeIndex = 15)
    val GaldeBexCdOnlyAdapter = ModelAdapter<GaldeBexTermsAndConditionsFilter>(typeIndex = 16)
    val CouponSetAdapter = ModelAdapter<CouponAvailableNumsInput>(typeIndex = 17)
    val CouponLocationAdapter = ModelAdapter<CouponDetailInput>(typeIndex = 18)
    val CouponSetNoAdapter = ModelAdapter<CouponFilter>(typeIndex = 19)
    val InputStubAdapterE = ModelAdapter<Any>(typeIndex = 20)
    val AreaOptionAdapter = ModelAdapter<CouponListInput>(typeIndex = 21)
    val CouponSetNoUsedAtAdapter = ModelAdapter<CouponSetsDetailInput>(typeIndex = 22)
    val CouponCdAdapter = ModelAdapter<CouponSetsShopListInput>(typeIndex = 23)
    val LocationCoordinatesAdapter = ModelAdapter<Location2>(typeIndex = 24)
    val IdAdapter = ModelAdapter<MyTicketInfoMobile>(typeIndex = 25)
    val DisplayOrderAdapter = ModelAdapter<Option>(typeIndex = 26)
    val InputStubAdapterF = ModelAdapter<Any>(typeIndex = 27)
    val InputStubAdapterG = ModelAdapter<Any>(typeIndex = 28)
    val MobileIdAdapter = ModelAdapter<ReceiveChangeDeviceTicketInput>(typeIndex = 29)
  }

  /**
   * Input objects are only sent, never parsed, so reading always fails. The reader and scalar
   * adapters are passed with their names to build the exception, which is thrown instead of
   * returning a value.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    throw CommonHelpers.newIllegalState(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position"
    )
  }

  /**
   * The index was fixed at construction, so every call on one instance takes the same branch and
   * expects the same value type.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    when (typeIndex) {
      0 -> {
        value as Area
        // Unlike the fields guarded by an Optional.Present check below, this key is written on
        // every call, whatever value.cd holds.
        writer.name("cd")
        Adapters.present(Adapters.notNull(Adapters.list(Adapters.nullableStringAdapter))).writeNullable(
            writer,
            customScalarAdapters,
            value.cd
        )
      }
      1 -> {
        value as BrowseTicketHistoryCategory
        writer.name("cd")
        Adapters.list(Adapters.intAdapter).writeList(
            writer,
            customScalarAdapters,
            value.cd
        )
      }
      // Input types that are never created: a null value fails the value check, anything else the cast.
      2 -> throw if (value == null) NullPointerException() else ClassCastException()
      3 -> {
        value as BrowseTicketHistoryInput
        writer.name("category")
        // The category is handed to CdAdapter, whose index 1 branch writes the category's cd key.
        Adapters.present(
            Adapters.notNull(Adapters.scalar(CdAdapter, isLenient = false))
        ).writeNullable(writer, customScalarAdapters, value.category)
      }
      4 -> throw if (value == null) NullPointerException() else ClassCastException()
      5 -> throw if (value == null) NullPointerException() else ClassCastException()
      6 -> throw if (value == null) NullPointerException() else ClassCastException()
      7 -> {
        value as GaldeBexApplicationCheckInput
        writer.name("commuter_pass_cd")
        Adapters.stringAdapter.write(
            writer,
            customScalarAdapters,
            value.commuter_pass_cd
        )
        // auth_code is optional: when it is not Optional.Present, neither key nor value is
        // written, so the field is omitted rather than sent as null.
        if (value.auth_code is Optional.Present) {
          writer.name("auth_code")
          Adapters.present(Adapters.nullableStringAdapter).writeNullable(
            writer,
            customScalarAdapters,
            value.auth_code
          )
        }
        // Each selected item is written by IndexOptionAdapter, which takes the index 14 branch for
        // it.
        writer.name("selected_items")
        Adapters.list(Adapters.scalar(IndexOptionAdapter, isLenient = false))
            .writeList(writer, customScalarAdapters, value.selected_items)
      }
      8 -> {
        value as GaldeBexApplicationDetailFilter
        writer.name("application_id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.application_id)
      }
      9 -> {
        value as GaldeBexArea
        writer.name("cd")
        Adapters.list(Adapters.stringAdapter).writeList(
            writer,
            customScalarAdapters,
            value.cd
        )
      }
      10 -> {
        value as GaldeBexCertificateInfoFilter
        writer.name("commuter_pass_cd")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.commuter_pass_cd)
      }
      11 -> {
        value as GaldeBexCompanyListFilter
        writer.name("area")
        // The area filter reuses CdOnlyAdapter, index 9, so the area comes out with a cd string
        // list; the route filter at index 13 shares the same adapter.
        Adapters.scalar(CdOnlyAdapter, isLenient = false).write(
            writer,
            customScalarAdapters,
            value.area
        )
      }
      12 -> {
        value as GaldeBexPersonalInfoFilter
        writer.name("commuter_pass_cd")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.commuter_pass_cd)
      }
      13 -> {
        value as GaldeBexRouteListFilter
        writer.name("area")
        Adapters.scalar(CdOnlyAdapter, isLenient = false).write(
            writer,
            customScalarAdapters,
            value.area
        )
        writer.name("company_cd")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.company_cd)
      }
      14 -> {
        value as IndexOptionHolder
        writer.name("index")
        // The key "option_index" is only passed to this helper, and no writer.name call comes
        // before the optionIndex write below. That write therefore depends on this call running
        // first and must stay directly after it.
        ParcelUtils.writeIntAndName(
            value.index,
            Adapters.intAdapter,
            writer,
            customScalarAdapters,
            "option_index"
        )
        Adapters.intAdapter.write(
            writer,
            customScalarAdapters,
            value.optionIndex
        )
      }
      15 -> {
        value as GaldeBexSettingInfoFilter
        writer.name("commuter_pass_cd")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.commuter_pass_cd)
        // is_renewal follows the same presence rule as auth_code at index 7: absent means no key
        // at all.
        if (value.is_renewal is Optional.Present) {
          writer.name("is_renewal")
          Adapters.present(Adapters.nullableBooleanAdapter).writeNullable(
              writer,
              customScalarAdapters,
              value.is_renewal
          )
        }
      }
      16 -> {
        value as GaldeBexTermsAndConditionsFilter
        writer.name("commuter_pass_cd")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.commuter_pass_cd)
      }
      17 -> {
        value as CouponAvailableNumsInput
        writer.name("coupon_cd")
        // As at index 14, the key for the next field, coupon_set_no_list, goes through this
        // helper, and the list write that follows has no name call of its own. Indices 22 and 23
        // repeat the same pair.
        ParcelUtils.writeIntAndName(
            value.couponCd,
            Adapters.intAdapter,
            writer,
            customScalarAdapters,
            "coupon_set_no_list"
        )
        Adapters.list(Adapters.stringAdapter)
            .writeList(writer, customScalarAdapters, value.couponSetNoList)
        writer.name("use_shop_info")
        // use_shop_info is written by ExtraModelAdapter.UseShopInfoAdapter, an adapter held
        // outside this class rather than one of the companion instances.
        Adapters.scalar(ExtraModelAdapter.UseShopInfoAdapter, isLenient = false).write(
            writer,
            customScalarAdapters,
            value.useShopInfo
        )
      }
      18 -> {
        value as CouponDetailInput
        // Both keys here are written on every call. The nested values go through
        // CouponSetNoAdapter (index 19) and LocationCoordinatesAdapter (index 24).
        writer.name("coupon")
        Adapters.present(Adapters.notNull(Adapters.scalar(CouponSetNoAdapter, isLenient = false)))
            .writeNullable(writer, customScalarAdapters, value.coupon)
        writer.name("location")
        Adapters.present(Adapters.notNull(Adapters.scalar(LocationCoordinatesAdapter, isLenient = false)))
            .writeNullable(writer, customScalarAdapters, value.location)
      }
      19 -> {
        value as CouponFilter
        writer.name("cd")
        Adapters.intAdapter.write(
            writer,
            customScalarAdapters,
            value.cd
        )
        // coupon_set_no is written on every call even though it is nullable, while used_at below
        // is written only when present.
        writer.name("coupon_set_no")
        Adapters.present(Adapters.nullableIntAdapter).writeNullable(
            writer,
            customScalarAdapters,
            value.couponSetNo
        )
        // used_at is skipped entirely unless present; when present, it is written by
        // ExtraModelAdapter.UsedAtAdapter, which index 22 also uses.
        if (value.usedAt is Optional.Present) {
          writer.name("used_at")
          Adapters.present(Adapters.notNull(Adapters.scalar(ExtraModelAdapter.UsedAtAdapter, isLenient = false)))
              .writeNullable(writer, customScalarAdapters, value.usedAt)
        }
      }
      20 -> throw if (value == null) NullPointerException() else ClassCastException()
      21 -> {
        value as CouponListInput
        // area goes through CdOptionalAdapter (index 0) and option through DisplayOrderAdapter
        // (index 26); both keys are written on every call.
        writer.name("area")
        Adapters.present(Adapters.notNull(Adapters.scalar(CdOptionalAdapter, isLenient = false)))
            .writeNullable(writer, customScalarAdapters, value.area)
        writer.name("option")
        Adapters.present(Adapters.notNull(Adapters.scalar(DisplayOrderAdapter, isLenient = false)))
            .writeNullable(writer, customScalarAdapters, value.option)
      }
      22 -> {
        value as CouponSetsDetailInput
        writer.name("coupon_cd")
        ParcelUtils.writeIntAndName(
            value.couponCd,
            Adapters.intAdapter,
            writer,
            customScalarAdapters,
            "coupon_set_no_list"
        )
        Adapters.list(Adapters.stringAdapter)
            .writeList(writer, customScalarAdapters, value.couponSetNoList)
        // Same presence rule and same adapter for used_at as at index 19.
        if (value.usedAt is Optional.Present) {
          writer.name("used_at")
          Adapters.present(Adapters.notNull(Adapters.scalar(ExtraModelAdapter.UsedAtAdapter, isLenient = false)))
              .writeNullable(writer, customScalarAdapters, value.usedAt)
        }
      }
      23 -> {
        value as CouponSetsShopListInput
        writer.name("coupon_cd")
        ParcelUtils.writeIntAndName(
            value.couponCd,
            Adapters.intAdapter,
            writer,
            customScalarAdapters,
            "coupon_set_no_list"
        )
        Adapters.list(Adapters.stringAdapter)
            .writeList(writer, customScalarAdapters, value.couponSetNoList)
      }
      24 -> {
        value as Location2
        writer.name("latitude")
        Adapters.present(Adapters.nullableDoubleAdapter)
            .writeNullable(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        Adapters.present(Adapters.nullableDoubleAdapter)
            .writeNullable(writer, customScalarAdapters, value.longitude)
      }
      25 -> {
        value as MyTicketInfoMobile
        writer.name("id")
        Adapters.present(Adapters.nullableStringAdapter).writeNullable(writer, customScalarAdapters, value.id)
      }
      26 -> {
        value as Option
        writer.name("display_order")
        Adapters.present(Adapters.nullableIntAdapter).writeNullable(
            writer,
            customScalarAdapters,
            value.displayOrder
        )
      }
      27 -> throw if (value == null) NullPointerException() else ClassCastException()
      28 -> throw if (value == null) NullPointerException() else ClassCastException()
      else -> {
        // Index 29 lands here, and so does any index outside 0 to 29, such as 30 or -1. For those,
        // the cast succeeds only if the value happens to be a ReceiveChangeDeviceTicketInput.
        value as ReceiveChangeDeviceTicketInput
        writer.name("mobile_id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.mobileId)
      }
    }
  }
}

/*
 * Describes one GraphQL query that takes a single required input variable, plus the classes its
 * response is read into. A caller builds the query with a filter. serializeVariables writes that
 * filter as the "filter" variable, while document() and id() return fixed text and an identifier
 * from the companion object. The adapter from adapter() turns the reply into Data, which nests
 * ObleRiaList, Coupon, Facility, Shop (with its Usage_count and Location) and App_shop, following
 * the selection set in the document. Every response class compares, hashes and prints by value
 * over all of its fields.
 */
package zallato.`fun`.myroute.data.graphql.ntix

import app.bff.param.Adapters
import app.bff.param.BffData
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.adapter.ObleRiaListQuery_ResponseAdapter
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRiaListInput
import zallato.`fun`.myroute.data.graphql.ntix.type.adapter.ObleRiaListInput_InputAdapter

/**
 * filter is the only state, so two queries built from equal inputs are equal and hash alike, and
 * either can stand for the other as a map key or set element.
 */
class ObleRiaListQuery(
  val filter: ObleRiaListInput
) : GraphqlQuery {
  /**
   * Parsing goes through ObleRiaListQuery_ResponseAdapter.Data wrapped by Adapters.obj, here with
   * false as for the input adapter below. The document text, that adapter and the classes below
   * all describe the same nested shape.
   */
  override fun adapter() = Adapters.obj(ObleRiaListQuery_ResponseAdapter.Data, false)

  /**
   * Returns the companion constant and computes nothing, so every instance reports the same id
   * whatever its filter.
   */
  override fun id() = OPERATION_ID

  /**
   * The text is the same for all instances; the filter value is not spliced into it but sent
   * separately as a variable.
   */
  override fun document() = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name must be written before its value; filter is non-null, matching the required
    // ObleRiaListInput! variable.
    writer.name("filter")
    Adapters.obj(ObleRiaListInput_InputAdapter, false).toJson(writer, customScalarAdapters, filter)
  }

  /**
   * Matches the name written after "query" at the start of OPERATION_DOCUMENT.
   */
  public override fun name(): String = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The identity check is only a shortcut; otherwise equality rests on filter alone.
    return other is ObleRiaListQuery && filter == other.filter
  }

  /**
   * Kept in step with equals: both depend only on filter.
   */
  override fun hashCode(): Int = filter.hashCode()

  override fun toString(): String = "ObleRiaListQuery(filter=$filter)"

  /**
   * Root of the response; it holds only the obleRiaList field selected by the document.
   */
  class Data(
    val obleRiaList: ObleRiaList
  ) : BffData {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Data && obleRiaList == other.obleRiaList
    }

    override fun hashCode(): Int = obleRiaList.hashCode()

    override fun toString(): String = "Data(obleRiaList=$obleRiaList)"
  }

  /**
   * procCode and coupon are non-null while msg may be null; equals checks the three fields in
   * declaration order and stops at the first mismatch.
   */
  class ObleRiaList(
    val procCode: String,
    val msg: String?,
    val coupon: Coupon
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ObleRiaList) return false
      if (procCode != other.procCode) return false
      if (msg != other.msg) return false
      if (coupon != other.coupon) return false
      return true
    }

    /**
     * Fields are folded with multiplier 31 and a null adds 0. For example, procCode hash h, msg
     * null and coupon hash c give (31*h + 0)*31 + c = 961h + c.
     */
    override fun hashCode(): Int {
      var result = procCode.hashCode()
      result = 31 * result + (msg?.hashCode() ?: 0)
      result = 31 * result + coupon.hashCode()
      return result
    }

    override fun toString(): String = "ObleRiaList(procCode=$procCode, msg=$msg, coupon=$coupon)"
  }

  /**
   * cd and set_no are plain Ints; the other three are nullable. A null facility list and an empty
   * list are not equal, since equals compares them with !=.
   */
  class Coupon(
    val cd: Int,
    val set_no: Int,
    val usage_kind: Int?,
    val facility: List<Facility>?,
    val app_shop: App_shop?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Coupon) return false
      if (cd != other.cd) return false
      if (set_no != other.set_no) return false
      if (usage_kind != other.usage_kind) return false
      if (facility != other.facility) return false
      if (app_shop != other.app_shop) return false
      return true
    }

    /**
     * Int fields act as their own hash. With cd=2, set_no=5 and every nullable field null, the
     * value runs 2, then 67, 2077, 64387, and 1995997.
     */
    override fun hashCode(): Int {
      var result = cd
      result = 31 * result + set_no
      result = 31 * result + (usage_kind ?: 0)
      result = 31 * result + (facility?.hashCode() ?: 0)
      result = 31 * result + (app_shop?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Coupon(cd=$cd, set_no=$set_no, usage_kind=$usage_kind, facility=$facility, app_shop=$app_shop)"
  }

  /**
   * Every field is nullable, and the shop list may itself hold null entries.
   */
  class Facility(
    val cd: String?,
    val name: String?,
    val name_ja: String?,
    val address: String?,
    val image_url: String?,
    val shop: List<Shop?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Facility) return false
      if (cd != other.cd) return false
      if (name != other.name) return false
      if (name_ja != other.name_ja) return false
      if (address != other.address) return false
      if (image_url != other.image_url) return false
      // List equality compares element by element in order, so the same shops in a different order
      // make two Facility objects unequal.
      if (shop != other.shop) return false
      return true
    }

    override fun hashCode(): Int {
      var result = cd?.hashCode() ?: 0
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (name_ja?.hashCode() ?: 0)
      result = 31 * result + (address?.hashCode() ?: 0)
      result = 31 * result + (image_url?.hashCode() ?: 0)
      result = 31 * result + (shop?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Facility(cd=$cd, name=$name, name_ja=$name_ja, address=$address, image_url=$image_url, shop=$shop)"
  }

  /**
   * All thirteen fields are nullable; distance and used_at stay as strings and are not parsed
   * here.
   */
  class Shop(
    val cd: String?,
    val name: String?,
    val name_ja: String?,
    val address: String?,
    val industry_cd: String?,
    val image_url: String?,
    val usage_status: Int?,
    val used_status: Int?,
    val used_at: String?,
    val usage_count: Usage_count?,
    val distance: String?,
    val location: Location?,
    val facility_cd: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Shop) return false
      if (cd != other.cd) return false
      if (name != other.name) return false
      if (name_ja != other.name_ja) return false
      if (address != other.address) return false
      if (industry_cd != other.industry_cd) return false
      if (image_url != other.image_url) return false
      if (usage_status != other.usage_status) return false
      if (used_status != other.used_status) return false
      if (used_at != other.used_at) return false
      // Nested values such as usage_count and location are compared through their own equals, so
      // this check goes down into their fields.
      if (usage_count != other.usage_count) return false
      if (distance != other.distance) return false
      if (location != other.location) return false
      if (facility_cd != other.facility_cd) return false
      return true
    }

    override fun hashCode(): Int {
      var result = cd?.hashCode() ?: 0
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (name_ja?.hashCode() ?: 0)
      result = 31 * result + (address?.hashCode() ?: 0)
      result = 31 * result + (industry_cd?.hashCode() ?: 0)
      result = 31 * result + (image_url?.hashCode() ?: 0)
      // A nullable Int adds its own value, or 0 when null, so a null status and a status of 0 hash
      // the same even though equals tells them apart.
      result = 31 * result + (usage_status ?: 0)
      result = 31 * result + (used_status ?: 0)
      result = 31 * result + (used_at?.hashCode() ?: 0)
      result = 31 * result + (usage_count?.hashCode() ?: 0)
      result = 31 * result + (distance?.hashCode() ?: 0)
      result = 31 * result + (location?.hashCode() ?: 0)
      result = 31 * result + (facility_cd?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Shop(cd=$cd, name=$name, name_ja=$name_ja, address=$address, industry_cd=$industry_cd, image_url=$image_url, usage_status=$usage_status, used_status=$used_status, used_at=$used_at, usage_count=$usage_count, distance=$distance, location=$location, facility_cd=$facility_cd)"
  }

  /**
   * Both counts are nullable Ints, compared and hashed independently.
   */
  class Usage_count(
    val available: Int?,
    val used: Int?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Usage_count) return false
      if (available != other.available) return false
      if (used != other.used) return false
      return true
    }

    override fun hashCode(): Int {
      // With available=3 and used=1 the hash is 3*31+1 = 94; with both null it is 0.
      var result = available ?: 0
      result = 31 * result + (used ?: 0)
      return result
    }

    override fun toString(): String = "Usage_count(available=$available, used=$used)"
  }

  /**
   * Coordinates are held as nullable Doubles exactly as parsed, with no range check.
   */
  class Location(
    val latitude: Double?,
    val longitude: Double?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Location) return false
      if (latitude != other.latitude) return false
      if (longitude != other.longitude) return false
      return true
    }

    override fun hashCode(): Int {
      // Each Double adds its own hashCode, or 0 when it is null.
      var result = latitude?.hashCode() ?: 0
      result = 31 * result + (longitude?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Location(latitude=$latitude, longitude=$longitude)"
  }

  /**
   * Seven nullable strings, each compared, hashed and printed in declaration order.
   */
  class App_shop(
    val title: String?,
    val message_available: String?,
    val message_how_to_use: String?,
    val button_label_usable: String?,
    val button_label_used: String?,
    val dialog_title_limit: String?,
    val dialog_message_limit: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is App_shop) return false
      if (title != other.title) return false
      if (message_available != other.message_available) return false
      if (message_how_to_use != other.message_how_to_use) return false
      if (button_label_usable != other.button_label_usable) return false
      if (button_label_used != other.button_label_used) return false
      if (dialog_title_limit != other.dialog_title_limit) return false
      if (dialog_message_limit != other.dialog_message_limit) return false
      return true
    }

    override fun hashCode(): Int {
      // Hashing starts from title and folds each later field with multiplier 31, so swapping two
      // field values usually changes the hash.
      var result = title?.hashCode() ?: 0
      result = 31 * result + (message_available?.hashCode() ?: 0)
      result = 31 * result + (message_how_to_use?.hashCode() ?: 0)
      result = 31 * result + (button_label_usable?.hashCode() ?: 0)
      result = 31 * result + (button_label_used?.hashCode() ?: 0)
      result = 31 * result + (dialog_title_limit?.hashCode() ?: 0)
      result = 31 * result + (dialog_message_limit?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "App_shop(title=$title, message_available=$message_available, message_how_to_use=$message_how_to_use, button_label_usable=$button_label_usable, button_label_used=$button_label_used, dialog_title_limit=$dialog_title_limit, dialog_message_limit=$dialog_message_limit)"
  }

  companion object {
    /**
     * id() returns this fixed string unchanged for every instance.
     */
    const val OPERATION_ID: String = "7838f8ad015e9b4313218453d7c2d61a132615afdbf15893f901ce95ed906dc8"

    /**
     * Declared with a getter, so the string is built on each access instead of stored in a field.
     * Each dollar sign is escaped so that $filter reaches the text literally as a GraphQL variable
     * reference rather than as Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ObleRiaList(\$filter: ObleRiaListInput!) { obleRiaList(filter: \$filter) { procCode msg coupon { cd set_no usage_kind facility { cd name name_ja address image_url shop { cd name name_ja address industry_cd image_url usage_status used_status used_at usage_count { available used } distance location { latitude longitude } facility_cd } } app_shop { title message_available message_how_to_use button_label_usable button_label_used dialog_title_limit dialog_message_limit } } } }"

    /**
     * name() returns this constant; it must stay equal to the operation name inside
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ObleRiaList"
  }
}

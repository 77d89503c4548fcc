/*
 * Converts the JSON response of the ObleRiaList query into ObleRiaListQuery model objects, and
 * writes those objects back out as JSON. Data is the entry point. Its adapter reads obleRiaList,
 * which reads coupon, which reads the facility list, each facility's shop list, and each shop's
 * usage_count and location; app_shop also hangs off the coupon. Each fromJson gathers fields into
 * local nullable vars while the reader walks one object, then checks any required fields and
 * builds the model. Each toJson emits exactly the keys its RESPONSE_NAMES list accepts, so the two
 * directions stay in step.
 */
package zallato.`fun`.myroute.data.graphql.ntix.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.ObleRiaListQuery

/**
 * The suppressed inspections match patterns repeated in every adapter below, such as the
 * underscore-prefixed locals (LocalVariableName) and the explicitly typed RESPONSE_NAMES lists
 * (RedundantExplicitType).
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "LocalVariableName", "RedundantSetter", "PublicApiImplicitType", "CanBeVal", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Each nested object adapts one object level of the ObleRiaListQuery response. fromJson and
 * toJson use the same wire keys, so the output of toJson reads back through fromJson.
 */
object ObleRiaListQuery_ResponseAdapter {
  /**
   * Adapter for the obleRiaList object: procCode and coupon are required, while msg may be
   * missing.
   */
  object ObleRiaList : Adapter<ObleRiaListQuery.ObleRiaList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ObleRiaListQuery.ObleRiaList {
      // Each field starts as null, so after the loop a null marks a key that was never read or was
      // read as null.
      var _procCode: String? = null
      var _msg: String? = null
      var _coupon: ObleRiaListQuery.Coupon? = null
      // Reads key by key until the object ends. selectName skips keys not in RESPONSE_NAMES and
      // returns -1 at the end of the object, which lands in the else branch and breaks the loop.
      // If a key repeats, the later value overwrites the earlier one.
      while (true) {
        // The returned number is the key's position in RESPONSE_NAMES, so the when branches must
        // follow that list's order. Swapping entries in the list without swapping the branches
        // would store values in the wrong fields.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _procCode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _msg = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _coupon = Adapters.obj(Coupon, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are checked only after the whole object has been read, and in this order.
      // For example, {"msg":"x"} fails on procCode, not on coupon.
      if (_procCode == null) {
        throw missingField(reader, "procCode")
      }
      if (_coupon == null) {
        throw missingField(reader, "coupon")
      }
      return ObleRiaListQuery.ObleRiaList(
        procCode = _procCode,
        msg = _msg,
        coupon = _coupon
      )
    }

    /**
     * Emits one name and value per model field, using the same adapter fromJson uses for that key.
     * It does not begin or end an object itself, so the writer must already be inside an object
     * when this is called.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ObleRiaListQuery.ObleRiaList
    ) {
      writer.name("procCode")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.procCode)
      writer.name("msg")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("coupon")
      Adapters.obj(Coupon, false).toJson(writer, customScalarAdapters, value.coupon)
    }

    /**
     * selectName matches against this list, and its order defines the indexes 0 to 2 used in
     * fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("procCode", "msg", "coupon")
  }

  /**
   * Adapter for the coupon object: cd and set_no are required integers, while usage_kind, facility
   * and app_shop may be missing.
   */
  object Coupon : Adapter<ObleRiaListQuery.Coupon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ObleRiaListQuery.Coupon {
      var _cd: Int? = null
      var _setNo: Int? = null
      var _usageKind: Int? = null
      // The declared type lets both the list and each of its entries be null, matching the
      // nullable list of nullable objects adapter used to read it.
      var _facility: List<ObleRiaListQuery.Facility?>? = null
      var _app_shop: ObleRiaListQuery.App_shop? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _cd = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          1 -> _setNo = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          2 -> _usageKind = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _facility = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Facility, false))))
              .fromJson(reader, customScalarAdapters)
          4 -> _app_shop = Adapters.nullable(Adapters.obj(App_shop, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Worked example: {"cd":3,"set_no":1} passes both checks and yields Coupon(cd = 3, setNo =
      // 1), with usageKind, facility and appShop left null.
      if (_cd == null) {
        throw missingField(reader, "cd")
      }
      if (_setNo == null) {
        // The error names the wire key set_no, not the property setNo.
        throw missingField(reader, "set_no")
      }
      return ObleRiaListQuery.Coupon(
        cd = _cd,
        setNo = _setNo,
        usageKind = _usageKind,
        facility = _facility,
        appShop = _app_shop
      )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order, mapping camelCase properties to snake_case wire
     * names: setNo becomes set_no, usageKind becomes usage_kind and appShop becomes app_shop.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ObleRiaListQuery.Coupon
    ) {
      writer.name("cd")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.cd)
      writer.name("set_no")
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.setNo)
      writer.name("usage_kind")
      Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.usageKind)
      writer.name("facility")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Facility, false)))).toJson(writer,
          customScalarAdapters, value.facility)
      writer.name("app_shop")
      Adapters.nullable(Adapters.obj(App_shop, false)).toJson(writer, customScalarAdapters, value.appShop)
    }

    /**
     * This order fixes the indexes 0 to 4 in fromJson. The names here and in toJson must stay
     * identical for the output to read back.
     */
    private val RESPONSE_NAMES: List<String> = listOf("cd", "set_no", "usage_kind", "facility",
        "app_shop")
  }

  /**
   * Adapter for one facility entry. No field is required, so an empty object {} yields a Facility
   * with every property null.
   */
  object Facility : Adapter<ObleRiaListQuery.Facility> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ObleRiaListQuery.Facility {
      var _cd: String? = null
      var _name: String? = null
      var _name_ja: String? = null
      var _address: String? = null
      var _imageUrl: String? = null
      // Each facility carries its own shop list, read with the same nullable list of nullable
      // objects shape as the coupon's facility list.
      var _shop: List<ObleRiaListQuery.Shop?>? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _cd = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name_ja = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _address = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _imageUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _shop = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Shop, false))))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There are no missingField checks here, so absent keys simply stay null.
      return ObleRiaListQuery.Facility(
        cd = _cd,
        name = _name,
        name_ja = _name_ja,
        address = _address,
        imageUrl = _imageUrl,
        shop = _shop
      )
    }

    /**
     * image_url on the wire maps to imageUrl, while name_ja keeps the same name on both sides.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ObleRiaListQuery.Facility
    ) {
      writer.name("cd")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.cd)
      writer.name("name")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("name_ja")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name_ja)
      writer.name("address")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("image_url")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("shop")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Shop, false)))).toJson(writer,
          customScalarAdapters, value.shop)
    }

    /**
     * This order fixes the indexes 0 to 5 in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("cd", "name", "name_ja", "address",
        "image_url", "shop")
  }

  /**
   * Adapter for one shop entry with thirteen optional fields. Two of them, usage_count and
   * location, are nested objects read by the adapters below.
   */
  object Shop : Adapter<ObleRiaListQuery.Shop> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ObleRiaListQuery.Shop {
      var _cd: String? = null
      var _name: String? = null
      var _name_ja: String? = null
      var _address: String? = null
      var _industryCd: String? = null
      var _imageUrl: String? = null
      // usage_status and used_status are read as integers, while used_at and distance are kept as
      // strings.
      var _usageStatus: Int? = null
      var _usedStatus: Int? = null
      var _usedAt: String? = null
      var _usageCount: ObleRiaListQuery.Usage_count? = null
      var _distance: String? = null
      var _location: ObleRiaListQuery.Location? = null
      var _facilityCd: String? = null

      while (true) {
        // With thirteen keys, the branch indexes 0 to 12 must line up with the positions in
        // RESPONSE_NAMES. A key added to the list needs a matching branch; otherwise its index
        // falls into else and ends the loop partway through the object.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _cd = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name_ja = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _address = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _industryCd = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _usageStatus = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _usedStatus = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _usedAt = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _usageCount = Adapters.nullable(Adapters.obj(Usage_count, false)).fromJson(reader,
              customScalarAdapters)
          10 -> _distance = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _location = Adapters.nullable(Adapters.obj(Location, false)).fromJson(reader,
              customScalarAdapters)
          12 -> _facilityCd = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each property maps one-to-one from a local; nothing is derived or defaulted here.
      return ObleRiaListQuery.Shop(
        cd = _cd,
        name = _name,
        name_ja = _name_ja,
        address = _address,
        industryCd = _industryCd,
        imageUrl = _imageUrl,
        usageStatus = _usageStatus,
        usedStatus = _usedStatus,
        usedAt = _usedAt,
        usageCount = _usageCount,
        distance = _distance,
        location = _location,
        facilityCd = _facilityCd
      )
    }

    /**
     * Writes the thirteen keys in RESPONSE_NAMES order, sending usage_count and location through
     * their own adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ObleRiaListQuery.Shop
    ) {
      writer.name("cd")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.cd)
      writer.name("name")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("name_ja")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name_ja)
      writer.name("address")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("industry_cd")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.industryCd)
      writer.name("image_url")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("usage_status")
      Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.usageStatus)
      writer.name("used_status")
      Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.usedStatus)
      writer.name("used_at")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.usedAt)
      writer.name("usage_count")
      Adapters.nullable(Adapters.obj(Usage_count, false)).toJson(writer, customScalarAdapters,
          value.usageCount)
      writer.name("distance")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("location")
      Adapters.nullable(Adapters.obj(Location, false)).toJson(writer, customScalarAdapters, value.location)
      writer.name("facility_cd")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.facilityCd)
    }

    /**
     * This order fixes the indexes 0 to 12 in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("cd", "name", "name_ja", "address",
        "industry_cd", "image_url", "usage_status", "used_status", "used_at", "usage_count",
        "distance", "location", "facility_cd")
  }

  /**
   * Adapter for a shop's usage_count, which holds two optional integers. For example, {"used":1}
   * yields available = null and used = 1.
   */
  object Usage_count : Adapter<ObleRiaListQuery.Usage_count> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ObleRiaListQuery.Usage_count {
      var _available: Int? = null
      var _used: Int? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _available = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _used = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ObleRiaListQuery.Usage_count(
        available = _available,
        used = _used
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ObleRiaListQuery.Usage_count
    ) {
      writer.name("available")
      Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.available)
      writer.name("used")
      Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.used)
    }

    private val RESPONSE_NAMES: List<String> = listOf("available", "used")
  }

  /**
   * Adapter for a shop's location. latitude and longitude are read as doubles, and either may be
   * absent.
   */
  object Location : Adapter<ObleRiaListQuery.Location> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ObleRiaListQuery.Location {
      var _latitude: Double? = null
      var _longitude: Double? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _latitude = Adapters.nullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longitude = Adapters.nullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ObleRiaListQuery.Location(
        latitude = _latitude,
        longitude = _longitude
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ObleRiaListQuery.Location
    ) {
      writer.name("latitude")
      Adapters.nullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      Adapters.nullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }

    private val RESPONSE_NAMES: List<String> = listOf("latitude", "longitude")
  }

  /**
   * Adapter for the coupon's app_shop object of seven optional strings. With no missingField
   * checks, any subset of keys still produces a value.
   */
  object App_shop : Adapter<ObleRiaListQuery.App_shop> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ObleRiaListQuery.App_shop {
      var _title: String? = null
      var _messageAvailable: String? = null
      var _messageHowToUse: String? = null
      var _buttonLabelUsable: String? = null
      var _buttonLabelUsed: String? = null
      var _dialogTitleLimit: String? = null
      var _dialogMessageLimit: String? = null

      // Same loop as the other adapters, with the indexes 0 to 6 tied to the order of
      // RESPONSE_NAMES.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _messageAvailable = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _messageHowToUse = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _buttonLabelUsable =
              Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _buttonLabelUsed = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _dialogTitleLimit = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _dialogMessageLimit =
              Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ObleRiaListQuery.App_shop(
        title = _title,
        messageAvailable = _messageAvailable,
        messageHowToUse = _messageHowToUse,
        buttonLabelUsable = _buttonLabelUsable,
        buttonLabelUsed = _buttonLabelUsed,
        dialogTitleLimit = _dialogTitleLimit,
        dialogMessageLimit = _dialogMessageLimit
      )
    }

    /**
     * Each camelCase property goes out under its snake_case key; for example, dialogMessageLimit
     * becomes dialog_message_limit.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ObleRiaListQuery.App_shop
    ) {
      writer.name("title")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message_available")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.messageAvailable)
      writer.name("message_how_to_use")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.messageHowToUse)
      writer.name("button_label_usable")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLabelUsable)
      writer.name("button_label_used")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLabelUsed)
      writer.name("dialog_title_limit")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.dialogTitleLimit)
      writer.name("dialog_message_limit")
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.dialogMessageLimit)
    }

    /**
     * This order fixes the indexes 0 to 6 in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "message_available",
        "message_how_to_use", "button_label_usable", "button_label_used", "dialog_title_limit",
        "dialog_message_limit")
  }

  /**
   * Top-level entry point for the response. obleRiaList must be present, or parsing stops with
   * a missing-field error.
   */
  object Data : Adapter<ObleRiaListQuery.Data> {
    /**
     * Reads only the obleRiaList key; selectName skips any other top-level key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ObleRiaListQuery.Data {
      var _obleRiaList: ObleRiaListQuery.ObleRiaList? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _obleRiaList = Adapters.obj(ObleRiaList, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This check is what makes a response without obleRiaList fail instead of returning Data
      // with no list.
      if (_obleRiaList == null) {
        throw missingField(reader, "obleRiaList")
      }
      return ObleRiaListQuery.Data(
        obleRiaList = _obleRiaList
      )
    }

    /**
     * Writes obleRiaList as the only key, through the same ObleRiaList adapter used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ObleRiaListQuery.Data
    ) {
      writer.name("obleRiaList")
      Adapters.obj(ObleRiaList, false).toJson(writer, customScalarAdapters, value.obleRiaList)
    }

    /**
     * A single-entry list, so index 0 is obleRiaList and any other key never reaches the when.
     */
    private val RESPONSE_NAMES: List<String> = listOf("obleRiaList")
  }
}

/*
 * Converts a CouponList2 to and from a JSON object with eight snake_case keys. write emits the
 * keys in the order of RESPONSE_NAMES and expects the caller to have opened the object. read loops
 * over the keys in any order, collects each one into a nullable local, then rejects the result if
 * a required key was never set. Only coupon_set_no_list and image_url may be absent, so they reach
 * the constructor as null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CouponList2
import app.ticket9.ImageUrl4
import app.ticket9.UseButton
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponSetAdapter2 : Adapter<CouponList2> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CouponList2,
  ) {
    writer.name("cd")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.cd)
    writer.name("set_no")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.setNo)
    writer.name("coupon_set_no_list")
    Adapters.nullable(Adapters.list(Adapters.intAdapter)).write(writer, customScalarAdapters,
        value.couponSetNoList)
    writer.name("usage_kind")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.usageKind)
    writer.name("status")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("name")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("image_url")
    Adapters.nullable(Adapters.obj(ThumbnailSetAdapter, false)).write(writer, customScalarAdapters,
        value.imageUrl)
    writer.name("use_button")
    Adapters.obj(TextEnableAdapter2, false).write(writer, customScalarAdapters, value.useButton)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponList2 {
    var cd: Int? = null
    var setNo: Int? = null
    var couponSetNoList: List<Int>? = null
    var usageKind: Int? = null
    var status: Int? = null
    var name: String? = null
    var imageUrl: ImageUrl4? = null
    var useButton: UseButton? = null
    while (true) {
      // Each index here must match the key's position in RESPONSE_NAMES. The loop exits on any
      // value that is not 0 to 7.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
        1 -> setNo = Adapters.intAdapter.read(reader, customScalarAdapters)
        2 -> couponSetNoList = Adapters.nullable(Adapters.list(Adapters.intAdapter)).read(reader,
            customScalarAdapters)
        3 -> usageKind = Adapters.intAdapter.read(reader, customScalarAdapters)
        4 -> status = Adapters.intAdapter.read(reader, customScalarAdapters)
        5 -> name = Adapters.stringAdapter.read(reader, customScalarAdapters)
        6 -> imageUrl = Adapters.nullable(Adapters.obj(ThumbnailSetAdapter, false)).read(reader,
            customScalarAdapters)
        7 -> useButton = Adapters.obj(TextEnableAdapter2, false).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run top to bottom, so if both cd and name are missing, the exception names "cd".
    // They report the JSON key, such as "set_no", rather than the Kotlin property name.
    if (cd == null) {
      missingField(reader, "cd")
    }
    if (setNo == null) {
      missingField(reader, "set_no")
    }
    if (usageKind == null) {
      missingField(reader, "usage_kind")
    }
    if (status == null) {
      missingField(reader, "status")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (useButton == null) {
      missingField(reader, "use_button")
    }
    // cd, setNo, usageKind and status are all Int, so swapping two of these positional arguments
    // would still compile but put values in the wrong properties.
    return CouponList2(cd, setNo, couponSetNoList, usageKind, status, name, imageUrl, useButton)
  }

  /**
   * The order here fixes the branch numbers in read; write uses the same order only by writing its
   * keys one by one.
   */
  private val RESPONSE_NAMES: List<String> = listOf("cd", "set_no", "coupon_set_no_list",
      "usage_kind", "status", "name", "image_url", "use_button")
}

/*
 * Converts an eight-field key record to and from KeyInfo: language, contentsProviderId, contentId,
 * placeId, facilityId, type, ticketCd and couponCd. It is the innermost adapter of the collection
 * chain, since CollectionItemAdapter calls it for its keyInfo field. All eight fields are optional
 * strings, so a partial object is accepted and the missing parts come back null. Adding a field
 * means touching H, w and RESPONSE_NAMES together.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.KeyInfo

object KeyInfoAdapter2 : a_2<KeyInfo> {

  /**
   * H has no branching, so all eight keys are passed to the writer every time, null values
   * included. What ends up in the output for a null is decided by c_2.f, not here.
   */
  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyInfo) {
    writer.P0("language")
    c_2.f.H(writer, customScalarAdapters, value.language)
    writer.P0("contentsProviderId")
    c_2.f.H(writer, customScalarAdapters, value.contentsProviderId)
    writer.P0("contentId")
    c_2.f.H(writer, customScalarAdapters, value.contentId)
    writer.P0("placeId")
    c_2.f.H(writer, customScalarAdapters, value.placeId)
    writer.P0("facilityId")
    c_2.f.H(writer, customScalarAdapters, value.facilityId)
    writer.P0("type")
    c_2.f.H(writer, customScalarAdapters, value.type)
    writer.P0("ticketCd")
    c_2.f.H(writer, customScalarAdapters, value.ticketCd)
    writer.P0("couponCd")
    c_2.f.H(writer, customScalarAdapters, value.couponCd)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyInfo {
    var language: String? = null
    var contentsProviderId: String? = null
    var contentId: String? = null
    var placeId: String? = null
    var facilityId: String? = null
    var type: String? = null
    var ticketCd: String? = null
    var couponCd: String? = null

    loop@ while (true) {
      // Branch numbers mirror RESPONSE_NAMES, so 5 stores type and 7 stores couponCd. A new field
      // needs its name appended to the list and a matching branch numbered 8 here, or its value
      // will never be kept.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> language = c_2.f.w(reader, customScalarAdapters)
        1 -> contentsProviderId = c_2.f.w(reader, customScalarAdapters)
        2 -> contentId = c_2.f.w(reader, customScalarAdapters)
        3 -> placeId = c_2.f.w(reader, customScalarAdapters)
        4 -> facilityId = c_2.f.w(reader, customScalarAdapters)
        5 -> type = c_2.f.w(reader, customScalarAdapters)
        6 -> ticketCd = c_2.f.w(reader, customScalarAdapters)
        7 -> couponCd = c_2.f.w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return KeyInfo(
        language = language,
        contentsProviderId = contentsProviderId,
        contentId = contentId,
        placeId = placeId,
        facilityId = facilityId,
        type = type,
        ticketCd = ticketCd,
        couponCd = couponCd
    )
  }

  private val RESPONSE_NAMES = listOf("language", "contentsProviderId", "contentId", "placeId", "facilityId", "type",
      "ticketCd", "couponCd")
}

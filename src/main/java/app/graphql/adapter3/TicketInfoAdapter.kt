/*
 * Converts TicketNotice2 to and from a JSON object with snake_case keys: five optional integers,
 * an optional boolean flag and two optional lists of nested objects. The lists are built from obj,
 * nullable, list and nullable in that order. As a result, both the whole list and each element may
 * be null, unlike the lists in SectionAdapter2. Nested elements come from
 * TicketInfoAdapter2.instance and SaleAndUsageLinkAdapter on both paths.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.SaleAndUsageLink
import app.ticket2.TicketNotice2
import app.ticket2.UsedTicketInfo3

object TicketInfoAdapter : Adapter<TicketNotice2> {
  /**
   * Names must match the response exactly, underscores included. fromJson relies on this order, so
   * "qr_type" at index 7 reaches the nullableInt branch for qr_type.
   */
  val RESPONSE_NAMES = listOf("imminent_invalidity_ticket_size", "used_ticket_info", "expiring_soon_ticket_size", "ticket_key", "type", "type_detail", "qr_flg", "qr_type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : TicketNotice2 {
    var imminent_invalidity_ticket_size: Int? = null
    var used_ticket_info: List<UsedTicketInfo3?>? = null
    var expiring_soon_ticket_size: Int? = null
    // ticket_key holds SaleAndUsageLink elements despite its name; the JSON key and the element
    // type are paired the same way here and in toJson.
    var ticket_key: List<SaleAndUsageLink?>? = null
    var type: Int? = null
    var type_detail: Int? = null
    var qr_flg: Boolean? = null
    var qr_type: Int? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> imminent_invalidity_ticket_size = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        // Elements are typed nullable, so the resulting list may hold null entries and consumers
        // must check each one.
        1 -> used_ticket_info = (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketInfoAdapter2.instance))))).fromJson(reader, customScalarAdapters)
        2 -> expiring_soon_ticket_size = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        3 -> ticket_key = (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SaleAndUsageLinkAdapter))))).fromJson(reader, customScalarAdapters)
        4 -> type = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        5 -> type_detail = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        // qr_flg is the only boolean field and uses nullableBoolean; the size and type fields all
        // use nullableInt.
        6 -> qr_flg = Adapters.nullableBoolean.fromJson(reader, customScalarAdapters)
        7 -> qr_type = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        else -> return TicketNotice2(imminent_invalidity_ticket_size = imminent_invalidity_ticket_size, used_ticket_info = used_ticket_info, expiring_soon_ticket_size = expiring_soon_ticket_size, ticket_key = ticket_key, type = type, type_detail = type_detail, qr_flg = qr_flg, qr_type = qr_type)
      }
    }
  }

  /**
   * Writes the eight names in RESPONSE_NAMES order, each one even when its value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketNotice2) {
    writer.name("imminent_invalidity_ticket_size")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.imminent_invalidity_ticket_size)
    writer.name("used_ticket_info")
    (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketInfoAdapter2.instance, false)))))
      .toJson(writer, customScalarAdapters, value.used_ticket_info)
    writer.name("expiring_soon_ticket_size")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.expiring_soon_ticket_size)
    writer.name("ticket_key")
    (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SaleAndUsageLinkAdapter, false)))))
      .toJson(writer, customScalarAdapters, value.ticket_key)
    writer.name("type")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.type)
    writer.name("type_detail")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.type_detail)
    writer.name("qr_flg")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.qr_flg)
    writer.name("qr_type")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.qr_type)
  }
}

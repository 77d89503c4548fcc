/*
 * Reads and writes a MyCollectionInfoList made of two strings, collectionId and
 * notFoundContentFlg, plus a nested ticket and coupon. The nested values go through
 * VelraTiaItemAdapter and ProductItemAdapter, each wrapped by bc.c_2.c and then bc.c_2.b, and H
 * writes all four fields in RESPONSE_NAMES order.
 */
package app.velratia.adapter

import app.velratia.Coupon
import app.velratia.MyCollectionInfoList
import app.velratia.Ticket2

object TicketCouponAdapter : bc.a_2<MyCollectionInfoList> {
  override fun w(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MyCollectionInfoList {
    var collectionId: String? = null
    var notFoundContentFlg: String? = null
    var ticket: Ticket2? = null
    var coupon: Coupon? = null
 
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> collectionId = bc.c_2.f.w(reader, customScalarAdapters)
        1 -> notFoundContentFlg = bc.c_2.f.w(reader, customScalarAdapters)
        // Index 2 reads ticket through VelraTiaItemAdapter and index 3 reads coupon through
        // ProductItemAdapter; H pairs the same adapters with the same names.
        2 -> ticket = bc.c_2.b(bc.c_2.c(VelraTiaItemAdapter, false)).w(reader, customScalarAdapters)
        3 -> coupon = bc.c_2.b(bc.c_2.c(ProductItemAdapter, false)).w(reader, customScalarAdapters)
        else -> break
      }
    }

    // All four properties are optional: nothing is checked after the loop, so a missing name just
    // leaves its property null.
    return MyCollectionInfoList(
        collectionId = collectionId,
        notFoundContentFlg = notFoundContentFlg,
        ticket = ticket,
        coupon = coupon
    )
  }

  override fun H(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MyCollectionInfoList) {
    writer.P0("collectionId")
    bc.c_2.f.H(writer, customScalarAdapters, value.collectionId)

    writer.P0("notFoundContentFlg")
    bc.c_2.f.H(writer, customScalarAdapters, value.notFoundContentFlg)

    writer.P0("ticket")
    bc.c_2.b(bc.c_2.c(VelraTiaItemAdapter, false)).H(writer, customScalarAdapters, value.ticket)

    writer.P0("coupon")
    bc.c_2.b(bc.c_2.c(ProductItemAdapter, false)).H(writer, customScalarAdapters, value.coupon)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "collectionId",
    "notFoundContentFlg",
    "ticket",
    "coupon"
  )
}

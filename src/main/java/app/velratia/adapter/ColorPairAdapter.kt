/*
 * Maps a ReplaceList1 to and from JSON. w fills its two nullable strings by the index reader.G0
 * gives against RESPONSE_NAMES, and H passes each name to writer.P0, followed by its value.
 */
package app.velratia.adapter

import app.velratia.ReplaceList1

object ColorPairAdapter : bc.a_2<ReplaceList1> {
  override fun w(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ReplaceList1 {
    var textColor: String? = null
    var backgroundColor: String? = null
 
    while(true) {
      // Index 0 sets textColor and 1 sets backgroundColor; any other result ends the loop, leaving
      // any field that never matched null.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> textColor = bc.c_2.f.w(reader, customScalarAdapters)
        1 -> backgroundColor = bc.c_2.f.w(reader, customScalarAdapters)
        else -> break
      }
    }

    return ReplaceList1(
        textColor = textColor,
        backgroundColor = backgroundColor
    )
  }

  override fun H(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ReplaceList1) {
    writer.P0("textColor")
    bc.c_2.f.H(writer, customScalarAdapters, value.textColor)

    writer.P0("backgroundColor")
    bc.c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "textColor",
    "backgroundColor"
  )
}

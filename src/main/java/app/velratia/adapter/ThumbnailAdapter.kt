/*
 * Reads and writes an app.ticket2.Image2 holding one nullable thumbnail string; w takes index 0
 * from reader.G0 as thumbnail and stops on anything else, and H writes the name and then the
 * value.
 */
package app.velratia.adapter

object ThumbnailAdapter : bc.a_2<app.ticket2.Image2> {
  override fun w(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): app.ticket2.Image2 {
    var thumbnail: String? = null
 
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> thumbnail = bc.c_2.f.w(reader, customScalarAdapters)
        else -> break
      }
    }

    // thumbnail stays null if that name never matched.
    return app.ticket2.Image2(
        thumbnail = thumbnail
    )
  }

  override fun H(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: app.ticket2.Image2) {
    writer.P0("thumbnail")
    bc.c_2.f.H(writer, customScalarAdapters, value.thumbnail)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "thumbnail"
  )
}

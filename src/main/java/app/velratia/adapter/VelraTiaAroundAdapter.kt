/*
 * Reads and writes VelraTiaAroundData, whose single velraTiaAround field is delegated to
 * ProcCodeMsgSectionDetailAdapter wrapped only by bc.c_2.c, without the bc.c_2.b layer that the
 * other adapters here put around nested objects.
 */
package app.velratia.adapter

import app.velratia.VelraTiaAround
import app.velratia.VelraTiaAroundData
import com.apollographql.apollo3.api.missingField

object VelraTiaAroundAdapter : bc.a_2<VelraTiaAroundData> {
  override fun w(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): VelraTiaAroundData {
    var velraTiaAround: VelraTiaAround? = null
 
    while(true) {
      // Index 0 is "velraTiaAround", the only entry in RESPONSE_NAMES; any other result ends the
      // loop.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> velraTiaAround = bc.c_2.c(ProcCodeMsgSectionDetailAdapter, false).w(reader, customScalarAdapters)
        else -> break
      }
    }

    // velraTiaAround is required: if the loop ends without ever seeing index 0, missingField
    // throws instead of data being returned.
    return VelraTiaAroundData(
        velraTiaAround = velraTiaAround ?: missingField(reader, "velraTiaAround")
    )
  }

  override fun H(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: VelraTiaAroundData) {
    writer.P0("velraTiaAround")
    bc.c_2.c(ProcCodeMsgSectionDetailAdapter, false).H(writer, customScalarAdapters, value.velraTiaAround)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "velraTiaAround"
  )
}

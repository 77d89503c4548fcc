/*
 * Maps an object of four required keys (used_date, used_location, used_action and
 * used_action_name) to UsageHistory2 and back. w fills one variable per key, with each branch
 * number equal to the key's list position. H casts its argument to UsageHistory2 and writes the
 * four keys in that same order.
 */
package app.graphql.adapter

import app.ticket9.UsageHistory2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * チケット一覧の利用履歴のアダプタ
 */
object UsedTicketHistoryAdapter : a_2<Any> {
    /**
     * used_action is the only Int here and is read and written through c_2.b, while the other
     * three are strings through c_2.a. The same pairing must hold in both w and H.
     */
    val RESPONSE_FIELDS = listOf("used_date", "used_location", "used_action", "used_action_name")

    /**
     * All four fields are required. An explicit null fails its non-null cast, and a missing key
     * reaches the missingField checks below.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var usedDate: String? = null
        var usedLocation: String? = null
        var usedAction: Int? = null
        var usedActionName: String? = null

        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> usedDate = c_2.a.w(reader, customScalarAdapters).let { it as String }
                1 -> usedLocation = c_2.a.w(reader, customScalarAdapters).let { it as String }
                2 -> usedAction = c_2.b.w(reader, customScalarAdapters).let { it as Int }
                3 -> usedActionName = c_2.a.w(reader, customScalarAdapters).let { it as String }
                else -> break
            }
        }
        if (usedDate == null) {
            missingField(reader, "used_date")
        }
        if (usedLocation == null) {
            missingField(reader, "used_location")
        }
        if (usedAction == null) {
            missingField(reader, "used_action")
        }
        if (usedActionName == null) {
            missingField(reader, "used_action_name")
        }

        // All four variables are non-null here by smart cast, since every null case has either
        // thrown at a cast or ended in missingField.
        return UsageHistory2(
            usedDate = usedDate,
            usedLocation = usedLocation,
            usedAction = usedAction,
            usedActionName = usedActionName
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Casting to UsageHistory2 throws ClassCastException for any other type. A null argument
        // cannot reach this cast, because the parameter is a non-null Any.
        val castValue = value as UsageHistory2
        writer.P0("used_date")
        c_2.a.H(writer, customScalarAdapters, castValue.usedDate)
        writer.P0("used_location")
        c_2.a.H(writer, customScalarAdapters, castValue.usedLocation)
        writer.P0("used_action")
        c_2.b.H(writer, customScalarAdapters, castValue.usedAction)
        writer.P0("used_action_name")
        c_2.a.H(writer, customScalarAdapters, castValue.usedActionName)
    }
}

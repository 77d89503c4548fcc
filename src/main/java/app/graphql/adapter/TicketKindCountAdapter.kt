/*
 * Converts between a JSON object of ticket_kind_cd and num and an Individual. ticket_kind_cd is
 * required and non-null, while num may be null or absent. write mirrors this by using the nullable
 * int adapter only for num.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Individual
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TicketKindCountAdapter : Adapter<Individual> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Individual {
        var ticket_kind_cd: Int? = null
        var num: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ticket_kind_cd = Adapters.intAdapter.read(reader, customScalarAdapters)

                // num is read with the nullable int adapter, unlike ticket_kind_cd, so the model
                // can hold a null count.
                1 -> num =  Adapters.nullableIntAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing ticket_kind_cd goes to missingField. A missing num stays null instead of
        // becoming 0.
        return Individual(
            ticketKindCd = ticket_kind_cd ?: missingField(reader, "ticket_kind_cd"),
            num = num
        )
    }

    /**
     * Both keys are always written, and num is passed through even when it is null.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Individual) {
        writer.name("ticket_kind_cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("num")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.num)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "ticket_kind_cd",
        "num"
    )

}

/*
 * Converts a TicketRelated2 to and from the members of a JSON object keyed cd, name, image_url,
 * description, benefits_text and company. write emits each key followed by its value through an
 * adapter from Adapters. read walks the keys with selectName, stores each value in a local, and
 * builds TicketRelated2 once the loop stops. No field is checked, so an absent key and an explicit
 * null both leave null. The three nested fields go through TypeAdapter.ADAPTER_12, ADAPTER_5 and
 * ADAPTER_8, and read and write must build the same chain for each.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.BenefitsText22
import app.ticket9.Company2
import app.ticket9.Description2
import app.ticket9.TicketRelated2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BenefitCompanyAdapter : Adapter<TicketRelated2> {
    /**
     * Each name's position is the number selectName returns for it, so it must match the branch
     * numbers in read. Moving "company" ahead of "cd" here without renumbering the branches would
     * hand each key to the wrong adapter.
     */
    private val fieldNames: List<String> =
            listOf(
                    "cd",
                    "name",
                    "image_url",
                    "description",
                    "benefits_text",
                    "company",
            )

    /**
     * Writes names and values only and neither opens nor closes an object, so the caller must
     * already be inside the enclosing JSON object. Every key name is written, in list order, even
     * when its value is null.
     */
    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TicketRelated2
    ) {
        writer.name("cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.cd)

        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)

        writer.name("image_url")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.imageUrl)

        writer.name("description")
        Adapters.nullable(
                        Adapters.list(
                                Adapters.nullable(Adapters.obj(TypeAdapter.ADAPTER_12, withDefaults = true))
                        )
                )
                .write(writer, customScalarAdapters, value.description)

        writer.name("benefits_text")
        Adapters.nullable(
                        Adapters.list(
                                Adapters.nullable(Adapters.obj(TypeAdapter.ADAPTER_5, withDefaults = true))
                        )
                )
                .write(writer, customScalarAdapters, value.benefitsText)

        writer.name("company")
        Adapters.nullable(Adapters.obj(TypeAdapter.ADAPTER_8, withDefaults = true)).write(
                writer,
                customScalarAdapters,
                value.company
        )
    }

    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): TicketRelated2 {
        var cd: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        var description: List<Description2?>? = null
        var benefitsText: List<BenefitsText22?>? = null
        var company: Company2? = null
        // Keys may arrive in any order. For {"name":"A","cd":5}, selectName gives 1 and then 0, so
        // name becomes "A" and cd becomes 5. The loop ends at the first result outside 0 to 5. A
        // repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> imageUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> description = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypeAdapter.ADAPTER_12, withDefaults = true)))).read(
                        reader,
                        customScalarAdapters
                )
                4 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypeAdapter.ADAPTER_5, withDefaults = true)))).read(
                        reader,
                        customScalarAdapters
                )
                5 -> company = Adapters.nullable(Adapters.obj(TypeAdapter.ADAPTER_8, withDefaults = true)).read(
                        reader,
                        customScalarAdapters
                )
                else -> break
            }
        }
        return TicketRelated2(
                cd = cd,
                name = name,
                imageUrl = imageUrl,
                description = description,
                benefitsText = benefitsText,
                company = company,
        )
    }
}

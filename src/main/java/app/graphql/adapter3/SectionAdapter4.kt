/*
 * Converts a PersonalInfoList to and from a JSON object with six optional string fields and an
 * optional memoInfo list of Facility2 entries decoded by FacilityAdapter4. Unlike
 * ProductDetailAdapter's snake_case keys, these keys are camelCase and equal the Kotlin property
 * names. No field is required: read never calls missingField, so an empty object yields a
 * PersonalInfoList with every field null. write names all seven keys in list order, even when
 * values are null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.PersonalInfoList
import app.ticket2.Facility2

object SectionAdapter4: Adapter<PersonalInfoList> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalInfoList {
        // dispStartDate and dispEndDate stay raw strings. No date parsing happens here, so their
        // format is whatever the JSON carries.
        var sectionId: String? = null
        var sectionName: String? = null
        var sectionType: String? = null
        var layoutPattern: String? = null
        var dispStartDate: String? = null
        var dispEndDate: String? = null
        var memoInfo: List<Facility2>? = null

        while (true) {
            // Branch numbers 0 to 6 are positions in RESPONSE_NAMES, and any other selectName
            // result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sectionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> sectionName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> sectionType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> layoutPattern = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> dispStartDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> dispEndDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // The list itself may be null, but its elements use a plain modelAdapter with no
                // nullable wrapper, unlike the lists in ProductDetailAdapter. read and write share
                // FacilityAdapter4 with ignoreUnknown = false.
                6 -> memoInfo = Adapters.nullable(Adapters.list(Adapters.modelAdapter<Facility2>(
                    ignoreUnknown = false,
                    adapter = FacilityAdapter4
                ))).read(reader, customScalarAdapters)
                else -> break
            }
        }


        return PersonalInfoList(
            sectionId = sectionId,
            sectionName = sectionName,
            sectionType = sectionType,
            layoutPattern = layoutPattern,
            dispStartDate = dispStartDate,
            dispEndDate = dispEndDate,
            memoInfo = memoInfo
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalInfoList) {
        writer.name("sectionId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.sectionId)
        writer.name("sectionName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.sectionName)
        writer.name("sectionType")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.sectionType)
        writer.name("layoutPattern")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.layoutPattern)
        writer.name("dispStartDate")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.dispStartDate)
        writer.name("dispEndDate")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.dispEndDate)
        writer.name("memoInfo")
        Adapters.nullable(Adapters.list(Adapters.modelAdapter(
            ignoreUnknown = false,
            adapter = FacilityAdapter4
        ))).write(writer, customScalarAdapters,value.memoInfo)
    }

    /**
     * Keys must stay in the order of the read branches, and write emits them in that same order.
     */
    private val RESPONSE_NAMES = listOf(
        "sectionId",
        "sectionName",
        "sectionType",
        "layoutPattern",
        "dispStartDate",
        "dispEndDate",
        "memoInfo"
    )
}

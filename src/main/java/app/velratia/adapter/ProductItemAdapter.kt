/*
 * Converts a coupon object with seven snake_case keys to and from Coupon. company goes to
 * NameAdapter, image_url to ThumbnailAdapter, and the two text lists to TextReplaceAdapter and
 * TextReplaceSetAdapter. Only cd is required; every other field may be absent or null. read
 * collects values in any order and builds the Coupon when the object ends. write emits all seven
 * keys in RESPONSE_NAMES order, nulls included.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.BenefitsText1
import app.velratia.ConditionText
import app.velratia.Coupon
import app.ticket2.Image2
import app.ticket2.CompanyInfo5 as Name
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductItemAdapter : Adapter<Coupon> {
    /**
     * Wire keys are snake_case while the Kotlin properties are camelCase: set_no becomes setNo and
     * image_url becomes imageUrl. Only these strings have to match the payload.
     */
    val RESPONSE_NAMES: List<String> = listOf("cd", "set_no", "name", "company", "image_url", "benefits_text", "condition_text")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coupon {
        var cd: Int? = null
        var setNo: Int? = null
        var name: String? = null
        var company: Name? = null
        var imageUrl: Image2? = null
        var benefitsText: List<BenefitsText1?>? = null
        var conditionText: List<ConditionText?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> setNo = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> company = Adapters.nullable(Adapters[NameAdapter]).read(reader, customScalarAdapters)
                4 -> imageUrl = Adapters.nullable(Adapters[ThumbnailAdapter]).read(reader, customScalarAdapters)
                // There are three layers of nullability, matching List<BenefitsText1?>?: the field
                // may be absent, the list may be null, and each element may be null. So [null,
                // {...}] reads as a two-element list with a null first entry.
                5 -> benefitsText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[TextReplaceAdapter]))).read(reader, customScalarAdapters)
                // condition_text goes through TextReplaceSetAdapter rather than
                // TextReplaceAdapter, because its elements are ConditionText and not
                // BenefitsText1.
                6 -> conditionText = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[TextReplaceSetAdapter]))).read(reader, customScalarAdapters)
                else -> {
                    // cd uses intAdapter rather than nullableIntAdapter. If the key never arrived,
                    // missingField throws and no Coupon is built.
                    if (cd == null) {
                        missingField(reader, "cd")
                    }
                    return Coupon(cd, setNo, name, company, imageUrl, benefitsText, conditionText)
                }
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coupon) {
        writer.name("cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("set_no")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.setNo)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("company")
        Adapters.nullable(Adapters[NameAdapter]).write(writer, customScalarAdapters, value.company)
        writer.name("image_url")
        Adapters.nullable(Adapters[ThumbnailAdapter]).write(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[TextReplaceAdapter]))).write(writer, customScalarAdapters, value.benefitsText)
        writer.name("condition_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[TextReplaceSetAdapter]))).write(writer, customScalarAdapters, value.conditionText)
    }
}

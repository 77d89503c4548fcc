/*
 * Converts a Coupon2 to and from an eight-key JSON object. Three scalar keys use Adapters.b,
 * Adapters.h and Adapters.f. "company", "image_url" and "external_site_info" are wrapped around
 * NameAdapter, ThumbnailImageAdapter and ButtonActionAdapter, and the two text keys use a longer
 * chain around members of SectionAdapter. read gathers each key into a local, then requires "cd"
 * before building the Coupon2 by position.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Coupon2
import app.ticket2.CompanyInfo5
import app.ticket2.ExternalSiteInfo3
import app.ticket2.ImageUrl6
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramInfoAdapter : Adapter<Coupon2> {
    /**
     * Branch numbers in read are the positions in this list, from "cd" at 0 to
     * "external_site_info" at 7.
     */
    private val fieldNames = listOf(
        "cd",
        "set_no",
        "name",
        "company",
        "image_url",
        "benefits_text",
        "condition_text",
        "external_site_info"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coupon2) {
        writer.P0("cd")
        Adapters.b.write(writer, customScalarAdapters, value.cd)

        writer.P0("set_no")
        Adapters.h.write(writer, customScalarAdapters, value.setNo)

        writer.P0("name")
        Adapters.f.write(writer, customScalarAdapters, value.name)

        writer.P0("company")
        Adapters.b(Adapters.c(NameAdapter, false)).write(writer, customScalarAdapters, value.company)

        writer.P0("image_url")
        Adapters.b(Adapters.c(ThumbnailImageAdapter, false)).write(writer, customScalarAdapters, value.imageUrl)

        writer.P0("benefits_text")
        // benefits_text and condition_text pass true to Adapters.c, where every other wrapped
        // adapter in this file passes false. They also use different SectionAdapter members,
        // ADAPTER_21 and ADAPTER_23. read repeats each pairing exactly.
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(SectionAdapter.ADAPTER_21, true)))).write(
            writer, customScalarAdapters, value.benefitsText
        )

        writer.P0("condition_text")
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(SectionAdapter.ADAPTER_23, true)))).write(
            writer, customScalarAdapters, value.conditionText
        )

        writer.P0("external_site_info")
        Adapters.b(Adapters.c(ButtonActionAdapter, false)).write(writer, customScalarAdapters, value.externalSiteInfo)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coupon2 {
        var cd: Int? = null
        var setNo: Int? = null
        var name: String? = null
        var company: CompanyInfo5? = null
        var imageUrl: ImageUrl6? = null
        // Both text lists are held as List<Any?>?, so these locals accept whatever element type
        // the SectionAdapter chains produce.
        var benefitsText: List<Any?>?= null
        var conditionText: List<Any?>? = null
        var externalSiteInfo: ExternalSiteInfo3? = null
        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> cd = Adapters.b.read(reader, customScalarAdapters)
                1 -> setNo = Adapters.h.read(reader, customScalarAdapters)
                2 -> name = Adapters.f.read(reader, customScalarAdapters)
                3 -> company = Adapters.b(Adapters.c(NameAdapter, false)).read(reader, customScalarAdapters)
                4 -> imageUrl = Adapters.b(Adapters.c(ThumbnailImageAdapter, false)).read(reader, customScalarAdapters)
                // This must stay the same chain as in write, including the true flag and
                // ADAPTER_21. Otherwise values written under "benefits_text" are read back through
                // a different chain.
                5 -> benefitsText = Adapters.b(Adapters.a(Adapters.b(Adapters.c(SectionAdapter.ADAPTER_21, true)))).read(reader, customScalarAdapters)
                6 -> conditionText = Adapters.b(Adapters.a(Adapters.b(Adapters.c(SectionAdapter.ADAPTER_23, true)))).read(reader, customScalarAdapters)
                7 -> externalSiteInfo = Adapters.b(Adapters.c(ButtonActionAdapter, false)).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // cd is the only field checked. If "cd" never appeared, the reader and key go to
        // missingField before Coupon2 is built. Every other field may stay
        // null.
        if (cd == null) {
            missingField(reader, "cd")
        }
        // Coupon2 takes its eight arguments by position in fieldNames order, so "set_no" fills the
        // second slot, setNo.
        return Coupon2(cd, setNo, name, company, imageUrl, benefitsText, conditionText, externalSiteInfo)
    }
}

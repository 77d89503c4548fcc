/*
 * Reads and writes a coupon detail record, CouponList, from eight snake_case JSON keys. w fills
 * one nullable local per key and builds the object from whatever arrived, and H writes all eight
 * keys in the order of fieldNames. The list fields and company wrap VariantAdapter constants in
 * nested c_2 calls. The read branch and the write call for each field use the same wrapping, and
 * the two must stay in step when one side changes.
 */
package app.graphql.adapter

import app.ticket9.BenefitsText1
import app.ticket9.CompanyInfo
import app.ticket9.ConditionText
import app.ticket9.HowToUse
import app.ticket9.Note
import app.ticket9.CouponList
import app.ticket9.ImageUrl1
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * No key here is required and nothing calls missingField, so an empty JSON object yields a
 * CouponList with every field null.
 */
object CouponDetailAdapter : a_2<CouponList> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CouponList {
        var cd: Int? = null
        var conditionText: List<ConditionText?>? = null
        var benefitsText: List<BenefitsText1?>? = null
        var name: String? = null
        var imageUrl: ImageUrl1? = null
        var company: CompanyInfo? = null
        var howToUse: List<HowToUse?>? = null
        var notes: List<Note?>? = null
        while (true) {
            // Index 0 maps to "cd" and index 7 to "notes", following fieldNames. Any index outside
            // 0 to 7 leaves the loop through else.
            when (reader.G0(fieldNames)) {
                0 -> cd = c_2.h.w(reader, customScalarAdapters)
                // Because of type erasure, the cast checks only that the result is a List or null,
                // not its element type. The VariantAdapter constant chosen in each branch
                // therefore decides what the elements really are.
                1 -> conditionText =
                    c_2.b(c_2.a(c_2.b(c_2.c(
                        VariantAdapter.ADAPTER_12,
                        true
                    )))).w(reader, customScalarAdapters) as List<ConditionText?>?
                2 -> benefitsText =
                    c_2.b(c_2.a(c_2.b(c_2.c(
                        VariantAdapter.ADAPTER_8,
                        true
                    )))).w(reader, customScalarAdapters) as List<BenefitsText1?>?
                3 -> name = c_2.f.w(reader, customScalarAdapters)
                // Every VariantAdapter constant here is passed with true, while ImageUrlsAdapter2
                // is passed with false. H passes the same flags, and the two sides must agree.
                4 -> imageUrl = c_2.b(c_2.c(ImageUrlsAdapter2, false))
                    .w(reader, customScalarAdapters) as ImageUrl1?
                5 -> company = c_2.b(c_2.c(
                    VariantAdapter.ADAPTER_10,
                    true
                )).w(reader, customScalarAdapters) as CompanyInfo?
                6 -> howToUse = c_2.b(c_2.a(c_2.b(c_2.c(
                    VariantAdapter.ADAPTER_14,
                    true
                )))).w(reader, customScalarAdapters) as List<HowToUse?>?
                7 -> notes = c_2.b(c_2.a(c_2.b(c_2.c(
                    VariantAdapter.ADAPTER_15,
                    true
                )))).w(reader, customScalarAdapters) as List<Note?>?
                else -> break
            }
        }
        // Named arguments copy each local unchanged, so a key the JSON lacked ends up null in the
        // result.
        return CouponList(
            cd = cd,
            conditionText = conditionText,
            benefitsText = benefitsText,
            name = name,
            imageUrl = imageUrl,
            company = company,
            howToUse = howToUse,
            notes = notes
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CouponList,
    ) {
        writer.P0("cd")
        c_2.h.H(writer, customScalarAdapters, value.cd)
        // H writes the wire keys, not the Kotlin property names, so conditionText goes out as
        // "condition_text". These strings must match fieldNames for w to read the output back.
        writer.P0("condition_text")
        c_2.b(c_2.a(c_2.b(c_2.c(
            VariantAdapter.ADAPTER_12,
            true
        ))))
            .H(writer, customScalarAdapters, value.conditionText)
        writer.P0("benefits_text")
        c_2.b(c_2.a(c_2.b(c_2.c(
            VariantAdapter.ADAPTER_8,
            true
        ))))
            .H(writer, customScalarAdapters, value.benefitsText)
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)
        writer.P0("image_url")
        c_2.b(c_2.c(ImageUrlsAdapter2, false))
            .H(writer, customScalarAdapters, value.imageUrl)
        writer.P0("company")
        c_2.b(c_2.c(
            VariantAdapter.ADAPTER_10,
            true
        ))
            .H(writer, customScalarAdapters, value.company)
        writer.P0("how_to_use")
        c_2.b(c_2.a(c_2.b(c_2.c(
            VariantAdapter.ADAPTER_14,
            true
        ))))
            .H(writer, customScalarAdapters, value.howToUse)
        writer.P0("notes")
        c_2.b(c_2.a(c_2.b(c_2.c(
            VariantAdapter.ADAPTER_15,
            true
        ))))
            .H(writer, customScalarAdapters, value.notes)
    }

    /**
     * Positions in this list are the branch numbers used in w, from 0 for "cd" to 7 for "notes".
     */
    val fieldNames = listOf(
        "cd",
        "condition_text",
        "benefits_text",
        "name",
        "image_url",
        "company",
        "how_to_use",
        "notes",
    )
}

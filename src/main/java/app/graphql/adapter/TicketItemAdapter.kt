/*
 * Converts a CouponList4 coupon entry to and from JSON with twelve keys. Scalars use the int and
 * string adapters. usage_count, benefits_text, condition_text and company delegate to TypeAdapter
 * entries wrapped by Adapters.c with true, while image_url and category use ThumbnailAdapter and
 * CodeAdapter with false. H writes all twelve keys in RESPONSE_NAMES order, and w rebuilds the
 * object, requiring only cd.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Category3
import app.ticket9.Company5
import app.ticket9.CouponList4
import app.ticket9.ThumbnailData
import app.ticket9.UsageCount3
import app.ticket9.BenefitsText2
import app.ticket9.ConditionText3

object TicketItemAdapter : Adapter<CouponList4> {

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CouponList4
    ) {
        writer.name("cd")
        // cd is the one field written with the non-nullable int adapter; every other scalar below
        // uses a nullable adapter.
        Adapters.IntAdapter.H(writer, customScalarAdapters, value.cd)
        writer.name("set_no")
        Adapters.NullableIntAdapter.H(writer, customScalarAdapters, value.setNo)
        writer.name("name")
        Adapters.NullableStringAdapter.H(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.NullableIntAdapter.H(writer, customScalarAdapters, value.type)
        writer.name("usage_kind")
        Adapters.NullableIntAdapter.H(writer, customScalarAdapters, value.usageKind)
        writer.name("status")
        Adapters.NullableIntAdapter.H(writer, customScalarAdapters, value.status)
        writer.name("usage_count")
        // Every nested object here is wrapped in Adapters.nullable, which matches the nullable
        // variables such as UsageCount3? that w fills.
        Adapters.nullable(Adapters.c(TypeAdapter.ADAPTER_26, true)).H(
            writer,
            customScalarAdapters,
            value.usageCount
        )
        writer.name("image_url")
        Adapters.nullable(Adapters.c(ThumbnailAdapter, false)).H(
            writer,
            customScalarAdapters,
            value.imageUrl
        )
        writer.name("benefits_text")
        // The chain is built from the inside out. The element adapter comes first, then
        // Adapters.nullable lets list entries be null, then Adapters.list, then Adapters.nullable
        // again lets the whole list be null. This matches the List<BenefitsText2?>? type read in
        // w.
        Adapters.nullable(
            Adapters.list(Adapters.nullable(
                Adapters.c(
                    TypeAdapter.ADAPTER_23,
                    true
                )
            ))
        ).H(
            writer,
            customScalarAdapters,
            value.benefitsText
        )
        // condition_text repeats the two-level nullable list shape of benefits_text and differs
        // only in its element adapter, ADAPTER_25.
        writer.name("condition_text")
        Adapters.nullable(
            Adapters.list(Adapters.nullable(
                Adapters.c(
                    TypeAdapter.ADAPTER_25,
                    true
                )
            ))
        )
            .H(writer, customScalarAdapters, value.conditionText)
        // company and usage_count pass true to Adapters.c, while image_url and category pass
        // false. The branches in w build each chain with the same flag, so both directions agree.
        writer.name("company")
        Adapters.nullable(Adapters.c(TypeAdapter.ADAPTER_24, true)).H(
            writer,
            customScalarAdapters,
            value.company
        )
        writer.name("category")
        Adapters.nullable(Adapters.c(CodeAdapter, false)).H(
            writer,
            customScalarAdapters,
            value.category
        )
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CouponList4 {
        var cd: Int? = null
        var setNo: Int? = null
        var name: String? = null
        var type: Int? = null
        var usageKind: Int? = null
        var status: Int? = null
        var usageCount: UsageCount3? = null
        var imageUrl: ThumbnailData? = null
        var benefitsText: List<BenefitsText2?>? = null
        var conditionText: List<ConditionText3?>? = null
        var company: Company5? = null
        var category: Category3? = null
        // Keys may come in any order. Each index picks one branch, an index outside 0..11 ends the
        // loop, and a key seen twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.IntAdapter.w(reader, customScalarAdapters)
                1 -> setNo = Adapters.NullableIntAdapter.w(reader, customScalarAdapters)
                2 -> name = Adapters.NullableStringAdapter.w(reader, customScalarAdapters)
                3 -> type = Adapters.NullableIntAdapter.w(reader, customScalarAdapters)
                4 -> usageKind = Adapters.NullableIntAdapter.w(reader, customScalarAdapters)
                5 -> status = Adapters.NullableIntAdapter.w(reader, customScalarAdapters)
                // Each object branch rebuilds the same adapter chain as the matching H call.
                // Changing one side without the other breaks round-tripping for that field.
                6 -> usageCount =
                    Adapters.nullable(Adapters.c(TypeAdapter.ADAPTER_26, true)).w(
                        reader,
                        customScalarAdapters
                    )
                7 -> imageUrl =
                    Adapters.nullable(Adapters.c(ThumbnailAdapter, false)).w(
                        reader,
                        customScalarAdapters
                    )
                8 -> benefitsText =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.c(
                                    TypeAdapter.ADAPTER_23,
                                    true
                                )
                            )
                        )
                    ).w(reader, customScalarAdapters)
                9 -> conditionText =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.c(
                                    TypeAdapter.ADAPTER_25,
                                    true
                                )
                            )
                        )
                    ).w(reader, customScalarAdapters)
                10 -> company =
                    Adapters.nullable(Adapters.c(TypeAdapter.ADAPTER_24, true))
                        .w(reader, customScalarAdapters)
                11 -> category =
                    Adapters.nullable(Adapters.c(CodeAdapter, false)).w(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        // Only cd goes through missingField. For example, an object holding just "cd": 1 decodes
        // to a CouponList4 with cd 1 and the other eleven fields null.
        return CouponList4(
            cd = cd ?: missingField(reader, "cd"),
            setNo = setNo,
            name = name,
            type = type,
            usageKind = usageKind,
            status = status,
            usageCount = usageCount,
            imageUrl = imageUrl,
            benefitsText = benefitsText,
            conditionText = conditionText,
            company = company,
            category = category
        )
    }

    /**
     * The list positions are the indexes of the when branches in w, from 0 for cd through 11 for
     * category. A new key needs both an entry here and a branch with its index.
     */
    val RESPONSE_NAMES = listOf(
        "cd",
        "set_no",
        "name",
        "type",
        "usage_kind",
        "status",
        "usage_count",
        "image_url",
        "benefits_text",
        "condition_text",
        "company",
        "category"
    )
}

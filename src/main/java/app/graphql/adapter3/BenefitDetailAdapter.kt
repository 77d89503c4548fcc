/*
 * Converts between a JSON object and TicketListSummary2 for the eighteen wire keys in FIELD_NAMES.
 * fromJson stores each value in a local variable chosen by the index that selectName returns. Once
 * the reader reports no further listed key, it builds the result. toJson writes the same keys back
 * in list order. Nested objects and lists go to other adapters, wrapped in Adapters.nullable,
 * Adapters.list and Adapters.obj. Both directions use the same wrapper shape for each key, so a
 * value read in is written out in the same form.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AvailableAreaSpec
import app.ticket2.Company9
import app.ticket2.CategoryCdHolder
import app.ticket2.LinkDto
import app.ticket2.ProgressDto
import app.ticket2.PurchaseButton
import app.ticket2.ServiceDetail3
import app.ticket2.TicketAmountWithId
import app.ticket2.TicketListSummary2
import app.ticket2.UseType6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BenefitDetailAdapter : Adapter<TicketListSummary2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketListSummary2 {
        // Every local starts as null, so a key missing from the input stays null. A key seen twice
        // is simply overwritten, so its last occurrence wins.
        var cd: Int? = null
        var name: String? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var category: CategoryCdHolder? = null
        var purchaseButton: PurchaseButton? = null
        var company: Company9? = null
        var useType: List<UseType6?>? = null
        var amount: List<TicketAmountWithId?>? = null
        var imageUrl: ProgressDto? = null
        var benefitsText: List<Any?>? = null
        var overview: List<Any?>? = null
        var benefitsDetail: List<Any?>? = null
        var expireDate: String? = null
        var benefits: List<Any?>? = null
        var availableArea: AvailableAreaSpec? = null
        var serviceDetail: ServiceDetail3? = null
        var externalSiteSalesInfo: LinkDto? = null
        // The loop has no exit of its own. It ends only through the return in the else branch, or
        // through an exception thrown by a nested adapter or by missingField.
        while (true) {
            // selectName gives the position of the next key within FIELD_NAMES; for example, a
            // "type_detail" key yields 3 and is stored in typeDetail. A result with no branch
            // falls to else, which builds the result; there cd, type, type_detail, category and
            // purchase_button must have been seen, or missingField raises an error naming that
            // wire key. Reordering FIELD_NAMES without renumbering these branches would put values
            // into the wrong variables.
            when (reader.selectName(FIELD_NAMES)) {
                // cd is read with the non-nullable IntAdapter, in line with the required check on
                // cd in the else branch.
                0 -> cd = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // name is read with the nullable string adapter and goes into the result with no
                // missing-field check, so an absent name stays null.
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> typeDetail = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // category and purchase_button are read without a nullable wrapper, and the else
                // branch requires both to have been seen.
                4 -> category = Adapters.obj(
                    CdAdapter,
                    false
                ).fromJson(reader, customScalarAdapters)

                5 -> purchaseButton =
                    Adapters.obj(TextToggleAdapter2, false).fromJson(reader, customScalarAdapters)

                6 -> company =
                    Adapters.nullable(Adapters.obj(UserNameAdapter, false)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                // The outer nullable wrapper lets the whole use_type list be null, and the inner
                // one lets single entries be null, matching List<UseType6?>?.
                7 -> useType =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CdNameAdapter2, false)))).fromJson(
                        reader,
                        customScalarAdapters
                    )

                8 -> amount =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(Adapters.obj(TicketKindPriceIdDtoAdapter, false))
                        )
                    ).fromJson(reader, customScalarAdapters)

                9 -> imageUrl =
                    Adapters.nullable(Adapters.obj(ThumbnailAdapter4, false)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                // benefits_text, overview, benefits_detail and benefits are read through
                // ModelAdapter adapters but kept only as List<Any?>. Their elements therefore
                // reach TicketListSummary2 as Any? values, and any use of them needs a cast.
                10 -> benefitsText =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_21, true))
                        )
                    ).fromJson(reader, customScalarAdapters)

                11 -> overview =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_22, true))
                        )
                    ).fromJson(reader, customScalarAdapters)

                12 -> benefitsDetail =
                    Adapters.nullable(
                        Adapters.list(Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_20, true)))
                    ).fromJson(reader, customScalarAdapters)

                // expire_date is kept as the raw nullable string; no date parsing happens here.
                13 -> expireDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> benefits =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_19, true))
                        )
                    ).fromJson(reader, customScalarAdapters)

                // The result of ModelAdapter.ADAPTER_18 is cast to AvailableAreaSpec?, so a
                // non-null value of another type raises ClassCastException here. The
                // service_detail branch does the same with ADAPTER_23 and ServiceDetail3.
                15 -> availableArea =
                    Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_18, true)).fromJson(
                        reader,
                        customScalarAdapters
                    ) as AvailableAreaSpec?

                16 -> serviceDetail =
                    Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_23, true)).fromJson(
                        reader,
                        customScalarAdapters
                    ) as ServiceDetail3?

                17 -> externalSiteSalesInfo =
                    Adapters.nullable(Adapters.obj(DescriptionAdapter, false)).fromJson(reader, customScalarAdapters)

                else -> return TicketListSummary2(
                    cd ?: throw missingField(reader, "cd"),
                    name,
                    type ?: throw missingField(reader, "type"),
                    typeDetail ?: throw missingField(reader, "type_detail"),
                    category ?: throw missingField(reader, "category"),
                    purchaseButton ?: throw missingField(reader, "purchase_button"),
                    company,
                    useType,
                    amount,
                    imageUrl,
                    benefitsText,
                    overview,
                    benefitsDetail,
                    expireDate,
                    benefits,
                    availableArea,
                    serviceDetail,
                    externalSiteSalesInfo
                )
            }
        }
    }

    /**
     * Writes only name/value pairs and never begins or ends an object, so the surrounding object
     * must already be open on the writer and is closed by the caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketListSummary2
    ) {
        // Names are written in the fixed order of FIELD_NAMES, and each of the eighteen names is
        // written whatever its value.
        writer.name("cd")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("type_detail")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.typeDetail)
        writer.name("category")
        // category and purchase_button use no nullable wrapper, mirroring the required checks in
        // fromJson.
        Adapters.obj(CdAdapter, false).toJson(writer, customScalarAdapters, value.category)
        writer.name("purchase_button")
        Adapters.obj(TextToggleAdapter2, false).toJson(
            writer,
            customScalarAdapters,
            value.purchaseButton
        )
        writer.name("company")
        Adapters.nullable(Adapters.obj(UserNameAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.company
        )
        writer.name("use_type")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CdNameAdapter2, false)))).toJson(
            writer,
            customScalarAdapters,
            value.useType
        )
        writer.name("amount")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindPriceIdDtoAdapter, false)))).toJson(
            writer,
            customScalarAdapters,
            value.amount
        )
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ThumbnailAdapter4, false)).toJson(
            writer,
            customScalarAdapters,
            value.imageUrl
        )
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_21, true)))).toJson(
            writer,
            customScalarAdapters,
            value.benefitsText
        )
        writer.name("overview")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_22, true))
            )
        ).toJson(writer, customScalarAdapters, value.overview)
        writer.name("benefits_detail")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_20, true))
            )
        ).toJson(writer, customScalarAdapters, value.benefitsDetail)
        writer.name("expire_date")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.expireDate)
        writer.name("benefits")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_19, true))
            )
        ).toJson(writer, customScalarAdapters, value.benefits)
        writer.name("available_area")
        Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_18, true)).toJson(
            writer,
            customScalarAdapters,
            value.availableArea
        )
        writer.name("service_detail")
        Adapters.nullable(Adapters.obj(ModelAdapter.ADAPTER_23, true)).toJson(
            writer,
            customScalarAdapters,
            value.serviceDetail
        )
        // external_site_sales_info uses the same nullable DescriptionAdapter wrapper as in
        // fromJson, so both directions agree on its shape.
        writer.name("external_site_sales_info")
        Adapters.nullable(Adapters.obj(DescriptionAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.externalSiteSalesInfo
        )
    }

    /**
     * Each position here is the index that fromJson matches in its when branches. toJson repeats
     * these names as literals, so a renamed key must change in both places.
     */
    val FIELD_NAMES = listOf(
        "cd", "name", "type", "type_detail", "category", "purchase_button", "company",
        "use_type", "amount", "image_url", "benefits_text", "overview", "benefits_detail",
        "expire_date", "benefits", "available_area", "service_detail", "external_site_sales_info"
    )
}

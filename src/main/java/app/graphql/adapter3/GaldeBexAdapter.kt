/*
 * Converts a TicketInfo to and from JSON whose keys differ in places from the property names, such
 * as commuter_pass_cd for galdeBexCd. toJson writes fourteen fields in a fixed order. Two of them
 * use FieldWriter.writeThenName, so that one call emits a value and the following key. fromJson
 * reads keys in any order, then checks that seven required fields are present before building the
 * object. The use-type, purchase and benefit-text lists, the image URL and the detail button are
 * delegated to other adapters in this package.
 */
package app.graphql.adapter3

import adapterutil.FieldWriter
import app.ticket2.DetailButton
import app.ticket2.ImageUrl4
import app.ticket2.TicketInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.ticket2.BenefitsText4
import app.ticket2.TicketCountData
import app.ticket2.UseType8

object GaldeBexAdapter : Adapter<TicketInfo> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketInfo) {
        writer.name("cd")
        // writes the value, then the name of the next field
        FieldWriter.writeThenName(value.cd, IntAdapter, writer, customScalarAdapters, "commuter_pass_cd")
        // The key for this value, commuter_pass_cd, was already written by the writeThenName call
        // above, and adding a writer.name call here would put two keys in a row.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.galdeBexCd)
        writer.name("application_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.applicationId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("use_type")
        // Read the chain from the inside out: each element is an object that may be null, and the
        // list itself may be null, matching List<UseType8?>?.
        CdNameAdapter3.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.useType)
        writer.name("purchase")
        TicketCountAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.purchase)
        writer.name("purchase_datetime")
        StringAdapter.toJson(writer, customScalarAdapters, value.purchaseDatetime)
        writer.name("total_amount_display")
        // The wire key is "total_amount_display" and the property is totalAmountDisplay.
        // Renaming either means changing this line, the fromJson check and FIELD_NAMES together.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.totalAmountDisplay)
        writer.name("total_amount")
        FieldWriter.writeThenName(value.totalAmount, IntAdapter, writer, customScalarAdapters, "discount_amount")
        // As with galdeBexCd, the discount_amount key comes from the preceding writeThenName call.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.discountAmount)
        writer.name("image_url")
        ImageSetAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("benefits_text")
        TextReplaceListItemAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.benefitsText)
        writer.name("detail_button")
        // Unlike the other nested values, detail_button is wrapped with obj(false) but not
        // nullable(), so the adapter is handed a non-null DetailButton.
        ReceiptAdapter.obj(false).toJson(writer, customScalarAdapters, value.detailButton)
    }

    /**
     * Required fields start as null just like optional ones, so that a key that never arrives can
     * be detected after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketInfo {
        var cd: Int? = null
        var galdeBexCd: String? = null
        var applicationId: String? = null
        var name: String? = null
        var useType: List<UseType8?>? = null
        var purchase: List<TicketCountData?>? = null
        var purchaseDatetime: String? = null
        // The local is named totalAmountDisplayed while the constructor parameter is
        // totalAmountDisplay, and the two are joined only in the return below.
        var totalAmountDisplayed: Boolean? = null
        var totalAmount: Int? = null
        var discountAmount: Int? = null
        var imageUrl: ImageUrl4? = null
        var message: String? = null
        var benefitsText: List<BenefitsText4?>? = null
        var detailButton: DetailButton? = null

        while (true) {
            // Each branch number is the key's position in FIELD_NAMES; for example,
            // total_amount_display is index 7 and reads a Boolean. The -1 returned at the end of
            // the object ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> galdeBexCd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> applicationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> useType = CdNameAdapter3.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                5 -> purchase = TicketCountAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                6 -> purchaseDatetime = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> totalAmountDisplayed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> totalAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> discountAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> imageUrl = ImageSetAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                11 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                12 -> benefitsText = TextReplaceListItemAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                13 -> detailButton = ReceiptAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so these checks stop at the first absent required key in this
        // order, and afterwards Kotlin treats each checked local as non-null for the constructor.
        // For example, an object lacking both name and message fails on name.
        cd ?: missingField(reader, "cd")
        name ?: missingField(reader, "name")
        purchaseDatetime ?: missingField(reader, "purchase_datetime")
        totalAmountDisplayed ?: missingField(reader, "total_amount_display")
        totalAmount ?: missingField(reader, "total_amount")
        message ?: missingField(reader, "message")
        detailButton ?: missingField(reader, "detail_button")

        return TicketInfo(
            cd = cd,
            galdeBexCd = galdeBexCd,
            applicationId = applicationId,
            name = name,
            useType = useType,
            purchase = purchase,
            purchaseDatetime = purchaseDatetime,
            totalAmountDisplay = totalAmountDisplayed,
            totalAmount = totalAmount,
            discountAmount = discountAmount,
            imageUrl = imageUrl,
            message = message,
            benefitsText = benefitsText,
            detailButton = detailButton
        )
    }

    /**
     * Positions here are the branch numbers in fromJson, so adding or reordering a name means
     * renumbering the when branches to match.
     */
    val FIELD_NAMES = listOf(
        "cd",
        "commuter_pass_cd",
        "application_id",
        "name",
        "use_type",
        "purchase",
        "purchase_datetime",
        "total_amount_display",
        "total_amount",
        "discount_amount",
        "image_url",
        "message",
        "benefits_text",
        "detail_button"
    )
}

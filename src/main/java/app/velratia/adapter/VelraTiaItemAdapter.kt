/*
 * Converts a Ticket2 between Kotlin and JSON, mapping snake_case keys such as use_type and
 * image_url onto camelCase properties. Only cd is checked as required; the other six fields start
 * null and stay null when their keys are absent. Nested values are delegated to CodeNameAdapter
 * for use_type entries, and to NicknameAdapter, TicketPriceAdapter, ThumbnailValueAdapter and
 * TextReplaceGroupAdapter for company, amount, image_url and benefits_text.
 */
package app.velratia.adapter

import app.ticket2.Nickname as Company2
import app.ticket2.ImageInfo
import app.velratia.BenefitsText as TextReplaceList2
import app.velratia.Ticket2
import app.velratia.Amount as TicketAmount2
import app.velratia.UseType2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import app.bff.param.NullableStringAdapter
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object VelraTiaItemAdapter : Adapter<Ticket2> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ticket2) {
        writer.name("cd")
        // cd is the only scalar here that uses IntAdapter rather than a nullable variant, which
        // matches the missingField check in fromJson.
        IntAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("company")
        NicknameAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.company)
        writer.name("use_type")
        // The wrapper has nullable() both before and after list(), matching List<UseType2?>? in
        // fromJson: the list itself and each of its entries may be null. amount and benefits_text
        // follow the same pattern.
        CodeNameAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.useType)
        writer.name("amount")
        TicketPriceAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.amount)
        writer.name("image_url")
        ThumbnailValueAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("benefits_text")
        TextReplaceGroupAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.benefitsText)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket2 {
        var _cd: Int? = null
        var _name: String? = null
        var _company: Company2? = null
        var _useType: List<UseType2?>? = null
        var _amount: List<TicketAmount2?>? = null
        var _imageUrl: ImageInfo? = null
        var _benefitsText: List<TextReplaceList2?>? = null
        while (true) {
            // Branches map keys by their responseFields index. For those values to be read, the
            // list must hold the JSON names use_type, image_url and benefits_text, not the
            // property names.
            when (reader.selectName(responseFields)) {
                0 -> _cd = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _company = NicknameAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> _useType = CodeNameAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> _amount = TicketPriceAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                5 -> _imageUrl = ThumbnailValueAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                6 -> _benefitsText = TextReplaceGroupAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A ticket without a cd key fails here through missingField; for example, {"name":"a"}
        // throws instead of returning a Ticket2 with no cd. After this check, _cd is smart-cast to
        // Int.
        if (_cd == null) missingField(reader, "cd")
        return Ticket2(
            cd = _cd,
            name = _name,
            company = _company,
            useType = _useType,
            amount = _amount,
            imageUrl = _imageUrl,
            benefitsText = _benefitsText
        )
    }

    val responseFields = listOf(
        "cd",
        "name",
        "company",
        "use_type",
        "amount",
        "image_url",
        "benefits_text"
    )
}

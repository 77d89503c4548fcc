/*
 * Reads a coupon set JSON object into CouponSets and writes one back, handling twelve members.
 * Scalars go through the INT, STRING and BOOLEAN adapters, and nested objects and lists go through
 * other adapters in this package. fromResponse collects each member into a local as its key is
 * met, in any order, and builds the value once the loop ends. toResponse writes all twelve keys in
 * RESPONSE_FIELDS order, including optional ones whose value is null. Neither method begins or
 * ends the JSON object itself, so whatever calls them must.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AppDetails
import app.ticket9.CouponSetCompany
import app.ticket9.CouponSetImageUrl
import app.ticket9.CouponSets
import app.ticket9.BenefitsText
import app.ticket9.AccentArea
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Facility4

object CouponSetAdapter : Adapter<CouponSets> {
    /**
     * Index positions in this list are the numbers matched in fromResponse's when. A key added or
     * moved here needs its branch renumbered to match, or its value lands in the wrong field.
     */
    val RESPONSE_FIELDS = listOf("cd", "coupon_set_no_list", "name", "usage_kind", "is_available", "image_url", "benefits_text", "how_to_use", "notes", "company", "facilities", "app_details")

    /**
     * Each local starts null and stays null if its key never appears, and a key seen twice keeps
     * its last value. The object must carry cd, coupon_set_no_list, name, usage_kind,
     * is_available, company, facilities and app_details, or the build after the loop throws
     * through missingField. For example, {"cd": 5, "coupon_set_no_list": [3, 7], ...} sets _cd to
     * 5 and coupon_set_no_list to [3, 7].
     */
    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponSets {
        var _cd: Int? = null
        var coupon_set_no_list: List<Int>? = null
        var name: String? = null
        var usage_kind: Int? = null
        var is_available: Boolean? = null
        var image_url: CouponSetImageUrl? = null
        var benefits_text: String? = null
        var how_to_use: List<BenefitsText?>? = null
        var notes: List<AccentArea?>? = null
        var company: CouponSetCompany? = null
        var facilities: List<Facility4?>? = null
        var app_details: AppDetails? = null
        options@
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _cd = Adapters.INT.fromResponse(reader, customScalarAdapters)
                // coupon_set_no_list is a required list of Ints, with no nullable wrapper at
                // either level, unlike how_to_use and notes.
                1 -> coupon_set_no_list = Adapters.list(Adapters.INT).fromResponse(reader, customScalarAdapters)
                2 -> name = Adapters.STRING.fromResponse(reader, customScalarAdapters)
                3 -> usage_kind = Adapters.INT.fromResponse(reader, customScalarAdapters)
                4 -> is_available = Adapters.BOOLEAN.fromResponse(reader, customScalarAdapters)
                // image_url is the only single nested object here read through Adapters.nullable,
                // so it is optional and passes through as null when absent.
                5 -> image_url = Adapters.nullable(Adapters.wrapped(NormalAdapter)).fromResponse(reader, customScalarAdapters)
                6 -> benefits_text = Adapters.NULLABLE_STRING.fromResponse(reader, customScalarAdapters)
                // how_to_use and notes are nullable lists of nullable elements, so null, an empty
                // list and a list with null entries all fit their types. Their element adapters
                // are TypeAdapter.ADAPTER_0 and ADAPTER_2, each wrapped with a true flag, and
                // toResponse uses the same pair.
                7 -> how_to_use = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(TypeAdapter.ADAPTER_0, true)))).fromResponse(reader, customScalarAdapters)
                8 -> notes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(TypeAdapter.ADAPTER_2, true)))).fromResponse(reader, customScalarAdapters)
                9 -> company = Adapters.wrapped(NameAdapter).fromResponse(reader, customScalarAdapters)
                // facilities is required as a list, but its elements may be null, which is the
                // reverse of how_to_use and notes.
                10 -> facilities = Adapters.list(Adapters.nullable(Adapters.wrapped(ShopListAdapter))).fromResponse(reader, customScalarAdapters)
                11 -> app_details = Adapters.wrapped(ExpiredDateMessageAdapter).fromResponse(reader, customScalarAdapters)
                else -> break@options
            }
        }
        // "cd" fills _cd. Required fields still null after the loop go to
        // missingField; the four optional ones pass through as null.
        return CouponSets(_cd = _cd ?: missingField(reader, "cd"), coupon_set_no_list = coupon_set_no_list ?: missingField(reader, "coupon_set_no_list"), name = name ?: missingField(reader, "name"), usage_kind = usage_kind ?: missingField(reader, "usage_kind"), is_available = is_available ?: missingField(reader, "is_available"), image_url = image_url, benefits_text = benefits_text, how_to_use = how_to_use, notes = notes, company = company ?: missingField(reader, "company"), facilities = facilities ?: missingField(reader, "facilities"), app_details = app_details ?: missingField(reader, "app_details"))
    }

    /**
     * Writes each key and then its value in a fixed order. The adapter chains mirror fromResponse
     * field by field, so changing one side's adapter without the other breaks the round trip.
     */
    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponSets) {
        writer.name("cd")
        Adapters.INT.toResponse(writer, customScalarAdapters, value._cd)
        writer.name("coupon_set_no_list")
        Adapters.list(Adapters.INT).toResponse(writer, customScalarAdapters, value.coupon_set_no_list)
        writer.name("name")
        Adapters.STRING.toResponse(writer, customScalarAdapters, value.name)
        writer.name("usage_kind")
        Adapters.INT.toResponse(writer, customScalarAdapters, value.usage_kind)
        writer.name("is_available")
        Adapters.BOOLEAN.toResponse(writer, customScalarAdapters, value.is_available)
        writer.name("image_url")
        Adapters.nullable(Adapters.wrapped(NormalAdapter)).toResponse(writer, customScalarAdapters, value.image_url)
        writer.name("benefits_text")
        Adapters.NULLABLE_STRING.toResponse(writer, customScalarAdapters, value.benefits_text)
        writer.name("how_to_use")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(TypeAdapter.ADAPTER_0, true)))).toResponse(writer, customScalarAdapters, value.how_to_use)
        writer.name("notes")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(TypeAdapter.ADAPTER_2, true)))).toResponse(writer, customScalarAdapters, value.notes)
        writer.name("company")
        Adapters.wrapped(NameAdapter).toResponse(writer, customScalarAdapters, value.company)
        writer.name("facilities")
        Adapters.list(Adapters.nullable(Adapters.wrapped(ShopListAdapter))).toResponse(writer, customScalarAdapters, value.facilities)
        writer.name("app_details")
        Adapters.wrapped(ExpiredDateMessageAdapter).toResponse(writer, customScalarAdapters, value.app_details)
    }
}

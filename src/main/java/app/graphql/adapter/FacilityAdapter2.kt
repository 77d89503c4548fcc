/*
 * Maps a thirteen-key JSON object to Shop4 and back. w gathers each key into a nullable local as
 * its index arrives and builds Shop4 when the loop ends. No field is guarded by missingField, so
 * an object lacking every key still yields a Shop4 whose properties are all null. H writes all
 * thirteen keys in fieldNames order and pairs each with the same c_2 expression w reads it with.
 */
package app.graphql.adapter

import app.ticket9.Location3
import app.ticket9.Shop4
import app.ticket9.UsageCountFieldsWrapper
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FacilityAdapter2 : a_2<Shop4> {
    /**
     * An index in this list is a branch number in w: "usage_count" sits at 9 and "facility_cd" at
     * 12. Inserting a name anywhere before the end shifts every later field unless the when is
     * renumbered to match.
     */
    val fieldNames = listOf(
        "cd",
        "name",
        "name_ja",
        "address",
        "industry_cd",
        "image_url",
        "usage_status",
        "used_status",
        "used_at",
        "usage_count",
        "distance",
        "location",
        "facility_cd",
    )

    /**
     * The loop stops on the first result outside 0 through 12. A key repeated in the input
     * overwrites its earlier value.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop4 {
        var _cd: String? = null
        var _name: String? = null
        var _nameJa: String? = null
        var _address: String? = null
        var _industryCd: String? = null
        var _imageUrl: String? = null
        var _usageStatus: Int? = null
        var _usedStatus: Int? = null
        var _usedAt: String? = null
        var _usageCount: UsageCountFieldsWrapper? = null
        var _distance: String? = null
        var _location: Location3? = null
        var _facilityCd: String? = null
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _cd = c_2.f.w(reader, customScalarAdapters)
                1 -> _name = c_2.f.w(reader, customScalarAdapters)
                2 -> _nameJa = c_2.f.w(reader, customScalarAdapters)
                3 -> _address = c_2.f.w(reader, customScalarAdapters)
                4 -> _industryCd = c_2.f.w(reader, customScalarAdapters)
                5 -> _imageUrl = c_2.f.w(reader, customScalarAdapters)
                // usage_status and used_status go through c_2.h, while cd, name and the other text
                // fields go through c_2.f. H uses the same pairing for each key, and the two must
                // change together.
                6 -> _usageStatus = c_2.h.w(reader, customScalarAdapters)
                7 -> _usedStatus = c_2.h.w(reader, customScalarAdapters)
                8 -> _usedAt = c_2.f.w(reader, customScalarAdapters)
                // usage_count passes true to c_2.c around TypeAdapter.ADAPTER_20, while location
                // passes false around LocationAdapter3. H repeats both flags, which have to be
                // edited in both places at once.
                9 -> _usageCount = c_2.b(c_2.c(TypeAdapter.ADAPTER_20, true)).w(reader, customScalarAdapters)
                10 -> _distance = c_2.f.w(reader, customScalarAdapters)
                11 -> _location = c_2.b(c_2.c(LocationAdapter3, false)).w(reader, customScalarAdapters)
                12 -> _facilityCd = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Every property is passed through exactly as read, null included, because no ?: or
        // missingField guards any of them.
        return Shop4(
            cd = _cd,
            name = _name,
            nameJa = _nameJa,
            address = _address,
            industryCd = _industryCd,
            imageUrl = _imageUrl,
            usageStatus = _usageStatus,
            usedStatus = _usedStatus,
            usedAt = _usedAt,
            usageCount = _usageCount,
            distance = _distance,
            location = _location,
            facilityCd = _facilityCd,
        )
    }


    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shop4) {
        writer.P0("cd")
        c_2.f.H(writer, customScalarAdapters, value.cd)
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)
        writer.P0("name_ja")
        c_2.f.H(writer, customScalarAdapters, value.nameJa)
        writer.P0("address")
        c_2.f.H(writer, customScalarAdapters, value.address)
        writer.P0("industry_cd")
        c_2.f.H(writer, customScalarAdapters, value.industryCd)
        writer.P0("image_url")
        c_2.f.H(writer, customScalarAdapters, value.imageUrl)
        writer.P0("usage_status")
        c_2.h.H(writer, customScalarAdapters, value.usageStatus)
        writer.P0("used_status")
        c_2.h.H(writer, customScalarAdapters, value.usedStatus)
        writer.P0("used_at")
        c_2.f.H(writer, customScalarAdapters, value.usedAt)
        writer.P0("usage_count")
        c_2.b(c_2.c(TypeAdapter.ADAPTER_20, true)).H(writer, customScalarAdapters, value.usageCount)
        writer.P0("distance")
        c_2.f.H(writer, customScalarAdapters, value.distance)
        writer.P0("location")
        c_2.b(c_2.c(LocationAdapter3, false)).H(writer, customScalarAdapters, value.location)
        writer.P0("facility_cd")
        c_2.f.H(writer, customScalarAdapters, value.facilityCd)
    }
}

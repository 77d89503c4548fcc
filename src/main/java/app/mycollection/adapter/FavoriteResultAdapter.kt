/*
 * Converts a favorite-registration result object between JSON and
 * RegisterMyCollectionFavoriteInput, with procCode required and msg and favoriteFlg optional.
 * Neither method opens or closes the JSON object, so callers wrap this adapter with obj(), as
 * RegisterMyCollectionFavoriteAdapter does.
 */
package app.mycollection.adapter

import app.mycollection.graphql.RegisterMyCollectionFavorite as RegisterMyCollectionFavoriteInput
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object FavoriteResultAdapter : Adapter<RegisterMyCollectionFavoriteInput> {
    /**
     * Positions in this list are the branch numbers in fromJson, because selectName returns the
     * index of the matched name. Reordering or inserting a name means renumbering the when
     * branches to match.
     */
    val RESPONSE_NAMES = listOf(
        "procCode",
        "msg",
        "favoriteFlg",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterMyCollectionFavoriteInput,
    ) {
        // All three keys are always written. msg and favoriteFlg go out as JSON null when absent,
        // while procCode uses the non-null StringAdapter to match its non-null property.
        writer.name("procCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        writer.name("favoriteFlg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.favoriteFlg)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RegisterMyCollectionFavoriteInput {
        var procCode: String? = null
        var msg: String? = null
        var favoriteFlg: String? = null

        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any index
        // outside 0..2, which is what selectName returns once no names remain, ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> procCode = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> favoriteFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If procCode never appeared, its local is still null and missingField throws, so no
        // result is built without it.
        return RegisterMyCollectionFavoriteInput(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            favoriteFlg = favoriteFlg,
        )
    }
}

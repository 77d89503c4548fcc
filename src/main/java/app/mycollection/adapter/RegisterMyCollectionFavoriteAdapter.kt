/*
 * Maps the response object with one required key, registerMyCollectionFavorite, to
 * RegisterMyCollectionFavoriteData. The nested result passes through FavoriteResultAdapter wrapped
 * in obj(), and both aliased imports name the types used here.
 */
package app.mycollection.adapter

import app.mycollection.graphql.RegisterFavoriteData as RegisterMyCollectionFavoriteData
import app.mycollection.graphql.RegisterMyCollectionFavorite as RegisterMyCollectionFavoriteInput
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RegisterMyCollectionFavoriteAdapter : Adapter<RegisterMyCollectionFavoriteData> {
    val RESPONSE_NAMES = listOf(
        "registerMyCollectionFavorite",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterMyCollectionFavoriteData,
    ) {
        writer.name("registerMyCollectionFavorite")
        // obj() writes the braces around the nested result, because FavoriteResultAdapter writes
        // only its members.
        FavoriteResultAdapter.obj().toJson(writer, customScalarAdapters, value.registerMyCollectionFavorite)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RegisterMyCollectionFavoriteData {
        var registerFavorite: RegisterMyCollectionFavoriteInput? = null

        // Any index other than 0 ends the loop, including the one returned once no names remain.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> registerFavorite = FavoriteResultAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // An absent key leaves registerFavorite null and missingField throws, so the data object
        // is never built without its result.
        return RegisterMyCollectionFavoriteData(
            registerMyCollectionFavorite = registerFavorite ?: missingField(reader, "registerMyCollectionFavorite"),
        )
    }
}

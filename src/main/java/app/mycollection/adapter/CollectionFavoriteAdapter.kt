/*
 * Maps the result of deleting a favorite (procCode, msg and favoriteFlg) between JSON and
 * DeleteMyCollectionFavorite, and DeleteMyCollectionFavoriteAdapter reaches it through
 * c_2.c(CollectionFavoriteAdapter, false). H hands the field names to P0 in a fixed order, while w
 * accepts the fields in any order.
 */
package app.mycollection.adapter

import app.mycollection.graphql.DeleteMyCollectionFavorite as DeleteMyCollectionFavoriteInput
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CollectionFavoriteAdapter : a_2<DeleteMyCollectionFavoriteInput> {

    /**
     * Positions in this list are the branch numbers in w (0 procCode, 1 msg, 2 favoriteFlg), so
     * reordering it means reordering those branches.
     */
    private val RESPONSE_NAMES = listOf("procCode", "msg", "favoriteFlg")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteMyCollectionFavoriteInput) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("favoriteFlg")
        // procCode goes through c_2.a, while msg and favoriteFlg both go through c_2.f.
        c_2.f.H(writer, customScalarAdapters, value.favoriteFlg)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteMyCollectionFavoriteInput {
        var procCode: String? = null
        var msg: String? = null
        var favoriteFlg: String? = null

        loop@ while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> favoriteFlg = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only procCode is required: if it never arrived, missingField throws, while msg and
        // favoriteFlg stay null when absent.
        return DeleteMyCollectionFavoriteInput(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            favoriteFlg = favoriteFlg
        )
    }
}

/*
 * Converts the object holding getFavoriteRentaTix to and from FavoriteRentaTixData, and delegates
 * the nested value to ProcCodeMsgSectionAdapter in both directions. read loops until selectName
 * reports the object's end and ignores unlisted keys; a repeated getFavoriteRentaTix key keeps its
 * last value. Neither method opens or closes the enclosing object, so the reader or writer must
 * already be inside it.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.FavoriteRentaTixData
import app.velratia.GetFavoriteRentaTix
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Wraps the single required getFavoriteRentaTix entry, parsed by ProcCodeMsgSectionAdapter.
 */
object RentaTixAdapter : Adapter<FavoriteRentaTixData> {
    /**
     * The wire key differs from the Kotlin property favoriteRentaTix. Only this string has to
     * match the payload.
     */
    val RESPONSE_NAMES: List<String> = listOf("getFavoriteRentaTix")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteRentaTixData {
        var favoriteRentaTix: GetFavoriteRentaTix? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> favoriteRentaTix = Adapters[ProcCodeMsgSectionAdapter].read(reader, customScalarAdapters)
                else -> {
                    // If the key is missing, missingField throws, so callers never receive a
                    // FavoriteRentaTixData built from a null entry.
                    if (favoriteRentaTix == null) {
                        missingField(reader, "getFavoriteRentaTix")
                    }
                    return FavoriteRentaTixData(favoriteRentaTix)
                }
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteRentaTixData) {
        writer.name("getFavoriteRentaTix")
        Adapters[ProcCodeMsgSectionAdapter].write(writer, customScalarAdapters, value.getFavoriteRentaTix)
    }
}

/*
 * Holds a memo's fields for Gson serialization. The imageFiles list is written by ImageFileList as
 * a JSON array of Base64 strings, one per file.
 */
package app.ticket5

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.io.File
import java.lang.reflect.Type
import java.util.Base64

data class AddMemo(
    val title: String?,
    val url: String?,
    @JsonAdapter(ImageFileList::class) val imageFiles: List<Any>?,
    val notes: String?,
    val place: Place2?,
    val groupIdList: List<Any?>,
)

/** The memo's image files as sent: each file's bytes in Base64. */
class ImageFileList : JsonSerializer<List<Any>> {
    /**
     * Each element must be a File or the cast throws; each file is read whole, in list order.
     */
    override fun serialize(src: List<Any>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonArray().apply { src.forEach { add(JsonPrimitive(Base64.getEncoder().encodeToString((it as File).readBytes()))) } }
}

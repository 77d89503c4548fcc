/*
 * Describes a record read by Gson, whose two timestamps go through IsoTime instead of the default
 * field mapping.
 */
package app.ticket5

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type
import java.time.ZonedDateTime

/**
 * As a plain class, it gets no generated equals, hashCode or toString.
 */
class PaymentRecord(
    val id: String,
    val subtitle: String?,
    val description: String?,
    val tags: List<String>?,
    val code: String?,
    val status: Place2?,
    @JsonAdapter(IsoTime::class) val createdTime: ZonedDateTime,
    @JsonAdapter(IsoTime::class) val updatedTime: ZonedDateTime
)

/** A time of a REST answer, in ISO form. */
class IsoTime : JsonDeserializer<ZonedDateTime> {
    /**
     * Parses the element's text with ZonedDateTime.parse, so the text must carry an offset;
     * malformed or missing text throws rather than yielding null.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDateTime = ZonedDateTime.parse(json.asString)
}

// kotlinx.serialization's jsonPrimitive (JsonElements) and Json's parseToJsonElement (EnumNameMap) under the names
// app/api/response/ResponseParser.kt and app/network/http/HttpInterceptor.kt import from json.
package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

class EnumNameMap(private val json: Json) {
    fun parse(text: String): JsonElement = json.parseToJsonElement(text)

    companion object {
        val instance = EnumNameMap(Json)
        val Default = instance
    }
}

object JsonElements {
    fun toPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive
}

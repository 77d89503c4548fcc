// kotlinx.serialization's JSON tree (JsonElement, JsonObject, JsonNull, jsonPrimitive) and Json's parseToJsonElement under
// the names app/api/response/ResponseParser.kt and app/network/http/HttpInterceptor.kt import from json.
package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

typealias JsonElement = kotlinx.serialization.json.JsonElement
typealias JsonObject = kotlinx.serialization.json.JsonObject
typealias JsonNull = kotlinx.serialization.json.JsonNull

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

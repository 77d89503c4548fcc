// app.json.StringOps: kotlinx.serialization.json's string quoting (internal in the served library): printQuoted appends the value as a JSON string literal, through the served JsonPrimitive's own printing.
package app.json

import kotlinx.serialization.json.JsonPrimitive

object StringOps {
    fun printQuoted(value: String, builder: StringBuilder) {
        builder.append(JsonPrimitive(value).toString())
    }
}

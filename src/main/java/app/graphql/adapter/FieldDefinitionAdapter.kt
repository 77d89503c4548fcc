/*
 * Converts between an Item and a JSON object with index, name, input_type, message and options. w
 * requires index, name and input_type, raising through missingField when any of them is absent.
 * message and options may be missing and come back null. options is an optional list of Option2
 * values, imported here as ReviewItem and decoded element by element by ReviewItemAdapter.
 */
package app.graphql.adapter

import app.ticket9.Item
import app.ticket9.Option2 as ReviewItem
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object FieldDefinitionAdapter : a_2<Item> {
  val RESPONSE_NAMES = listOf("index", "name", "input_type", "message", "options")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var index: Int? = null
    var name: String? = null
    var inputType: Int? = null
    var message: String? = null
    var options: List<ReviewItem>? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> index = c_2.b.w(reader, customScalarAdapters) as Int
        1 -> name = c_2.a.w(reader, customScalarAdapters) as String
        2 -> inputType = c_2.b.w(reader, customScalarAdapters) as Int
        3 -> message = c_2.f.w(reader, customScalarAdapters)
        // The cast keeps the list itself nullable but its elements non-null. H writes this field
        // through the same adapter chain.
        4 -> options = c_2.b(c_2.a(c_2.c(ReviewItemAdapter, false))).w(reader, customScalarAdapters) as List<ReviewItem>?
        else -> break
      }
    }

    if (index == null) {
      missingField(reader, "index")
    }

    if (name == null) {
      missingField(reader, "name")
    }

    if (inputType == null) {
      missingField(reader, "input_type")
    }

    // The arguments are named, so their order can differ from RESPONSE_NAMES without effect.
    return Item(
      index = index,
      inputType = inputType,
      name = name,
      message = message,
      options = options
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
    writer.P0("index")
    c_2.b.H(writer, customScalarAdapters, value.index)

    writer.P0("name")
    c_2.a.H(writer, customScalarAdapters, value.name)

    writer.P0("input_type")
    c_2.b.H(writer, customScalarAdapters, value.inputType)

    writer.P0("message")
    c_2.f.H(writer, customScalarAdapters, value.message)

    writer.P0("options")
    c_2.b(c_2.a(c_2.c(ReviewItemAdapter, false))).H(writer, customScalarAdapters, value.options)
  }
}

/*
 * Writes the BatchRequest input as JSON: BatchRequestAdapter emits the items key and hands the
 * list to ItemRequestAdapter through obj().list(), which writes each ticket's integer fields;
 * neither adapter reads.
 */
package app.graphql.adapters2

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.nullableIntAdapter
import app.bff.param.obj
import app.bff.param.list
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import request.BatchRequest
import request.ItemRequest

/** Writes the campaign list's filter: items only when present, each ticket's fields only when present. */
object BatchRequestAdapter : Adapter<BatchRequest> {
    /**
     * Parsing an input type is refused on every call with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BatchRequest =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BatchRequest) {
        val items = value.items
        // Absent items write nothing, not even the key.
        if (items is Optional.Present) {
            writer.name("items")
            ItemRequestAdapter.obj().list().toJson(writer, customScalarAdapters, items.value)
        }
    }
}

object ItemRequestAdapter : Adapter<ItemRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemRequest =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemRequest) {
        // Fields go out in this fixed order, each only when present: a request with ticketCd and
        // ticketAmount present and the rest absent writes ticketCd, then ticketAmount.
        listOf(
            "ticketCd" to value.ticketCd, "ticketKindCd" to value.ticketKindCd, "ticketAmount" to value.ticketAmount,
            "ticketNumber" to value.ticketNumber, "ticketTotalAmount" to value.ticketTotalAmount,
        ).forEach { (name, field) ->
            if (field is Optional.Present) {
                writer.name(name)
                // A present field's value may be null, so the nullable int adapter is used.
                nullableIntAdapter.toJson(writer, customScalarAdapters, field.value)
            }
        }
    }
}

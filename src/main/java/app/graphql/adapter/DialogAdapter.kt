/*
 * Maps a seven-key JSON object to RefundInfo2 and back. w handles the keys in whatever order their
 * indices come back and parks each one in a nullable local. Once the loop ends it builds
 * RefundInfo2, throwing through missingField for the four required fields. H writes all seven keys
 * in fieldNames order, each with the same c_2 expression w reads it with, so an adapter changed on
 * one side only would leave the two directions out of step.
 */
package app.graphql.adapter

import app.ticket9.CancelButton4
import app.ticket9.ConfirmButton
import app.ticket9.RefundInfo2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.LabelWithKey

object DialogAdapter : a_2<RefundInfo2> {
    /**
     * Positions in this list are the numbers the when in w dispatches on, so "type" at index 3
     * feeds _type. Reordering the list without renumbering the branches would store values in the
     * wrong locals.
     */
    val fieldNames = listOf(
        "title",
        "text",
        "note",
        "type",
        "holders",
        "confirm_button",
        "cancel_button",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundInfo2 {
        var _title: String? = null
        var _text: String? = null
        var _note: String? = null
        var _type: Int? = null
        var _holders: List<LabelWithKey?>? = null
        var _confirmButton: ConfirmButton? = null
        var _cancelButton: CancelButton4? = null
        loop@while (true) {
            // Any result other than 0 through 6 ends the loop. If an index comes back twice, the
            // later read overwrites the earlier one.
            when (reader.G0(fieldNames)) {
                0 -> _title = c_2.a.w(reader, customScalarAdapters)
                1 -> _text = c_2.f.w(reader, customScalarAdapters)
                2 -> _note = c_2.f.w(reader, customScalarAdapters)
                3 -> _type = c_2.b.w(reader, customScalarAdapters)
                // holders nests four c_2 calls around LabelOwnKeyAdapter, mirrored exactly in H.
                // Its declared type List<LabelWithKey?>? allows both a null list and null
                // elements.
                4 -> _holders = c_2.b(c_2.a(c_2.b(c_2.c(LabelOwnKeyAdapter, false)))).w(reader, customScalarAdapters)
                5 -> _confirmButton = c_2.c(TextAdapter3, false).w(reader, customScalarAdapters)
                6 -> _cancelButton = c_2.c(TextOnlyAdapter, false).w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Both buttons must be present. A dialog missing either one goes to missingField instead of
        // being built without it.
        return RefundInfo2(
            title = _title ?: missingField(reader, "title"),
            text = _text,
            note = _note,
            type = _type ?: missingField(reader, "type"),
            holders = _holders,
            confirmButton = _confirmButton ?: missingField(reader, "confirm_button"),
            cancelButton = _cancelButton ?: missingField(reader, "cancel_button"),
        )
    }


    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefundInfo2) {
        writer.P0("title")
        c_2.a.H(writer, customScalarAdapters, value.title)
        writer.P0("text")
        c_2.f.H(writer, customScalarAdapters, value.text)
        writer.P0("note")
        c_2.f.H(writer, customScalarAdapters, value.note)
        writer.P0("type")
        c_2.b.H(writer, customScalarAdapters, value.type)
        writer.P0("holders")
        c_2.b(c_2.a(c_2.b(c_2.c(LabelOwnKeyAdapter, false)))).H(writer, customScalarAdapters, value.holders)
        writer.P0("confirm_button")
        c_2.c(TextAdapter3, false).H(writer, customScalarAdapters, value.confirmButton)
        writer.P0("cancel_button")
        c_2.c(TextOnlyAdapter, false).H(writer, customScalarAdapters, value.cancelButton)
    }
}

/*
 * Serializes EntryExitLiveStatus with kotlinx.serialization, mapping its nine properties to
 * snake_case keys such as abt_ticket_id and qr_code_validity_period. Encoding writes the nine
 * elements in declaration order. Decoding accepts them in whatever order the decoder reports,
 * records each one in a bit mask, and builds the object only after all nine have been seen. The
 * element indices 0–8 tie together the descriptor, childSerializers, serialize and deserialize, so
 * adding, removing or reordering a property means changing all four in step.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is needed because GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * throwMissingFieldException are marked as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object EntryExitLiveStatusSerializer: GeneratedSerializer<EntryExitLiveStatus> {
    /**
     * The order of the addElement calls fixes each key's index. The false flag marks every key as
     * required, so none of them has a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zallato.fun.myroute.data.entity.entryExit.EntryExitLiveStatus", this, 9).apply {
        addElement("abt_ticket_id", false)
        addElement("entry_exit_status", false)
        addElement("entry_exit_status_name", false)
        addElement("last_used_date", false)
        addElement("qr_code", false)
        addElement("qr_type", false)
        addElement("qr_format", false)
        addElement("qr_code_validity_period", false)
        addElement("available", false)
    }

    /**
     * These are listed by element index and must match the descriptor: String for indices 0 and
     * 2–6, Int for 1, 7 and 8.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), Int.serializer(), Int.serializer())

    /**
     * All nine elements are written on every call. Zero or empty values are never skipped.
     */
    override fun serialize(encoder: Encoder, value: EntryExitLiveStatus) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(this.descriptor, 0, value.abtTicketId)
        output.encodeIntElement(this.descriptor, 1, value.entryExitStatus)
        output.encodeStringElement(this.descriptor, 2, value.entryExitStatusName)
        output.encodeStringElement(this.descriptor, 3, value.lastUsedDate)
        output.encodeStringElement(this.descriptor, 4, value.qrCode)
        output.encodeStringElement(this.descriptor, 5, value.qrType)
        output.encodeStringElement(this.descriptor, 6, value.qrFormat)
        output.encodeIntElement(this.descriptor, 7, value.qrCodeValidityPeriod)
        output.encodeIntElement(this.descriptor, 8, value.available)
        output.endStructure(this.descriptor)
    }

    override fun deserialize(decoder: Decoder): EntryExitLiveStatus {
        // Bit i, that is 1 shl i, is set once element i has been decoded. The nine low bits,
        // 0x1ff, therefore mean that every field arrived.
        var seen = 0
        var abtTicketId: String? = null
        var entryExitStatus: Int? = null
        var entryExitStatusName: String? = null
        var lastUsedDate: String? = null
        var qrCode: String? = null
        var qrType: String? = null
        var qrFormat: String? = null
        var qrCodeValidityPeriod: Int? = null
        var available: Int? = null
        val input: CompositeDecoder = decoder.beginStructure(this.descriptor)
        while (true) {
            // An index of -1 (CompositeDecoder.DECODE_DONE) ends the loop. Any index outside 0–8
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(this.descriptor)) {
                -1 -> break
                // A repeated key overwrites the earlier value and sets the same bit again, so
                // duplicates pass and the last value wins.
                0 -> { abtTicketId = input.decodeStringElement(this.descriptor, 0); seen = seen or 0x1 }
                1 -> { entryExitStatus = input.decodeIntElement(this.descriptor, 1); seen = seen or 0x2 }
                2 -> { entryExitStatusName = input.decodeStringElement(this.descriptor, 2); seen = seen or 0x4 }
                3 -> { lastUsedDate = input.decodeStringElement(this.descriptor, 3); seen = seen or 0x8 }
                4 -> { qrCode = input.decodeStringElement(this.descriptor, 4); seen = seen or 0x10 }
                5 -> { qrType = input.decodeStringElement(this.descriptor, 5); seen = seen or 0x20 }
                6 -> { qrFormat = input.decodeStringElement(this.descriptor, 6); seen = seen or 0x40 }
                7 -> { qrCodeValidityPeriod = input.decodeIntElement(this.descriptor, 7); seen = seen or 0x80 }
                8 -> { available = input.decodeIntElement(this.descriptor, 8); seen = seen or 0x100 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(this.descriptor)
        // every one of the nine fields is required
        if ((seen and 0x1ff) != 0x1ff) {
            // For example, if only qr_code is missing, seen is 0x1ef. The missing 0x10 bit lets
            // the exception name that element.
            throwMissingFieldException(seen, 0x1ff, this.descriptor)
        }
        // The !! operators run only after the mask check has passed, so each variable is non-null
        // at this point.
        return EntryExitLiveStatus(abtTicketId!!, entryExitStatus!!, entryExitStatusName!!, lastUsedDate!!, qrCode!!, qrType!!, qrFormat!!, qrCodeValidityPeriod!!, available!!)
    }

}

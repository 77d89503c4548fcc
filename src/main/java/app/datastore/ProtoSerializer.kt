/*
 * Adapts the ProtoSettings protobuf message to DataStore's Serializer: reads parse the whole
 * stream, writes emit the message as is, and DataStore falls back to the default instance when
 * there is no stored data.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object ProtoSerializer : Serializer<ProtoSettings> {
    override val defaultValue: ProtoSettings = ProtoSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProtoSettings {
        try {
            return ProtoSettings.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Turning a parse failure into CorruptionException lets DataStore treat the stored
            // file as corrupt rather than as an ordinary I/O error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: ProtoSettings,
        output: OutputStream) {
        t.writeTo(output)
    }
}

// app.ui.compose4.DescriptorSupplier: R8's merged lambda class of kotlinx.serialization.json (kinds 8-12: the descriptors of JsonPrimitive, JsonNull, JsonLiteral, JsonObject and JsonArray, as the JSON element's sealed descriptor defers to them).
package app.ui.compose4

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class DescriptorSupplier(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        8 -> JsonPrimitive.serializer().descriptor
        9 -> JsonNull.serializer().descriptor
        // The literal's serializer is internal in the served library; its descriptor is this one.
        10 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        11 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}

// i80: JsonElementDescriptor = kotlinx.serialization.json's deferred descriptor (private in the served library): a descriptor that asks its supplier for the real one on first use, as the JSON element's sealed descriptor lists its kinds.
package i80

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class JsonElementDescriptor(supplier: () -> SerialDescriptor) : SerialDescriptor {
    private val original by lazy(supplier)

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount

    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}

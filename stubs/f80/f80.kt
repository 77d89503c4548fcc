// f80: kotlinx.serialization's descriptor builder under its renamed name (SerialDescriptorBuilder = ClassSerialDescriptorBuilder).
package f80

typealias SerialDescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// pi: g_2 = Firebase encoders' protobuf encoder context (ProtobufDataEncoderContext, package-private in the served firebase-encoders-proto: built reflectively, every call handed to it).
package pi

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext
import java.io.OutputStream

private fun protobufContext(output: OutputStream, objectEncoders: Map<*, *>, valueEncoders: Map<*, *>, fallback: ObjectEncoder<Any?>): ObjectEncoderContext =
    Class.forName("com.google.firebase.encoders.proto.ProtobufDataEncoderContext")
        .getDeclaredConstructor(OutputStream::class.java, Map::class.java, Map::class.java, ObjectEncoder::class.java)
        .apply { isAccessible = true }
        .newInstance(output, objectEncoders, valueEncoders, fallback) as ObjectEncoderContext

class g_2(output: OutputStream, objectEncoders: Map<*, *>, valueEncoders: Map<*, *>, fallback: ObjectEncoder<Any?>) :
    ObjectEncoderContext by protobufContext(output, objectEncoders, valueEncoders, fallback)

// app.core2.DefaultCallbacks: the JSON encoder builder's fallback object encoder (MySpotRepository's merged builder part): a type with no registered encoder is refused.
package app.core2

import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder

object DefaultCallbacks {
    @JvmField
    val FALLBACK = ObjectEncoder<Any> { value, _ ->
        throw EncodingException("Couldn't find encoder for type " + value.javaClass.canonicalName)
    }
}

// qk: okio's ByteString companion under renamed names: d encodes a string as UTF-8.
package qk

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object a_2 {
    @JvmStatic fun d(text: String): ByteString = text.encodeUtf8()
}

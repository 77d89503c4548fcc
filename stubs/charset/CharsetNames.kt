// charset.CharsetNames: Ktor's Charset.name under a renamed name.
package charset

import java.nio.charset.Charset

object CharsetNames {
    fun nameOf(charset: Charset): String = charset.name()
}

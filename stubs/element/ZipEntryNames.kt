// element: okio's zip entry (internal in okio-jvm) and its resource file system's root under renamed names: ElementEntry.element is
// the entry's canonical path, ElementCodec.descriptor the root path "/".
package element

import okio.Path
import okio.Path.Companion.toPath

class ElementEntry(val element: Path)

object ElementCodec {
    val descriptor: Path = "/".toPath()
}
